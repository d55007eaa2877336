package com.alipay.mobile.tinyappservice.h5plugin;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.appcenter.model.AppInfo;
import com.alipay.mobile.nebula.provider.H5AppProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.tinyappservice.activities.MiniProgramOpenSettingActivity;

/**
 * Opens the settings screen of the page's mini program ("openSetting"): the screen gets the app's
 * id, its name from the app provider, and the authToken the page passes, if any.
 */
public class H5MiniProgramOpenSettingPlugin extends H5SimplePlugin {
    public static final String TAG = "H5MiniProgramOpenSettingPlugin";

    private static final String OPEN_SETTING = "openSetting";

    private void openSetting(H5Event event, H5BridgeContext context) {
        String appId = getAppId(event);
        if (TextUtils.isEmpty(appId)) {
            H5Log.e(TAG, "openSetting..appId is null");
            context.sendError(event, H5Event.Error.INVALID_PARAM);
            return;
        }

        Intent intent = new Intent(H5Utils.getContext(), MiniProgramOpenSettingActivity.class);
        intent.putExtra("appId", appId);
        // Without a name the screen shows the app id.
        String appName = getAppName(appId);
        if (!TextUtils.isEmpty(appName)) {
            intent.putExtra("appName", appName);
        }
        intent.putExtra("authToken", H5Utils.getString(event.getParam(), "authToken"));

        Activity activity = event.getActivity();
        if (activity != null) {
            activity.startActivity(intent);
        } else {
            H5Utils.startExtActivity(intent);
        }
        context.sendSuccess();
    }

    /**
     * The app id of the page the event came from, else its parentAppId; null without a page.
     */
    static String getAppId(H5Event event) {
        if (event.getH5page() == null) {
            return null;
        }
        String appId = H5Utils.getString(event.getH5page().getParams(), "appId");
        if (TextUtils.isEmpty(appId)) {
            appId = H5Utils.getString(event.getH5page().getParams(), "parentAppId");
        }
        return appId;
    }

    private String getAppName(String appId) {
        H5AppProvider appProvider = (H5AppProvider) H5Utils.getProvider(H5AppProvider.class.getName());
        if (appProvider == null) {
            return null;
        }
        AppInfo appInfo = appProvider.getAppInfo(appId);
        return appInfo == null ? null : appInfo.name;
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext context) {
        if (OPEN_SETTING.equals(event.getAction())) {
            openSetting(event, context);
        }
        return true;
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        super.onPrepare(filter);
        filter.addAction(OPEN_SETTING);
    }
}
