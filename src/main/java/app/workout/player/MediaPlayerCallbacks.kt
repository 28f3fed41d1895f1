/*
 * Callbacks for media sources being prepared, queued under an id with a special-sound flag,
 * skipped, stopped or ended, plus muting.
 */
package app.workout.player

import com.google.android.exoplayer2.source.MediaSource

interface MediaPlayerCallbacks {

    fun onMediaPrepared(source: MediaSource)
    fun onMediaEnded()
    fun onMediaQueued(source: MediaSource, id: Int, specialSound: Boolean)
    fun onMediaStopped()
    fun onMediaSkipped(source: MediaSource)

    fun setMuted(muted: Boolean)

}
