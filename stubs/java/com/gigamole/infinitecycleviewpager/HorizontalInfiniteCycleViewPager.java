/*
 * Stand-in for HorizontalInfiniteCycleViewPager (com.gigamole.infinitecycleviewpager, which no
 * registry here serves): only the members this app calls. A ViewPager that pages by itself, one
 * page at a time, wrapping round at the ends.
 */
package com.gigamole.infinitecycleviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class HorizontalInfiniteCycleViewPager extends ViewPager {

    public static final long AUTO_SCROLL_INTERVAL = 3000;

    private boolean forward;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            int count = adapter == null ? 0 : adapter.getCount();
            if (count > 1) {
                setCurrentItem((getCurrentItem() + (forward ? 1 : count - 1)) % count, true);
            }
            postDelayed(this, AUTO_SCROLL_INTERVAL);
        }
    };

    public HorizontalInfiniteCycleViewPager(Context context) {
        super(context);
    }

    public HorizontalInfiniteCycleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Moves one page every AUTO_SCROLL_INTERVAL ms: to the next page when isAutoScrollPositive,
     * else to the previous one. Starting again replaces the running scroll.
     */
    public void startAutoScroll(boolean isAutoScrollPositive) {
        forward = isAutoScrollPositive;
        removeCallbacks(step);
        postDelayed(step, AUTO_SCROLL_INTERVAL);
    }

    public void stopAutoScroll() {
        removeCallbacks(step);
    }

    /**
     * Uses the interpolator for the page scroll. ViewPager keeps its scroller private, so it is
     * replaced through reflection.
     */
    public void setInterpolator(Interpolator interpolator) {
        try {
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(this, new Scroller(getContext(), interpolator));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
