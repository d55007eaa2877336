package com.ali.user.mobile.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.widget.ListView;

import com.ali.user.mobile.context.AliuserLoginContext;
import com.ali.user.mobile.db.LoginHistoryOperater;
import com.ali.user.mobile.login.LoginHistory;
import com.ali.user.mobile.security.ui.R;
import com.ali.user.mobile.ui.widget.AUInputBox;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A login kept as the login screen keeps it after a login (its history manager, whose store
 * encrypts the values through the security guard) shows in the login screen's account list: the
 * arrow shows, and tapping it opens the list with that account.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginHistoryListTest {
    @Test
    public void aKeptLoginShowsInTheAccountList() throws Exception {
        Application app = Boot.program();
        new LoginHistoryOperater(app).saveHistory(new LoginHistory("13800000001", System.currentTimeMillis(), "alipay", null, "2088000000000001"));

        Activity login = Robolectric.buildActivity(UserLoginActivity.class, AliuserLoginContext.getLoginIntent(app)).setup().get();
        AUInputBox account = (AUInputBox) login.findViewById(R.id.userAccountInput);
        assertTrue(account.getSpecialFuncImg().isShown());
        account.getSpecialFuncImg().performClick();
        ListView list = (ListView) login.findViewById(R.id.historyList);
        assertTrue(list.isShown());
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("13800000001", ((LoginHistory) list.getAdapter().getItem(0)).loginAccount);
    }
}
