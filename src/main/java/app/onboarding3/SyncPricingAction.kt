/*
 * Event type that declares no members; its behaviour comes from S1Event.
 */
package app.onboarding3

class SyncPricingAction : S1Event()
