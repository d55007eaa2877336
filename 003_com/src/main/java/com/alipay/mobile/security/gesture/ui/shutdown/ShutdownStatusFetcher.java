/*
 * Background task started by GestureShutdownHelper that queries the server for the gesture-service
 * shutdown status. On a non-null successful response it sets serverChecked, isShutDown and
 * shutdownMsg on the helper. It also writes the flag and message to the "show_color_alert"
 * preferences for the next helper's constructor. A null or unsuccessful response, or an
 * RpcException, is only logged and leaves the cached values unchanged.
 */
package com.alipay.mobile.security.gesture.ui.shutdown;

import android.content.SharedPreferences;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobilesecurity.biz.gw.service.gestureclose.GesturecloseManagerFacade;
import com.alipay.mobilesecurity.core.model.gestureclose.GesturecloseRes;
import android.content.Context;

final class ShutdownStatusFetcher implements Runnable {

    final GestureShutdownHelper helper;
    final GesturecloseManagerFacade facade;

    ShutdownStatusFetcher(GestureShutdownHelper helper, GesturecloseManagerFacade facade) {
        this.helper = helper;
        this.facade = facade;
    }

    @Override
    public final void run() {
        GesturecloseRes response = null;
        try {
            LoggerFactory.getTraceLogger().debug("GestureShutdownHelper", "sendRpc");
            response = this.facade.getGestureServiceShutdownStatus();
            // Both a null response and success false skip every update, so serverChecked stays
            // false.
            if (response != null && response.success) {
                helper.serverChecked = true;
                helper.isShutDown.set(response.shutdown);
                helper.shutdownMsg = response.msg;
                SharedPreferences perferences = helper.activity.getSharedPreferences("show_color_alert", Context.MODE_PRIVATE);
                // commit blocks until the write finishes, which is acceptable because run executes
                // on the background executor.
                perferences.edit().putBoolean("isShutDown", helper.isShutDown.get()).commit();
                perferences.edit().putString("shutdownMsg", helper.shutdownMsg).commit();
            } else {
                LoggerFactory.getTraceLogger().debug("GestureShutdownHelper", "response is null or not success");
            }
        } catch (RpcException e) {
            LoggerFactory.getTraceLogger().warn("GestureShutdownHelper", e.getMessage());
        }
    }

}
