/*
 * Renders a financial-shop card from the first entry of the model's content list: a header, reason
 * text over a background image, a logo, the shop name, an equity badge and a tag line. renderData
 * stores the model, builds spm params from that first entry (or from the fag alone when the list
 * is empty) and binds the view to a fresh exposure group. It then fills the views and colors.
 * onLayout fits the tags into the tag view's measured width after each layout pass, and onExposure
 * reports using the params and spm id from the last render.
 */
package com.alipay.android.render.engine.viewbiz;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.alipay.android.render.engine.log.SpmExpHelper;
import com.alipay.android.render.engine.log.exposure.ExposureGroup;
import com.alipay.android.render.engine.log.exposure.ExposureManager;
import com.alipay.android.render.engine.log.exposure.ExposureTools;
import com.alipay.android.render.engine.log.exposure.SpmTrackerEvent;
import com.alipay.android.render.engine.log.exposure.SpmTrackerManager;
import com.alipay.android.render.engine.log.exposure.itf.ExposureListener;
import com.alipay.android.render.engine.model.FinShopCardModel;
import com.alipay.android.render.engine.utils.ColorUtils;
import com.alipay.android.render.engine.utils.DrawableUtils;
import com.alipay.android.render.engine.utils.ImageLoadUtils;
import com.alipay.android.render.engine.utils.LoggerUtils;
import com.alipay.android.render.engine.utils.ToolsUtils;
import com.alipay.android.render.engine.viewcommon.DividerView;
import com.alipay.android.render.engine.viewcommon.HeaderView;
import com.alipay.android.widget.fortunehome.R;
import com.alipay.mobile.antui.basic.AUImageView;
import com.alipay.mobile.antui.basic.AUTextView;
import com.alipay.mobile.antui.utils.DensityUtil;

import java.util.Map;

public class FinShopCardView extends LinearLayout implements ExposureListener {
    private HeaderView headerView;
    private View rootView;
    private FinShopCardModel shopModel;
    private Context context;
    private FrameLayout reasonContainer;
    private AUImageView logoIcon;
    private AUTextView shopNameView;
    private AUTextView shopTagView;
    private AUTextView equityView;
    private DividerView divider;
    private AUTextView reasonView;
    private AUImageView reasonBackground;
    private ExposureGroup exposureGroup;
    private Map spmParams;

    public FinShopCardView(Context context) {
        // Views are inflated only for a non-null context; renderData and onLayout use the cached
        // views.
        super(context);
        if (context != null) {
            this.context = context;
            initViews();
        }
    }

    public View getView(String s) {
        return this;
    }

    private void initViews() {
        // Inflating with this card as root returns the card itself, so hiding rootView hides the
        // whole card.
        this.rootView = inflate(this.context, R.layout.fortune_home_view_fin_shop, this);
        this.headerView = (HeaderView) this.rootView.findViewById(R.id.fh_hv_header);
        this.reasonContainer = (FrameLayout) this.rootView.findViewById(R.id.fh_ll_fin_shop_reason_container);
        this.reasonBackground = (AUImageView) this.rootView.findViewById(R.id.fh_iv_fin_shop_reason_background);
        this.reasonView = (AUTextView) this.rootView.findViewById(R.id.tv_fh_fin_shop_reason);
        this.logoIcon = (AUImageView) this.rootView.findViewById(R.id.fh_iv_fin_shop_logo_icon);
        this.shopNameView = (AUTextView) this.rootView.findViewById(R.id.fh_tv_fin_shop_name);
        this.shopTagView = (AUTextView) this.rootView.findViewById(R.id.fh_tv_fin_shop_tag);
        this.equityView = (AUTextView) this.rootView.findViewById(R.id.fh_tv_fin_shop_equity);
        this.divider = (DividerView) this.rootView.findViewById(R.id.fh_divider);
    }

    public void renderData(FinShopCardModel finShopCardModel) {
        // The model is stored before the null check, so after a null render onExposure finds no
        // model and reports nothing.
        this.shopModel = finShopCardModel;
        if (this.shopModel == null) {
            this.rootView.setVisibility(View.GONE);
            return;
        }
        this.rootView.setVisibility(View.VISIBLE);
        // Params use the first entry's obId and obType; an empty list falls back to params built
        // from the fag id only.
        if (!ToolsUtils.isEmptyList(this.shopModel.contentList)) {
            FinShopCardModel.FinShopContent firstContent = (FinShopCardModel.FinShopContent) this.shopModel.contentList.get(0);
            this.spmParams = SpmExpHelper.buildCardSpmMap(this.shopModel, this.shopModel.fagId, firstContent.obId, ((FinShopCardModel.FinShopContent) this.shopModel.contentList.get(0)).obType);
        } else {
            this.spmParams = SpmExpHelper.cardSpmMapByFag(this.shopModel, this.shopModel.fagId);
        }
        // Exposure is keyed by the model's spm id, and the old binding is removed before the new
        // group is bound.
        startExposure(this.shopModel.spmId);
        this.headerView.setData(this.shopModel, this.shopModel.d21019, false);
        setShopNameView();
        applyTextColors();
        this.divider.isHideDivider(this.shopModel.isHideDivider);
    }

    private void startExposure(String str) {
        ExposureTools.unbindExposure(this);
        this.exposureGroup = ExposureManager.getInstance().obtainExposureGroup(this, str);
        ExposureTools.bindExposure(this, this.exposureGroup);
    }

    /**
     * Does nothing when the content list is empty, leaving earlier text, images and click listener
     * in place. Only the first entry is shown.
     */
    public void setShopNameView() {
        if (!ToolsUtils.isEmptyList(this.shopModel.contentList)) {
            FinShopCardModel.FinShopContent finShopContent = (FinShopCardModel.FinShopContent) this.shopModel.contentList.get(0);
            Map clickParams = SpmExpHelper.buildCardSpmMap(this.shopModel, this.shopModel.fagId, finShopContent.obId, finShopContent.obType);
            this.reasonView.setBoldAutoSplitText(finShopContent.reason);
            ImageLoadUtils.loadImageFullWidth(this.reasonBackground, this.shopModel.backgroundImage, R.drawable.ic_place_holder);
            ImageLoadUtils.loadImageWithSize(this.logoIcon, finShopContent.djangoLogoId, R.drawable.ic_place_holder, R.dimen.fh_fin_shop_logo_icon_w_h);
            this.shopNameView.setBoldText(finShopContent.shopName);
            if (!TextUtils.isEmpty(finShopContent.equityText)) {
                this.equityView.setVisibility(View.VISIBLE);
                this.equityView.setText(finShopContent.equityText);
                int equityBackgroundColor = ColorUtils.getThemeColorByKey(this.shopModel.cardTypeId, "EQUITY", false, getResources().getColor(R.color.fh_fin_shop_equity_background_color));
                // The badge fill and stroke both use the themed equity color. The padding of 3, 1,
                // 3 and 3 dp is converted to pixels for the current density.
                this.equityView.setBackground(DrawableUtils.createRoundedDrawable(equityBackgroundColor, 1, equityBackgroundColor, DensityUtil.dip2px(this.context, 1.0f), 0));
                this.equityView.setPadding(DensityUtil.dip2px(this.context, 3.0f), DensityUtil.dip2px(this.context, 1.0f), DensityUtil.dip2px(this.context, 3.0f), DensityUtil.dip2px(this.context, 3.0f));
            } else {
                this.equityView.setVisibility(View.GONE);
            }
            // Click spm joins the card spm id with d21018, and the click params are built from the
            // same first entry.
            this.rootView.setOnClickListener(new FinShopContentClickListener(this, this.rootView, SpmExpHelper.joinWithDot(this.shopModel.spmId, this.shopModel.d21018), clickParams, finShopContent));
        }
    }

    /**
     * Each color is the theme entry for the card type, with a resource color as fallback.
     */
    private void applyTextColors() {
        this.reasonContainer.setBackgroundColor(ColorUtils.getThemeColorByKey(this.shopModel.cardTypeId, "TOP", false, getResources().getColor(R.color.fh_background)));
        this.reasonView.setTextColor(ColorUtils.getThemeColorByKey(this.shopModel.cardTypeId, "REASON", true, getResources().getColor(R.color.fh_title)));
        this.shopNameView.setTextColor(ColorUtils.getThemeColorByKey(this.shopModel.cardTypeId, "TITLE", true, getResources().getColor(R.color.fh_title)));
        this.shopTagView.setTextColor(ColorUtils.getThemeColorByKey(this.shopModel.cardTypeId, "TAGS", true, getResources().getColor(R.color.fh_sub_title)));
        this.equityView.setTextColor(ColorUtils.getThemeColorByKey(this.shopModel.cardTypeId, "EQUITY", true, getResources().getColor(R.color.fh_fin_shop_equity_text_color)));
    }

    @Override // android.widget.LinearLayout, android.view.ViewGroup, android.view.View
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = this.shopTagView.getWidth();
        LoggerUtils.logDebug("FinShopCardView", "onLayout: tvShopTagWidth = " + this.shopTagView.getWidth() + "l = " + left + "r = " + right);
        LoggerUtils.logDebug("FinShopCardView", "onLayout: tvequailWidth = " + this.equityView.getWidth() + ", tvArrowWidth = " + findViewById(R.id.fh_iv_fin_shop_more_icon).getWidth());
        if (!ToolsUtils.isEmptyList(this.shopModel.contentList)) {
            StringBuilder sb = new StringBuilder();
            String[] shopTags = ((FinShopCardModel.FinShopContent) this.shopModel.contentList.get(0)).shopTags;
            // Append tags while they still fit in the remaining width of the tag view
            for (int i = 0; i < shopTags.length; i++) {
                String tagText = i == 0 ? shopTags[i] : "｜" + shopTags[i];
                int tagWidth = (int) this.shopTagView.getPaint().measureText(tagText);
                LoggerUtils.logDebug("FinShopCardView", "tags = " + shopTags[i]);
                LoggerUtils.logDebug("FinShopCardView", "canUsedWidth= " + width);
                LoggerUtils.logDebug("FinShopCardView", String.format("%s%s,%s%s", "tag i = ", Integer.valueOf(i), "textWidth= ", Integer.valueOf(tagWidth)));
                if (width > tagWidth) {
                    if (i == 0) {
                        sb.append(shopTags[i]);
                    } else {
                        sb.append("｜").append(shopTags[i]);
                    }
                    width -= tagWidth;
                }
            }
            this.shopTagView.setText(sb.toString());
            LoggerUtils.logDebug("FinShopCardView", "display tag = " + sb.toString());
        }
        // Requests a redraw after the tag text is replaced during layout.
        invalidate();
    }

    @Override // com.alipay.android.render.engine.log.exposure.itf.ExposureListener
    public void onExposure(String str) {
        // Reports only after a non-null model was rendered, using event type 2 and a key built
        // from the current params and spm id.
        if (this.shopModel != null) {
            SpmTrackerEvent spmTrackerEvent = new SpmTrackerEvent(getContext(), this.shopModel.spmId, "FORTUNEAPP", this.spmParams, 2);
            SpmTrackerManager.getInstance().report(SpmExpHelper.buildExposureKey(this.spmParams, this.shopModel.spmId), spmTrackerEvent);
        }
    }
}
