/*
 * Common base type for every entry the share adapter can display.
 */
package app.workout.share

abstract class ShareElement
