package com.alipay.mobile.framework;

import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.quinox.LauncherApplication;
import com.alipay.mobile.quinox.utils.SharedPreferenceUtil;
import com.eg.android.AlipayGphone.Boot;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launch switches that the config service hands out are mirrored into the default preferences. */
@RunWith(RobolectricTestRunner.class)
public class LaunchSwitchesTest {
    @Test
    public void switchOnceStoredAsTextTakesTrueAndLaterSwitchesAreStoredToo() {
        AlipayApplication app = (AlipayApplication) Boot.program().getTarget();
        Map<String, String> configs = new HashMap<String, String>();
        configs.put("quinox_preload_cookie_lolipop_mode", "true");
        configs.put("quinox_cpu_boost", "true");
        ((ConfigService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(ConfigService.class.getName())).saveConfigs(configs);
        SharedPreferences sp = SharedPreferenceUtil.getInstance()
                .getDefaultSharedPreference(LauncherApplication.getInstance());
        // An earlier config gave this switch a text value, so it is stored as a string.
        sp.edit().putString("quinox_preload_cookie_lolipop_mode", "1").commit();

        app.processQuinoxLaunchSwitches();

        assertTrue(sp.getBoolean("quinox_preload_cookie_lolipop_mode", false));
        assertTrue(sp.getBoolean("quinox_cpu_boost", false));
    }
}
