/*
 * PagerAdapter whose pages are the operations of a PassOperationZone; creating and destroying
 * pages is delegated to static helpers on the zone, so the adapter itself holds no page state.
 */
package com.alipay.mobile.alipassapp.ui.passdetail.activity.v2;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

final class PassPagerAdapter extends PagerAdapter {
    final PassOperationZone zone;
    
    PassPagerAdapter(PassOperationZone poz) {
        this.zone = poz;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        PassOperationZone.destroyItem(this.zone, container, object);
    }

    @Override
    public final int getCount() {
        // A null operations list counts as zero pages, for example before the voucher has loaded.
        return this.zone.operations == null ? 0 : this.zone.operations.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // isViewFromObject compares by identity, so the object returned here must be the page view
        // itself.
        return PassOperationZone.instantiateItem(this.zone, container, position);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // True only when the key object is the same view instance.
        return view == object;
    }
}
