package com.alipay.android.app.flybird.ui;

import android.os.Bundle;

import com.alipay.mobile.verifyidentity.proxy.rpc.VIMessageChannelCallback;

/**
 * Takes the events that outside flows (identity verification, face auth) send back to a pay page.
 */
public interface FlybirdEventListener {
    /**
     * An event of the given type under the tag the page gave the flow, with its data and message.
     */
    void sendEvent(int type, String tag, String data, String message, boolean finish);

    /**
     * An action that the verification flow sends over its message channel; the answer goes to the
     * callback.
     */
    void handleMessageChannelAction(Bundle actionMap, VIMessageChannelCallback callback);
}
