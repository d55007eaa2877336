/*
 * Deferred task that passes an address string and its ReGeocodeResult to the list fragment's
 * notifyAndDismiss. It is dropped when the fragment has no activity, the activity is finishing, or
 * the fragment is detached.
 */
package com.alipay.mobile.beehive.poiselect.ui;

import com.alipay.mobile.map.model.geocode.ReGeocodeResult;

final class ReGeocodeRunnable implements Runnable {
    final PoiListFragment_ fragment;
    final String address;
    final ReGeocodeResult result;

    ReGeocodeRunnable(PoiListFragment_ fragment, String address, ReGeocodeResult result) {
        this.fragment = fragment;
        this.address = address;
        this.result = result;
    }

    public void run() {
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing() || fragment.isDetached()) {
            return;
        } else {
            fragment.notifyAndDismiss(address, result);
        }
    }
}
