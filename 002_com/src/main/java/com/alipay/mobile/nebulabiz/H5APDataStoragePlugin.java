package com.alipay.mobile.nebulabiz;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.mobilesdk.storage.sp.APSharedPreferences;
import com.alipay.android.phone.mobilesdk.storage.sp.SharedPreferencesManager;
import com.alipay.mobile.framework.service.common.SecurityCacheService;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

/**
 * The page's key-value storage: type "common" (the default) keeps the values in the preferences
 * file named by business, type "user" in the security cache under business as owner. Writes run on
 * the IO executor (SavePreferenceTask, StorageSetTask); reads, removals and clearing answer at once.
 */
public class H5APDataStoragePlugin extends H5SimplePlugin {
    private static final String TAG = "H5APDataStoragePlugin";
    private static final String SET = "setAPDataStorage";
    private static final String GET = "getAPDataStorage";
    private static final String REMOVE = "removeAPDataStorage";
    private static final String CLEAR = "clearAPDataStorage";
    private static final String TYPE_USER = "user";
    private static final String DEFAULT_BUSINESS = "NebulaBiz";

    public void onPrepare(H5EventFilter filter) {
        filter.addAction(SET);
        filter.addAction(GET);
        filter.addAction(REMOVE);
        filter.addAction(CLEAR);
    }

    public boolean handleEvent(H5Event event, H5BridgeContext bridgeContext) {
        String action = event.getAction();
        if (SET.equals(action) || GET.equals(action) || REMOVE.equals(action) || CLEAR.equals(action)) {
            handleStorage(action, event, bridgeContext);
            return true;
        }
        return super.handleEvent(event, bridgeContext);
    }

    private void handleStorage(String action, H5Event event, H5BridgeContext bridgeContext) {
        JSONObject param = event.getParam();
        boolean user = TYPE_USER.equals(H5Utils.getString(param, "type", "common"));
        String business = H5Utils.getString(param, "business", DEFAULT_BUSINESS);
        String key = H5Utils.getString(param, "key");
        if (TextUtils.isEmpty(business) || (!CLEAR.equals(action) && TextUtils.isEmpty(key))) {
            bridgeContext.sendError(event, H5Event.Error.INVALID_PARAM);
            return;
        }
        H5Log.d(TAG, action + " type user " + user + " business " + business + " key " + key);
        if (SET.equals(action)) {
            String value = H5Utils.getString(param, "value");
            if (user) {
                H5Utils.getExecutor("IO").execute(new StorageSetTask(this, business, key, value, bridgeContext));
            } else {
                H5Utils.getExecutor("IO").execute(new SavePreferenceTask(this, business, key, value, bridgeContext));
            }
            return;
        }
        if (user) {
            SecurityCacheService cacheService = NebulaBiz.findServiceByInterface(SecurityCacheService.class.getName());
            if (cacheService == null || CLEAR.equals(action)) {
                bridgeContext.sendError(event, H5Event.Error.UNSUPPORT_ACTION);
                return;
            }
            if (GET.equals(action)) {
                sendData(cacheService.getString(business, key), bridgeContext);
            } else {
                cacheService.remove(key);
                sendSuccess(true, bridgeContext);
            }
            return;
        }
        APSharedPreferences preferences = SharedPreferencesManager.getInstance(H5Utils.getContext(), business);
        if (GET.equals(action)) {
            sendData(preferences.getString(key, null), bridgeContext);
        } else {
            if (REMOVE.equals(action)) {
                preferences.remove(key);
            } else {
                preferences.clear();
            }
            sendSuccess(preferences.commit(), bridgeContext);
        }
    }

    private void sendData(String data, H5BridgeContext bridgeContext) {
        JSONObject result = new JSONObject();
        if (data == null) {
            result.put("error", 11);
            result.put("errorMessage", "no data");
        } else {
            result.put("data", data);
        }
        bridgeContext.sendBridgeResult(result);
    }

    private void sendSuccess(boolean success, H5BridgeContext bridgeContext) {
        JSONObject result = new JSONObject();
        result.put("success", success);
        result.put("error", 0);
        bridgeContext.sendBridgeResult(result);
    }
}
