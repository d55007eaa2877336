/*
 * Shows a one-time home popup built from a HomePopupInfo, either as a clickable image or as a
 * promotion list with one fetch button. updateUI decides whether to show it, stores the info in
 * popupInfo and, for promotions, inflates one row per promotion and maps each promotionId to its
 * status image in promotionStatusViews. onClick reads popupInfo and the state integer stored on
 * fetchButton under buttonStatusTag. The fetch path sends one voucher request, and the helper's
 * callback moves the button to its next state and marks fetched rows. Every click first records
 * the popupId with VouchersManager, and updateUI hides for ids already recorded, so the popup is
 * not shown again after any interaction.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.drawable.APMGifDrawable;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.wallet.o2ointl.R;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.HomePopupInfo;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.HomePopupPromotion;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.VoucherListItem;
import com.alipay.android.phone.wallet.o2ointl.base.data.rpc.IntlVoucherListRequest;
import com.alipay.android.phone.wallet.o2ointl.base.data.rpc.IntlVoucherListResponse;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.spm.IntlSpmHandler;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.spm.IntlSpmTracker;
import com.alipay.android.phone.wallet.o2ointl.base.manager.VouchersManager;
import com.alipay.android.phone.wallet.o2ointl.base.util.IntlImageUrlBinder;
import com.alipay.android.phone.wallet.o2ointl.base.widget.fixedratio.FixedRatioImageView;
import com.alipay.android.phone.wallet.o2ointl.base.widget.fixedratio.FixedRatioLinearLayout;
import com.alipay.android.phone.wallet.o2ointl.homepage.utils.GetVoucherListHelper;
import com.alipay.android.phone.wallet.o2ointl.homepage.utils.O2oIntlHomeChInfoManager;
import com.alipay.mobile.antui.basic.AUProcessButton;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.commonui.widget.APFrameLayout;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APLinearLayout;
import com.alipay.mobile.commonui.widget.APTextView;

import java.util.ArrayList;
import java.util.HashMap;

public class O2oIntlHomePopupView extends APFrameLayout implements View.OnClickListener, View.OnTouchListener {
    /**
     * Key under which fetchButton keeps its state integer via setTag and getTag; onClick switches
     * on that value and the fetch callback and updateUI write it.
     */
    static final int buttonStatusTag = "fetchButtonStatusTag".hashCode();
    private FixedRatioImageView headImage;
    private APLinearLayout promotionFetchLayout;
    private APLinearLayout promotionLayout;
    private APTextView titleView;
    AUProcessButton fetchButton;
    private APImageView closeButton;

    /**
     * Maps promotionId to the status image of its row. It is rebuilt on each updateUI and read by
     * the fetch callback to mark fetched promotions; a duplicate promotionId keeps only the last
     * row's view.
     */
    HashMap promotionStatusViews = new HashMap();

    /**
     * Set by updateUI only when the popup is shown; onClick reads it directly, so updateUI must
     * have shown the popup before any click arrives.
     */
    HomePopupInfo popupInfo;

    /**
     * Created lazily on the first fetch and then reused, so the same anonymous callback handles
     * every later fetch response.
     */
    private GetVoucherListHelper voucherListHelper;

    private IntlSpmHandler spmHandler = new IntlSpmHandler();

    public O2oIntlHomePopupView(Context context) {
        super(context);
        init(context);
    }

    public O2oIntlHomePopupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public O2oIntlHomePopupView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * The whole view consumes touches, and the fetch and close buttons report to onClick; the head
     * image only gets this listener in updateUI, for image popups.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_home_popup_view, this, true);
        setOnTouchListener(this);
        titleView = (APTextView) findViewById(R.id.title);
        headImage = (FixedRatioImageView) findViewById(R.id.head_image);
        promotionFetchLayout = (APLinearLayout) findViewById(R.id.promotion_fetch_layout);
        promotionLayout = (APLinearLayout) findViewById(R.id.promotion_layout);
        fetchButton = (AUProcessButton) findViewById(R.id.fetch_button);
        fetchButton.setOnClickListener(this);
        closeButton = (APImageView) findViewById(R.id.close_button);
        closeButton.setOnClickListener(this);
    }

    /**
     * Joins the promotionIds of popupInfo with commas for tracking, e.g. ids A, B, C give "A,B,C";
     * a null or empty list gives an empty string.
     */
    private String getPromotionIds() {
        int max;
        StringBuilder builder = null;

        String str;
        if ((this.popupInfo == null) || (this.popupInfo.promotions == null) || (this.popupInfo.promotions.size() == 0)) {
            str = "";
        } else {
            max = this.popupInfo.promotions.size();
            builder = new StringBuilder();
            int i = 0;
            while (true) {
                int j = i;
                if (j < max) {
                    builder.append(((HomePopupPromotion) this.popupInfo.promotions.get(j)).promotionId);
                    // The comma is skipped after the last item, so there is never a trailing
                    // separator.
                    if (j != max - 1) {
                        builder.append(",");
                    }
                    i = j + 1;
                    continue;
                } else {
                    break;
                }
            }
            str = builder.toString();
        }

        return str;
    }

    public void onClick(View view) {
        // Runs before the id checks, so a click on any of the three views marks this popup as seen
        // and keeps updateUI from showing the same popupId again.
        VouchersManager.getInstance().setHasPopup(this.popupInfo.popupId);
        if (view.getId() == R.id.head_image) {
            AlipayUtils.executeUrl(this.popupInfo.jumpUrl);
            // The popup stays visible for 500 ms after the URL is executed, then hides.
            postDelayed(new Runnable() {
                public void run() {
                    hide();
                }
            }, 500L);
            IntlSpmTracker.newInstance(this.spmHandler, "a108.b553.c10691.d19642").click(getContext());
        } else if (view.getId() == R.id.fetch_button) {

            // Button state: 4097 = fetch vouchers, 4098 = open card pack, 4099 = close
            switch ((Integer) this.fetchButton.getTag(buttonStatusTag)) {
                // Fetch state: shows the spinner, clears the label and sends one request with a
                // VoucherListItem per promotion, all carrying the same chInfo string.
                case 4097:
                    String spmInfo = "a108.b553.c10692.d19643";
                    this.fetchButton.startProcess();
                    this.fetchButton.setText("");
                    int max = this.popupInfo.promotions.size();
                    ArrayList promotions = new ArrayList(max);

                    String str = O2oIntlHomeChInfoManager.getInstance().getChInfo();

                    HomePopupPromotion obj = null;


                    for (int i2 = 0; i2 < max; i2++) {
                        obj = (HomePopupPromotion) this.popupInfo.promotions.get(i2);
                        promotions.add(new VoucherListItem(obj.promotionId, this.popupInfo.areaType, obj.areaCode, str));
                    }
                    IntlVoucherListRequest request = new IntlVoucherListRequest(promotions, str, spmInfo);
                    if (this.voucherListHelper == null) {
                        this.voucherListHelper = new GetVoucherListHelper(getContext()) {
                            @Override
                            public void onAddVoucherList(IntlVoucherListResponse response) {

                                // Every outcome re-enables the button, which was made unclickable
                                // right after the request was sent.
                                fetchButton.stopProcess();
                                fetchButton.setClickable(true);

                                // A null response returns to the fetch state with the original
                                // label so the user can fetch again; a failed response or a
                                // success with no promotions moves to the close state; a success
                                // with promotions moves to the card-pack state.
                                if (response == null) {
                                    fetchButton.getButtonText().setBoldText(TextUtils.isEmpty(popupInfo.actionDesc) ? "一键领取" : popupInfo.actionDesc);
                                    fetchButton.setTag(buttonStatusTag, Integer.valueOf(4097));
                                } else if (response.success) {
                                    if ((response.promotions == null) || (response.promotions.size() == 0)) {
                                        fetchButton.getButtonText().setBoldText(TextUtils.isEmpty(response.actionDesc) ? "有点挤，看看其他吧" : response.actionDesc);
                                        fetchButton.setTag(buttonStatusTag, Integer.valueOf(4099));
                                    } else {
                                        fetchButton.getButtonText().setBoldText(TextUtils.isEmpty(response.actionDesc) ? "去卡券包使用" : response.actionDesc);
                                        fetchButton.setTag(buttonStatusTag, Integer.valueOf(4098));
                                        String str;
                                        APImageView statusView;
                                        int max = 0;
                                        // The response lists the fetched promotionIds; each id
                                        // with a row gets the fetched icon, and ids with no row
                                        // are ignored.
                                        for (; max < response.promotions.size(); max++) {
                                            str = (String) response.promotions.get(max);
                                            statusView = (APImageView) promotionStatusViews.get(str);
                                            if (statusView != null) {
                                                statusView.setImageResource(R.drawable.home_popup_promotion_fetched);
                                            }
                                        }
                                    }
                                } else {
                                    fetchButton.getButtonText().setBoldText(TextUtils.isEmpty(response.actionDesc) ? "有点挤，看看其他吧" : response.actionDesc);
                                    fetchButton.setTag(buttonStatusTag, Integer.valueOf(4099));
                                }
                            }
                        };
                    }
                    this.voucherListHelper.addVoucherList(request);
                    this.fetchButton.setClickable(false);
                    ((IntlSpmTracker) IntlSpmTracker.newInstance(this.spmHandler, spmInfo).addExtParam("promotionIds", getPromotionIds()))
                            .click(getContext());
                    return;
                // Card-pack state: hides the popup, then opens the pass view through
                // VouchersManager.
                case 4098:
                    hide();
                    VouchersManager.getInstance().openAlipass();
                    IntlSpmTracker.newInstance(this.spmHandler, "a108.b553.c10692.d19644")
                            .click(getContext());
                    break;
                case 4099:
                    hide();
                    IntlSpmTracker.newInstance(this.spmHandler, "a108.b553.c10692.d19645")
                            .click(getContext());
                    break;
                // Any other stored value does nothing.
                default:
                    break;
            }
        } else if (view.getId() == R.id.close_button) {
            // Tracking differs by popup type; types other than image and promotion only hide.
            if ("image".equals(this.popupInfo.type)) {
                IntlSpmTracker.newInstance(this.spmHandler, "a108.b553.c10691.d19749").click(getContext());
            } else if ("promotion".equals(this.popupInfo.type)) {
                IntlSpmTracker.newInstance(this.spmHandler, "a108.b553.c10692.d19750").click(getContext());
            }
            hide();
        }
    }

    /**
     * Stops a GIF head image and any running spinner before hiding.
     */
    final void hide() {
        Drawable localDrawable = this.headImage.getDrawable();
        if ((localDrawable instanceof APMGifDrawable)) {
            ((APMGifDrawable) localDrawable).stopAnimation();
        }
        this.fetchButton.stopProcess();
        // 8 is View.GONE, so the popup takes no layout space while hidden.
        setVisibility(8);
    }

    // Consume all touches so they don't reach the views beneath the popup
    public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
        return true;
    }

    /**
     * Null info, an empty popupId, a popupId already recorded as seen, an unknown type, or a
     * promotion popup with no promotions all end in hide() instead of showing.
     */
    public void updateUI(HomePopupInfo info) {
        LogCatLog.d("O2oIntlHomePopupView", "updateUI start, " + info);
        if ((info == null) || (TextUtils.isEmpty(info.popupId)) || (VouchersManager.getInstance().hasPopup(info.popupId))) {
            hide();
        }else {
            this.popupInfo = info;
            // Cleared before rows are rebuilt, so ids from a previous info cannot mark the new
            // rows.
            this.promotionStatusViews.clear();

            // Ratio for both the head image and the image binder: 0.8 for image popups, 3.0 for
            // promotion popups.
            float ratio = 0.0F;

            if ("image".equals(info.type)) {
                IntlSpmTracker.newInstance(this.spmHandler, "a108.b553.c10691").exposure(getContext());
                ratio = 0.8F;
                this.promotionFetchLayout.setVisibility(View.GONE);
                this.titleView.setVisibility(View.GONE);
                this.headImage.setClickable(true);
                this.headImage.setOnClickListener(this);
            } else if ("promotion".equals(info.type)) {
                ratio = 3.0F;


                promotionFetchLayout.setVisibility(View.VISIBLE);
                headImage.setClickable(false);
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(info.title);
                // Top padding is a fifth of a third of the width left after 75dp; e.g. a 1080px
                // screen at 3x density gives (1080 - 225) / 3 / 5 = 57px.
                int i = (int) ((CommonUtils.getScreenWidth() - CommonUtils.dp2Px(75.0F)) / 3.0F / 5.0F);
                titleView.setPadding(0, i, 0, 0);

                // Falls back to the default colour when bgColor is empty or fails to parse;
                // Color.parseColor throws on bad input, which is logged here.
                int background = Color.parseColor("#D00000");
                if (!TextUtils.isEmpty(info.bgColor)) {
                    try {
                        background = Color.parseColor(info.bgColor);
                    } catch (Exception e) {
                        LogCatLog.e("O2oIntlHomePopupView", e);
                    }
                }
                int SpacialValue = CommonUtils.dp2Px(2.0F);
                GradientDrawable shape = new GradientDrawable();
                shape.setShape(GradientDrawable.RECTANGLE);
                // Radii pairs run top-left, top-right, bottom-right, bottom-left, so only the
                // bottom corners are rounded, by 2dp.
                float[] corners = {
                        0.0F, 0.0F,
                        0.0F, 0.0F,
                        SpacialValue, SpacialValue,
                        SpacialValue, SpacialValue
                };
                shape.setCornerRadii(corners);
                shape.setColor(background);
                promotionFetchLayout.setBackground(shape);

                // Rows are removed before the empty check, so an empty promotion popup leaves no
                // stale rows behind when hidden.
                promotionLayout.removeAllViews();
                if ((info.promotions == null) || (info.promotions.size() == 0)) {
                    hide();
                    return;
                } else {
                    int max = info.promotions.size();
                    for (int i2 = 0; i2 < max; i2++) {
                        HomePopupPromotion child = (HomePopupPromotion) info.promotions.get(i2);
                        FixedRatioLinearLayout localFixedRatioLinearLayout = (FixedRatioLinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_home_popup_promotion, promotionLayout, false);
                        // Each row uses a fixed 4.667 ratio and its status image a square 1.0
                        // ratio.
                        localFixedRatioLinearLayout.getFixedRatioSupporter().setRatio(4.667F);
                        FixedRatioImageView localFixedRatioImageView = (FixedRatioImageView) localFixedRatioLinearLayout.findViewById(R.id.status_image);
                        localFixedRatioImageView.getFixedRatioSupporter().setRatio(1.0F);
                        this.promotionStatusViews.put(child.promotionId, localFixedRatioImageView);
                        APTextView nameView = (APTextView) localFixedRatioLinearLayout.findViewById(R.id.name_view);
                        APTextView discountView = (APTextView) localFixedRatioLinearLayout.findViewById(R.id.discount_view);
                        APTextView useConditionView = (APTextView) localFixedRatioLinearLayout.findViewById(R.id.use_condition_view);
                        nameView.setText(child.promotionName);
                        discountView.setText(child.discount);
                        useConditionView.setText(child.useCondition);
                        this.promotionLayout.addView(localFixedRatioLinearLayout);
                    }
                    ((IntlSpmTracker) IntlSpmTracker.newInstance(this.spmHandler, "a108.b553.c10692").addExtParam("promotionIds", getPromotionIds())).exposure(getContext());

                    ViewGroup.LayoutParams params = this.fetchButton.getLayoutParams();
                    // Button height is a sixth of the width left after 95dp, e.g. (1080 - 285) / 6
                    // = 132px on a 1080px screen at 3x density.
                    params.height = ((int) ((CommonUtils.getScreenWidth() - CommonUtils.dp2Px(95.0F)) / 6.0F));
                    this.fetchButton.setLayoutParams(params);
                    this.fetchButton.setProcessStyle(1);
                    this.fetchButton.getButtonText().setBoldText(TextUtils.isEmpty(info.actionDesc) ? "一键领取" : info.actionDesc);
                    this.fetchButton.setTextColor(Color.parseColor("#D00000"));
                    this.fetchButton.setProcessColor(Color.parseColor("#D00000"));
                    this.fetchButton.setTextSize(1, 18.0F);
                    this.fetchButton.setBackgroundResource(R.drawable.home_popup_fetch_btn_bg);
                    // Stopping the spinner and resetting the tag to the fetch state lets a popup
                    // reused for new info start fresh even after an earlier fetch.
                    this.fetchButton.stopProcess();
                    this.fetchButton.setTag(buttonStatusTag, Integer.valueOf(4097));
                }


            } else {
                hide();
                return;
            }

            // Only image and promotion popups reach here, each having set its own ratio above.
            this.headImage.getFixedRatioSupporter().setRatio(ratio);
            IntlImageUrlBinder.newBinder().ratio(ratio)
                    .url(info.imageUrl)
                    .bizId("O2OIntl_home")
                    .supportGif(true)
                    .useWebpFormat(false)
                    .bind(this.headImage);

            setVisibility(VISIBLE);
        }
    }

}
