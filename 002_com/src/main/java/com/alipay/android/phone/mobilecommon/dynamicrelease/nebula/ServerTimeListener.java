/*
 * Records the server time from RPC response headers. When a response carries a non-empty
 * Server-Time header, its value and the device's elapsed realtime at that moment are written
 * together to a multi-process preferences file, using the operator's context.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.nebula;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.RpcHeader;
import com.alipay.mobile.common.rpc.RpcHeaderListener;

/**
 * get server time while request h5 update data
 *
 */
final class ServerTimeListener implements RpcHeaderListener {
    private static final String TAG = "DynamicRelease";

    final NebulaCenterOperator center;

    ServerTimeListener(NebulaCenterOperator center) {
        this.center = center;
    }

    @Override
    public final void onRpcHeaderUpdateEvent(RpcHeader rpcHeader) {
        if (rpcHeader == null || rpcHeader.httpUrlHeader == null) {
            return;
        }

        try {
            String serverTime = rpcHeader.httpUrlHeader.getHead("Server-Time");
            if (TextUtils.isEmpty(serverTime)) {
                return;
            }

            LoggerFactory.getTraceLogger().info(TAG, "DynamicReleaseLauncher rpc time: " + serverTime);
            Context context = center.context;

            SharedPreferences sp = context.getSharedPreferences("social_card_t", Context.MODE_MULTI_PROCESS);
            SharedPreferences.Editor edit = sp.edit();
            edit.putString("ctoken", serverTime);
            // Elapsed realtime counts from boot and does not change when the wall clock is set. It
            // is stored as a decimal string beside the server value, and both keys are written in
            // one apply.
            edit.putString("ntoken", SystemClock.elapsedRealtime() + "");
            edit.apply();
        } catch (Exception e) {
            // Failures while reading the header or writing preferences are logged as warnings and
            // never reach the RPC caller.
            LoggerFactory.getTraceLogger().warn(TAG, e);
        }
    }
}
