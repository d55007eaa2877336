/*
 * Keeps the CodeZone's dot indicator in step with its ViewPager by marking each newly selected
 * page index. Scroll progress and scroll state changes are ignored.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.v2;

import android.support.v4.view.ViewPager;

final class CodeZonePageListener implements ViewPager.OnPageChangeListener {

    final CodeZone zone;

    CodeZonePageListener(CodeZone zone) {
        this.zone = zone;
    }

    @Override
    public final void onPageScrolled(int i, float v, int i2) {}

    @Override
    public final void onPageSelected(int i) {
        zone.dotIndicator.setSelectedDot(i);
    }

    @Override
    public final void onPageScrollStateChanged(int i) {}
}
