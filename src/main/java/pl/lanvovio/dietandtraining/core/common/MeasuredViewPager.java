/*
 * A ViewPager that takes its height from its content instead of from the height its parent offers.
 */
package pl.lanvovio.dietandtraining.core.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class MeasuredViewPager extends ViewPager {

    // Sizes the pager to the measured height of its first child.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            View tab = this.getChildAt(0);
            if (tab != null) {
                // The child is measured with an UNSPECIFIED height so it reports its natural
                // height. A child wanting 240px, for example, gives the pager an EXACTLY 240px
                // spec, whatever height the parent allowed.
                tab.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int h = tab.getMeasuredHeight();
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
            }
        } catch (Exception e) {
            // If measuring fails, the pager keeps the original height spec.
            e.printStackTrace();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public MeasuredViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
