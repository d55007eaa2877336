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
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.framework.service.ext.security.AccountService;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.framework.service.ext.security.stub.LocalAuthService;
import com.alipay.mobile.quinox.LauncherApplication;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.AliAccountDaoOp;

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
     * Waits for the program's start of that screen, passing over the starts before it (the boot's
     * permission gate …); null if none comes.
     */
    public static Intent nextStartOf(Class<?> screen) throws Exception {
        Intent started = nextStartedActivity();
        while (started != null && (started.getComponent() == null || !screen.getName().equals(started.getComponent().getClassName()))) {
            started = nextStartedActivity();
        }
        return started;
    }

    /**
     * Signs a user in: the sign-in stand-in answers this user's info, as a signed-in session would,
     * and the account service records the user as the current one, as a sign-in leaves it.
     */
    public static void signIn() {
        final UserInfo user = new UserInfo();
        user.setUserId("2088000000000001");
        user.setLogonId("user@example.com");
        user.setNick("User");
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().registerService(
                AuthService.class.getName(), new LocalAuthService() {
                    @Override
                    public UserInfo getUserInfo() {
                        return user;
                    }

                    @Override
                    public UserInfo getLastLoginedUserInfo() {
                        return user;
                    }

                    @Override
                    public boolean isLogin() {
                        return true;
                    }
                });
        AccountService accounts = (AccountService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(AccountService.class.getName());
        accounts.addUserInfo(user);
        accounts.setCurrentLoginState("true");
    }

    /** A friend (张三) of the signed-in user, stored through the program's own account store. */
    public static ContactAccount storeFriend() {
        ContactAccount friend = new ContactAccount();
        friend.userId = "2088000000000002";
        friend.account = "friend@example.com";
        friend.name = "\u5f20\u4e09";
        friend.nickName = friend.name;
        friend.friendStatus = 1;
        ((AliAccountDaoOp) UserIndependentCache.getCacheObj(AliAccountDaoOp.class)).createOrUpdateAccountInfo(friend);
        return friend;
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
