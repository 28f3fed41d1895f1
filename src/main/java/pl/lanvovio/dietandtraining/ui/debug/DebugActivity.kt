/*
 * A concrete debug activity with all of its behavior inherited from BaseDebugActivity.
 */
package pl.lanvovio.dietandtraining.ui.debug

class DebugActivity : BaseDebugActivity()
