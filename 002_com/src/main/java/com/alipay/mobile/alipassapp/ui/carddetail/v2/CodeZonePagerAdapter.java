/*
 * Feeds the CodeZone's ViewPager one page per entry in zone.items. Page creation and removal are
 * handed back to static helpers on CodeZone.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.v2;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

final class CodeZonePagerAdapter extends PagerAdapter {

    final CodeZone zone;

    CodeZonePagerAdapter(CodeZone zone) {
        this.zone = zone;
    }

    @Override
    public final int getCount() {
        // A null items list counts as zero pages rather than failing.
        return zone.items == null ? 0 : zone.items.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object o) {
        // Pages are matched by identity, so createItemView must return the page View itself as its
        // key.
        return view == o;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        CodeZone.destroyItemView(zone, container, object);
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        return CodeZone.createItemView(zone, container, position);
    }
}
