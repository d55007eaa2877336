/*
 * Renders a financial product card with a header, a vertical list of content rows (yield, bonus,
 * feature title, tags and a risk bubble) and a horizontal row of profit items, each wired to
 * exposure tracking and click handling. renderData is the entry point: it shows or hides the card,
 * obtains a fresh exposure group for the card's spmId, then rebuilds the content rows and profit
 * items from the model. Every setter appends to the shared logBuilder, which renderData recreates
 * and logs once at the end, so the builders and setters rely on renderData having set model and
 * logBuilder first. Row and item exposures are bound into exposureGroup, so startExposure must run
 * before any row is built.
 */
package com.alipay.android.render.engine.viewbiz;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.render.engine.log.SpmExpHelper;
import com.alipay.android.render.engine.log.exposure.ExposureGroup;
import com.alipay.android.render.engine.log.exposure.ExposureManager;
import com.alipay.android.render.engine.log.exposure.ExposureTools;
import com.alipay.android.render.engine.log.exposure.itf.ExposureListener;
import com.alipay.android.render.engine.model.FinProductCardModel;
import com.alipay.android.render.engine.model.FinProductCardModel.FinProductContent;
import com.alipay.android.render.engine.model.FinProductCardModel.FinProductProfit;
import com.alipay.android.render.engine.utils.ColorUtils;
import com.alipay.android.render.engine.utils.DrawableUtils;
import com.alipay.android.render.engine.utils.ImageLoadUtils;
import com.alipay.android.render.engine.utils.LoggerUtils;
import com.alipay.android.render.engine.utils.ToolsUtils;
import com.alipay.android.render.engine.viewcommon.DividerView;
import com.alipay.android.render.engine.viewcommon.HeaderView;
import com.alipay.android.widget.fortunehome.R;
import com.alipay.mobile.antui.basic.AUAutoResizeTextView;
import com.alipay.mobile.antui.basic.AUTextView;
import com.alipay.mobile.antui.utils.DensityUtil;

import java.util.List;
import java.util.Map;

/**
 * Card view that acts as its own exposure listener; getView hands back the card itself as the
 * exposure target.
 */
public class FinProductCardView extends FrameLayout implements ExposureListener {

    public static final String TAG = "FinProductCardView";
    /**
     * Last model passed to renderData; every setter reads its cardTypeId to pick theme colors, and
     * the binders read its spm fields.
     */
    FinProductCardModel model;
    /**
     * Set only when the constructor gets a non-null context; inflateLayout, the spacer and the
     * divider builders all use it.
     */
    private Context context;
    private View rootView;
    private HeaderView headerView;
    private LinearLayout contentContainer;
    private LinearLayout profitContainer;
    private DividerView contentDivider;
    private DividerView bottomDivider;
    /**
     * Recreated on each renderData call and filled by every setter and binder, then written to the
     * log in one entry.
     */
    private StringBuilder logBuilder;
    String placeholder = "";
    /**
     * Group obtained in startExposure; each content row and the first and last profit items bind
     * their exposures into it.
     */
    private ExposureGroup exposureGroup;
    /**
     * Fallback text and stroke color for the risk bubble when the row's own risk color cannot be
     * used.
     */
    private int riskColor;

    /**
     * With a null context nothing is inflated, so every view field stays null.
     */
    public FinProductCardView(Context context) {
        super(context);
        if (context != null) {
            this.context = context;
            inflateLayout();
        }
    }

    @Override
    public void onExposure(String spmId) {

    }

    /**
     * inflate is given this view as the root, so the layout is attached to the card and rootView
     * refers to the card itself; hiding rootView hides the whole card.
     */
    public void inflateLayout() {
        rootView = inflate(context, R.layout.fortune_home_view_fin_product, this);
        headerView = rootView.findViewById(R.id.fh_hv_header);
        contentContainer = rootView.findViewById(R.id.fh_ll_fin_product_content);
        contentDivider = rootView.findViewById(R.id.fh_divider_fin_product);
        profitContainer = rootView.findViewById(R.id.fh_ll_fin_product_profit);
        bottomDivider = rootView.findViewById(R.id.fh_divider);
        riskColor = getResources().getColor(R.color.fh_fin_product_risk);
    }

    /**
     * A null model hides the card and returns before any view or exposure work; a non-null model
     * makes it visible again, since an earlier render may have hidden it.
     */
    public void renderData(FinProductCardModel model) {
        this.model = model;
        if (this.model == null) {
            rootView.setVisibility(GONE);
            return;
        } else {
            rootView.setVisibility(VISIBLE);
        }

        // A new builder per render keeps log text from earlier renders out of this entry.
        logBuilder = new StringBuilder();
        // Must come before the row builders, which bind their exposures into the group created
        // here.
        startExposure(this.model.spmId);
        headerView.setData(model, model.d15291, false);
        logBuilder.append("content{");
        getContentView();
        logBuilder.append("|fagId").append(model.fagId);
        logBuilder.append("}profit{");
        getProfitView();
        logBuilder.append("}");
        logBuilder.append("|floor: ").append(model.obFloor);
        logBuilder.append("|mtrAbTest: ").append(model.mtrAbTest);
        logBuilder.append("|crowdId: ").append(model.crowdId);
        logBuilder.append("|scm: ").append(model.scm);
        logBuilder.append("|spaceId: ").append(model.spaceId);
        logBuilder.append("|spmId: ").append(this.model.spmId);
        // The bottom divider follows the model flag, independent of the content divider set in
        // getContentView.
        bottomDivider.isHideDivider(model.isHideDivider);
        logBuilder.append("|isHideDivider: ").append(model.isHideDivider);
        LoggerUtils.logInfo(TAG, logBuilder.toString());
    }

    /**
     * Rebuilds the profit row from footerList; each item gets width 0 with weight 1, so items
     * share the width equally (three items take a third each). An empty or absent list leaves the
     * row empty.
     */
    public void getProfitView() {
        profitContainer.removeAllViews();
        List<FinProductCardModel.FinProductProfit> footerList = model.footerList;
        if (ToolsUtils.isEmptyList(footerList)) {
            return;
        }
        for (int i = 0; i < footerList.size(); i++) {
            FinProductCardModel.FinProductProfit profit = footerList.get(i);
            // Inflated with no parent, so the LinearLayout params are set by hand below.
            RelativeLayout profitItem = (RelativeLayout) inflate(getContext(), R.layout.fortune_home_view_fin_product_profit_item, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0,
                    DensityUtil.dip2px(getContext(), 70), 1.0f);
            profitItem.setGravity(Gravity.CENTER);
            profitItem.setLayoutParams(layoutParams);
            AUTextView fhTvFinProductProfitTitle = profitItem.findViewById(R.id.fh_tv_fin_product_profit_title);
            TextView fhTvFinProductProfitSubTitle = profitItem.findViewById(R.id.fh_tv_fin_product_profit_sub_title);
            ImageView fhIvFinProductProfitIcon = profitItem.findViewById(R.id.fh_iv_fin_product_profit_icon);
            TextView fhTvFinProductProfitDivider = profitItem.findViewById(R.id.fh_tv_fin_product_profit_divider);
            setProfitTitle(profit, fhTvFinProductProfitTitle);
            setProfitSubTitle(profit, fhTvFinProductProfitSubTitle);
            setProfitIcon(profit, fhIvFinProductProfitIcon);
            // Only the last item hides its trailing divider, so dividers appear between items and
            // never after the last one.
            if (i == footerList.size() - 1) {
                fhTvFinProductProfitDivider.setVisibility(View.GONE);
            } else {
                fhTvFinProductProfitDivider.setVisibility(View.VISIBLE);
            }
            bindProfitItem(footerList, i, profit, profitItem);
            profitContainer.addView(profitItem);
        }
        // A lone item gets a weight-1 spacer beside it, so it fills half the row instead of the
        // full width.
        if (footerList.size() == 1) {
            View view = new View(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0,
                    DensityUtil.dip2px(getContext(), 63), 1.0f);
            view.setLayoutParams(layoutParams);
            profitContainer.addView(view);
        }
    }

    /**
     * Logs the item's followAction (not its icon) and loads the icon at the size of the profit
     * icon dimension.
     */
    private void setProfitIcon(FinProductCardModel.FinProductProfit profit, ImageView fhIvFinProductProfitIcon) {
        logBuilder.append("|followAction:").append(profit.followAction);
        ImageLoadUtils.loadImage(fhIvFinProductProfitIcon, profit.icon,R.dimen.di_fin_product_profit_icon_w_h);
    }

    private void setProfitSubTitle(FinProductCardModel.FinProductProfit profit, TextView fhTvFinProductProfitSubTitle) {
        logBuilder.append("|subTitle:").append(profit.subTitle);
        fhTvFinProductProfitSubTitle.setText(profit.subTitle);
        // Theme color for the SUBTITLE key of this card type, defaulting to the sub-title color
        // resource.
        fhTvFinProductProfitSubTitle.setTextColor(ColorUtils.getThemeColorByKey(model.cardTypeId,
                "SUBTITLE", true, getResources().getColor(R.color.fh_sub_title)));
    }

    private void setProfitTitle(FinProductCardModel.FinProductProfit profit, AUTextView fhTvFinProductProfitTitle) {
        logBuilder.append("title:").append(profit.title);
        fhTvFinProductProfitTitle.setBoldText(profit.title);
        fhTvFinProductProfitTitle.setTextColor(ColorUtils.getThemeColorByKey(model.cardTypeId,
                "TITLE", true, getResources().getColor(R.color.fh_title)));
    }

    /**
     * Rebuilds the content list; each non-null entry becomes a 70dp row preceded by a divider
     * built by getViewDivider. An empty or absent list hides the content divider and adds nothing.
     */
    public void getContentView() {
        contentContainer.removeAllViews();
        final List<FinProductCardModel.FinProductContent> contentList = model.contentList;
        if (ToolsUtils.isEmptyList(contentList)) {
            contentDivider.isHideDivider(true);
            return;
        }
        for (int i = 0; i < contentList.size(); i++) {
            FinProductCardModel.FinProductContent content = contentList.get(i);
            View rootView = inflate(getContext(), R.layout.fortune_home_view_fin_product_content_item, null);
            int measuredHeight = DensityUtil.dip2px(getContext(), 70);
            rootView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, measuredHeight));
            AUAutoResizeTextView yieidTextView = rootView.findViewById(R.id.fh_tv_fin_product_content_yieid);
            TextView bonusTextView = rootView.findViewById(R.id.fh_tv_fin_product_content_bonus);
            TextView showNameTextView = rootView.findViewById(R.id.fh_tv_fin_product_content_yieid_showname);
            AUTextView titleTextView = rootView.findViewById(R.id.fh_tv_fin_product_content_title);
            TextView subTitleTextView = rootView.findViewById(R.id.fh_ll_fin_product_content_risktip);
            final TextView bonusSubTitle = rootView.findViewById(R.id.fh_tv_fin_product_content_sub_title_bonus);
            TextView riskTipTextView = rootView.findViewById(R.id.fh_tv_fin_product_content_sub_title);
            //排版样式
            if (content != null) {
                // A null entry is skipped before anything is added, so it gets neither a row nor a
                // divider; the index still advances, so if entry 0 is null the row for entry 1
                // shows its divider.
                rootView.setVisibility(View.VISIBLE);
            } else {
                rootView.setVisibility(View.GONE);
                continue;
            }
            final Context context = this.context;

            // Caps the yield width so yield and bonus text fit together: maxYieidW = 130dp minus
            // the measured bonus width minus 4dp. For example, if 130dp is 260px, 4dp is 8px and
            // the bonus text measures 60px, the cap is 192px, and a yield measuring 210px gets a
            // fixed width of 192px. The bonus desc is measured whenever a bonus exists, whatever
            // its type.
            float yieidW = yieidTextView.getPaint().measureText(content.yield);
            float bonusW = 0;
            if (content.bonus != null) {
                bonusW = bonusTextView.getPaint().measureText(content.bonus.desc);
            }
            int maxYieidW = DensityUtil.dip2px(context, 130) - (int) bonusW - DensityUtil.dip2px(context, 4);
            if (yieidW > maxYieidW) {
                yieidTextView.setLayoutParams(new LinearLayout.LayoutParams(maxYieidW, ViewGroup.LayoutParams.WRAP_CONTENT));
                yieidTextView.setGravity(Gravity.CENTER_VERTICAL);
            }
            //数据
            setYield(content, yieidTextView);
            setYieldShowName(content, showNameTextView);
            setContentFeature(content, titleTextView);
            setBonus(content, bonusTextView, bonusSubTitle);
            setTagsAndRisk(content, subTitleTextView, riskTipTextView);
            //曝光&点击
            final int index = i;
            // The row index passed here counts skipped null entries too, so click spm values
            // follow positions in contentList.
            bindContentItem(index, content, rootView);
            contentContainer.addView(getViewDivider(index));
            contentContainer.addView(rootView);
        }
        // Reached whenever the list is non-empty, even if every entry was null and no row was
        // added.
        contentDivider.isHideDivider(false);
    }


    /**
     * Builds the row's tracking map from fagId, obId and obType, adds rights_id when a bonus
     * exists, and binds an exposure keyed spmId_obId into the card group (spmId "a.b" with obId
     * "9" gives "a.b_9"). Any earlier binding on the row view is removed first.
     */
    private void bindContentItem(final int index, final FinProductContent content, View rootView) {
        Map<String, String> contentSpmMap = SpmExpHelper.buildCardSpmMap(model,
                model.fagId,
                content.obId,
                content.obType);
        //埋点权益id
        if (content.bonus != null) {
            contentSpmMap.put("rights_id", content.bonus.id);
            logBuilder.append("rights_id: ").append(content.bonus.id);
        }
        logBuilder.append("obId: ").append(content.obId);
        logBuilder.append("obType: ").append(content.obType);
        FinProductContentExposure finProductContentExposure = new FinProductContentExposure(this, rootView, content, contentSpmMap);
        ExposureTools.unbindExposure(rootView);
        ExposureTools.bindExposureToGroup(rootView, ExposureManager.getInstance().obtainExposure(finProductContentExposure, String.format("%s_%s", model.spmId, content.obId)), exposureGroup);
        logBuilder.append("followAction:");
        // Rows without a followAction get their click listener cleared, so they do not react to
        // taps.
        if (!TextUtils.isEmpty(content.followAction)) {
            //有action
            logBuilder.append(content.followAction);
            // Click spm is the card spmId joined with the row's index in contentList.
            String contentSpm = SpmExpHelper.joinWithDot(model.spmId, String.valueOf(index));
            rootView.setOnClickListener(new FinProductContentClickListener(this, rootView, contentSpm, contentSpmMap, content));
        } else {
            //无action
            rootView.setOnClickListener(null);
        }
    }

    /**
     * Removes any binding left on the card from an earlier render, then obtains a group for spmId
     * and binds it to the card so child exposures can join it.
     */
    private void startExposure(String spmId) {
        ExposureTools.unbindExposure(this);
        exposureGroup = ExposureManager.getInstance().obtainExposureGroup(this, spmId);
        ExposureTools.bindExposure(this, exposureGroup);
    }

    /**
     * Always makes the label visible, even when yieldShowName is empty.
     */
    private void setYieldShowName(FinProductCardModel.FinProductContent content, TextView yieidTextView) {
        logBuilder.append("|yieldShowName:").append(content.yieldShowName);
        yieidTextView.setVisibility(View.VISIBLE);
        yieidTextView.setText(content.yieldShowName);
        yieidTextView.setTextColor(ColorUtils.getThemeColorByKey(model.cardTypeId,
                "YIELDSHOWNAME",
                true,
                getResources().getColor(R.color.fh_sub_title)));
    }

    /**
     * Tags are joined with " | ", e.g. ["A","B","C"] becomes "A | B | C"; content.tags must not be
     * null. No tags makes the tag view INVISIBLE, so it keeps its space, while a missing risk
     * makes the bubble GONE.
     */
    private void setTagsAndRisk(FinProductContent content, TextView subTitleTextView, TextView riskTipTextView) {

        //标签
        StringBuilder tags = new StringBuilder();
        for (int i = 0; i < content.tags.size(); i++) {
            tags.append(content.tags.get(i));
            if (i != content.tags.size() - 1) {
                tags.append(" | ");
            }
        }
        logBuilder.append("|subTitle:");
        if (!TextUtils.isEmpty(tags.toString())) {
            logBuilder.append(tags.toString());
            riskTipTextView.setVisibility(View.VISIBLE);
            riskTipTextView.setText(tags.toString());
            riskTipTextView.setTextColor(ColorUtils.getThemeColorByKey(model.cardTypeId,
                    "SUBTITLE",
                    true,
                    getResources().getColor(R.color.fh_sub_title)));
        } else {
            riskTipTextView.setVisibility(View.INVISIBLE);
        }
        //气泡
        logBuilder.append("|risk {");
        if (content.risk != null) {
            logBuilder.append("|text").append(content.risk.text);
            logBuilder.append("|color").append(content.risk.color);
            subTitleTextView.setVisibility(View.VISIBLE);
            subTitleTextView.setText(content.risk.text);
            // Text and stroke use the row's risk color, with riskColor as the fallback.
            subTitleTextView.setTextColor(ColorUtils.getColorOrDefault(model.cardTypeId, "RISKTEXT", true, content.risk.color,riskColor));
            int strokeColor = ColorUtils.getColorOrDefault(model.cardTypeId, "RISKSTROKE", true, content.risk.color, riskColor);
            // Fill uses the RISKFILL theme key and defaults to transparent, so with no theme value
            // the bubble is just a 0.5dp outline with 1dp corners.
            int fillColor = ColorUtils.getThemeColorByKey(model.cardTypeId,
                    "RISKFILL",
                    false,
                    getResources().getColor(R.color.transparent));
            int strokeWidth = DensityUtil.dip2px(getContext(), 0.5f);
            int cornerRadius = DensityUtil.dip2px(getContext(), 1f);
            subTitleTextView.setBackground(DrawableUtils.createRoundedDrawable(strokeColor, strokeWidth, fillColor, cornerRadius, 0));
        } else {
            subTitleTextView.setVisibility(GONE);
        }
        logBuilder.append("}");
    }

    /**
     * Only two bonus types change the views: FIX_RAISE_INTEREST_VOUCHER shows the bonus text and
     * hides the bonus subtitle, and YEB_PROFIT_MULTIPLE does the reverse and adds a trailing space
     * to desc. Other types and a null bonus leave both views as inflated.
     */
    private void setBonus(FinProductContent content, TextView bonusTextView, TextView bonusSubTitleTextView) {
        logBuilder.append("|bonus{");
        //权益处理 如果是升息券
        if (content.bonus != null) {
            logBuilder.append("type:").append(content.bonus.type);
            logBuilder.append("|desc:").append(content.bonus.desc);
            logBuilder.append("|id:").append(content.bonus.id).append("}");
            if ("FIX_RAISE_INTEREST_VOUCHER".equals(content.bonus.type)) {
                bonusTextView.setVisibility(View.VISIBLE);
                bonusSubTitleTextView.setVisibility(GONE);
                bonusTextView.setText(content.bonus.desc);
                // Color comes from the row's colorStatus under the BONUS key instead of a fixed
                // theme color.
                bonusTextView.setTextColor(ColorUtils.getColorByStatusKey(getContext(), content.colorStatus, model.cardTypeId, "BONUS", true));
            } else if ("YEB_PROFIT_MULTIPLE".equals(content.bonus.type)) {
                bonusTextView.setVisibility(GONE);
                bonusSubTitleTextView.setVisibility(View.VISIBLE);
                bonusSubTitleTextView.setTextColor(ColorUtils.getColorByStatusKey(getContext(), content.colorStatus, model.cardTypeId, "BONUS_SUBTITLE", true));
                bonusSubTitleTextView.setText(String.format("%s ", content.bonus.desc));
            }
        }
    }

    /**
     * Feature text is set in bold and always shown, even when empty.
     */
    private void setContentFeature(FinProductContent content, AUTextView titleTextView) {
        logBuilder.append("|contentFeature:").append(content.contentFeature);
        titleTextView.setVisibility(View.VISIBLE);
        titleTextView.setBoldText(content.contentFeature);
        titleTextView.setTextColor(ColorUtils.getThemeColorByKey(model.cardTypeId,
                "TITLE", true, getResources().getColor(R.color.fh_title)));
    }

    /**
     * Yield color depends on the row's colorStatus, like the bonus color, so yield and bonus can
     * share a status color.
     */
    private void setYield(FinProductContent content, TextView yieidTextView) {
        logBuilder.append("yeield:").append(content.yield);
        logBuilder.append("|colorStatus:").append(content.colorStatus);
        yieidTextView.setVisibility(View.VISIBLE);
        yieidTextView.setText(content.yield);
        yieidTextView.setTextColor(ColorUtils.getColorByStatusKey(getContext(),
                content.colorStatus, model.cardTypeId, "YIEID", true));
    }


    /**
     * Only the first and last items get exposure tracking: item 0 uses d15289 and the last uses
     * d15290, with its own exposure type. Middle items get no exposure, and a single item takes
     * only the first branch. A list of three binds items 0 and 2 and leaves item 1 unbound.
     */
    private void bindProfitItem(List<FinProductProfit> profits, int i, final FinProductProfit profit, View profitItem) {
        String profitSpm = "";
        if (i == 0) {
            profitSpm = SpmExpHelper.joinWithDot(model.spmId, model.d15289);
            Map<String, String> profitSpmMap = SpmExpHelper.cardSpmMapByObId(model,
                    model.d15289,
                    null);
            FinProductProfitExposure finProductProfitExposure = new FinProductProfitExposure(this, profitItem, profit, profitSpmMap);
            ExposureTools.unbindExposure(profitItem);
            ExposureTools.bindExposureToGroup(profitItem, ExposureManager.getInstance().obtainExposure(finProductProfitExposure, profitSpm), exposureGroup);
        } else if (i == profits.size() - 1) {
            profitSpm = SpmExpHelper.joinWithDot(model.spmId, model.d15290);
            Map<String, String> profitSpmMap = SpmExpHelper.cardSpmMapByObId(model,
                    model.d15290,
                    null);
            FinProductProfitSecondaryExposure finProductProfitSecondaryExposure = new FinProductProfitSecondaryExposure(this, profitItem, profit, profitSpmMap);
            ExposureTools.unbindExposure(profitItem);
            ExposureTools.bindExposureToGroup(profitItem, ExposureManager.getInstance().obtainExposure(finProductProfitSecondaryExposure, profitSpm), exposureGroup);
        }
        // The click listener gets the plain card map, not the exposure map, plus profitSpm, which
        // stays "" for middle items.
        if (!TextUtils.isEmpty(profit.followAction)) {
            Map<String, String> profitSpmMap = SpmExpHelper.cardSpmMap(model);
            profitItem.setOnClickListener(new FinProductProfitClickListener(this, profitItem, profitSpm, profitSpmMap, profit));
        } else {
            profitItem.setOnClickListener(null);
        }
    }

    /**
     * Builds the thin line placed before each content row, using the header divider height with a
     * 21dp left margin; the line at position 0 is hidden, so no line shows above the first row.
     */
    public View getViewDivider(int position) {
        DividerView dividerView = new DividerView(context);
        dividerView.setHeight(context.getResources().getDimensionPixelSize(R.dimen.fh_header_divider));
        dividerView.setBackgroundColor(context.getResources().getColor(R.color.fh_divider));
        LinearLayout.LayoutParams layoutParams = null;
        // A freshly created divider normally has no params yet, so new MATCH_PARENT params are
        // built; existing params are reused and only their margin is changed.
        if (dividerView.getLayoutParams() == null) {
            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    context.getResources().getDimensionPixelSize(R.dimen.fh_header_divider));
        } else {
            layoutParams = (LinearLayout.LayoutParams) dividerView.getLayoutParams();
        }
        layoutParams.leftMargin = DensityUtil.dip2px(context, 21f);
        dividerView.setLayoutParams(layoutParams);
        if (position == 0) {
            dividerView.isHideDivider(true);
        } else {
            dividerView.isHideDivider(false);
        }
        return dividerView;
    }

    /**
     * Returns the card itself so the exposure framework measures the whole card.
     */
    @Override
    public View getView(String s) {
        return this;
    }
}
