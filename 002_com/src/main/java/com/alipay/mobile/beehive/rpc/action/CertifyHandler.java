/*
 * Starts a certification flow for a follow action. When extInfo holds a non-empty schema, it
 * registers a new CertifyReceiver for the local broadcast "com.alipay.security.namecertified" and
 * then opens the schema through JumpUtil.
 */
package com.alipay.mobile.beehive.rpc.action;

import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alipay.mobile.beehive.rpc.RpcUiProcessor;
import com.alipay.mobile.beehive.rpc.model.FollowAction;
import com.alipay.mobile.beehive.util.JumpUtil;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.util.Map;

public class CertifyHandler {

    public static void run(DefaultActionProcessor ap, RpcUiProcessor callback, FollowAction action) {
        Map<String, String> extInfo = (Map<String, String>) (Map) action.extInfo;
        if (extInfo != null) {
            String schema = extInfo.get(ActionConstant.SCHEMA);
            if (TextUtils.isEmpty(schema)) {
                return;
            }
            IntentFilter intentFilter = new IntentFilter("com.alipay.security.namecertified");
            // The receiver keeps the processor, callback and action. It is registered before the
            // jump, so it is already listening when the flow the schema opens begins.
            CertifyReceiver receiver = new CertifyReceiver(ap, callback, action);
            LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext())
                    .registerReceiver(receiver, intentFilter);
            JumpUtil.processSchema(schema);
        }
    }
}
