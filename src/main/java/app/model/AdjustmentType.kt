/*
 * Names the two directions a training adjustment can take.
 */
package app.model

enum class AdjustmentType { EASIER, HARDER }
