package com.alipay.android.phone.home.user.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.alipay.android.phone.businesscommon.widget.notification.NotificationSettingActivity;
import com.alipay.android.phone.openplatform.R;
import com.alipay.mobile.antui.dialog.PopMenuItem;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The settings app (20000725) opens its screen with the settings apps' rows from the home bundle's
 * layouts; the notification bar row (20000774) opens the notification settings screen, whose
 * switch and shortcuts come from the settings bundle. A user who signs in after the start gets the
 * preinstalled stages too, so the rows show, and the log out button offers its two choices, the
 * account bundle's texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UserSettingTest {
    private static UserTableView row(View view, String appId) {
        if (view instanceof UserTableView && ((UserTableView) view).getApp() != null
                && appId.equals(((UserTableView) view).getApp().getAppId())) {
            return (UserTableView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                UserTableView found = row(((ViewGroup) view).getChildAt(i), appId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theNotificationBarRowOpensItsSettings() throws Exception {
        Boot.program();
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "20000725", new Bundle());
        UserSettingActivity_ settings = Robolectric.buildActivity(UserSettingActivity_.class,
                Boot.nextStartOf(UserSettingActivity_.class)).setup().get();
        assertTrue(settings.findViewById(R.id.logout).isShown());

        row(settings.findViewById(R.id.user_container), "20000774").performClick();
        NotificationSettingActivity notifications = Robolectric.buildActivity(NotificationSettingActivity.class,
                Boot.nextStartOf(NotificationSettingActivity.class)).setup().get();
        View list = notifications.findViewById(com.alipay.android.phone.businesscommon.language.R.id.notification_list);
        assertTrue(list.isShown());
        assertEquals(3, ((android.widget.ListView) list).getAdapter().getCount());
    }

    @Test
    public void theLogoutButtonOffersItsTwoChoices() throws Exception {
        Boot.program();
        Boot.signIn();
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "20000725", new Bundle());
        UserSettingActivity_ settings = Robolectric.buildActivity(UserSettingActivity_.class,
                Boot.nextStartOf(UserSettingActivity_.class)).setup().get();
        assertNotNull(row(settings.findViewById(R.id.user_container), "20000774"));

        settings.findViewById(R.id.logout).performClick();
        ViewGroup content = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ListView choices = (ListView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals("Switch account", ((PopMenuItem) choices.getAdapter().getItem(0)).getName());
        assertEquals("Log out", ((PopMenuItem) choices.getAdapter().getItem(1)).getName());
    }
}
