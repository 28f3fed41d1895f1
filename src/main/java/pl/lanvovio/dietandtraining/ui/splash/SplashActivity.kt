/*
 * Adjusts the shared splash behaviour: the theme is set before the base onCreate so it applies to
 * that creation, finishing swaps in empty transition animations, and hiding the splash calls hide
 * on its fragment binding.
 */
package pl.lanvovio.dietandtraining.ui.splash

import android.os.Bundle
import com.maxxnation.workout_for_men.R
import app.ext.hide
import splashbase.BaseSplashActivity

class SplashActivity : BaseSplashActivity() {
    override fun hideSplashFragment() {
        with(binding.fragmentSplash) {
            hide()
        }
    }

    override fun finishWithoutAnimation() {
        overridePendingTransition(R.anim.anim_empty, R.anim.anim_empty)
        super.finishWithoutAnimation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme_NoAnimation)
        super.onCreate(savedInstanceState)
    }
}
