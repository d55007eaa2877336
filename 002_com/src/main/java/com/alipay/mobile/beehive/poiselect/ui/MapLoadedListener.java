package com.alipay.mobile.beehive.poiselect.ui;

import com.alipay.mobile.apmap.AdapterAMap;

final class MapLoadedListener implements AdapterAMap.OnAdapterMapLoadedListener {
    final PoiListFragment fragment;

    MapLoadedListener(PoiListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Once the map has loaded, calls the fragment's initData, but only in map mode; in list mode
     * nothing happens here.
     */
    public final void onMapLoaded() {
        if (this.fragment.isMapMode()) {
            this.fragment.initData();
        }
    }
}
