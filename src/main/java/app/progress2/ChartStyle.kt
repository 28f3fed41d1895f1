/*
 * Lists the two chart styles.
 */
package app.progress2

enum class ChartStyle { SIMPLE, ADVANCED }
