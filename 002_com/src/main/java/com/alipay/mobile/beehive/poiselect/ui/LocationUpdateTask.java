/*
 * Deferred task that carries a latitude and longitude from construction until run, then passes
 * them to the fragment's location update.
 */
package com.alipay.mobile.beehive.poiselect.ui;

final class LocationUpdateTask implements Runnable {
    final PoiListFragment_ fragment;
    final double latitude;
    final double longitude;

    LocationUpdateTask(PoiListFragment_ fragment, double latitude, double longitude) {
        this.fragment = fragment;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public final void run() {
        // Acts only while the fragment still has a live activity, so a run after the screen closes
        // does nothing.
        if (this.fragment.getActivity() != null && !this.fragment.getActivity().isFinishing() && !this.fragment.isDetached()) {
            this.fragment.updateMyLocation(this.latitude, this.longitude);
        }

    }
}
