/*
 * Deferred task that delivers a latitude and longitude pair to the list fragment's
 * onLocationChanged. It does nothing once the fragment lacks an activity, that activity is
 * finishing, or the fragment is detached.
 */
package com.alipay.mobile.beehive.poiselect.ui;

final class LocationChangeRunnable implements Runnable {
    final PoiListFragment_ fragment;
    final double latitude;
    final double longitude;

    LocationChangeRunnable(PoiListFragment_ fragment, double latitude, double longitude) {
        this.fragment = fragment;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public void run() {
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing() || fragment.isDetached()) {
            return;
        } else {
            fragment.onLocationChanged(latitude, longitude);
        }
    }
}
