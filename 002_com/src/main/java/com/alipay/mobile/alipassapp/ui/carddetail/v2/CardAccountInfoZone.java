/*
 * A frame layout that shows card account labels through one of three view stubs, which are looked
 * up once the layout XML has been inflated. Labels that carry a url get a click listener built
 * from this zone, the label view and an action parameter. doOpenNative parses a JSON "more"
 * payload and launches the member detail activity with it when parsing yields an object; otherwise
 * it only logs.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.v2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.LabelInfo;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.model.AlipassInfo;
import com.alipay.mobile.alipassapp.biz.util.JsonUtils2;
import com.alipay.mobile.alipassapp.ui.MemberFirstDetailActivity;
import com.alipay.mobile.alipassapp.logging.TagLogger;

public class CardAccountInfoZone extends FrameLayout {

    /**
     * Hides the view with GONE so it also gives up its layout space; a null view is ignored.
     */
    static void hideView(View view) {
        if (view != null) {
            view.setVisibility(GONE);
        }
    }

    /**
     * Stubs for the one-, two- and three-label layouts, null until onFinishInflate looks them up
     * by id.
     */
    ViewStub singleLabelStub;
    ViewStub twoLabelsStub;
    ViewStub threeLabelsStub;

    TextView singleLabelView;

    LinearLayout twoLabelsLayout;
    TextView firstDescOfTwo;
    TextView secondDescOfTwo;
    TextView firstContentOfTwo;
    TextView secondContentOfTwo;

    LinearLayout threeLabelsLayout;
    TextView firstDescOfThree;
    TextView secondDescOfThree;
    TextView thirdDescOfThree;
    TextView firstContentOfThree;
    TextView secondContentOfThree;
    TextView thirdContentOfThree;

    TagLogger logger = TagLogger.forClass(CardAccountInfoZone.class);

    public CardAccountInfoZone(Context context) {
        this(context, null);
    }

    public CardAccountInfoZone(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardAccountInfoZone(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // Parses the "more" payload and opens the member detail page with it.
    static void doOpenNative(CardAccountInfoZone zone, String moreStr) {
        zone.logger.debug("doOpenNative:### moreStr=" + moreStr);
        AlipassInfo.More more = JsonUtils2.parseObject(moreStr, AlipassInfo.More.class);
        // When parsing yields null, no activity starts and the failure is only logged.
        if (more != null) {
            zone.logger.debug("Start MemberFirstDetailActivity.");
            Intent intent = new Intent(zone.getContext(), MemberFirstDetailActivity.class);
            // The parsed More object itself travels as the "more" extra, so
            // MemberFirstDetailActivity reads it back under that key.
            intent.putExtra("more", more);
            AlipayUtils.startActivity(intent);
        } else {
            zone.logger.debug("Parse More failed.");
        }
    }

    final void bindLabelAction(final LabelInfo labelInfo, final View labelView,
                              final String actionParam) {
        // A null or empty url leaves the view without a new listener, and a listener set on the
        // same view earlier is not removed here.
        if (!TextUtils.isEmpty(labelInfo.url)) {
            labelView.setOnClickListener(new LabelClickListener(this, labelInfo,
                    labelView, actionParam));
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The lookups run after super.onFinishInflate so the inflated children exist; the stubs
        // stay null before that.
        singleLabelStub = (ViewStub) findViewById(R.id.vs_1_cell);
        twoLabelsStub = (ViewStub) findViewById(R.id.vs_2_cell);
        threeLabelsStub = (ViewStub) findViewById(R.id.vs_3_cell);
    }
}
