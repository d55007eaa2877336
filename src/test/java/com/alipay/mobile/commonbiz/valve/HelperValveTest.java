package com.alipay.mobile.commonbiz.valve;

import static org.junit.Assert.assertEquals;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.eg.android.AlipayGphone.Boot;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The valve sets the safety checker receiver from the "CommonbizComponentEnableSwitch" config:
 * "on" disables it and "off" enables it again.
 */
@RunWith(RobolectricTestRunner.class)
public class HelperValveTest {
    @Test
    public void theSwitchTurnedOnThenOffEnablesTheReceiverAgain() {
        Boot.program();
        ConfigService config = LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(ConfigService.class.getName());
        Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
        PackageManager pm = context.getPackageManager();
        ComponentName receiver = new ComponentName(context, "com.alipay.mobile.security.thirdparty.AppSafetyChecker");

        config.saveConfigs(Collections.singletonMap("CommonbizComponentEnableSwitch", "on"));
        new HelperValve().run();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, pm.getComponentEnabledSetting(receiver));

        config.saveConfigs(Collections.singletonMap("CommonbizComponentEnableSwitch", "off"));
        new HelperValve().run();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(receiver));
    }
}
