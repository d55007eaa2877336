package com.alipay.mobile.aspect.advice;

import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.eg.android.AlipayGphone.Boot;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A page is reported by its own "name|seconds" entry of the switch value; a page that is not
 * listed uses the default 30 minutes, even when its name starts a listed one.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadLocationAdviceTest {
    @Test
    public void aPageWhoseNameOnlyStartsAListedEntryUsesTheDefaultTime() throws Exception {
        Boot.program();
        ConfigService config = LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(ConfigService.class.getName());
        config.saveConfigs(Collections.singletonMap("switchKeyNameAndTimeSpanAndroidUpLocationActivity",
                "com.example.PayActivity_|7200"));
        SharedPreferences prefs = LauncherApplicationAgent.getInstance().getApplicationContext()
                .getSharedPreferences("com.alipay.android.phone.businesscommon", 0);
        long last = System.currentTimeMillis() - 40 * 60 * 1000L;
        prefs.edit().putLong("lastuploadlocationtime", last).commit();

        UploadLocationAdvice.uploadLocation("com.example.PayActivity");

        assertTrue(prefs.getLong("lastuploadlocationtime", 0) > last);
    }
}
