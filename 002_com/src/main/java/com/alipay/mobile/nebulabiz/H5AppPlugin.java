package com.alipay.mobile.nebulabiz;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.AppLoadException;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;

/**
 * Lets a page start another app ("startApp": the app's "appId", its start params in "param") and
 * close the app it runs in ("exitApp": the "appId" of the page's start params; a page of no app
 * closes itself).
 */
public class H5AppPlugin extends H5SimplePlugin {
    public static final String TAG = "H5AppPlugin";
    public static final String START_APP = "startApp";
    public static final String EXIT_APP = "exitApp";

    @Override
    public void onPrepare(H5EventFilter filter) {
        filter.addAction(START_APP);
        filter.addAction(EXIT_APP);
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext context) {
        String action = event.getAction();
        if (START_APP.equals(action)) {
            startApp(event, context);
            return true;
        }
        if (EXIT_APP.equals(action)) {
            exitApp(event, context);
            return true;
        }
        return false;
    }

    private void startApp(H5Event event, H5BridgeContext context) {
        JSONObject param = event.getParam();
        String appId = H5Utils.getString(param, "appId");
        if (TextUtils.isEmpty(appId)) {
            context.sendError(event, H5Event.Error.INVALID_PARAM);
            return;
        }
        Bundle params = H5Utils.toBundle(H5Utils.getJSONObject(param, "param", null));
        H5Page page = event.getH5page();
        String sourceAppId = page == null ? null : H5Utils.getString(page.getParams(), "appId");
        try {
            LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(sourceAppId, appId, params);
            context.sendSuccess();
        } catch (AppLoadException e) {
            H5Log.e(TAG, "startApp " + appId, e);
            context.sendError(event, H5Event.Error.UNKNOWN_ERROR);
        }
    }

    private void exitApp(H5Event event, H5BridgeContext context) {
        H5Page page = event.getH5page();
        String appId = page == null ? null : H5Utils.getString(page.getParams(), "appId");
        context.sendSuccess();
        if (!TextUtils.isEmpty(appId)) {
            new Handler(Looper.getMainLooper()).post(new FinishAppTask(this, appId));
        } else if (page != null) {
            page.exitPage();
        }
    }
}
