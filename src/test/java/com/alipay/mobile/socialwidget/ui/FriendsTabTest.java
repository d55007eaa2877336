package com.alipay.mobile.socialwidget.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.alipay.android.launcher.TabLauncherTest;
import com.alipay.android.launcher.core.IBaseWidgetGroup;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.RecentSessionDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecentSession;
import com.alipay.mobile.socialwidget.R;
import com.eg.android.AlipayGphone.Boot;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The friends tab: in the tab launcher that TabLauncherTest opens, a click on the friends tab's
 * indicator (the social widget bundle's, package 0x39) shows SocialHomePage's page, the bundle's
 * own layout with its recent session list.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {TabLauncherTest.PlainTabHost.class, TabLauncherTest.PlainTabSpec.class})
public class FriendsTabTest {
    @Test
    public void aClickOnTheFriendsTabShowsTheFriendsPage() throws Exception {
        Boot.signedInHome();

        int friends = Boot.clickTab(R.id.social_tab_text);
        TabHost tabHost = IBaseWidgetGroup.getTabLauncherViewGetter().getTabHost();

        assertEquals(friends, tabHost.getCurrentTab());
        assertEquals("20000217", tabHost.getCurrentTabTag());
        View page = tabHost.getCurrentView();
        assertTrue(page.findViewById(R.id.recent_list).isShown());
    }

    /**
     * The launcher resumes the shown friends tab, which loads the user's recent sessions from the
     * session table: a session the program stored shows as a row of the recent list.
     */
    @Test
    public void aStoredSessionShowsAsARowOfTheRecentList() throws Exception {
        Boot.signedInHome();
        Boot.signIn();
        RecentSession session = new RecentSession();
        session.itemType = RecentSession.sItemType_Personal;
        session.itemId = "2088000000000002";
        session.sessionId = "1_" + session.itemId;
        session.displayName = "\u5f20\u4e09";
        session.lastCreateTime = System.currentTimeMillis();
        ((RecentSessionDaoOp) UserIndependentCache.getCacheObj(RecentSessionDaoOp.class))
                .updateRecentSessionsFromMsg(Collections.singletonList(session));

        Boot.clickTab(R.id.social_tab_text);
        ListView list = (ListView) IBaseWidgetGroup.getTabLauncherViewGetter().getTabHost().getCurrentView()
                .findViewById(R.id.recent_list);
        int row = list.getHeaderViewsCount();
        long end = System.currentTimeMillis() + 10000;
        while (list.getCount() <= row + list.getFooterViewsCount() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        ListAdapter rows = list.getAdapter();
        TextView name = (TextView) rows.getView(row, null, list).findViewById(R.id.item_name);
        assertEquals("\u5f20\u4e09", name.getText().toString());
    }
}
