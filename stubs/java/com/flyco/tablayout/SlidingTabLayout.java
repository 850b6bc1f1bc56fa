// Stand-in for the sliding tab layout library: the design library's TabLayout with its pager hook and a red dot per tab.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class SlidingTabLayout extends TabLayout {
    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The dot sits beside the title rather than above it.
        setInlineLabel(true);
    }

    /**
     * Builds one tab per page from the pager adapter's titles and keeps tabs and pages in step.
     */
    public void setViewPager(ViewPager viewPager) {
        setupWithViewPager(viewPager);
    }

    /** Shows a small red dot on the tab at position. */
    public void showDot(int position) {
        Tab tab = getTabAt(position);
        if (tab != null) {
            int size = (int) (6 * getResources().getDisplayMetrics().density);
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(Color.RED);
            dot.setSize(size, size);
            tab.setIcon(dot);
        }
    }

    /** Hides the dot on the tab at position. */
    public void hideMsg(int position) {
        Tab tab = getTabAt(position);
        if (tab != null) {
            tab.setIcon(null);
        }
    }
}
