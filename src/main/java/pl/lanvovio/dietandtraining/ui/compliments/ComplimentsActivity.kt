/*
 * Applies the compliments status bar color and a dark navigation bar once the base compliments
 * activity has run its own creation.
 */
package pl.lanvovio.dietandtraining.ui.compliments

import android.os.Bundle
import app.generated.ColorRes
import ui.compliments.BaseComplimentsActivity
import ui.systembars.SystemBarsStyler

class ComplimentsActivity : BaseComplimentsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarColor(ColorRes.complimentsStatusBar)
        setDarkNavigationBar()
    }
}
