/*
 * Forwards both optional values, each defaulting to null, to PromotedProgramListEvent.
 */
package app.analytics

class PromotedProgramEvent(
    promotedProgramId: Int? = null,
    joinButtonActive: Boolean? = null
) : PromotedProgramListEvent(promotedProgramId, joinButtonActive)
