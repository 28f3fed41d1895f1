/*
 * Parcelable value holding a teaser's name, description, video and thumbnail URLs and duration.
 */
package app.training2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Teaser(
        val name: String,
        val description: String,
        val videoUrl: String,
        val thumbnailUrl: String,
        val duration: Int
): Parcelable
