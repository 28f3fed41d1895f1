/*
 * Declares the calls a presenter makes to drive the workout share screen: listing share elements,
 * loading or showing photos, camera and gallery actions, errors, and the name, timer, count and
 * quantity texts.
 */
package app.workout.share

import android.graphics.Bitmap
import app.mvp.MvpView
import java.io.File

interface PhotoView : MvpView {

    fun showPhotos(images: List<ShareElement>)

    fun shareImage(file: File)

    fun setDescription(description: String?)

    fun loadImage(localPath: String, isGif: Boolean)

    fun openCamera()

    fun showError()

    fun saveImage(image: Bitmap, name: String)

    fun setName(name: String)

    fun showTimer(seconds: Int)

    fun setCount(count: Int)

    fun setQuantity(quantity: Int)

    fun showPhoto(photo: Bitmap)
}
