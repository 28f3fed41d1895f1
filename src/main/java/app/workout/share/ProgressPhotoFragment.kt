/*
 * Fragment implementing PhotoView for the workout share screen: an injected presenter calls the
 * view methods to fill texts, the list and the main image, and user actions go back to the
 * presenter. A camera shot is written to a temp file whose path is kept in photoUri and survives
 * recreation through saved state. Once the image view is laid out, the shot is decoded at a
 * reduced size, rotated from EXIF and passed to presenter.onPhotoTaken, which can call showPhoto.
 * Buttons capture a view as a bitmap for sharing, and saveImage writes PNGs to the gallery. The
 * enter transition stays postponed until Glide finishes or fails loading the main image.
 */
package app.workout.share

import android.Manifest
import android.app.Activity
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.exifinterface.media.ExifInterface
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import android.transition.TransitionInflater
import app.databinding.RecyclerScreenBinding
import app.ext.captureBitmap
import app.generated.AppConfig
import app.generated.BoolIds
import app.generated.LayoutIds
import app.generated.PluralIds
import app.generated.ResourceIds
import app.mvp.PresenterFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import pl.lanvovio.dietandtraining.BaseApplication
import pl.lanvovio.dietandtraining.architecture.exception.ComplimentsException
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.text.DecimalFormat
import javax.inject.Inject
import kotlin.math.roundToInt

class ProgressPhotoFragment : PresenterFragment<PhotoView>(), PhotoView {

    companion object {

        /**
         * A null id is left out of the arguments, and onViewCreated reads the missing key back as
         * -1 and turns it into null; the date is stored even when null.
         */
        fun newInstance(id: Int?, date: String?) = ProgressPhotoFragment()
                .also { fragment ->
                    fragment.arguments = Bundle().apply {
                        id?.let { putInt("extra_id", it) }
                        putString("extra_date", date)
                    }
                }
    }

    @Inject
    lateinit var presenter: WorkoutSharePresenter

    /**
     * File URI of the last camera target, as opposed to the content URI handed to the camera app;
     * decodeScaledPhoto and correctOrientation read from it.
     */
    private var photoUri: Uri? = null
    /**
     * Non-null only between onCreateView and onDestroyView; every view method goes through it with
     * ?. and does nothing outside that window.
     */
    private var binding: RecyclerScreenBinding? = null

    /**
     * Picks a power-agnostic subsample factor: the smaller of the two rounded side ratios, then
     * raised until the decoded pixel count is at most twice the requested area. Example: 3000x4000
     * into 1000x1000 gives ratios 3 and 4, so 3, and 12,000,000/9 ≈ 1,333,333 is under the
     * 2,000,000 cap, so it returns 3. Images no larger than the request on both sides give 1.
     */
    private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1

        if (height > reqHeight || width > reqWidth) {
            val heightRatio = (height.toFloat() / reqHeight.toFloat()).roundToInt()
            val widthRatio = (width.toFloat() / reqWidth.toFloat()).roundToInt()
            inSampleSize = if (heightRatio < widthRatio) heightRatio else widthRatio

            val totalPixels = width.toFloat() * height.toFloat()
            val totalReqPixelsCap = reqWidth * reqHeight * 2f

            while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
                inSampleSize++
            }
        }
        return inSampleSize
    }

    /**
     * The name is fixed, so each capture overwrites the previous temp file in the app's external
     * pictures folder.
     */
    private fun createImageFile(): File {
        return File(context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "shareTemp.jpg")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("state_extra_path", photoUri)
    }

    /**
     * The file is exposed through the app's FileProvider authority, and the read grant lets the
     * chosen app open that content URI.
     */
    override fun shareImage(file: File) {
        val shareIntent = Intent(Intent.ACTION_SEND)

        shareIntent.type = "image/*"
        val fileWithinMyDir = file
        val uri = FileProvider.getUriForFile(requireContext(),
                requireActivity().applicationContext.packageName + ".fileprovider",
                fileWithinMyDir)
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(shareIntent, resources.getString(ResourceIds.share_image)))
    }

    private fun dispatchTakePicture() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Nothing happens at all when no app can handle the capture intent.
        if (takePictureIntent.resolveActivity(requireActivity().packageManager) != null) {
            val photo: File? = try {
                createImageFile()
            } catch (ex: IOException) {
                Timber.e(ex)
                null
            }
            if (photo != null) {
                // The file URI is stored before launching so the result handler can decode it; the
                // camera itself gets the FileProvider URI as its output.
                photoUri = Uri.fromFile(photo)
                val photoURI = FileProvider.getUriForFile(requireContext(),
                        requireActivity().applicationContext.packageName + ".fileprovider",
                        photo)
                takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                // 1888 is matched in onActivityResult.
                startActivityForResult(takePictureIntent, 1888)
            } else {
                showError()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 100 comes from openCamera and code 101 from saveImage; a grant for 101 captures the
        // view and passes it to presenter.shareBitmap, a denial shows the error toast.
        if (requestCode == 100 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            dispatchTakePicture()
        }
        if (requestCode == 101) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pickImage {
                    presenter.shareBitmap(it)
                }
            } else {
                showError()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 1888 && resultCode == Activity.RESULT_OK) {
            // Posting to the image view runs the decode after layout, so the view's measured width
            // is available as the target size.
            binding?.icon1?.post {
                onImageLaidOut(this)
            }
        } else super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BaseApplication.getComponentFrom(requireContext())?.inject(this)
        // Held until the Glide listener in loadImage reports success or failure, so the shared
        // element animation starts with the image in place.
        postponeEnterTransition()
        val transition = TransitionInflater.from(context).inflateTransition(android.R.transition.move)
        transition.duration = 500
        sharedElementEnterTransition = transition

        val transition2 = TransitionInflater.from(context).inflateTransition(android.R.transition.fade)
        transition2.duration = 500
        enterTransition = transition2
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.recyclerScreen, container, false)
        binding?.apply {
            optionBtn.setOnClickListener {
                pickImage {
                    presenter.shareBitmapAsFile(it)
                }
            }

            leftAction.setOnClickListener {
                pickImage {
                    presenter.shareBitmap(it)
                }
            }

            // A boolean resource picks a horizontal single row or a four-column grid for the share
            // list.
            val useLinearList = resources.getBoolean(BoolIds.useLinearList)
            listcard.layoutManager = if (useLinearList) LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            else GridLayoutManager(requireContext(), 4)
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is attached before loadWorkout so its view callbacks can reach this
        // fragment.
        attachPresenter(presenter)
        val extractedId = arguments?.getInt("extra_id", -1)
        val id = if (extractedId == -1) null else extractedId
        val date: String? = arguments?.getString("extra_date")
        presenter.loadWorkout(id, date)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Restores the camera path saved in onSaveInstanceState, so the presenter is told whether
        // a capture from before the recreation exists.
        photoUri = savedInstanceState?.getParcelable("state_extra_path")
        presenter.onImagesVisible(photoUri != null)
    }

    override fun setDescription(description: String?) {
        binding?.subtitleText?.text = description ?: ""
    }

    override fun loadImage(localPath: String, isGif: Boolean) {
        binding?.icon1?.apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            // Both branches crop to the view; the GIF branch also turns off Glide's transition.
            if (isGif) {
                Glide.with(requireActivity())
                        .load(File(localPath))
                        .centerCrop()
                        .dontAnimate()
                        .listener(glideListener())
                        .into(this)
            } else {
                Glide.with(requireActivity())
                        .load(File(localPath))
                        .listener(glideListener())
                        .centerCrop()
                        .into(this)
            }
        }
    }

    override fun openCamera() {
        // Without camera permission the request goes out with code 100 and the capture starts from
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 100)
        } else {
            dispatchTakePicture()
        }
    }

    @Suppress("DEPRECATION")
    override fun saveImage(image: Bitmap, name: String) {
        fun saveToGallery() {
            val mImageName = name
            val brandName = AppConfig.brand
            val fos: OutputStream?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val resolver: ContentResolver = requireContext().contentResolver
                val contentValues = ContentValues()
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, mImageName)
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
                // On Android Q and later the MediaStore entry is placed under DCIM in a folder
                // named after the brand, with no storage permission needed.
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/$brandName")
                val imageUri: Uri? = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                fos = resolver.openOutputStream(imageUri!!)
            } else {
                // Before Q the PNG is written straight into the public DCIM/brand folder, creating
                // the folder if it is missing.
                val imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + File.separator + brandName
                val file = File(imagesDir)
                if (!file.exists()) {
                    file.mkdir()
                }
                val file1 = File(imagesDir, "$mImageName.png")
                file1.createNewFile()
                fos = FileOutputStream(file1)
            }
            try {
                // PNG is lossless, so the quality argument of 100 has no effect; the finally
                // closes the stream even when compress throws.
                image.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos?.flush()
            } finally {
                fos?.close()
            }
            showToast(ResourceIds.save_image_success)
            presenter.onShareStartClicked()
        }

        // Only pre-Q devices need the write permission; without it the request goes out with code
        // 101 and nothing is saved in this call.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 101)
        } else {
            saveToGallery()
        }
    }

    override fun onDestroyView() {
        // Cleared before super so later posts and Glide callbacks find no binding and do nothing.
        binding = null
        super.onDestroyView()
    }

    override fun showPhotos(images: List<ShareElement>) {
        binding?.listcard?.apply {
            // The first call creates the adapter with its listener; later calls only swap the
            // element list and redraw everything.
            if (adapter == null) {
                adapter = ShareAdapter(images, object : ShareAdapter.Companion.ShareListener {
                    override fun onImageClick(image: ShareImage) {
                        presenter.onImageSelected(image)
                    }

                    override fun onAddClick() {
                         presenter.onCloseClicked()
                    }
                })
            } else {
                (this.adapter as? ShareAdapter)?.shareElements = images
                this.adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Renders the qrcodeV view into a bitmap through the captureBitmap extension; with no binding
     * the callback never runs.
     */
    private fun pickImage(callback: (Bitmap?) -> Unit) {
        binding?.qrcodeV?.let {
            it.captureBitmap(requireActivity(), callback)
        }
    }

    override fun showError() {
        showToast(ResourceIds.image_share_error)
    }

    private fun glideListener(): RequestListener<Drawable> {
        return object : RequestListener<Drawable> {
            /**
             * Both callbacks return false so Glide still sets the result or error into the target
             * on its own.
             */
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                startPostponedEnterTransition()
                return false
            }

            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                startPostponedEnterTransition()
                return false
            }
        }
    }

    override fun showTimer(seconds: Int) {
        // Whole minutes, then seconds padded to two digits: 125 gives "2:05".
        binding?.targetValueText?.text = "${seconds / 60}:${DecimalFormat("00").format(seconds % 60)}"
    }

    override fun setCount(count: Int) {
        binding?.titleText?.text = count.toString()
    }

    override fun setQuantity(quantity: Int) {
        binding?.wouldYouLikeValue?.text = quantity.toString()
        // The label's plural form is chosen by the same quantity shown as the number.
        binding?.wouldYouLikeLabel?.text = resources.getQuantityText(PluralIds.quantity, quantity).toString()
    }

    override fun onBackPressed(): Boolean {
        return true
    }

    override fun setName(name: String) {
        binding?.targetLabel?.text = name
    }

    /**
     * Falls back to 300 when the view is gone and passes the width as both target sides, so the
     * decode aims at a square as wide as the view.
     */
    private fun onImageLaidOut(fragment: ProgressPhotoFragment) {
        val width = fragment.binding?.icon1?.width ?: 300
        val height = fragment.binding?.icon1?.height ?: 300
        fragment.decodeScaledPhoto(width, width)
    }

    /**
     * The source bitmap is recycled here, so callers must use only the returned copy.
     */
    private fun rotateBitmap(img: Bitmap, degree: Int): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(degree.toFloat())
        val rotatedImg = Bitmap.createBitmap(img, 0, 0, img.width, img.height, matrix, true)
        img.recycle()
        return rotatedImg
    }

    /**
     * Reads EXIF orientation from the file path of the URI, so it relies on photoUri being a file
     * URI; any orientation other than 90, 180 or 270 returns the bitmap unchanged.
     */
    private fun correctOrientation(img: Bitmap, selectedImage: Uri): Bitmap {
        val exif = ExifInterface(selectedImage.path!!)
        return when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> rotateBitmap(img, 90)
            ExifInterface.ORIENTATION_ROTATE_180 -> rotateBitmap(img, 180)
            ExifInterface.ORIENTATION_ROTATE_270 -> rotateBitmap(img, 270)
            else -> img
        }
    }

    /**
     * With no stored path it logs and returns without calling the presenter; a failed decode
     * reaches presenter.onPhotoTaken as null.
     */
    private fun decodeScaledPhoto(width: Int, height: Int) {
        val currentPhotoPath = photoUri ?: run {
            Timber.e(ComplimentsException("sampleAndRotateFile - current photo path is null, returning without result!"))
            return
        }
        val options = BitmapFactory.Options()

        // First decode with inJustDecodeBounds=true to check dimensions
        options.inJustDecodeBounds = true
        // The stream is opened twice because the bounds pass consumes the first one.
        val boundsStream: InputStream? = context?.contentResolver?.openInputStream(currentPhotoPath)
        BitmapFactory.decodeStream(boundsStream, null, options)
        boundsStream?.close()

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, width, height)

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false
        val photoStream: InputStream? = context?.contentResolver?.openInputStream(currentPhotoPath)
        val outBitmap: Bitmap? = BitmapFactory.decodeStream(photoStream, null, options)?.let {
            correctOrientation(it, currentPhotoPath)
        }
        photoStream?.close()
        presenter.onPhotoTaken(outBitmap)
    }

    /**
     * Posted so the view has its final size and drawable before the matrix is computed.
     */
    override fun showPhoto(photo: Bitmap) {
        binding?.icon1?.let { icon ->
            icon.post {
                fitImageToWidth(icon, photo, this)
            }
        }
    }

    /**
     * Scales the image uniformly so its intrinsic width fills the screen width: a 540 px wide
     * photo on a 1080 px screen gets factor 2.0 on both axes.
     */
    private fun fitImageToWidth(imageView: ImageView, photo: Bitmap, fragment: ProgressPhotoFragment) {
        imageView.setImageBitmap(photo)
        imageView.scaleType = ImageView.ScaleType.MATRIX

        val matrix = imageView.matrix
        val width = imageView.drawable.intrinsicWidth
        val newWidth = fragment.resources.displayMetrics.widthPixels
        val scaleFactor = newWidth / width.toFloat()
        matrix.postScale(scaleFactor, scaleFactor)

        imageView.imageMatrix = matrix
    }

}
