/*
 * Declares what the share screen can do: show workout fields and photo, play audio, and open the
 * details screen for an id and date.
 */
package app.injection

import app.mvp.MvpView

interface ShareView : MvpView {
    fun showTitle(name: String)
    fun showQuantity(quantity: Int)
    fun showDuration(duration: Int)
    fun showDescription(description: String?)
    fun showPhoto(localPath: String)
    fun showCount(count: Int)
    fun playAudio(localPath: String, audioName: String)
    fun openDetailsScreen(id: Int?, date: String?)
}
