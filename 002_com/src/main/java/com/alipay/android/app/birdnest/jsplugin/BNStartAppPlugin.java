/*
 * Handles the 'startApp' call from the page's script bridge by launching another micro application
 * with parameters taken from the call. onPrepare registers the action with the event filter, and
 * onHandleEvent routes matching events to executeStartApp. executeStartApp reads the JSON
 * arguments, copies the 'param' object into a Bundle and asks the application's micro-application
 * context to start the given appId.
 */
package com.alipay.android.app.birdnest.jsplugin;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.app.birdnest.event.BNEvent;
import com.alipay.android.app.birdnest.event.BNEventFilter;
import com.alipay.android.app.birdnest.event.BNJSSimplePlugin;
import com.alipay.birdnest.util.FBLogger;
import com.alipay.mobile.framework.AlipayApplication;

import java.io.Serializable;
import java.util.Map;

public class BNStartAppPlugin extends BNJSSimplePlugin {
    static final String START_APP = "startApp";
    static final String TAG = "BNStartAppPlugin";

    public Object executeStartApp(String args) {
        JSONObject paramObj = JSON.parseObject(args);
        String appId = paramObj.getString("appId");
        if (!TextUtils.isEmpty(appId)) {
            // A missing 'param' object becomes an empty one, so the app still starts, with an
            // empty Bundle.
            JSONObject param = paramObj.getJSONObject("param");
            if (param == null) {
                param = new JSONObject();
            }
            Bundle bundle = new Bundle();
            // Each value is stored with the Bundle putter that matches its runtime type. The
            // checks run in order, so a String is stored with putString before the Parcelable and
            // Serializable fallbacks are tried. Null values are dropped silently, and values of
            // any other type are only logged and left out.
            for (Map.Entry<String, Object> entry : param.entrySet()) {
                Object value = entry.getValue();
                if (value != null) {
                    if (value instanceof Integer) {
                        bundle.putInt(entry.getKey(), ((Integer) value).intValue());
                    } else if (value instanceof Long) {
                        bundle.putLong(entry.getKey(), (Long) value);
                    } else if (value instanceof Float) {
                        bundle.putFloat(entry.getKey(), (Float) value);
                    } else if (value instanceof Double) {
                        bundle.putDouble(entry.getKey(), (Double) value);
                    } else if (value instanceof Boolean) {
                        bundle.putBoolean(entry.getKey(), (Boolean) value);
                    } else if (value instanceof Character) {
                        bundle.putChar(entry.getKey(), (Character) value);
                    } else if (value instanceof Byte) {
                        bundle.putByte(entry.getKey(), (Byte) value);
                    } else if (value instanceof String) {
                        bundle.putString(entry.getKey(), (String) value);
                    } else if (value instanceof Parcelable) {
                        bundle.putParcelable(entry.getKey(), (Parcelable) value);
                    } else if (value instanceof Serializable) {
                        bundle.putSerializable(entry.getKey(), (Serializable) value);
                    } else {
                        FBLogger.d(getClass().getName(), "ignore k-v > k=" + entry.getKey());
                    }
                }
            }

            // The first argument is a fixed value passed as is, followed by the requested appId
            // and the filled Bundle.
            AlipayApplication.getInstance().getMicroApplicationContext()
                .startApp("20001002", appId, bundle);
        }
        // Returns null in every case, whether or not an app was started.
        return null;
    }

    @Override
    public boolean onHandleEvent(BNEvent param) {
        boolean blFlag = false;
        String jsAction = param.getAction();
        String args = param.getArgs();
        // The event counts as handled whenever the action matches, even when appId was empty and
        // nothing was started.
        if (TextUtils.equals(START_APP, jsAction)) {
            executeStartApp(args);
            blFlag = true;
        }
        return blFlag;
    }

    public void onPrepare(BNEventFilter param) {
        param.addAction(START_APP);
    }
}
