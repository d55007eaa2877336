/*
 * Renders a product card from a YebCardModel: a header, profit text, an action button, up to three
 * icon-and-caption pairs and an optional background image. renderData resolves the spm id, using a
 * fixed default when needed, and registers exposure. It then builds the spm map that the click
 * listener and onExposure share, binds the content and applies theme colors. Exposure reports use
 * the stored spmId and model, not the key passed in.
 */
package com.alipay.android.render.engine.viewbiz;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alipay.android.render.engine.log.SpmExpHelper;
import com.alipay.android.render.engine.log.exposure.ExposureGroup;
import com.alipay.android.render.engine.log.exposure.ExposureManager;
import com.alipay.android.render.engine.log.exposure.ExposureTools;
import com.alipay.android.render.engine.log.exposure.SpmTrackerEvent;
import com.alipay.android.render.engine.log.exposure.SpmTrackerManager;
import com.alipay.android.render.engine.log.exposure.itf.ExposureListener;
import com.alipay.android.render.engine.model.YebCardModel;
import com.alipay.android.render.engine.utils.ColorUtils;
import com.alipay.android.render.engine.utils.ImageLoadUtils;
import com.alipay.android.render.engine.utils.LoggerUtils;
import com.alipay.android.render.engine.viewcommon.HeaderView;
import com.alipay.android.widget.fortunehome.R;
import com.alipay.mobile.antui.basic.AUImageView;
import com.alipay.mobile.antui.basic.AUTextView;

import java.util.Map;

/**
 * @ModelClass: YebCardModel
 */
public class YebCardView extends FrameLayout implements ExposureListener {
    private HeaderView header;
    private AUTextView profitText;
    private AUTextView actionBtnText;
    private View container;
    private AUImageView icon1, icon2, icon3;
    private AUTextView iconText1, iconText2, iconText3;
    private ImageView background;
    private Map spmParams;
    /**
     * Last non-null model given to renderData; a null render hides the card but does not clear it.
     */
    private YebCardModel model;
    public static final String YEB_PRODUCT_CARD_TAG = "YebProductCard";
    /**
     * Spm id from the model, or the fixed default when the model's is empty.
     */
    private String spmId;
    private ExposureGroup exposureGroup;

    public YebCardView(Context context) {
        super(context);
        inflateLayout(context);
    }

    @Override
    public View getView(String spmId) {
        return this;
    }

    /**
     * Unbinds any earlier group and registers exposure for the current spmId, which must be set
     * first.
     */
    private void startExposure() {
        ExposureTools.unbindExposure(this);
        exposureGroup = ExposureManager.getInstance().obtainExposureGroup(this, spmId);
        ExposureTools.bindExposure(this, exposureGroup);
    }

    /**
     * Inflates the layout into this view and keeps references to its children; the constructor
     * calls it once.
     */
    public void inflateLayout(Context context) {
        inflate(context,R.layout.fortune_home_view_yeb_product, this);
        header = findViewById(R.id.fh_hv_header);
        background = findViewById(R.id.yeb_background);
        profitText = findViewById(R.id.profitText);
        actionBtnText = findViewById(R.id.actionBtnText);
        container = findViewById(R.id.fl_yeb_container);
        icon1 = findViewById(R.id.yebIcon1);
        icon2 = findViewById(R.id.yebIcon2);
        icon3 = findViewById(R.id.yebIcon3);
        iconText1 = findViewById(R.id.yebIconText1);
        iconText2 = findViewById(R.id.yebIconText2);
        iconText3 = findViewById(R.id.yebIconText3);
    }

    /**
     * Ignores its argument and reports under this.spmId; the key combines spmId and model.obId
     * through formatSpmKey.
     */
    @Override
    public void onExposure(String spmId) {
        if (model != null) {
            SpmTrackerEvent event = new SpmTrackerEvent(getContext(), this.spmId, "FORTUNEAPP", spmParams, 2);
            String spmKey = SpmExpHelper.formatSpmKey(this.spmId, model.obId);
            SpmTrackerManager.getInstance().report(spmKey, event);
        } else {
            LoggerUtils.logWarn(YEB_PRODUCT_CARD_TAG, "onExposure:### no valid data");
        }
    }

    public void renderData(YebCardModel contentItem) {
        if (contentItem == null) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            this.model = contentItem;
            // Set before startExposure and the click listener, both of which read it.
            this.spmId = TextUtils.isEmpty(model.spmId) ? "a315.b3675.c12894" : model.spmId;
            startExposure();

            spmParams = SpmExpHelper.buildCardSpmMap(this.model, this.model.fagId, this.model.obId, this.model.obType);
            header.setData(this.model, this.model.d23639,false);
            actionBtnText.setText(contentItem.actionBtnText);
            profitText.setBoldText(contentItem.profitText);
            // Stays null without a followAction, so setting it also removes a listener left by an
            // earlier render.
            YebCardClickListener clickListener = null;
            if (!TextUtils.isEmpty(contentItem.followAction)) {
                String spmContent = SpmExpHelper.joinWithDot(this.spmId, this.model.d23638);
                clickListener = new YebCardClickListener(this, container, spmContent, spmParams, contentItem);
            }
            container.setOnClickListener(clickListener);
            bindIcons(contentItem);

            // With no backgroundImage, the image loaded earlier is kept.
            if (!TextUtils.isEmpty(contentItem.backgroundImage)) {
                ImageLoadUtils.loadImageWithSizes(background, contentItem.backgroundImage, 0, R.dimen.yeb_container_w, R.dimen.yeb_container_h);
            }
            bindStyles(contentItem);
        }
    }

    /**
     * Each slot is filled only when its caption is non-empty; otherwise its caption and icon keep
     * what they showed before, and an icon URL without a caption is not loaded.
     */
    private void bindIcons(YebCardModel contentItem) {
        if (!TextUtils.isEmpty(contentItem.yebIconText1)) {
            iconText1.setText(contentItem.yebIconText1);
            ImageLoadUtils.loadImageWithSize(icon1, contentItem.yebIcon1, R.drawable.ic_place_holder, R.dimen.yeb_icon_w_h);
        }
        if (!TextUtils.isEmpty(contentItem.yebIconText2)) {
            iconText2.setText(contentItem.yebIconText2);
            ImageLoadUtils.loadImageWithSize(icon2, contentItem.yebIcon2, R.drawable.ic_place_holder, R.dimen.yeb_icon_w_h);
        }
        if (!TextUtils.isEmpty(contentItem.yebIconText3)) {
            iconText3.setText(contentItem.yebIconText3);
            ImageLoadUtils.loadImageWithSize(icon3, contentItem.yebIcon3, R.drawable.ic_place_holder, R.dimen.yeb_icon_w_h);
        }
    }

    /**
     * 设置样式
     * @param type
     */
    private void bindStyles(YebCardModel type) {
        int defaultTextColor;
        /* 利润文案颜色 */
        defaultTextColor = getResources().getColor(R.color.col_recommend_title_color);
        int titleTextColor = ColorUtils.getThemeColorByKey(type.cardTypeId, "PROFIT", true, defaultTextColor);
        profitText.setTextColor(titleTextColor);

        /* 3个角标标签字体颜色 */
        defaultTextColor = getResources().getColor(R.color.col_fin_service_sub_title);
        int subTitleTextColor = ColorUtils.getThemeColorByKey(type.cardTypeId, "TAG", true, defaultTextColor);
        iconText1.setTextColor(subTitleTextColor);
        iconText2.setTextColor(subTitleTextColor);
        iconText3.setTextColor(subTitleTextColor);

        /* 一键转入按钮 */
        defaultTextColor = Color.parseColor("#FFFFFF");
        // Uses the same "TAG" theme key as the icon captions but falls back to white, so only the
        // fallback differs between the two.
        int actionBtnTextColor = ColorUtils.getThemeColorByKey(type.cardTypeId, "TAG", true, defaultTextColor);
        actionBtnText.setTextColor(actionBtnTextColor);

        /* 一键转入按钮背景色 */
        defaultTextColor = getResources().getColor(R.color.col_yeb_product_action_btn_bg);
        int actionBtnBgColor = ColorUtils.getThemeColorByKey(type.cardTypeId, "ACTION_BACKGROUND", false, defaultTextColor);
        // The button background is tinted only when the theme color differs from the resource
        // default and the background is a GradientDrawable; otherwise the layout's background
        // stays.
        if (actionBtnBgColor != defaultTextColor) {
            Drawable background = actionBtnText.getBackground();
            if (background instanceof GradientDrawable) {
                GradientDrawable gradientDrawable = (GradientDrawable) background;
                gradientDrawable.setColor(actionBtnBgColor);
                actionBtnText.setBackground(gradientDrawable);
            }
        }
    }
}
