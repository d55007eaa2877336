package com.alipay.mobile.beehive.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.alipay.mobile.beehive.R;
import com.alipay.mobile.beehive.template.view.CardOptionView;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.group.IdRes;
import com.alipay.mobile.group.util.GroupCardUtil;
import com.alipay.mobile.group.view.activity.GroupFeedDetailActivity;
import com.alipay.mobile.group.view.activity.GroupHomeActivity_;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The beehive card option bar (package 0x38) in a group feed's page, opened from the group home as
 * a tapped card opens it: one row per action, and a tap on the like row marks it liked.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardOptionViewTest {
    @Test
    public void theFeedPagesLikeRowMarksTheFeedLiked() throws Exception {
        Boot.program();
        Boot.signIn();
        Bundle params = new Bundle();
        params.putString("path", "homepage");
        params.putString("groupId", "g1");
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().startApp(null, "20000943", params);
        GroupHomeActivity_ home = Robolectric.buildActivity(GroupHomeActivity_.class,
                Boot.nextStartOf(GroupHomeActivity_.class)).setup().get();
        BaseCard card = new BaseCard();
        card.bizNo = "f1";
        card.templateData = "{\"infoArea\":{\"id\":\"2088000000000002\",\"name\":\"Ann\"},\"actions\":["
                + "{\"widgetType\":\"praise\",\"count\":\"2\",\"done\":\"0\"},{\"widgetType\":\"comment\",\"count\":\"0\"}]}";
        new GroupCardUtil(home, "g1").openCardAction(card, null, "community");
        Intent started = Boot.nextStartOf(GroupFeedDetailActivity.class);
        GroupFeedDetailActivity detail = Robolectric.buildActivity(GroupFeedDetailActivity.class, started).setup().get();

        CardOptionView options = (CardOptionView) detail.findViewById(IdRes.card_option_view);
        assertEquals(2, options.getChildCount());
        TextView like = (TextView) options.getChildAt(0).findViewById(R.id.card_option_item_title);
        assertEquals(detail.getString(R.string.praise), like.getText().toString());
        options.getChildAt(0).performClick();
        assertEquals(detail.getString(R.string.has_praise), like.getText().toString());
    }
}
