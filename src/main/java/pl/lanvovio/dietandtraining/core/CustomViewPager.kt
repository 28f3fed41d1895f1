/*
 * ViewPager whose user swiping can be switched off and whose page-change animation length can be
 * set. Code can still change pages while swiping is off. A single flag, changed through
 * setSwipeEnabled at any time, gates both touch entry points. setScrollerDuration puts a
 * FixedSpeedScroller in place of the pager's internal scroller through reflection.
 */
package pl.lanvovio.dietandtraining.core

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import app.ui3.FixedSpeedScroller

class CustomViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {
    private var isSwipeEnabled = true

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Returning false while swiping is disabled stops the pager from taking drags, so child
        // views still receive them.
        return if (isSwipeEnabled) super.onInterceptTouchEvent(event) else false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (isSwipeEnabled) super.onTouchEvent(event) else false
    }

    fun setScrollerDuration(duration: Int) {
        try {
            // Replaces the pager's internal scroller to change the page switch duration
            val viewpager = ViewPager::class.java
            // The field is looked up by name; if it is missing, the NoSuchFieldException is caught
            // below and the default scroller stays in place.
            val scroller = viewpager.getDeclaredField("x")
            scroller.isAccessible = true
            val mScroller = FixedSpeedScroller(context)
            mScroller.setDuration(duration)
            scroller[this] = mScroller
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    fun setSwipeEnabled(isEnabled: Boolean) {
        isSwipeEnabled = isEnabled
    }
}
