package com.alipay.android.phone.o2o.comment.resolver;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.comment.widget.CommentDetailListView;
import com.alipay.android.phone.o2o.comment.widget.O2OCommentImgGridLayout;
import com.alipay.mobile.antui.iconfont.AUIconView;
import com.eg.android.AlipayGphone.Boot;
import com.lorrezo.android.mist.api.TemplateContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A comment detail row whose page has no shared comment panel still binds its replies. */
@RunWith(RobolectricTestRunner.class)
public class CommentDetailResolverTest {
    private static void add(LinearLayout row, View view, String tag) {
        view.setTag(tag);
        row.addView(view);
    }

    @Test
    public void aRowWithoutTheCommentPanelBindsItsReplies() {
        Boot.program();
        Context context = RuntimeEnvironment.getApplication();
        LinearLayout row = new LinearLayout(context);
        add(row, new O2OCommentImgGridLayout(context, false), "comment_img_view");
        add(row, new AUIconView(context), "comment_appreciate_icon");
        add(row, new AUIconView(context), "comment_praise_icon");
        add(row, new TextView(context), "appreciatePeople");
        add(row, new View(context), "appreciatePeopleLine");
        add(row, new View(context), "replayPeopleLine");
        add(row, new LinearLayout(context), "comment_reply_wrap");
        TextView replyValue = new TextView(context);
        add(row, replyValue, "comment_reply_value");
        add(row, new CommentDetailListView(context), "commentList");
        CommentDetailResolver.Holder holder = (CommentDetailResolver.Holder) new CommentDetailResolver().prepare(row, null);
        JSONObject data = new JSONObject();
        data.put("commentId", "c1");

        CommentDetailResolver.Holder.bindReplies(holder, new TemplateContext(null, null, data, row), holder, data);

        assertEquals("评论", replyValue.getText().toString());
    }
}
