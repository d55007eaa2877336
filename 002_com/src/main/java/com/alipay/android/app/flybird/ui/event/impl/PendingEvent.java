/*
 * Pairs a JSON payload with its JsBridgeHandler; both fields are fixed at construction.
 */
package com.alipay.android.app.flybird.ui.event.impl;

import com.alipay.android.app.json.JSONObject;

final class PendingEvent
{

    final JSONObject data;
    final JsBridgeHandler handler;

    PendingEvent(JsBridgeHandler jsbridgehandler, JSONObject jsonobject)
    {
        handler = jsbridgehandler;
        data = jsonobject;
    }
}
