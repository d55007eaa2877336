package com.alipay.mobile.group.view.adapter;

import com.alipay.mobile.group.view.activity.GroupFeedDetailActivity;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A tap on a reply's link that carries no link opens nothing, quietly. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintLinkTest {
    @Test
    public void aLinkWithoutAUrlOpensNothing() {
        Boot.program();
        GroupFeedDetailActivity activity = Robolectric.buildActivity(GroupFeedDetailActivity.class).get();
        FeedDetailAdapter adapter = new FeedDetailAdapter(activity, null, null);

        new ComplaintLinkClickListener(adapter).onClick(activity, null, null);
    }
}
