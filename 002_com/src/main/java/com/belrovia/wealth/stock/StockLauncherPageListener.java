/*
 * Relays ViewPager page changes to StockLauncherLayout. On each selection it records the new index
 * and then tells every page fragment which position is now selected; the scroll callbacks do
 * nothing.
 */
package com.belrovia.wealth.stock;

import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

final class StockLauncherPageListener implements ViewPager.OnPageChangeListener
{
    final StockLauncherLayout layout;

    StockLauncherPageListener(StockLauncherLayout parent)
    {
        this.layout = parent;
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
    }

    @Override
    public void onPageScrolled(int position, float ratio, int offset)
    {
    }

    @Override
    public void onPageSelected(int position)
    {
        FragmentPagerAdapter adapter = (FragmentPagerAdapter)this.layout.viewPager.getAdapter();
        if (adapter != null)
        {
            StockLauncherLayout.updateSelectedTabIndex(this.layout, position);
            for (int i = 0; i < adapter.getCount(); i++)
            {
                // Each adapter item must implement IStockLauncherLayoutListener or the cast
                // throws; getItem is called for every position, not only the selected one.
                StockLauncherLayout.IStockLauncherLayoutListener listener = (StockLauncherLayout.IStockLauncherLayoutListener)adapter.getItem(i);
                listener.onStockLauncherLayoutChanged(position);
            }
        }
    }
}
