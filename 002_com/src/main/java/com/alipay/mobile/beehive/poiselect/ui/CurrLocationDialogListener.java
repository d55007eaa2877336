/*
 * Opens the map action dialog for the fragment's current-location data, passing longitude, then
 * latitude, then the snippet text.
 */
package com.alipay.mobile.beehive.poiselect.ui;

import android.view.View;

import com.alipay.mobile.beehive.util.MapUtil;

final class CurrLocationDialogListener implements View.OnClickListener {
    final PoiListFragment fragment;

    CurrLocationDialogListener(PoiListFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View v) {
        // mCurrLocationData and its LatLonPoint must both be non-null when the view is clicked.
        MapUtil.popupActionDialog(this.fragment.getActivity(), this.fragment.mCurrLocationData.getLatLonPoint().getLongitude(), this.fragment.mCurrLocationData.getLatLonPoint().getLatitude(), this.fragment.mCurrLocationData.getSnippet());
    }
}
