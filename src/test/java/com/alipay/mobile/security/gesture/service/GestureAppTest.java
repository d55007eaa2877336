package com.alipay.mobile.security.gesture.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ext.security.GestureService;
import com.alipay.mobile.gesturebiz.R;
import com.alipay.mobile.security.gesture.ui.GestureActivity_;
import com.alipay.mobile.security.gesture.ui.GestureSettingActivity;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The gesture service opens its screens in the gesture app (20000006): a check opens the pattern pad,
 * a setting the pattern setter, each laid out from the gesture bundle (0x6f).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GestureAppTest {
    @Test
    public void theServiceOpensTheCheckAndTheSettingInTheGestureApp() throws Exception {
        Boot.program();
        GestureServiceImpl service = (GestureServiceImpl) LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext().getExtServiceByInterface(GestureService.class.getName());

        service.verifyGesture(false, null);
        Activity check = Robolectric.buildActivity(GestureActivity_.class, next(GestureActivity_.class)).setup().get();
        assertTrue(check.findViewById(R.id.lockView).isShown());
        // Leaving the check ends the gesture flow, so the service opens the next one.
        check.onBackPressed();

        service.settingGesture(null, null);
        Activity setting = Robolectric.buildActivity(GestureSettingActivity.class, next(GestureSettingActivity.class)).setup().get();
        assertTrue(setting.findViewById(R.id.lockView).isShown());
        assertTrue(setting.findViewById(R.id.patternTopDescription).isShown());
    }

    /** The next start of that screen, past the boot's own starts. */
    private static Intent next(Class<?> screen) throws Exception {
        Intent started = Boot.nextStartOf(screen);
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }
}
