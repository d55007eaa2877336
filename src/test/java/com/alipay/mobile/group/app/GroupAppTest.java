package com.alipay.mobile.group.app;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.group.IdRes;
import com.alipay.mobile.group.R;
import com.alipay.mobile.group.view.activity.GroupBoxActivity;
import com.alipay.mobile.group.view.activity.GroupFeedDetailActivity;
import com.alipay.mobile.group.view.activity.GroupHomeActivity_;
import com.alipay.mobile.group.view.activity.GroupJoinedActivity;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The group app (20000943) started without a path opens the joined-groups page on the booted
 * program, with the group bundle's layout (android-phone-wallet-group, package 0x2e): its title
 * bar and list show.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GroupAppTest {
    @Test
    public void theGroupAppOpensTheJoinedGroups() throws Exception {
        Boot.program();
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "20000943", new Bundle());
        Intent started = Boot.nextStartOf(GroupJoinedActivity.class);
        GroupJoinedActivity activity = Robolectric.buildActivity(GroupJoinedActivity.class, started).setup().get();

        assertTrue(activity.findViewById(IdRes.myjoined_list_title_bar).isShown());
        assertTrue(activity.findViewById(IdRes.myjoined_list).isShown());
    }

    /**
     * The path "homepage" opens a group's home, whose layout (group-1f, 0x1f) holds its own title bar
     * and list and the group bundle's (0x2e) float view.
     */
    @Test
    public void theHomePathOpensTheGroupHome() throws Exception {
        Boot.program();
        Bundle params = new Bundle();
        params.putString("path", "homepage");
        params.putString("groupId", "g1");
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "20000943", params);
        Intent started = Boot.nextStartOf(GroupHomeActivity_.class);
        GroupHomeActivity_ activity = Robolectric.buildActivity(GroupHomeActivity_.class, started).setup().get();

        assertTrue(activity.findViewById(R.id.group_feeds_list).isShown());
        assertTrue(activity.findViewById(IdRes.float_view).isShown());
    }

    /** The path "feedDetail" opens a feed's page, with its header card (0x2e) and the emotion panel it embeds. */
    @Test
    public void theFeedDetailPathOpensTheFeed() throws Exception {
        Boot.program();
        Bundle params = new Bundle();
        params.putString("path", "feedDetail");
        params.putString("communityId", "g1");
        params.putString("feedId", "f1");
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "20000943", params);
        Intent started = Boot.nextStartOf(GroupFeedDetailActivity.class);
        GroupFeedDetailActivity activity = Robolectric.buildActivity(GroupFeedDetailActivity.class, started).setup().get();

        assertTrue(activity.findViewById(IdRes.card_option_view) != null);
    }

    /** The path "groupBoxHome" opens the group box, whose list (group-1f) shows. */
    @Test
    public void theGroupBoxPathOpensTheBox() throws Exception {
        Boot.program();
        Bundle params = new Bundle();
        params.putString("path", "groupBoxHome");
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "20000943", params);
        Intent started = Boot.nextStartOf(GroupBoxActivity.class);
        GroupBoxActivity activity = Robolectric.buildActivity(GroupBoxActivity.class, started).setup().get();

        assertTrue(activity.findViewById(R.id.group_box_list).isShown());
    }
}
