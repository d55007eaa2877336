/*
 * Sends one setting change, a key and a boolean value, for the activity's user and app to the
 * setting service obtained from the factory, logging before and after. userId and appId are read
 * from the activity when run executes, not when the task is built.
 */
package com.alipay.mobile.tinyappservice.activities;

import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.tinyappservice.tinypermission.MiniProgramSettingServiceFactory;

final class UpdateSettingRunnable implements Runnable {
    final String settingKey;

    final boolean value;

    final MiniProgramOpenSettingActivity activity;

    UpdateSettingRunnable(MiniProgramOpenSettingActivity paramMiniProgramOpenSettingActivity, String str, boolean z) {
        this.activity = paramMiniProgramOpenSettingActivity;
        this.settingKey = str;
        this.value = z;
    }

    public final void run() {
        try {
            try {
                H5Log.d("MiniProgramOpenSettingActivity", "[doAsyncUpdateSettingInSubThread] Start update setting. settingKey = " + this.settingKey + ", value = " + this.value);
                // Any failure, including a null service from the factory, is caught and logged, so
                // the update is dropped with no retry and no result reported to the activity.
                MiniProgramSettingServiceFactory.getSettingServiceService().updateSetting(this.activity.userId, this.activity.appId, this.settingKey, this.value);
                H5Log.d("MiniProgramOpenSettingActivity", "[doAsyncUpdateSettingInSubThread] Update setting finished. settingKey = " + this.settingKey + ", value = " + this.value);
            } catch (Throwable th) {
                H5Log.e("MiniProgramOpenSettingActivity", "[doAsyncUpdateSettingInSubThread] Exception: " + th.toString(), th);
            }
        } catch (Throwable th) {
            H5Log.e("MiniProgramOpenSettingActivity", "[asyncUpdateSetting#run] Exception: " + th.toString(), th);
        }
    }
}
