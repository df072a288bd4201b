/*
 * Fixed-page ViewPager adapter: page i is a fresh inflation of layoutIds[i]. ViewPager calls
 * instantiateItem and destroyItem as pages come and go. The returned View is itself the page key,
 * which isViewFromObject compares by identity.
 */
package app.health.core.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Pages of the main screen slider: one page per layout id, inflated into the ViewPager.
 */
public class SliderPagerAdapter extends PagerAdapter {

    public final int[] layoutIds;
    public final Context context;

    public SliderPagerAdapter(int[] layoutIds, Context context) {
        this.layoutIds = layoutIds;
        this.context = context;
    }

    @Override
    public int getCount() {
        // An empty array gives a pager with no pages.
        return layoutIds.length;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // attachToRoot is false so that the view can be added explicitly on the next line; pages
        // are reinflated after being destroyed, so view state is not kept.
        View page = LayoutInflater.from(context).inflate(layoutIds[position], container, false);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object here is the View returned by instantiateItem, so the cast holds.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity works because the View itself is used as the page key.
        return view == object;
    }
}
