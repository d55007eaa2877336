package com.alipay.mobile.tinyappservice.h5plugin;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.tinyappservice.LoginUserUtil;
import com.alipay.mobile.tinyappservice.tinypermission.MiniProgramSettingServiceFactory;

import java.util.Map;

/**
 * Answers "getSetting" with the signed-in user's settings of the page's mini program:
 * {"authSetting": {scope: true|false, ...}}, empty when no one is signed in.
 */
public class H5MiniProgramGetSettingPlugin extends H5SimplePlugin {
    public static final String TAG = "H5MiniProgramGetSettingPlugin";

    private static final String GET_SETTING = "getSetting";

    private void getSetting(H5Event event, H5BridgeContext context) {
        String appId = H5MiniProgramOpenSettingPlugin.getAppId(event);
        if (TextUtils.isEmpty(appId)) {
            H5Log.e(TAG, "getSetting..appId is null");
            context.sendError(event, H5Event.Error.INVALID_PARAM);
            return;
        }

        JSONObject authSetting = new JSONObject();
        String userId = LoginUserUtil.getUserId();
        if (!TextUtils.isEmpty(userId)) {
            try {
                Map<String, Boolean> settings = MiniProgramSettingServiceFactory.getSettingServiceService().getSettings(userId, appId);
                authSetting.putAll(settings);
            } catch (Throwable e) {
                H5Log.e(TAG, "getSetting..e=" + e);
                context.sendError(event, H5Event.Error.UNKNOWN_ERROR);
                return;
            }
        }

        JSONObject result = new JSONObject();
        result.put("authSetting", authSetting);
        context.sendBridgeResult(result);
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext context) {
        if (GET_SETTING.equals(event.getAction())) {
            getSetting(event, context);
        }
        return true;
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        super.onPrepare(filter);
        filter.addAction(GET_SETTING);
    }
}
