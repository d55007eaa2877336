package com.alipay.mobile.nebulaappproxy.api;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.nebula.appcenter.api.H5UpdateAppParam;
import com.alipay.mobile.nebula.provider.H5AppProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns the app sync pushes of the long link into app center updates.
 */
public class H5SyncUtil {
    private static final String TAG = "H5SyncUtil";

    /**
     * msgData is a JSON array; each element carries a JSON object as text under "pl" that names an
     * app ("appId") and, where given, its version ("version"). The named apps are updated from the
     * server in one request.
     */
    public static void doSync(String msgData) {
        H5Log.d(TAG, "doSync " + msgData);
        JSONArray messages = H5Utils.parseArray(msgData);
        if (messages == null || messages.isEmpty()) {
            return;
        }
        Map<String, String> appMap = new HashMap<String, String>();
        for (int i = 0; i < messages.size(); i++) {
            JSONObject pl = H5Utils.parseObject(H5Utils.getString(messages.getJSONObject(i), "pl"));
            if (pl == null || pl.isEmpty()) {
                continue;
            }
            String appId = H5Utils.getString(pl, "appId");
            if (!TextUtils.isEmpty(appId)) {
                appMap.put(appId, H5Utils.getString(pl, "version"));
            }
        }
        if (appMap.isEmpty()) {
            return;
        }
        H5AppProvider h5AppProvider = (H5AppProvider) H5Utils.getProvider(H5AppProvider.class.getName());
        if (h5AppProvider == null) {
            H5Log.e(TAG, "h5AppProvider == null");
            return;
        }
        h5AppProvider.updateApp(H5UpdateAppParam.newBuilder().setAppMap(appMap).setForceRpc(true).build());
    }
}
