/*
 * A plain ProgressBar that serves as an ExoPlayer TimeBar and shows the playback position as a
 * percentage of the duration. The player pushes duration and position through the two setters,
 * each of which recomputes the bar. Scrub listeners, key increments, ad markers and buffered
 * position are accepted and ignored, so the bar only displays progress.
 */
package pl.lanvovio.dietandtraining.core.common;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.google.android.exoplayer2.ui.TimeBar;

public class SimpleTimeBar extends ProgressBar implements TimeBar {

    /**
     * Stored as floats so the ratio below divides without integer truncation.
     */
    private float duration, position;

    private void updateProgress() {
        // Nothing is updated while duration or position is zero or negative, so a missing duration
        // never divides by zero. For example, position 30000 with duration 120000 gives 25 on a 0
        // to 100 scale, which is ProgressBar's default maximum.
        if (duration > 0.f) {
            if (position > 0.f) {
                float progress = position / duration * 100.f;
                // The animated setProgress overload exists only from API 24 (N).
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    setProgress((int) progress, true);
                } else {
                    setProgress((int) progress);
                }
            }
        }
    }

    @Override
    public void setDuration(long duration) {
        this.duration = duration;

        updateProgress();

    }

    @Override
    public void setPosition(long position) {
        this.position = position;

        updateProgress();

    }

    @Override
    public void addListener(TimeBar.OnScrubListener listener) {

    }

    @Override
    public void removeListener(TimeBar.OnScrubListener listener) {

    }

    /**
     * A whole second, the finest step this bar shows.
     */
    @Override
    public long getPreferredUpdateDelay() {
        return 1000;
    }

    public void setKeyTimeIncrement(long timeIncrement) {

    }

    public void setKeyCountIncrement(int count) {

    }

    @Override
    public void setAdGroupTimesMs(long[] adGroupTimesMs, boolean[] playedAdGroups, int adGroupCount) {

    }

    @Override
    public void setBufferedPosition(long bufferedPosition) {

    }

    public SimpleTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
