/*
 * Builds a JSON launch payload asking for the authorizeDetail view of the activity's authToken,
 * starts a fixed app id through the main-process IPC service, then flags the activity to reload.
 * The token is read from the activity when run executes, so a token set after the task was created
 * is still used.
 */
package com.alipay.mobile.tinyappservice.activities;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.tinyappservice.LoginUserUtil;
import com.alipay.mobile.tinyappservice.ipc.IPCMainProcessService;

final class AuthDetailRunnable implements Runnable {
    final MiniProgramOpenSettingActivity activity;

    AuthDetailRunnable(MiniProgramOpenSettingActivity paramMiniProgramOpenSettingActivity) {
        this.activity = paramMiniProgramOpenSettingActivity;
    }

    public final void run() {
        // An empty or null token returns here, so no app is launched and markNeedReload is not
        // called.
        if (TextUtils.isEmpty(this.activity.authToken)) {
            H5Log.d("MiniProgramOpenSettingActivity", "gotoAuthDetailActivity... authToken is null");
            return;
        }
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("launchType", "authorizeDetail");
        jSONObject.put("authId", this.activity.authToken);
        IPCMainProcessService service = LoginUserUtil.getMainProcessService();
        service.startApp(null, "20000055", jSONObject, false);
        // Reached only after startApp returns, so if startApp throws no reload is flagged.
        MiniProgramOpenSettingActivity.markNeedReload(this.activity);
    }
}
