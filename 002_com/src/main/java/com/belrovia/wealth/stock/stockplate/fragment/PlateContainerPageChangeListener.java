/*
 * When a page is selected, sends its index to every page in the container's pager, not only the
 * selected one.
 */
package com.belrovia.wealth.stock.stockplate.fragment;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager.OnPageChangeListener;

import com.belrovia.wealth.stock.StockLauncherLayout.IStockLauncherLayoutListener;

final class PlateContainerPageChangeListener implements OnPageChangeListener {
    final PlateContainerFragment fragment;

    PlateContainerPageChangeListener(PlateContainerFragment fragment) {
        this.fragment = fragment;
    }

    public final void onPageScrollStateChanged(int position) {
    }

    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public final void onPageSelected(int position) {
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) this.fragment.viewPager.getAdapter();
        if (adapter != null) {
            // Every adapter item must implement IStockLauncherLayoutListener, or the cast throws
            // ClassCastException. A null adapter skips the loop.
            for (int i = 0; i < adapter.getCount(); i++) {
                ((IStockLauncherLayoutListener) adapter.getItem(i)).onStockLauncherLayoutChanged(position);
            }
        }
    }
}
