/*
 * Writes a bitmap as a JPEG into the app-specific external pictures directory and returns the
 * written file, or null when writing fails.
 */
package app.training

import javax.inject.Inject

import android.content.Context
import android.graphics.Bitmap
import android.os.Environment
import logging.Logger
import app.usecase2.UseCase
import java.io.File
import java.io.FileOutputStream

class SaveBitmapUseCase @Inject constructor() : UseCase<File?, SaveBitmapUseCase.Params>() {


    data class Params(
            val bm: Bitmap,
            val fileName: String,
            val context: Context?
    )


    override fun run(params: Params): File? {
        /**
         * If context is null, the parent directory is null and File resolves the name against the
         * current working directory instead.
         */
        val pictureFile = File(
                params.context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                params.fileName + ".jpg")

        Logger.log("Directory Created : $pictureFile")

        try {
            // Quality 100 is the highest JPEG setting; use closes the stream even if compress
            // throws.
            FileOutputStream(pictureFile).use { fileOutputStream ->
                params.bm.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)

                fileOutputStream.flush()
                fileOutputStream.close()
            }
            return pictureFile
        } catch (e: Exception) {
            // Any exception, including a missing directory, is logged and swallowed, so the caller
            // sees null.
            Logger.logException(e)
        }

        return null
    }
}
