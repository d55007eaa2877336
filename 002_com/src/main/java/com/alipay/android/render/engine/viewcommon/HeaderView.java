/*
 * Card header row that shows a title, a "more" text, an optional sub icon and a badge, and
 * collects exposure parameters for the card. setData must run first: it stores the model, creates
 * a fresh log buffer and builds the spm map, and then setHeader fills or hides the row.
 * setRedPoint and getSpmExtra rely on that state, so calling them before setData finds the buffer
 * and the map still null. Each step appends to logBuilder, which is written to the info log only
 * when setHeader ends, so text that setRedPoint appends later is not logged here.
 */
package com.alipay.android.render.engine.viewcommon;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.render.engine.log.SpmExpHelper;
import com.alipay.android.render.engine.model.BaseCardModel;
import com.alipay.android.render.engine.utils.ColorUtils;
import com.alipay.android.render.engine.utils.ImageLoadUtils;
import com.alipay.android.render.engine.utils.LoggerUtils;
import com.alipay.android.widget.fortunehome.R;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.mpass.badge.BadgeManager;
import com.alipay.mobile.mpass.badge.ui.BadgeView;

import java.util.Map;

public class HeaderView extends LinearLayout {
    public static final String TAG = "HeaderView";
    private LinearLayout     headerLayout;
    private TextView         headerIcon;
    private TextView         titleView;
    private ImageView        subIcon;
    private TextView         moreView;
    private ImageView        moreIcon;
    private BadgeView        badgeView;
    BaseCardModel            cardModel;
    private StringBuilder    logBuilder;
    private boolean          smallTarget;
    /**
     * Exposure parameters built from the card model. setHeader adds small_target for small-target
     * cards, and setRedPoint adds red_point.
     */
    private Map              spmExtra;

    public HeaderView(Context context) {
        super(context);
        initViews(context);
    }

    public HeaderView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initViews(context);
    }

    /**
     * Theme colors apply only to cards with a type id; otherwise the layout's own colors stay.
     * Each lookup falls back to the given resource color.
     */
    private void applyColors() {
        if (!TextUtils.isEmpty(cardModel.cardTypeId)) {
            headerIcon.setBackgroundColor(ColorUtils
                .getThemeColorByKey("", "HEADER_BLOCKVIEW", false, getResources().getColor(R.color.fh_header_icon)));
            titleView.setTextColor(ColorUtils.getThemeColorByKey("", "HEADER_TITLE", true, getResources().getColor(R.color.fh_title)));
            moreView.setTextColor(ColorUtils.getThemeColorByKey("", "HEADER_SUBTITLE", true, getResources().getColor(R.color.fh_sub_title)));
        }
    }

    private void initViews(Context context) {
        inflate(context, R.layout.fortune_home_view_header, this);
        headerLayout = (LinearLayout) findViewById(R.id.fh_ll_header);
        headerIcon = ((TextView) findViewById(R.id.fh_tv_header_icon));
        titleView = ((TextView) findViewById(R.id.fh_tv_header_title));
        subIcon = ((ImageView) findViewById(R.id.fh_iv_header_sub_icon));

        moreView = ((TextView) findViewById(R.id.fh_tv_header_more));
        moreIcon = ((ImageView) findViewById(R.id.fh_iv_header_more_icon));
        badgeView = ((BadgeView) findViewById(R.id.fh_bv_tag_goal_badge));
    }

    /**
     * A hidden header still records small_target as 0 and logs what was gathered before it
     * returns; a shown header records 1 and goes on to fill its texts.
     */
    private void setHeader(String spmSuffix) {
        if (!TextUtils.isEmpty(cardModel.cardTypeId)) {
            logBuilder.append("cardTypeId:" + cardModel.cardTypeId + "{");
        }
        if (isDisplay()) {
            headerLayout.setVisibility(View.VISIBLE);
        } else {
            headerLayout.setVisibility(View.GONE);
            if (smallTarget) {
                spmExtra.put("small_target", "0");
            }
            LoggerUtils.logInfo(TAG, logBuilder.toString());
            return;
        }
        if (smallTarget) {
            spmExtra.put("small_target", "1");
        }
        applyColors();
        logBuilder.append("cardTitle:" + cardModel.cardTitle);
        titleView.setText(cardModel.cardTitle);
        logBuilder.append("|subTitle:" + cardModel.moreText);
        moreView.setText(cardModel.moreText);
        logBuilder.append("|url:");
        // A non-empty moreUrl makes the whole row clickable, with the spm id joined to the suffix
        // by a dot. Without a URL the listener is cleared, so a reused view does not keep an old
        // target. The arrow then becomes INVISIBLE, which keeps its space.
        if (!TextUtils.isEmpty(cardModel.moreUrl)) {
            moreIcon.setVisibility(View.VISIBLE);
            logBuilder.append(cardModel.moreUrl);
            headerLayout.setOnClickListener(new HeaderMoreClickListener(this, headerLayout, SpmExpHelper.joinWithDot(
                cardModel.spmId, spmSuffix), spmExtra));
        } else {
            headerLayout.setOnClickListener(null);
            moreIcon.setVisibility(View.INVISIBLE);
        }
        LoggerUtils.logInfo(TAG, logBuilder.toString());
    }

    public Map getSpmExtra() {
        return spmExtra;
    }

    public boolean isDisplay() {
        // True when either the title or the more text is non-empty.
        return !TextUtils.isEmpty(cardModel.cardTitle) || !TextUtils.isEmpty(cardModel.moreText);
    }

    public void setData(BaseCardModel model, String spmSuffix, boolean isSmallTarget) {
        // A null model leaves the previous state and display untouched.
        if (model == null)
            return;
        cardModel = model;
        logBuilder = new StringBuilder();
        smallTarget = isSmallTarget;
        spmExtra = SpmExpHelper.cardSpmMap(cardModel);
        setHeader(spmSuffix);
    }

    public void setRedPoint(String widgetId) {
        badgeView.setWidgetId(widgetId);
        BadgeManager.getInstance(AlipayApplication.getInstance().getApplicationContext())
                .registerBadgeView(badgeView);
        int msgCount = 0;
        if (badgeView != null) {
            msgCount = badgeView.getMsgCount();
        }
        logBuilder.append("|" + "smallRedPoint:");
        // A message count above zero sets red_point to 1, and anything else sets 0. Later badge
        // changes go to a HeaderBadgeListener that holds this view.
        if (msgCount > 0) {
            logBuilder.append("1");
            spmExtra.put("red_point", "1");
        } else {
            logBuilder.append("0");
            spmExtra.put("red_point", "0");
        }
        badgeView.setOnBadgeChangeListener(new HeaderBadgeListener(this));
    }

    public void setSubIcon(String iconUrl) {
        // An empty URL hides the icon with GONE, which removes its space. Otherwise the icon loads
        // with a placeholder at the header sub-icon size.
        if (!TextUtils.isEmpty(iconUrl)) {
            subIcon.setVisibility(View.VISIBLE);
            ImageLoadUtils.loadImageWithSize(subIcon,iconUrl,R.drawable.ic_place_holder,R.dimen.fh_header_sub_icon_size);
        }else{
            subIcon.setVisibility(View.GONE);
        }
    }
}
