/*
 * The four states of a download: waiting, in progress, done, or failed.
 */
package app.text

enum class DownloadState {
    STANDBY,
    DOWNLOADING,
    SUCCESS,
    ERROR,
}
