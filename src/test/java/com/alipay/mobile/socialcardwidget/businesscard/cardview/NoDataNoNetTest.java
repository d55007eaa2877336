package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.alipay.mobile.recyclabilitylist.helper.TypeHelper;
import com.alipay.mobile.recyclabilitylist.model.BaseCardModelWrapper;
import com.alipay.mobile.recyclabilitylist.template.NativeTemplateMeta;
import com.alipay.mobile.socialcardwidget.R;
import com.alipay.mobile.socialcardwidget.base.view.BaseCardController;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.eg.android.AlipayGphone.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The no-data card of the timeline: its page source comes in as a string built at run time (as
 * one read from a page's start parameters is), and the card still shows the timeline's own text
 * and its publish button.
 */
@RunWith(RobolectricTestRunner.class)
public class NoDataNoNetTest {
    @Test
    public void timelineNoDataCardShowsItsTextAndPublishButtonForARuntimeSource() {
        Boot.program();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BaseCard card = new BaseCard();
        card.templateId = "noData";
        BaseCardModelWrapper model = new BaseCardModelWrapper();
        model.source = new StringBuilder("time").append("line").toString();
        model.cardData = card;
        model.cardTemplateMeta = new NativeTemplateMeta(TypeHelper.CardSplittingType.MIDDLE, 12);
        BaseCardController controller = new BaseCardController(activity, model, false);
        controller.bindData(card, null, null, null);

        View view = controller.getCardView();
        assertEquals(activity.getString(R.string.timeline_no_data_text),
                ((TextView) view.findViewById(R.id.tip_text)).getText().toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.published_button).getVisibility());
    }
}
