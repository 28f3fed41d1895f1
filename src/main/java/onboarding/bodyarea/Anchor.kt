/*
 * Chooses which edge of a body-part card its pointer line attaches to.
 */
package onboarding.bodyarea

enum class Anchor {
    TOP,
    RIGHT,
    BOTTOM
}
