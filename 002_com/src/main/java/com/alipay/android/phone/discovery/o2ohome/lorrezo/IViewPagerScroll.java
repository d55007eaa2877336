/*
 * Declares a single callback for page scroll progress.
 */
package com.alipay.android.phone.discovery.o2ohome.lorrezo;

public interface IViewPagerScroll {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
