/*
 * Opens the map action dialog for the fragment's located data, passing longitude, then latitude,
 * then the snippet. Unlike the current-location variant, it uses getContext() rather than
 * getActivity().
 */
package com.alipay.mobile.beehive.poiselect.ui;

import android.view.View;

import com.alipay.mobile.beehive.util.MapUtil;

final class LocatedDialogClickListener implements View.OnClickListener {
    final PoiListFragment fragment;

    LocatedDialogClickListener(PoiListFragment fragment) {
        this.fragment = fragment;
    }

    public final void onClick(View v) {
        MapUtil.popupActionDialog(this.fragment.getContext(), this.fragment.mLocatedData.getLatLonPoint().getLongitude(), this.fragment.mLocatedData.getLatLonPoint().getLatitude(), this.fragment.mLocatedData.getSnippet());
    }
}
