package com.alipay.android.render.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.render.engine.model.HotInvestCardModel;
import com.alipay.android.render.engine.model.TagV2CardModel;
import com.alipay.android.widget.fortunehome.R;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.eg.android.AlipayGphone.Boot;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The wealth page's native cards: the card service builds the view that a card's alert names and
 * fills it with the card's data.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardTemplateServiceTest {
    /** A tag card with labels but no title shows its labels; the title's place stays empty. */
    @Test
    public void aTagCardWithLabelsAndNoTitleShowsItsLabels() {
        Boot.program();
        Activity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        TagV2CardModel card = new TagV2CardModel();
        card.alert = "alert://native?resourceId=fh_tag_v2";
        card.labels = new ArrayList<TagV2CardModel.Label>();
        TagV2CardModel.Label label = new TagV2CardModel.Label();
        label.text = "Funds";
        label.obId = "l1";
        label.obType = "TAG";
        card.labels.add(label);

        View view = new CardTemplateService("test").createCardView(activity, null, card);

        assertNotNull(view);
        assertEquals(View.VISIBLE, view.getVisibility());
        LinearLayout labels = (LinearLayout) view.findViewById(R.id.fh_ll_tag_v2_labels_title);
        assertEquals("Funds", ((TextView) labels.getChildAt(0)).getText().toString());
    }

    /** A hot-invest card whose content list holds an empty row shows its other rows. */
    @Test
    public void aHotInvestCardWithAnEmptyRowShowsItsOtherRows() {
        Boot.program();
        Activity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        HotInvestCardModel card = new HotInvestCardModel();
        card.alert = "alert://native?resourceId=fh_hot_invest";
        HotInvestCardModel.HotInvestContent content = new HotInvestCardModel.HotInvestContent();
        content.obId = "h1";
        content.obType = "PLATE";
        content.plate = "Tech";
        content.title = "Chip makers";
        content.subTitle = "Week";
        content.ratioStr = "+2.10%";
        card.contentList = new ArrayList<HotInvestCardModel.HotInvestContent>();
        card.contentList.add(null);
        card.contentList.add(content);

        View view = new CardTemplateService("test").createCardView(activity, null, card);

        assertNotNull(view);
        TextView title = (TextView) view.findViewById(R.id.fh_tv_hot_invest_title);
        assertEquals("Chip makers", title.getText().toString());
    }
}
