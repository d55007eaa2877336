package com.alipay.android.phone.businesscommon.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.ali.user.mobile.context.AliuserLoginContext;
import com.ali.user.mobile.login.ui.UserLoginActivity;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.locale.LocaleHelper;
import com.eg.android.AlipayGphone.Boot;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The login screen's language switch starts app 20000777, which opens the language setting screen;
 * picking traditional Chinese there (the device speaks English) and saving sets the app's locale to it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LanguageAppTest {
    @Test
    public void aLanguagePickedFromTheLoginsSwitchBecomesTheAppsLocale() throws Exception {
        Activity login = Robolectric.buildActivity(UserLoginActivity.class, AliuserLoginContext.getLoginIntent(Boot.program())).setup().get();
        login.findViewById(com.ali.user.mobile.security.ui.R.id.switch_language).performClick();
        Intent started = Boot.nextStartOf(LanguageSettingActivity.class);
        assertNotNull(started);
        LanguageSettingActivity screen = Robolectric.buildActivity(LanguageSettingActivity.class, started).setup().get();

        // The rows follow LocaleHelper's available languages; traditional Chinese is the third (flag 2).
        ListView list = (ListView) screen.findViewById(R.id.language_list);
        list.getChildAt(2).findViewById(R.id.language_item_bg).performClick();
        ((APTitleBar) screen.findViewById(R.id.title_bar)).getGenericButton().performClick();

        assertEquals(2, LocaleHelper.getInstance().getCurrentLanguage());
        assertEquals(Locale.TRADITIONAL_CHINESE, LauncherApplicationAgent.getInstance().getApplicationContext()
                .getResources().getConfiguration().getLocales().get(0));
    }

    @Test
    public void aRecycledRowOfTheCurrentLanguageLosesItsCheckWhenItShowsAnother() {
        Boot.program();
        LanguageSettingActivity screen = Robolectric.buildActivity(LanguageSettingActivity.class).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.language_list);
        ListAdapter adapter = list.getAdapter();
        int current = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            if (((LocaleInfo) adapter.getItem(i)).flag == LocaleHelper.getInstance().getCurrentLanguage()) {
                current = i;
            }
        }
        View row = adapter.getView(current, null, list);
        assertEquals(View.VISIBLE, row.findViewById(R.id.language_selected).getVisibility());

        // Scrolling hands the same row view to another language.
        adapter.getView(current == 0 ? 1 : 0, row, list);
        assertEquals(View.INVISIBLE, row.findViewById(R.id.language_selected).getVisibility());
    }
}
