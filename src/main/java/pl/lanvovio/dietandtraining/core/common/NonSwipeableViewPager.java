/*
 * A ViewPager that ignores touch input while paging is disabled, and that can slow down or speed
 * up its programmatic page changes. At construction it tries to install a FixedSpeedScroller.
 * setScrollDurationFactor then adjusts that scroller, and setPagingEnabled turns touch handling
 * back on.
 */
package pl.lanvovio.dietandtraining.core.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

import app.ui3.FixedSpeedScroller;

public class NonSwipeableViewPager extends ViewPager {

    /**
     * False by default, so a newly inflated pager ignores swipes until setPagingEnabled(true) is
     * called.
     */
    private boolean pagingEnabled;

    private FixedSpeedScroller scroller = null;

    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initScroller();
    }

    // Replaces the pager's internal scroller via reflection so the scroll duration can be scaled.
    private void initScroller() {
        try {
            // The fields G and G0 are looked up on ViewPager itself. If either lookup throws, the
            // empty catch leaves scroller null and the default scroller stays in place.
            Field scrollerField = ViewPager.class.getDeclaredField("G");
            scrollerField.setAccessible(true);
            Field interpolatorField = ViewPager.class.getDeclaredField("G0");
            interpolatorField.setAccessible(true);
            // G0 is read with a null receiver, so it must be a static field; its interpolator is
            // reused for the new scroller.
            scroller = new FixedSpeedScroller(getContext(), (Interpolator) interpolatorField.get(null));
            scrollerField.set(this, scroller);
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ve) {
        if (this.pagingEnabled) {
            return super.onInterceptTouchEvent(ve);
        }

        // Returning false means the pager never intercepts the gesture, so its children still
        // receive it and no drag starts.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (this.pagingEnabled) {
            return super.onTouchEvent(ev);
        }

        // Returning false declines the gesture, so no page change follows from touch.
        return false;
    }

    public void setPagingEnabled(boolean b) {
        this.pagingEnabled = b;
    }

    /**
     * Has no effect unless initScroller succeeded; scroller is null otherwise.
     */
    public void setScrollDurationFactor(double scrollFactor) {
        if (scroller == null) {
            return;
        }
        scroller.setDurationFactor(scrollFactor);
    }
}
