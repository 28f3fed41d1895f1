/*
 * Kinds of event the factories emit; it has a single achievement-unlock value.
 */
package app.achievement

enum class EventType {
    ACHIEVEMENT_UNLOCKED
}
