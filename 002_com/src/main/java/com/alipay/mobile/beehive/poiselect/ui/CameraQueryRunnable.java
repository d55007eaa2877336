/*
 * Runs as a background task after a camera move. It starts the nearby-location query, then clears
 * the current-location header if the last device fix differs from the new search centre.
 */
package com.alipay.mobile.beehive.poiselect.ui;

final class CameraQueryRunnable implements Runnable {
    final CameraChangeListener cameraListener;

    CameraQueryRunnable(CameraChangeListener cameraListener) {
        this.cameraListener = cameraListener;
    }

    public final void run() {
        this.cameraListener.fragment.queryNearbyLocationsAndShowFooter(true);
        // Nothing is cleared while no fix has arrived yet, that is, while currlocation is null.
        if (this.cameraListener.fragment.currlocation != null && (this.cameraListener.fragment.currlocation.getLatitude() != this.cameraListener.fragment.latitude || this.cameraListener.fragment.currlocation.getLongitude() != this.cameraListener.fragment.longitude)) {
            this.cameraListener.fragment.addOrUpdateCurrLocationHeader(null);
        }
    }
}
