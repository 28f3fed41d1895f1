/*
 * Abstract base exposing a nullable label that only this class can assign.
 */
package app.errors

abstract class LabeledItem
{
    var label: String? = null
        private set
}
