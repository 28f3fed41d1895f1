/*
 * Data-free marker element shown as the add card in the share list.
 */
package app.workout.share

class ShareAddItem : ShareElement()
