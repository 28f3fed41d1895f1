/*
 * Abstract Announcement subtype that adds nothing to its parent.
 */
package announcement

abstract class AbstractAnnouncement : Announcement()
