package com.eg.android.AlipayGphone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.ali.user.mobile.login.ui.UserLoginActivity;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.common.impl.TaskScheduleServiceImpl;
import com.alipay.mobile.permission.PermissionGateActivity;
import com.alipay.mobile.quinox.LauncherApplication;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start as Android runs it: the manifest's application (quinox's LauncherApplication and its
 * wrapper) boots the framework's AlipayApplication agent, and the launcher activity shows the splash.
 * It prints the first screen's views and writes it to target/first-screen.png. Then the permission
 * gate is started, and once the splash has the window's focus the launch router opens the login
 * screen, as nobody is signed in (the sign-in server is a stand-in).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    @Test
    public void applicationBootsAndLauncherShowsTheSplashThenTheLogin() throws Exception {
        ActivityController<AlipayLogin> launcher = Robolectric.buildActivity(AlipayLogin.class).setup();
        Activity activity = launcher.get();

        // The framework boots on the wrapper's own thread; the splash waits for it.
        LauncherApplication app = Boot.finish();
        assertTrue(app.bootFinish());
        assertTrue(app.getTarget() instanceof AlipayApplication);
        // The bundle config in the assets names the packages whose MetaInfo registers services.
        assertNotNull(LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(ConfigService.class.getName()));
        // The manifest names the loader of the framework's common services (agent.commonservice.load).
        assertTrue(LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(TaskScheduleService.class.getName()) instanceof TaskScheduleServiceImpl);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.client_bg).getVisibility());

        View screen = activity.getWindow().getDecorView();
        print(screen, "");
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/first-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // The phone and storage permissions are not granted yet: the gate asks for them first.
        assertEquals(PermissionGateActivity.class.getName(), Boot.nextStartedActivity().getComponent().getClassName());
        // With the window's focus the launch router routes; nobody is signed in, so to the login.
        launcher.windowFocusChanged(true);
        Intent login = Boot.nextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), login.getComponent().getClassName());
        // Its layout is the sign-in bundle's own (package 0x79, target/bundles in the bundle config).
        Activity loginScreen = Robolectric.buildActivity(UserLoginActivity.class, login).setup().get();
        assertEquals(View.VISIBLE, loginScreen.findViewById(com.ali.user.mobile.security.ui.R.id.loginContainer).getVisibility());
        // Its fragment's form shows, with the login button.
        assertTrue(loginScreen.findViewById(com.ali.user.mobile.security.ui.R.id.loginButton).isShown());
    }

    private static void print(View view, String indent) {
        String id = view.getId() == View.NO_ID ? "" : " " + view.getResources().getResourceEntryName(view.getId());
        System.out.println(indent + view.getClass().getSimpleName() + id
                + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
