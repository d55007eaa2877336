/*
 * Writes one string value under a key into the named preferences store when run, then replies to
 * the bridge caller with the result of the commit.
 */
package com.alipay.mobile.nebulabiz;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.mobilesdk.storage.sp.APSharedPreferences;
import com.alipay.android.phone.mobilesdk.storage.sp.SharedPreferencesManager;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;

final class SavePreferenceTask implements Runnable {
    final H5BridgeContext bridgeContext;
    final String key;
    final H5APDataStoragePlugin plugin;
    final String prefsName;
    final String value;

    SavePreferenceTask(H5APDataStoragePlugin plugin2, String prefsName2, String key2, String value2, H5BridgeContext bridgeContext2) {
        this.plugin = plugin2;
        this.prefsName = prefsName2;
        this.key = key2;
        this.value = value2;
        this.bridgeContext = bridgeContext2;
    }

    public final void run() {
        APSharedPreferences sharedPreferences = SharedPreferencesManager.getInstance(H5Utils.getContext(), this.prefsName);
        sharedPreferences.putString(this.key, this.value);
        // The boolean returned by commit becomes the reply's success field.
        boolean commit = sharedPreferences.commit();
        H5Log.d("H5APDataStoragePlugin", "preferences " + commit);
        JSONObject result = new JSONObject();
        result.put("success", Boolean.valueOf(commit));
        // error is always 0, even when commit returns false, so callers must read success to
        // detect a failed write.
        result.put("error", (Object) 0);
        this.bridgeContext.sendBridgeResult(result);
    }
}
