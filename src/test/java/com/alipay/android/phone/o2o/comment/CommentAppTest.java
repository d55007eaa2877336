package com.alipay.android.phone.o2o.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.android.launcher.TabLauncherTest;
import com.alipay.android.phone.o2o.comment.dynamic.activity.DynamicCommentListActivity;
import com.alipay.android.phone.o2o.comment.message.CommentRefreshMessage;
import com.alipay.android.phone.o2o.comment.publish.activity.SubmitCommentActivity;
import com.alipay.android.phone.o2o.comment.ui.R;
import com.alipay.android.phone.o2o.o2ocommon.util.route.RouteManager;
import com.alipay.mobile.antui.basic.AUTitleBar;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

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

    /** Opened without a shop id, the list shows its error page and takes a refresh notice without crashing. */
    @Test
    public void aRefreshNoticeOnTheListWithoutAShopIdIsIgnored() throws Exception {
        Boot.signedInHome();
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "20000797", null);
        DynamicCommentListActivity list = Robolectric.buildActivity(DynamicCommentListActivity.class,
                Boot.nextStartedActivity()).setup().visible().get();
        RouteManager.getInstance().post(new CommentRefreshMessage());
        ShadowLooper.idleMainLooper();
        assertFalse(list.isFinishing());
    }

    /**
     * Its publish page ("publishComment") leaves at once on back while nothing is written; with a
     * written comment, back asks first whether to discard it.
     */
    @Test
    public void backOnAWrittenCommentAsksBeforeLeaving() throws Exception {
        Boot.signedInHome();
        Bundle publish = new Bundle();
        publish.putString("target", "publishComment");
        publish.putString("shopId", "2015000000000001");
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "20000797", publish);
        SubmitCommentActivity page = Robolectric.buildActivity(SubmitCommentActivity.class,
                Boot.nextStartOf(SubmitCommentActivity.class)).setup().get();
        AUTitleBar titleBar = (AUTitleBar) page.findViewById(R.id.title_bar);
        ((EditText) page.findViewById(R.id.et_comment_content)).setText("Good tea");
        titleBar.getBackButton().performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(page.isFinishing());
        ((EditText) page.findViewById(R.id.et_comment_content)).setText("");
        titleBar.getBackButton().performClick();
        assertTrue(page.isFinishing());
    }

    /** With the gateway unreachable (its stand-in), the publish page's init request says so: the network error tip. */
    @Test
    public void thePublishPageSaysTheNetworkIsDown() throws Exception {
        Boot.signedInHome();
        Bundle publish = new Bundle();
        publish.putString("target", "publishComment");
        publish.putString("shopId", "2015000000000001");
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "20000797", publish);
        SubmitCommentActivity page = Robolectric.buildActivity(SubmitCommentActivity.class,
                Boot.nextStartOf(SubmitCommentActivity.class)).setup().get();
        TextView tip = (TextView) ((ViewGroup) page.findViewById(R.id.flowtipview)).getChildAt(1);
        long end = System.currentTimeMillis() + 10000;
        while (tip.getText().length() == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(tip.isShown());
        assertEquals(page.getString(com.alipay.mobile.beehive.R.string.network_error), tip.getText().toString());
    }
}
