package com.ali.money.shield.mssdk.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.ali.money.shield.mssdk.util.MSSdkConfigTool;
import com.ali.money.shield.mssdk.util.MSSdkConfigTool$APK;
import com.ali.money.shield.mssdk.util.MSSdkConfigTool$MssdkMain;
import com.ali.money.shield.mssdk.util.ProtectStateUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

/** A cloud push that turns the uninstall switch off turns the local switch and its receiver off. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigSyncListenerTest {

    @Test
    public void cloudUninstallOffTurnsLocalSwitchOff() {
        Application app = RuntimeEnvironment.getApplication();
        MSSdkConfigTool.mMssdkMain = new MSSdkConfigTool$MssdkMain(null);
        MSSdkConfigTool.mAPK = new MSSdkConfigTool$APK(null);
        MSSDKCore.setProtectState(app, "protectAppUninstallListener", true);
        assertTrue(uninstallReceiverRegistered(app));

        new ConfigSyncListener(new InitTask(MSSDKCore.getInstance(app)))
                .onSyncReceiver(MSSdkConfigTool.KEY_APK, "{\"appUninstall\":false}");

        assertFalse(ProtectStateUtil.getProtectState(app, "protectAppUninstallListener", true));
        assertFalse(uninstallReceiverRegistered(app));
    }

    private static boolean uninstallReceiverRegistered(Application app) {
        boolean registered = false;
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            registered |= wrapper.intentFilter.hasAction(Intent.ACTION_PACKAGE_REMOVED);
        }
        return registered;
    }
}
