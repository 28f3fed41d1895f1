/*
 * Photo entry holding its local path, its file name and a mutable selected flag.
 */
package app.workout.share

data class ShareImage(
    val localPath: String,
    val fileName: String,
    var selected: Boolean
) : ShareElement()
