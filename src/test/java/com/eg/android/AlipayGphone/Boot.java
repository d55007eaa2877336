package com.eg.android.AlipayGphone;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TabWidget;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alipay.android.launcher.TabLauncher;
import com.alipay.android.launcher.core.IBaseWidgetGroup;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.quinox.LauncherApplication;

import java.lang.reflect.Method;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowInstrumentation;

/** The program's boot for the tests that run on it: the framework boots on the wrapper's own thread. */
public final class Boot {
    /** Waits for the boot, running the main looper's work meanwhile. */
    public static LauncherApplication finish() {
        LauncherApplication app = LauncherApplication.getInstance();
        long end = System.currentTimeMillis() + 20000;
        while (!app.bootFinish() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        return app;
    }

    /** Starts the program from its launcher screen, as a user does, and waits for the boot. */
    public static LauncherApplication program() {
        Robolectric.buildActivity(AlipayLogin.class).setup();
        return finish();
    }

    /**
     * Waits for the next activity the program starts, running the main looper's work meanwhile;
     * null if none comes. Starts pass through QuinoxInstrumentation to the instrumentation it
     * wraps, whose shadow records them (that shadow's getter is package-private).
     */
    public static Intent nextStartedActivity() throws Exception {
        Method next = ShadowInstrumentation.class.getDeclaredMethod("getNextStartedActivity");
        next.setAccessible(true);
        Object shadow = Shadow.extract(InstrumentationRegistry.getInstrumentation());
        Intent intent = null;
        long end = System.currentTimeMillis() + 20000;
        while (intent == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            intent = (Intent) next.invoke(shadow);
            Thread.yield();
        }
        return intent;
    }

    /**
     * Boots the program and starts the entry app, the tab launcher, as the launch router does for a
     * signed-in user (TabLauncherTest checks each step), and builds its screen.
     */
    public static void signedInHome() throws Exception {
        ActivityController<AlipayLogin> launcher = Robolectric.buildActivity(AlipayLogin.class).setup();
        finish();
        nextStartedActivity();
        MicroApplicationContext context = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        context.setStartActivityContext(launcher.get());
        context.startEntryApp(null);
        Robolectric.buildActivity(TabLauncher.class, nextStartedActivity()).setup();
    }

    /** Clicks the home's tab whose indicator holds that view, as a user does; returns the tab's index. */
    public static int clickTab(int indicatorViewId) {
        TabWidget tabs = IBaseWidgetGroup.getTabLauncherViewGetter().getTabWidget();
        int tab = 0;
        while (tabs.getChildTabViewAt(tab).findViewById(indicatorViewId) == null) {
            tab++;
        }
        tabs.getChildTabViewAt(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return tab;
    }
}
