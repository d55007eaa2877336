/*
 * Renders a card of investment rows, each with a plate label, title, subtitle and ratio, and wires
 * exposure and click tracking for each row. renderData stores the model, rebinds the card-level
 * exposure group, fills the header and then calls getHotInvestView to rebuild every row. The row
 * helpers share the exposureGroup and logBuilder fields, so they must run after refreshExposure
 * and after renderData has created logBuilder. Each helper appends its field to logBuilder, and
 * the collected text is logged once at the end of renderData. The card itself reports nothing on
 * exposure; the exposure object bound for each row into the group does.
 */
package com.alipay.android.render.engine.viewbiz;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.alipay.android.render.engine.log.SpmExpHelper;
import com.alipay.android.render.engine.log.exposure.ExposureGroup;
import com.alipay.android.render.engine.log.exposure.ExposureManager;
import com.alipay.android.render.engine.log.exposure.ExposureTools;
import com.alipay.android.render.engine.log.exposure.itf.ExposureListener;
import com.alipay.android.render.engine.model.HotInvestCardModel;
import com.alipay.android.render.engine.model.HotInvestCardModel.HotInvestContent;
import com.alipay.android.render.engine.utils.ColorUtils;
import com.alipay.android.render.engine.utils.DrawableUtils;
import com.alipay.android.render.engine.utils.HanziUtils;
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

public class HotInvestCardView extends LinearLayout implements ExposureListener {

    /** LOG TAG */
    public static final String TAG = "HotInvestCardView";

    /** 数据模型 */
    HotInvestCardModel cardModel;

    /**
     * Stays null when the constructor gets a null context; inflateLayout is then skipped and every
     * view field stays null.
     */
    private Context context;

    /** 视图对象  */
    private View contentView; // 内容
    private HeaderView headerView;
    private LinearLayout contentLayout;
    private DividerView dividerView;

    /**
     * Created in refreshExposure; each row's exposure is bound into it by bindContentItem.
     */
    private ExposureGroup exposureGroup;
    /**
     * Replaced on every renderData call with a non-null model; the row helpers append to it, so
     * calling them before the first such call would throw.
     */
    private StringBuilder logBuilder;

    public HotInvestCardView(Context context) {
        super(context);
        if (context != null) {
            this.context = context;
            inflateLayout();
        }
    }

    /**
     * index picks per-row theme keys such as "PLATETITLE_0". Example: an all-Chinese plate of five
     * characters is cut to four by truncatePlate, then split two and two across the two text
     * views; a three-character or mixed text goes into the first view only and the second is
     * hidden.
     */
    private void renderPlate(int index, HotInvestContent contentItem, LinearLayout layout, AUAutoResizeTextView plateTxt1,AUAutoResizeTextView plateTxt2) {

        logBuilder.append("|plate:");
        if (!TextUtils.isEmpty(contentItem.plate)) {
            logBuilder.append(contentItem.plate);
            plateTxt1.setVisibility(View.VISIBLE);

            String plate = truncatePlate(contentItem.plate);
            if (!TextUtils.isEmpty(plate)) {
                if(HanziUtils.isChineseOnly(plate) && plate.length() == 4) {
                    //四个字两行显示
                    plateTxt1.setText(plate.substring(0, 2));
                    plateTxt2.setVisibility(VISIBLE);
                    plateTxt2.setText(plate.substring(2, 4));
                } else {
                    plateTxt1.setText(plate);
                    plateTxt2.setVisibility(GONE);
                }

                // Both text views get their colour from the same lookup; the border uses the
                // stroke key with the item colour, while the fill comes from the theme key alone.
                plateTxt1.setTextColor(ColorUtils.getColorOrDefault(cardModel.cardTypeId, "PLATETITLE_" + index, true, contentItem.plateColor, 0));
                plateTxt2.setTextColor(ColorUtils.getColorOrDefault(cardModel.cardTypeId, "PLATETITLE_" + index, true, contentItem.plateColor, 0));
                int borderColor = ColorUtils.getColorOrDefault(cardModel.cardTypeId, "PLATESTROKE_" + index, false, contentItem.plateColor, 0);
                int fillColor = ColorUtils.getThemeColorByKey(cardModel.cardTypeId, "PLATEFILL_" + index, false, 0);
                // Rounded background whose stroke is 1.5dp converted to pixels.
                layout.setBackground(DrawableUtils.createRoundedDrawable(borderColor, DensityUtil.dip2px(getContext(),1.5f), fillColor, 0, 0));

                // Both plate views get identical size limits, 57dp maximum and 55dp text width.
                plateTxt1.setMaxWidth(DensityUtil.dip2px(context, 57));
                plateTxt1.setMaxHeight(DensityUtil.dip2px(context, 57));
                plateTxt1.setTextWidth(DensityUtil.dip2px(context, 55));

                plateTxt2.setMaxWidth(DensityUtil.dip2px(context, 57));
                plateTxt2.setMaxHeight(DensityUtil.dip2px(context, 57));
                plateTxt2.setTextWidth(DensityUtil.dip2px(context, 55));
            }
        } else {
            // INVISIBLE rather than GONE keeps the plate's space in the row's layout.
            plateTxt1.setVisibility(View.INVISIBLE);
            plateTxt2.setVisibility(View.INVISIBLE);

        }
    }

    /**
     * Builds the tracking map from the card and item ids. The row's exposure is keyed by obId and
     * joined to the card's exposureGroup, so refreshExposure must have run first. A click handler
     * is attached only when the item has a follow action; otherwise it is cleared.
     */
    private void bindContentItem(HotInvestContent contentItem, View view) {

         Map spmParams = SpmExpHelper.buildCardSpmMap(cardModel, cardModel.fagId, contentItem.obId, contentItem.obType);

        logBuilder.append("|obId:").append(contentItem.obId);
        logBuilder.append("|obType:").append(contentItem.obType);

        HotInvestContentExposure contentExposure = new HotInvestContentExposure(this, view, contentItem, spmParams);
        // Drops any exposure already bound to this view before binding it again.
        ExposureTools.unbindExposure(view);
        ExposureTools.bindExposureToGroup(view, ExposureManager.getInstance().obtainExposure(contentExposure, contentItem.obId), exposureGroup);

        logBuilder.append("|followAction:");
        if (!TextUtils.isEmpty(contentItem.followAction)) {
            logBuilder.append(contentItem.followAction);
            // Every row's click uses the card spmId joined with "0", whatever its position.
            String spmParam = SpmExpHelper.joinWithDot(cardModel.spmId, "0");
            view.setOnClickListener(new HotInvestContentClickListener(this, view, spmParam, spmParams, contentItem));
        } else {
            view.setOnClickListener(null);
        }
    }

    private void renderTitle(HotInvestContent contentItem, AUTextView titleTxt) {

        logBuilder.append("|title:");
        if (!TextUtils.isEmpty(contentItem.title)) {
            logBuilder.append(contentItem.title);
            titleTxt.setVisibility(View.VISIBLE);
            titleTxt.setBoldText(contentItem.title);
            // Title colour comes from the theme key, falling back to the fh_title resource colour.
            titleTxt.setTextColor(ColorUtils.getThemeColorByKey(cardModel.cardTypeId, "TITLE", true, getResources().getColor(R.color.fh_title)));
        } else {
            titleTxt.setVisibility(View.INVISIBLE);
        }
    }

    private void renderSubTitle(HotInvestContent contentItem, TextView subTitleTxt) {
        logBuilder.append("|subTitle:");
        if (!TextUtils.isEmpty(contentItem.subTitle)) {
            logBuilder.append(contentItem.subTitle);
            subTitleTxt.setVisibility(View.VISIBLE);
            subTitleTxt.setText(contentItem.subTitle);
            subTitleTxt.setTextColor(ColorUtils.getThemeColorByKey(cardModel.cardTypeId, "SUBTITLE", true, getResources().getColor(R.color.fh_sub_title)));
        } else {
            subTitleTxt.setVisibility(View.INVISIBLE);
        }
    }

    private void renderRatioStr(HotInvestContent contentItem, TextView ratioStrTxt) {
        logBuilder.append("|title:");
        if (!TextUtils.isEmpty(contentItem.ratioStr)) {
            logBuilder.append(contentItem.ratioStr);
            ratioStrTxt.setVisibility(View.VISIBLE);
            ratioStrTxt.setText(contentItem.ratioStr);
            // The ratio colour is chosen by the item's colorStatus, so the same text can show in
            // different colours.
            ratioStrTxt.setTextColor(ColorUtils.getColorByStatusKey(context, contentItem.colorStatus, cardModel.cardTypeId, "SUBTITLERATIOSTR", true));
        } else {
            ratioStrTxt.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 超过四个汉字时，保留前四个字
     * @param text  原始文字
     */
    private String truncatePlate(String text) {
        // Only all-Chinese text longer than four characters is cut; mixed text of any length comes
        // back unchanged, as does "" or text of four or fewer characters.
        if (HanziUtils.isChineseOnly(text) && text.length() > 4) {
            text = text.substring(0, 4);
        }
        return text ;
    }
    

    /**
     * 刷新
     */
    private void refreshExposure(String spmId) {
        // Unbinding first keeps the card from staying in a group obtained for an earlier spmId.
        ExposureTools.unbindExposure(this);
        exposureGroup = ExposureManager.getInstance().obtainExposureGroup(this, spmId);
        ExposureTools.bindExposure(this, exposureGroup);
    }

    @Override
    public void onExposure(String s) {
        // nothing to trace , the child has traced.
    }

    @Override
    public View getView(String s) {
        return this;
    }

    public void inflateLayout() {
        contentView = inflate(context, R.layout.fortune_home_view_hot_invest, this);
        headerView = (HeaderView) contentView.findViewById(R.id.fh_hv_header);
        contentLayout = (LinearLayout) contentView.findViewById(R.id.fh_ll_hot_invest_content);
        dividerView = (DividerView) findViewById(R.id.fh_divider);
    }

    /**
     * Clears all rows and rebuilds them from cardModel.contentList, so cardModel must be non-null;
     * renderData calls it only then. Each row is 75dp tall and is preceded by a divider, so n
     * non-null items give 2n children; an empty or missing list leaves the layout empty.
     */
    public void getHotInvestView() {
        contentLayout.removeAllViews();
        List<HotInvestContent> plateItemList = cardModel.contentList;
        if (!ToolsUtils.isEmptyList(plateItemList)) {
            for (int i = 0; i < plateItemList.size(); i++) {
                HotInvestContent contentItem = plateItemList.get(i);
                View view = inflate(getContext(), R.layout.fortune_home_view_hot_invest_item, null);
                view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(getContext(), 75f))) ;
                if (contentItem != null) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                    // The inflated view is discarded, not added, and no divider is added for it.
                    // The index still advances, so later rows keep their list position for theme
                    // keys; if item 0 is null, item 1's divider is shown.
                    continue;
                }
                LinearLayout plateLayout = (LinearLayout) view.findViewById(R.id.fh_ll_hot_invest_plate);
                AUAutoResizeTextView plateTxt1 = (AUAutoResizeTextView) view.findViewById(R.id.fh_aptv_hot_invest_plate1);
                AUAutoResizeTextView plateTxt2 = (AUAutoResizeTextView) view.findViewById(R.id.fh_aptv_hot_invest_plate2);
                AUTextView titleTxt = (AUTextView) view.findViewById(R.id.fh_tv_hot_invest_title);
                TextView subTitleTxt = (TextView) view.findViewById(R.id.fh_tv_hot_invest_subtitle);
                TextView ratioStrTxt = (TextView) view.findViewById(R.id.fh_tv_hot_invest_subtitle_ratioStr);
                renderPlate(i, contentItem, plateLayout, plateTxt1,plateTxt2);
                renderTitle(contentItem, titleTxt);
                renderSubTitle(contentItem, subTitleTxt);
                renderRatioStr(contentItem, ratioStrTxt);
                // 曝光 & 点击
                bindContentItem(contentItem, view);

                contentLayout.addView(getViewDivider(i));
                contentLayout.addView(view);
            }
        }

    }

    /**
     * Builds a new divider each call with the header divider height, its colour and a 21dp left
     * margin. It reuses any layout params the divider already has, or else creates match-parent
     * params of the divider height.
     */
    public View getViewDivider(int index){
        DividerView dividerView = new DividerView(context);
        dividerView.setHeight(context.getResources().getDimensionPixelSize(R.dimen.fh_header_divider)) ;
        dividerView.setBackgroundColor(context.getResources().getColor(R.color.fh_divider)) ;
        LinearLayout.LayoutParams params = dividerView.getLayoutParams() == null
                ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelSize(R.dimen.fh_header_divider))
                : (LayoutParams) dividerView.getLayoutParams();

        params.leftMargin = DensityUtil.dip2px(context, 21);

        dividerView.setLayoutParams(params);
        // Index 0 hides the divider so no line is drawn above the first row.
        if (index == 0){
            dividerView.isHideDivider(true);
        }else{
            dividerView.isHideDivider(false);
        }
        return dividerView ;
    }

    public void renderData(HotInvestCardModel cardModel) {
        this.cardModel = cardModel;

        // With a null model only the content is hidden; logBuilder and the exposure binding from
        // an earlier render are left as they were.
        if (this.cardModel == null) {
            contentView.setVisibility(GONE);
        } else {
            contentView.setVisibility(VISIBLE);

            logBuilder = new StringBuilder();


            // 刷新
            refreshExposure(cardModel.spmId);


            // 渲染
            headerView.setData(cardModel, cardModel.d15293, false);

            logBuilder.append("content");
            logBuilder.append("{");

            // Rows are built between the braces, so each row's fields appear inside "content{...}"
            // in the log.
            getHotInvestView();
            logBuilder.append("|fagId").append(cardModel.fagId);
            logBuilder.append("}");

            logBuilder.append("|floor: ").append(cardModel.obFloor);
            logBuilder.append("|mtrAbTest: ").append(cardModel.mtrAbTest);
            logBuilder.append("|crowdId: ").append(cardModel.crowdId);
            logBuilder.append("|scm: ").append(cardModel.scm);
            logBuilder.append("|spaceId: ").append(cardModel.spaceId);
            logBuilder.append("|spmId: ").append(cardModel.spmId);
            // The card's own divider follows the model flag, separately from the row dividers.
            dividerView.isHideDivider(cardModel.isHideDivider);
            logBuilder.append("|isHideDivider: ").append(cardModel.isHideDivider);

            // One info log per render, holding every row's fields and the card ids.
            LoggerUtils.logInfo(TAG, logBuilder.toString());
        }
    }
}
