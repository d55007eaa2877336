/*
 * Restarts locating from scratch. It resets both coordinates to -999999.0 so the next fix becomes
 * the search centre, clears the current-location header, then starts location.
 */
package com.alipay.mobile.beehive.poiselect.ui;

import android.view.View;

final class RelocateClickListener implements View.OnClickListener {
    final PoiListFragment fragment;

    RelocateClickListener(PoiListFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View v) {
        this.fragment.longitude = -999999.0d;
        this.fragment.latitude = -999999.0d;
        this.fragment.addOrUpdateCurrLocationHeader(null);
        this.fragment.doStartLocation();
    }
}
