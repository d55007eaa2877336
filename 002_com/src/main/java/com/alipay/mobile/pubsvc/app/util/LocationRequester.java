/*
 * Starts location requests for a user and public id on a background executor. The running flag
 * allows one queued task per instance at a time, and that task clears it. The task also reads the
 * paused flag before it asks for a location.
 */
package com.alipay.mobile.pubsvc.app.util;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.googlecode.androidannotations.api.BackgroundExecutor;

public final class LocationRequester {

    /**
     * Static, so only the latest listener across all instances is kept.
     */
    static LocationUpdateListener currentListener;

    boolean running;
    boolean paused;

    public LocationRequester() {
        LogCatUtil.debug("LocationRequest", "constructor: create instance");
        running = false;
        paused = false;
    }

    public void pauseRequest() {
      LogCatUtil.debug("LocationRequest", "pause location request");
        paused = true;
    }

    public void requestLocation(final String userId, final String publicId) {
        LogCatUtil.debug("LocationRequest", "doRequest: publicId = " + publicId);

        if (!running) {
            running = true;
        } else {
            LogCatUtil.debug("LocationRequest", "doRequest: return: is running");
            return;
        }

        BackgroundExecutor.execute(new LocationRequestTask(this, userId, publicId));
    }

    /**
     * Only clears the flag and starts no request, so a later requestLocation call is still needed.
     */
    public void resumeRequest() {
      LogCatUtil.debug("LocationRequest", "resume location request");
        paused = false;
    }
}
