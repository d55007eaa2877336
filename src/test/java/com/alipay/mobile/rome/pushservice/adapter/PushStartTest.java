package com.alipay.mobile.rome.pushservice.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.rome.pushservice.PushSettingService;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The push start runs once the framework is inited: in a build that is not pre-installed it turns
 * a closed push switch on.
 */
@RunWith(RobolectricTestRunner.class)
public class PushStartTest {
    @Test
    public void theStartTurnsTheClosedPushSwitchOn() {
        RuntimeEnvironment.getApplication().getSharedPreferences("push_setting", Context.MODE_PRIVATE)
                .edit().putString("push_state", "false").commit();
        Boot.program();
        PushSettingService service = (PushSettingService) LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext().getExtServiceByInterface(PushSettingService.class.getName());
        assertEquals("true", service.getPushState());
    }
}
