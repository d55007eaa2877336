package com.alipay.android.phone.o2o.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alipay.android.launcher.TabLauncherTest;
import com.alipay.android.phone.o2o.comment.dynamic.activity.DynamicCommentListActivity;
import com.alipay.android.phone.o2o.comment.ui.R;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The comment app (20000797) started with no target opens the comment list, with the comment
 * bundle's layout: the title bar, the list and its error tip.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {TabLauncherTest.PlainTabHost.class, TabLauncherTest.PlainTabSpec.class})
public class CommentAppTest {
    @Test
    public void theCommentAppOpensTheCommentList() throws Exception {
        Boot.signedInHome();
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "20000797", null);
        Intent intent = Boot.nextStartedActivity();
        assertEquals(DynamicCommentListActivity.class.getName(), intent.getComponent().getClassName());
        DynamicCommentListActivity list = Robolectric.buildActivity(DynamicCommentListActivity.class, intent).setup().get();
        assertTrue(list.findViewById(R.id.title_bar).isShown());
        assertTrue(list.findViewById(R.id.comment_listview) != null && list.findViewById(R.id.comment_error) != null);
    }
}
