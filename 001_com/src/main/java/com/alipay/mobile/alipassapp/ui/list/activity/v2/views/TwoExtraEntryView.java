/*
 * Shows two side-by-side entries, each with an icon, a title and a tappable zone, filled from the
 * first two guide items of a group result. Child views are looked up once inflation finishes, so
 * bindGroupInfo works only after the layout is inflated. Each bind reloads both icons, sets
 * trimmed titles and replaces each zone's click listener.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.CommonTipInfo;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.GroupPassInfoResult;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.core.PassUtils;
import com.alipay.mobile.alipassapp.util.TaggedLogger;
import com.alipay.mobile.common.utils.StringUtils;

public class TwoExtraEntryView extends RelativeLayout implements GroupPassInfoBinder {
    private TaggedLogger logger;

    public TwoExtraEntryView(Context context) {
        this(context, null);
        // Never runs; keeps a reference to ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public TwoExtraEntryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor chains into this one, so the logger exists however the view is created.
     */
    public TwoExtraEntryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        logger = TaggedLogger.forClass(TwoExtraEntryView.class);
    }

    /**
     * An item with no jump URL gets no listener, so its zone drops whatever listener it had
     * before.
     */
    private void bindItemClick(final View view, final CommonTipInfo item, final int index) {
        if (!StringUtils.isEmpty(item.jumpUrl)) {
            view.setOnClickListener(new TwoExtraEntryClickListener(this, index, item));
        } else {
            view.setOnClickListener(null);
            logger.logDebug(item.title + ": item jump url is Empty.");
        }
    }

    @Override
    public final void bindGroupInfo(GroupPassInfoResult result) {
        // Requires at least two guide items. Item 0 fills the left side, item 1 the right, and any
        // later items are ignored.
        CommonTipInfo item0 = result.guideItemList.get(0);
        CommonTipInfo item1 = result.guideItemList.get(1);
        PassUtils.bindOriginalImage2(leftIcon, item0.logo, PassUtils.counter);
        PassUtils.bindOriginalImage2(rightIcon, item1.logo, PassUtils.counter);
        leftTitle.setText(StringUtils.trim(item0.title));
        rightTitle.setText(StringUtils.trim(item1.title));
        // Indices 0 and 1 become the positions the listener reports to click tracking.
        bindItemClick(leftZone, item0, 0);
        bindItemClick(rightZone, item1, 1);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // These casts depend on the inflated layout holding these ids with these view types.
        leftZone = (LinearLayout) findViewById(R.id.ll_left_zone);
        rightZone = (LinearLayout) findViewById(R.id.ll_right_zone);
        leftIcon = (ImageView) findViewById(R.id.iv_left_entry_icon);
        leftTitle = (TextView) findViewById(R.id.tv_left_entry_title);
        rightIcon = (ImageView) findViewById(R.id.iv_right_entry_icon);
        rightTitle = (TextView) findViewById(R.id.tv_right_entry_title);
    }

    private LinearLayout leftZone;
    private LinearLayout rightZone;
    private ImageView leftIcon;
    private TextView leftTitle;
    private ImageView rightIcon;
    private TextView rightTitle;
}
