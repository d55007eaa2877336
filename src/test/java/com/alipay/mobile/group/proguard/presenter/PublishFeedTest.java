package com.alipay.mobile.group.proguard.presenter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.group.R;
import com.alipay.mobile.group.view.activity.GroupHomeActivity_;
import com.alipay.mobile.group.view.adapter.GroupHomeMsgAdapter;
import com.alipay.mobilecommunity.common.service.rpc.resp.PublishFeedResp;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** A publish reply that carries no feed adds no card to the group's home. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PublishFeedTest {
    @Test
    public void aPublishReplyWithoutAFeedAddsNoCard() throws Exception {
        Boot.program();
        Bundle params = new Bundle();
        params.putString("path", "homepage");
        params.putString("groupId", "g1");
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "20000943", params);
        Intent started = Boot.nextStartOf(GroupHomeActivity_.class);
        GroupHomeActivity_ activity = Robolectric.buildActivity(GroupHomeActivity_.class, started).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.group_feeds_list);
        GroupHomeMsgAdapter adapter = (GroupHomeMsgAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        int shown = adapter.splitDataList.getSourceData().size();
        PublishFeedResp resp = new PublishFeedResp();
        resp.resultStatus = "100";

        new PublishFeedCallback(activity.presenter, false, "g1").onSuccess(resp);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(shown, adapter.splitDataList.getSourceData().size());
    }
}
