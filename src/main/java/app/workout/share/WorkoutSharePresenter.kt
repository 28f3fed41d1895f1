/*
 * Drives the workout share screen: it loads a finished workout's stats and ending photos into the
 * view, keeps a photo list in which at most one image is selected, and turns a rendered bitmap
 * into a saved image or a shared file. loadWorkout should run first, because workoutDetails
 * supplies the training_id and training_day_id on every logged event, which fall back to -1 while
 * it is null. Events are logged only while a view is attached.
 */
package app.workout.share

import javax.inject.Inject

import android.graphics.Bitmap
import app.ext.isNotNull
import app.injection.AddCustomPhotoEvent
import app.injection.SaveWorkoutPhotoEvent
import app.injection.ShareCompletedFromShareEvent
import app.injection.ShareCustomImageEvent
import app.injection.ShareWorkoutScreenEvent
import app.injection.WorkoutPhotoSavedEvent
import app.mvp.BasePresenter
import app.training.SaveBitmapUseCase
import app.workouts.store.WorkoutStore
import pl.lanvovio.dietandtraining.data.database.realm.WorkoutDetailsEntity
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class WorkoutSharePresenter @Inject constructor(
    private val jobManager: WorkoutStore,
    private val saveImageFileUseCase: SaveBitmapUseCase
) : BasePresenter<PhotoView>() {

    /**
     * Index 0 is the add item and loadWorkout appends ShareImage entries after it, so photos start
     * at index 1; showPhotos receives this same list.
     */
    private val shareElements = mutableListOf<ShareElement>(ShareAddItem())

    private var workoutId: Int? = null
    private var workoutDetails: WorkoutDetailsEntity? = null

    /**
     * Scans the whole list and returns the file name of the last selected image, or null when none
     * is selected, which callers log as a custom image.
     */
    private fun findSelectedFileName(): String? {
        var selectedName: String? = null
        for (it in shareElements) {
            if (it is ShareImage) {
                if (it.selected) selectedName = it.fileName
            }
        }
        return selectedName
    }

    fun onImagesVisible(visibility: Boolean) {
        if (shareElements.size < 2) return
        // When the images are hidden, the first photo (index 1) is loaded with the flag false; the
        // cast relies on every entry after the add item being a ShareImage.
        if (!visibility) view?.loadImage((shareElements[1] as ShareImage).localPath, false)
    }

    private fun trackStartEvent() {
        if (view != null) {
            val bundle = ShareWorkoutScreenEvent.params
            bundle.putInt("training_id", workoutDetails?.programId ?: -1)
            bundle.putInt("training_day_id", workoutDetails?.workoutId ?: -1)
            logEvent(ShareWorkoutScreenEvent, bundle)
        }
    }

    private fun updateSelection(imageToSelect: ShareImage?) {
        shareElements.forEach {
            // Uses data-class equality over path, name and selected flag, and null matches
            // nothing, so passing null clears every selection.
            if (it is ShareImage) it.selected = it == imageToSelect
        }
        view?.showPhotos(shareElements)
    }

    fun onPhotoTaken(bitmap: Bitmap?) {
        // A new camera bitmap is not one of the listed photos, so every image is deselected before
        // it is shown.
        updateSelection(null)
        bitmap?.also { view?.showPhoto(bitmap) }
    }

    fun onCloseClicked() {
        val v = view ?: return
        v.openCamera()
        val bundle = AddCustomPhotoEvent.params
        bundle.putInt("training_id", workoutDetails?.programId ?: -1)
        bundle.putInt("training_day_id", workoutDetails?.workoutId ?: -1)
        logEvent(AddCustomPhotoEvent, bundle)
    }

    fun onShareStartClicked() {
        view ?: return
        val bundle = WorkoutPhotoSavedEvent.params
        bundle.putInt("training_id", workoutDetails?.programId ?: -1)
        bundle.putInt("training_day_id", workoutDetails?.workoutId ?: -1)
        logEvent(WorkoutPhotoSavedEvent, bundle)
    }

    fun onImageSelected(image: ShareImage) {
        updateSelection(image)
        view?.loadImage(image.localPath, false)
    }

    fun shareBitmap(bitmap: Bitmap?) {
        if (bitmap != null) {
            // If a bitmap arrives while no view is attached, this return also skips the logging
            // below.
            val v = view ?: return
            val now = LocalDateTime.now()
            v.saveImage(bitmap, buildImageName(now, workoutDetails?.title))
        }
        if (view != null) {
            val selected = findSelectedFileName()
            val bundle = SaveWorkoutPhotoEvent.params
            bundle.putInt("training_id", workoutDetails?.programId ?: -1)
            bundle.putInt("training_day_id", workoutDetails?.workoutId ?: -1)
            bundle.putString("image", selected ?: "custom")
            logEvent(SaveWorkoutPhotoEvent, bundle)
        }
    }

    fun shareBitmapAsFile(bitmap: Bitmap?) {
        if (bitmap != null) {
            // Writes the bitmap under the name temporaryShare; the activity passed is null when no
            // view is attached, and a null result shows an error instead of sharing.
            val file = saveImageFileUseCase.run(
                SaveBitmapUseCase.Params(
                    bitmap, "temporaryShare",
                    view?.baseActivity
                )
            )
            if (file != null) view?.shareImage(file)
            else view?.showError()
        }
        if (view != null) {
            val selectedFileName = findSelectedFileName()
            // A selected photo logs a completed share with its file name; otherwise the share is
            // logged as a custom image.
            if (selectedFileName != null) {
                val bundle = ShareCompletedFromShareEvent.params
                bundle.putString("image", selectedFileName)
                bundle.putInt("training_id", workoutDetails?.programId ?: -1)
                bundle.putInt("training_day_id", workoutDetails?.workoutId ?: -1)
                logEvent(ShareCompletedFromShareEvent, bundle)
            } else {
                val bundle = ShareCustomImageEvent.params
                bundle.putInt("training_id", workoutDetails?.programId ?: -1)
                bundle.putInt("training_day_id", workoutDetails?.workoutId ?: -1)
                logEvent(ShareCustomImageEvent, bundle)
            }
        }
    }

    fun loadWorkout(workoutId: Int?, date: String?) {
        this.workoutId = workoutId
        // Stored even when null; then the view fields stay untouched and the logged ids stay at
        // -1.
        workoutDetails = jobManager.getWorkout(workoutId, date)
        workoutDetails?.also { workout ->
            view?.setQuantity(jobManager.countCompleted(workout))
            view?.setCount(jobManager.sumCompletedEnergy(workout))
            view?.showTimer(jobManager.sumCompletedDuration(workout))
            view?.setName(workout.title)
            view?.setDescription(workout.programName)
            workout.endingPhotos.forEach {
                val url = it.fileEntity?.localPath ?: ""
                // Keeps the text after the last slash of the file's url, so dir/sub/pic.jpg gives
                // pic.jpg.
                val fileName = it.fileEntity?.url?.let { path -> path.substringAfterLast("/") } ?: ""
                // The first photo after the add item starts selected
                val selected = shareElements.size == 1
                shareElements.add(ShareImage(url, fileName, selected))
            }
            view?.showPhotos(shareElements)
        }
        trackStartEvent()
    }

    fun buildImageName(time: LocalDateTime, workoutTitle: String?): String {
        // When isNotNull() is false, the word training takes the place of the title.
        val workoutNamePart = if (workoutTitle.isNotNull()) workoutTitle!!
        else "training"
        // Every field is zero-padded, so two different times never give the same name.
        val timePart = time.format(DateTimeFormatter.ofPattern("uuuuMMdd_HHmmss"))
        return "IMG_${workoutNamePart}_$timePart"
    }

}
