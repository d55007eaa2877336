/*
 * Handles result messages that reach the process which made the call. A JS_API_CALL_RESULT bundle
 * is rebuilt into an event. The bridge context stored under the event's id is then fetched, and
 * the result's param is passed to its sendBack with the result's keepCallback flag. Every other
 * message type is ignored.
 */
package com.alipay.mobile.nebulabiz.process.handler;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.basebridge.H5BaseBridgeContext;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;

public class H5SubProcessCallback implements Handler.Callback{

    private static final String TAG = "H5SubProcessCallback";

    @Override
    public boolean handleMessage(Message msg) {
        if (msg == null) {
            // Unlike the main-process callback, a null message returns false, so the Handler's own
            // handleMessage runs.
            return false;
        }
        Bundle bundle = msg.getData();
        int what = H5Utils.getInt(bundle, H5ProcessUtil.MSG_TYPE);
        H5Log.d(TAG, "registerReqBizHandler Process " + H5Utils.getProcessName() +" what " + what + " data:"+bundle);
        H5Service h5Service = (H5Service) H5Utils.findServiceByInterface(H5Service.class.getName());
        // A missing H5Service is only logged; the result is still delivered, since that path does
        // not use the service.
        if (h5Service == null) {
            H5Log.e(TAG, "h5Service==null");
        }
        switch (what) {
            case H5ProcessUtil.JS_API_CALL_RESULT:
                H5Event event = H5ProcessUtil.bundleToH5Event(bundle);
                // The result's keepCallback decides whether the context stays in the map for later
                // results.
                H5BridgeContext callback = H5ProcessUtil.getSubProH5BridgeContext(event, event.isKeepCallback());
                H5Log.d(TAG, "H5BridgeContext " +callback);
                // Contexts that are not H5BaseBridgeContext instances are taken out of the map but
                // receive nothing.
                if (callback != null && callback instanceof H5BaseBridgeContext) {
                    ((H5BaseBridgeContext) callback).sendBack(event.getParam(), event.isKeepCallback());
                }
                break;
        }
        return  true;
    }

}
