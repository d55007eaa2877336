/*
 * Identity-verification message channel. For each action it adds the confirm action name and the
 * business id to the action bundle, then passes the bundle and the reply callback to the Flybird
 * listener.
 */
package com.alipay.android.app.assist;

import android.os.Bundle;

import com.alipay.android.app.flybird.ui.FlybirdEventListener;
import com.alipay.android.app.json.JSONObject;
import com.alipay.mobile.verifyidentity.proxy.rpc.VIMessageChannel;
import com.alipay.mobile.verifyidentity.proxy.rpc.VIMessageChannelCallback;

final class VerifyMessageChannel implements VIMessageChannel {
    final String confirmActJson;

    final int bizId;

    final FlybirdEventListener listener;

    final MspUtilInterfaceImpl impl;

    VerifyMessageChannel(MspUtilInterfaceImpl mspuiimpl, String s, int i, FlybirdEventListener fbeventlistener) {
        impl = mspuiimpl;
        confirmActJson = s;
        bizId = i;
        listener = fbeventlistener;
    }

    public final void onAction(Bundle actionMap, VIMessageChannelCallback callback) {
        // For example, a confirmActJson of {"confirmAct":{"name":"pay"}} puts "pay" under the key
        // confirmAct.
        actionMap.putString("confirmAct", (new JSONObject(confirmActJson)).optJSONObject("confirmAct").getString("name"));
        actionMap.putInt("bizId", bizId);
        listener.handleMessageChannelAction(actionMap, callback);
    }
}
