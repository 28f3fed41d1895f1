/*
 * Navigation activity that calls canToggleTouch(true) after the base setup in onCreate.
 */
package pl.lanvovio.dietandtraining.ui.navigation

import android.os.Bundle

class NavigationActivity : BaseNavigationActivity() {
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		canToggleTouch(true)
	}
}
