/*
 * Kinds of training program label; a label may also have no kind.
 */
package app.diet

enum class LabelType {
    TRAINING_TYPE, TRAINING_MUSCLES
}
