/*
 * Declares a plain Activity with an empty companion object and no overridden lifecycle methods.
 */
package pl.lanvovio.dietandtraining.ui.splash.gallery

import android.app.Activity

class GalleryActivity : Activity() {
    companion object {

    }
}
