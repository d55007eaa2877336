package com.alipay.android.app.assist;

import com.alipay.android.app.flybird.ui.FlybirdEventListener;
import com.alipay.mobile.security.faceauth.api.AntDetectCallback;
import com.alipay.mobile.security.faceauth.api.AntDetectResponse;

/**
 * Passes the face auth result to the Flybird listener as event 0 under the data the page gave
 * authFace, with the result code as the event data ("" when no detection could be started).
 */
final class MspFaceAuthCallback implements AntDetectCallback {
    final FlybirdEventListener listener;

    final String data;

    MspFaceAuthCallback(FlybirdEventListener listener, String data) {
        this.listener = listener;
        this.data = data;
    }

    public final void onResult(AntDetectResponse response) {
        listener.sendEvent(0, data, response == null ? "" : String.valueOf(response.getResult()), "", false);
    }
}
