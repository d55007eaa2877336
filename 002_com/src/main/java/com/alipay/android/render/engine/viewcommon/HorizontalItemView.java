/*
 * One asset cell with a title, an auto-resizing amount text, an icon, a red point badge and a
 * bubble; it also reports its own exposure and mark events. setData fills the cell from an
 * AssetProfilesModel. It picks the title, shows either the amount or the hide text, themes the
 * colors through setStyle and loads the icon. It then walks the marks to turn on badges, swap in
 * mark text and send show feedback. On the way it writes red_point, bubble_id, profit_type, ob_id
 * and ob_type into the model's extraLogParams map, which goes to the click listener and is sent by
 * onExposure. setDefaultColor should run before setData, because setStyle reads the stored
 * defaults.
 */
package com.alipay.android.render.engine.viewcommon;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.render.engine.helper.AdvertServiceHelper;
import com.alipay.android.render.engine.helper.AssetMarkTagCacheHelper;
import com.alipay.android.render.engine.log.exposure.Exposure;
import com.alipay.android.render.engine.log.exposure.ExposureManager;
import com.alipay.android.render.engine.log.exposure.SpmTrackerEvent;
import com.alipay.android.render.engine.log.exposure.SpmTrackerManager;
import com.alipay.android.render.engine.log.exposure.itf.ExposureListener;
import com.alipay.android.render.engine.model.AssetProfilesModel;
import com.alipay.android.render.engine.model.BaseMarkModel;
import com.alipay.android.render.engine.utils.ColorUtils;
import com.alipay.android.render.engine.utils.ConstantUtils;
import com.alipay.android.render.engine.utils.ImageLoadUtils;
import com.alipay.android.render.engine.utils.LoggerUtils;
import com.alipay.android.render.engine.utils.ToolsUtils;
import com.alipay.android.widget.fortunehome.R;
import com.alipay.mobile.antui.basic.AUAutoResizeTextView;
import com.alipay.mobile.antui.basic.AUImageView;
import com.alipay.mobile.antui.basic.AURelativeLayout;
import com.alipay.mobile.mpass.badge.model.BadgeStyle;
import com.alipay.mobile.mpass.badge.ui.BadgeView;

import java.util.List;
import java.util.Map;

public class HorizontalItemView extends AURelativeLayout implements ExposureListener {
    AssetProfilesModel data;
    private TextView        titleView;
    private AUAutoResizeTextView     contentView;
    private AUImageView titleIcon;
    private AssetBubbleView bubbleView;
    /**
     * Zero means no default has been set. setDefaultColor never stores zero, so these only ever
     * change to non-zero colors.
     */
    private int             defaultTextColor = 0;
    private int             defaultContentColor = 0;
    /**
     * true selects COMMON_ theme keys and a pressed-state background in setStyle; false selects
     * GRADIENT_ keys and leaves the background alone.
     */
    private boolean         commonStyle = true;
    private String            hideStatusText;
    private BadgeView   redPointView;
    private Exposure         exposure;

    public HorizontalItemView(Context context) {
        super(context);
        initViews(context);
    }

    public HorizontalItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initViews(context);
    }

    private void initViews(Context context) {
        inflate(context, R.layout.fortune_home_view_horizontal, this);
        int margin = getResources().getDimensionPixelOffset(R.dimen.fh_margin);
        setPadding(margin, 0, margin, 0);
        this.setClipChildren(false);
        this.setClipToPadding(false);
        this.titleView = ((TextView) findViewById(R.id.fh_tv_title));
        this.contentView = ((AUAutoResizeTextView) findViewById(R.id.fh_tv_content));
        this.titleIcon = ((AUImageView) findViewById(R.id.fh_iv_title));
        this.bubbleView = ((AssetBubbleView) findViewById(R.id.bubble_view));
        this.redPointView = ((BadgeView) findViewById(R.id.fh_badge));
        // The badge is set up once as a point with count 1; setData only toggles its visibility.
        redPointView.setStyleAndMsgCount(BadgeStyle.POINT, 1);
        setDefaultColor(getResources().getColor(R.color.fh_title), 0, true);
        this.hideStatusText = getResources().getString(R.string.hide_status_text);
    }

    /**
     * A mark with a space code sends CLICK feedback to the advertisement service, caches only its
     * group tag and leaves the badges visible. Any other mark hides the bubble or red point that
     * matches its type, then caches its group, asset type, mark type and tag.
     */
    void reportClick(BaseMarkModel markModel) {
        LoggerUtils.logDebug("HorizontalItemView", "markClickReport : " + markModel);
        if (!TextUtils.isEmpty(markModel.spaceCode)) {
            AdvertServiceHelper.getAdvertisementService().userFeedback(markModel.spaceCode,
                markModel.objectId, "CLICK");
            AssetMarkTagCacheHelper.getInstance().cacheAssetTag(markModel.groupTag, "", "",
                "");
            return;
        }
        if ((TextUtils.equals(markModel.markType, "bubble")) && (this.bubbleView != null)) {
            this.bubbleView.setVisibility(View.GONE);
        } else {
            if ((TextUtils.equals(markModel.markType, "redpoint"))
                || (TextUtils.equals(markModel.markType, "text_redpoint"))) {
                this.redPointView.setVisibility(View.GONE);
            }
        }
        AssetMarkTagCacheHelper.getInstance().cacheAssetTag(markModel.groupTag,
            markModel.assetType, markModel.markType, markModel.markTag);
    }

    /**
     * Only marks with a space code send SHOW feedback; any other mark does nothing here.
     */
    private void reportShow(BaseMarkModel markModel) {
        LoggerUtils.logDebug("HorizontalItemView", "markClickReport : " + markModel);
        if (!TextUtils.isEmpty(markModel.spaceCode)) {
            AdvertServiceHelper.getAdvertisementService().userFeedback(markModel.spaceCode,
                markModel.objectId, "SHOW");
        }
    }

    public Exposure getExposure() {
        return exposure;
    }

    @Override
    public View getView(String tag) {
        return this;
    }

    @Override
    public void onExposure(String tag) {
        // The full spmId keys the report, while the event carries the id with its last dot segment
        // removed; for example, a.b.c.d becomes a.b.c.
        if (data != null) {
            String spm = data.spmId;
            if (!TextUtils.isEmpty(spm)) {
                spm = spm.substring(0, spm.lastIndexOf("."));
            }
            SpmTrackerManager.getInstance().report(data.spmId,
                new SpmTrackerEvent(this.getContext(), spm, "FORTUNEAPP", data.extraLogParams, 2));
            return;
        }
        LoggerUtils.logWarn("HorizontalItemView", "onExposure:### no valid data found.");
    }

    public void setData(AssetProfilesModel model, boolean hideAmount) {
        // A null model hides the cell with INVISIBLE, which keeps its space, and leaves the
        // previous data, listener and exposure in place.
        if (model == null) {
            setVisibility(View.INVISIBLE);
        } else {
            setVisibility(View.VISIBLE);
            this.data = model;
            // The title comes from the model title first, then from a string resource mapped to
            // the assetType in primaryConstants, and last from the raw assetType.
            if (!TextUtils.isEmpty(this.data.title)) {
                this.titleView.setText(this.data.title);
            } else {
                if (ConstantUtils.primaryConstants.get(this.data.assetType) != null) {
                    this.titleView.setText(getResources().getString(
                        (Integer) ConstantUtils.primaryConstants.get(this.data.assetType)));
                } else {
                    this.titleView.setText(this.data.assetType);
                }
            }
            // Hidden amounts show the hide text and force colorStatus 2 with state colors.
            // Otherwise desc is shown with the model's own colorStatus.
            if (hideAmount) {
                this.contentView.setText(this.hideStatusText);
                setStyle(this.data.cardTypeId, this.data.assetType, 2, true);
            } else {
                this.contentView.setText(this.data.desc);
                setStyle(this.data.cardTypeId, this.data.assetType, this.data.colorStatus, false);
            }

            // A theme drawable keyed by ASSET_ plus the assetType may replace the icon URL, and
            // the result is written back into the model.
            this.data.iconUrl = ColorUtils.getThemeDrawable("ASSET_" + this.data.assetType,
                this.data.iconUrl);
            // The icon comes from the URL first, then from iconRes, and is otherwise GONE.
            if (!TextUtils.isEmpty(this.data.iconUrl)) {
                ImageLoadUtils.loadImage(this.titleIcon, this.data.iconUrl,
                    R.dimen.fh_tag_title_text_size);
                this.titleIcon.setVisibility(View.VISIBLE);
            } else if (this.data.iconRes != 0) {
                this.titleIcon.setImageResource(this.data.iconRes);
                this.titleIcon.setVisibility(View.VISIBLE);
            } else {
                this.titleIcon.setVisibility(View.GONE);
            }

            String redPoint = "0";
            String bubble = "0";
            // profit_type becomes AMT unless colorStatus is 2, and a text mark below can change it
            // to AD.
            this.data.extraLogParams.put("profit_type", "DEFAULT");
            if (this.data.colorStatus != 2) {
                this.data.extraLogParams.put("profit_type", "AMT");
            }

            // Both badges start hidden on each call, so a reused cell drops marks from earlier
            // data.
            this.redPointView.setVisibility(View.GONE);
            this.bubbleView.setVisibility(View.GONE);
            if (!ToolsUtils.isEmptyList(this.data.mark))
                for (BaseMarkModel baseMarkModel : (List<BaseMarkModel>) this.data.mark) {
                    if (baseMarkModel == null)
                        continue;
                    if ((TextUtils.equals(baseMarkModel.markType, "redpoint"))
                        || (TextUtils.equals(baseMarkModel.markType, "text_redpoint"))) {
                        redPoint = "1";
                        this.redPointView.setVisibility(View.VISIBLE);
                        LoggerUtils.logFortuneEvent(baseMarkModel.assetType,
                            baseMarkModel.markType, true);
                    }

                    if ((TextUtils.equals(baseMarkModel.markType, "bubble"))
                        && (!TextUtils.isEmpty(baseMarkModel.markValue))) {
                        bubble = "1";
                        bubbleView.setVisibility(View.VISIBLE);
                        bubbleView.setText(baseMarkModel.markValue);
                        LoggerUtils.logFortuneEvent(baseMarkModel.assetType,
                            baseMarkModel.markType, true);
                    }
                    // Text marks are ignored while amounts are hidden, so the masked value stays
                    // masked.
                    if ((!hideAmount)
                        && (!TextUtils.isEmpty(baseMarkModel.markValue))
                        && ((TextUtils.equals(baseMarkModel.markType, "text")) || (TextUtils
                            .equals(baseMarkModel.markType, "text_redpoint")))) {
                        this.contentView.setText(baseMarkModel.markValue);
                        this.data.extraLogParams.put("profit_type", "AD");
                        setStyle(this.data.cardTypeId, this.data.assetType, 2, true);
                        LoggerUtils.logFortuneEvent(baseMarkModel.assetType,
                            baseMarkModel.markType, true);
                    }

                    // A reportType of 0 or 2 sends SHOW feedback at bind time; other values send
                    // none here.
                    if ((baseMarkModel.reportType == 0) || (baseMarkModel.reportType == 2))
                        reportShow(baseMarkModel);
                }
            this.data.extraLogParams.put("red_point", redPoint);
            this.data.extraLogParams.put("bubble_id", bubble);
            // ob_id comes from logExt when present and falls back to the assetType when it is
            // missing or empty. ob_type is copied only when logExt exists.
            String obId = "";
            if (this.data.logExt != null) {
                JSONObject logExt = this.data.logExt;
                obId = logExt.getString("ob_id");
                this.data.extraLogParams.put("ob_type", logExt.getString("ob_type"));
            }
            Map extraLogParams = this.data.extraLogParams;
            String obIdKey = "ob_id";
            if (TextUtils.isEmpty(obId))
                obId = model.assetType;
            extraLogParams.put(obIdKey, obId);

            // The listener and the exposure are replaced on every non-null bind, and the listener
            // gets the same extraLogParams map filled above.
            setOnClickListener(new ItemMarkClickListener(this, this, this.data.spmId,
                this.data.extraLogParams));
            this.exposure = ExposureManager.getInstance().obtainExposure(this, this.data.spmId);
        }
    }

    /**
     * A zero argument keeps the current color, so callers can change just one of them; isCommon
     * always replaces the style flag.
     */
    public void setDefaultColor(int textColor, int contentColor, boolean isCommon) {
        if (textColor != 0)
            defaultTextColor = textColor;
        if (contentColor != 0)
            defaultContentColor = contentColor;
        commonStyle = isCommon;
    }

    /**
     * Each non-positive value is skipped. Sizes are in pixels, and setting a height needs this
     * view's layout params to be LinearLayout.LayoutParams, or the cast fails.
     */
    public void setDefaultSize(int titleUnit, int contentUnit, int height) {
        if (titleUnit > 0)
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleUnit);
        if (contentUnit > 0)
            contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentUnit);
        if (height > 0) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
            layoutParams.height = height;
            setLayoutParams(layoutParams);
        }
    }

    /**
     * Theme keys join the prefix to the assetType: assetType FUND in common style gives
     * COMMON_FUND and the title key COMMON_FUND_TITLE. The title color falls back to
     * defaultTextColor. The content color comes from getColorWithState using colorStatus and
     * useStateColor, with defaultContentColor as the fallback.
     */
    public void setStyle(String cardTypeId, String assetType, int colorStatus,
                         boolean useStateColor) {
        String str =assetType;
        Context context;
        if (commonStyle) {
            str = "COMMON_" + str;
           context = getContext();
            setBackground(ColorUtils.createPressStateDrawable(context,cardTypeId,assetType));
        } else {
        str = "GRADIENT_" + str;
        }

        int i = ColorUtils.getThemeColorByKey(cardTypeId, str + "_TITLE", true, defaultTextColor);
        this.titleView.setTextColor(i);
        context =getContext();
        i =defaultContentColor;
        int j = ColorUtils.getColorWithState(context,cardTypeId,str,true,colorStatus,useStateColor,i);
        contentView.setTextColor(j);
    }
}
