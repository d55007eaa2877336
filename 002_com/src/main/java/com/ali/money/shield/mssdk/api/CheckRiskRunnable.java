/*
 * Runs a risk check on an executor thread and returns its JSON result through the callback,
 * choosing one of two paths by a config flag. When H5 check-risk is enabled, type and interval
 * come from the caller's params. When it is disabled, params are ignored and fixed arguments are
 * used. Either path adds ec 0 to the result before success(), and an exception inside either check
 * gives error().
 */
package com.ali.money.shield.mssdk.api;

import android.content.Context;

import com.ali.money.shield.mssdk.common.util.LogUtil;
import com.ali.money.shield.mssdk.util.MSSdkConfigTool;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

final class CheckRiskRunnable implements Runnable {

    final String params;
    final Context context;
    final MsCallback callback;

    CheckRiskRunnable(String paramString, Context paramContext, MsCallback paramHYCallback) {
        this.params = paramString;
        this.context = paramContext;
        this.callback = paramHYCallback;
    }

    @Override
    public final void run() {
        JSONObject res = new JSONObject();
        // The returned instance is discarded, and the flag is then read from the static mH5 field.
        MSSdkConfigTool.getInstance();
        if (MSSdkConfigTool.mH5.h5CheckRisk()) {
            LogUtil.info(MSSDKSecurityBridge.TAG, "MSSDK MSSdkConfigTool ENABLE H5 CHECKRISK");
            try {
                // These defaults hold when params is null or lacks a key; for example, params
                // {"type":2} keeps interval 604800000 and sets type 2.
                int checkType = 0;
                long checkInterval = 604800000;
                if (this.params != null) {
                    JSONObject localJSONObject = JSON.parseObject(this.params);
                    if (localJSONObject.containsKey("interval")) {
                        checkInterval = localJSONObject.getLongValue("interval");
                    }
                    if (localJSONObject.containsKey("type")) {
                        checkType = localJSONObject.getIntValue("type");
                    }
                }
                String r = SecurityManager.getInstance(this.context).checkRisk(checkType, checkInterval);
                res = JSONObject.parseObject(r);
                res.put("ec", Integer.valueOf(0));
                this.callback.success(res.toString());
            } catch (Exception e) {
                res.put("ec", Integer.valueOf(-7));
                this.callback.error();
            }
        } else {
            try {
                // Fixed type -1 and the extra true argument are passed regardless of params.
                String r = SecurityManager.getInstance(this.context).checkRisk(-1, 604800000L, true);
                res = JSONObject.parseObject(r);
                res.put("ec", Integer.valueOf(0));
                // Only this path adds msg; the enabled path returns ec without it.
                res.put("msg", "success");
                this.callback.success(res.toString());
                LogUtil.info(MSSDKSecurityBridge.TAG, "MSSDK MSSDK MSSdkConfigTool DISABLE H5 CHECKRISK, RESULT : " + res.toString());
            } catch (Exception e) {
                res.put("ec", Integer.valueOf(-7));
                this.callback.error();
            }
        }
    }

}
