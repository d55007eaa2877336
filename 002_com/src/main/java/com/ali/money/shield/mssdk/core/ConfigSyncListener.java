/*
 * Keeps the cloud configuration sections in step as the config service pushes updates, by
 * registering for five keys and handing each new value to the matching MSSdkConfigTool holder.
 * When an update switches a feature off in the cloud, it also persists the matching local
 * protection switches as off through MSSDKCore.setProtectState. InitTask creates it near the end
 * of a successful init and registers it with the config service.
 */
package com.ali.money.shield.mssdk.core;

import com.ali.money.shield.mssdk.common.util.LogUtil;
import com.ali.money.shield.mssdk.util.MSSdkConfigTool;
import com.alipay.mobile.base.config.ConfigService;

import java.util.ArrayList;
import java.util.List;

class ConfigSyncListener implements ConfigService.SyncReceiverListener {

    /**
     * Kept only to reach the owning core's application context when switching local protection
     * states off.
     */
    final InitTask initTask;

    ConfigSyncListener(InitTask task){
        initTask = task;
    }

    /**
     * The config service is expected to deliver updates only for these five keys; a key added to
     * onSyncReceiver must also be listed here.
     */
    public List getKeys() {

        List<String> keys = new ArrayList<String>();
        keys.add(MSSdkConfigTool.KEY_MSSDK);
        keys.add(MSSdkConfigTool.KEY_APK);
        keys.add(MSSdkConfigTool.KEY_SMS);
        keys.add(MSSdkConfigTool.KEY_TEL);
        keys.add(MSSdkConfigTool.KEY_URL);

        return keys;
    }

    /**
     * Keys outside the five listed are ignored, and a key matching none of them changes nothing.
     */
    public void onSyncReceiver(String key, String value) {
        LogUtil.info("SecurityCheckImpl", "key: " + key + ", value: " + value);

        if (MSSdkConfigTool.KEY_MSSDK.equals(key)) {

            MSSdkConfigTool.mMssdkMain.updateConfig(value);

            // Once the master flag is off, all four local switches are written as off. Disabling
            // is always accepted by setProtectState, and the two listener switches also unregister
            // their receivers.
            if (!MSSdkConfigTool.mMssdkMain.mssdk()) {
                MSSDKCore.setProtectState(initTask.core.context, "protectAppInstallListener", false, 0);
                MSSDKCore.setProtectState(initTask.core.context, "protectAppUninstallListener", false, 0);
                MSSDKCore.setProtectState(initTask.core.context, "protectAppInstallList", false, 0);
                MSSDKCore.setProtectState(initTask.core.context, "protectVirusPush", false, 0);
            }

        }
        else if (MSSdkConfigTool.KEY_APK.equals(key)) {
            MSSdkConfigTool.mAPK.updateConfig(value);

            // Each APK sub-flag only ever forces its own local switch off. A flag turning back on
            // does not re-enable anything here.
            if (!MSSdkConfigTool.mAPK.appInstallOn()) {
                MSSDKCore.setProtectState(initTask.core.context, "protectAppInstallListener", false, 0);
            }

            if (!MSSdkConfigTool.mAPK.appVirusMessageOn()) {
                MSSDKCore.setProtectState(initTask.core.context, "protectVirusPush", false, 0);
            }

            if (!MSSdkConfigTool.mAPK.appUnInstallOn()) {
                MSSDKCore.setProtectState(initTask.core.context, "protectAppUninstallListener", false, 0);
            }
        }
        else if (MSSdkConfigTool.KEY_SMS.equals(key)) {
            MSSdkConfigTool.mSMS.updateConfig(value);
        }
        else if (MSSdkConfigTool.KEY_TEL.equals(key)) {
            MSSdkConfigTool.mTEL.updateConfig(value);
        }
        else if (MSSdkConfigTool.KEY_URL.equals(key)) {
            MSSdkConfigTool.mURL.updateConfig(value);
        }
    }

}
