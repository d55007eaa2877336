package com.alipay.mobile.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.mobile.common.share.ShareContent;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.group.proguard.community.JoinedCommunitiesLoader;
import com.alipay.mobile.group.view.activity.ShareToGroupsActivity;
import com.alipay.mobilecommunity.common.service.rpc.model.Community;
import com.alipay.mobilecommunity.common.service.rpc.resp.QueryMyCommunitiesResp;
import com.eg.android.AlipayGphone.Boot;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Sharing to groups (GroupService.shareToGroups) opens the group choice, which lists the user's
 * joined groups as the group pages cached them (the cache is read back as the response type).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareToGroupsTest {
    @Test
    public void sharingToGroupsListsTheCachedJoinedGroups() throws Exception {
        Boot.program();
        Boot.signIn();
        Community hikers = new Community();
        hikers.communityId = "c1";
        hikers.title = "Hikers";
        QueryMyCommunitiesResp joined = new QueryMyCommunitiesResp();
        joined.communities = new ArrayList<Community>();
        joined.communities.add(hikers);
        JoinedCommunitiesLoader.cacheJoined(joined);

        ShareContent content = new ShareContent();
        content.setTitle("Trail map");
        content.setUrl("https://example.com/map");
        ((GroupService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(GroupService.class.getName())).shareToGroups(content);
        Intent started = Boot.nextStartOf(ShareToGroupsActivity.class);
        assertNotNull(started);
        ShareToGroupsActivity screen = Robolectric.buildActivity(ShareToGroupsActivity.class, started).setup().get();

        ListView list = (ListView) screen.findViewById(IdRes.myjoined_list);
        assertEquals("Hikers", findTitle(list));
    }

    /** A cached reply that carries no communities list still opens the choice, without rows. */
    @Test
    public void aJoinedReplyWithoutAListStillOpensTheChoice() throws Exception {
        Boot.program();
        Boot.signIn();
        JoinedCommunitiesLoader.cacheJoined(new QueryMyCommunitiesResp());

        ((GroupService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(GroupService.class.getName())).shareToGroups(new ShareContent());
        Intent started = Boot.nextStartOf(ShareToGroupsActivity.class);
        ShareToGroupsActivity screen = Robolectric.buildActivity(ShareToGroupsActivity.class, started).setup().get();

        assertTrue(screen.findViewById(IdRes.myjoined_list_title_bar).isShown());
        assertNull(findTitle((ListView) screen.findViewById(IdRes.myjoined_list)));
    }

    private static String findTitle(ListView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = (TextView) list.getChildAt(i).findViewById(IdRes.myjoined_list_name);
            if (title != null && title.isShown()) {
                return title.getText().toString();
            }
        }
        return null;
    }
}
