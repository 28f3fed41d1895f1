package app.event

/**
 * An Event that carries nothing but the fact that it happened.
 */
class UnitEvent : Event<Unit>(Unit)
