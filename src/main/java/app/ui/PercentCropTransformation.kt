/*
 * Glide transformation that scales an image to fill the requested size and crops the overflowing
 * axis, with xPercent or yPercent choosing where the crop window sits on that axis. transform
 * takes a pool bitmap of the target size, lets cropBitmap draw into it, and gives the pool bitmap
 * back when it goes unused. The cache key includes both percentages, so different crop positions
 * are cached apart.
 */
package app.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.security.MessageDigest
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool

class PercentCropTransformation(private val context: Context, xPercent: Float, yPercent: Float) : BitmapTransformation()
{
    private val xPercent: Float
    private val yPercent: Float

    init
    {
        this.xPercent = xPercent
        this.yPercent = yPercent
    }

    /**
     * The cache key is the class name encoded as UTF-8 bytes, followed by the crop percentages.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        // Eight bytes hold the two 4-byte floats, so each percentage pair gives its own key suffix
        // after the class-name bytes.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(xPercent).putFloat(yPercent).array())
    }

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap? {
        val bitmap = pool.get(
            outWidth,
            outHeight,
            if (toTransform.getConfig() == null) Bitmap.Config.ARGB_8888 else toTransform.getConfig()!!
        )
        val newBitmap =
            cropBitmap(bitmap, toTransform, outWidth, outHeight, xPercent, yPercent)
        // cropBitmap returns the source itself when it already has the target size; in that case
        // the unused pool bitmap goes back to the pool.
        if (bitmap != newBitmap) {
            pool.put(bitmap)
        }
        return newBitmap
    }

    private fun cropBitmap(
        recycled: Bitmap?,
        toCrop: Bitmap?,
        width: Int,
        height: Int,
        xPercentage: Float,
        yPercentage: Float
    ): Bitmap? {
        if (toCrop == null) {
            return null
        } else if (toCrop.width == width && toCrop.height == height) {
            return toCrop
        }
        val scale: Float
        val dx: Float
        val dy: Float
        val m = Matrix()
        // Cross-multiplying avoids division: this is true when the source is relatively wider than
        // the target, so height is matched and width overflows.
        if (toCrop.width * height > width * toCrop.height) {
            scale = height.toFloat() / toCrop.height.toFloat()
            // Example: a 200x100 source with a 100x100 target gives scale 1.0, so dx = (100 − 200)
            // × xPercentage; 0.5 gives −50, which centres the crop, 0 keeps the left edge, and 1
            // keeps the right edge.
            dx = (width - toCrop.width * scale) * xPercentage
            dy = .0f
        } else {
            scale = width.toFloat() / toCrop.width.toFloat()
            dx = .0f
            dy = (height - toCrop.height * scale) * yPercentage
        }
        m.setScale(scale, scale)
        m.postTranslate(dx + 0.5f, dy + 0.5f)
        val result = recycled ?: Bitmap.createBitmap(
            width,
            height,
            getSafeConfig2(
                toCrop
            )!!
        )
        // We don't add or remove alpha, so keep the alpha setting of the Bitmap we were given.
        TransformationUtils.setAlpha(toCrop, result)
        val canvas = Canvas(result)
        canvas.drawBitmap(toCrop, m, Paint(Paint.DITHER_FLAG or Paint.FILTER_BITMAP_FLAG))
        return result
    }

    /**
     * ARGB_8888 is used when the source reports no config, so the created bitmap is given a real
     * config.
     */
    private fun getSafeConfig2(bitmap: Bitmap): Bitmap.Config? {
        return if (bitmap.getConfig() != null) {
            bitmap.getConfig()
        } else {
            Bitmap.Config.ARGB_8888
        }
    }

    companion object
    {
        private val ID = PercentCropTransformation::class.java.getName()
        private val ID_BYTES = ID.toByteArray(Charset.forName("UTF-8"))
    }
}
