/*
 * Renders a comparison card with a top line, a floating tip, left and right title/description
 * pairs, a center image and a bottom tip line. bindData copies strings and two font configs from
 * the card's template JSON into fields, and refreshView later pushes those fields into the views
 * that inflateLayout looked up. Each view is hidden when its field is empty, so any subset of the
 * template keys can be shown. The action string serves both as the bottom line's link and as the
 * whole card's click action. inflateLayout must run before refreshView, which uses the view fields
 * without null checks.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcardwidget.R;
import com.alipay.mobile.socialcardwidget.base.view.BaseCardView;
import com.alipay.mobile.socialcardwidget.businesscard.common.PercentageCommonTextView;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.menurouter.BaseMenuRouter;
import com.alipay.mobile.socialcardwidget.richtext.UiTagParser;
import com.alipay.mobile.socialcardwidget.richtext.UiTagParser.UiFontConfig;
import com.alipay.mobile.socialcardwidget.service.listener.CardDataChangedListener;
import com.alipay.mobile.socialcardwidget.service.listener.RelationProcessor;
import com.alipay.mobile.socialcardwidget.utils.TextPropertyUtil;

import org.json.JSONObject;

/**
 * 对比卡片
 */
public class CompareText extends BaseCardView {
    /**
     * Views looked up once in inflateLayout and read by refreshView on every refresh.
     */
    private APTextView topText;
    private APTextView middleText;
    private APTextView floatText;
    private APTextView leftTitleView;
    private APTextView leftContentView;
    private APTextView rightTitleView;
    private APTextView rightContentView;

    private PercentageCommonTextView bottomInfo;
    private APImageView centerImage;

    /**
     * Values parsed by bindData; refreshView treats null and empty the same and hides the matching
     * view.
     */
    private String topDesc1;
    private String topDesc2;
    private String tip;
    private String leftTitleText;
    /**
     * Font settings for the left title, applied after the default color and size in refreshView;
     * null after a failed bind.
     */
    private UiFontConfig leftTitleFont;
    private String leftDesc;
    private String rightTitleText;
    private UiFontConfig rightTitleFont;
    private String rightDesc;
    private String centerImageUrl;
    private String action;
    private String centerTip;

    @Override
    public void OnBackgroundDrawable() {
        super.OnBackgroundDrawable();
        setDefaultBackgroundSelector(mContext, this);
    }

    public CompareText(Context context) {
        super(context);
    }

    @Override
    protected void inflateLayout(Context context) {
        // Inflates into this card itself, so the ids below are found in this card's own subtree.
        inflate(context, R.layout.card_compare_text, this);
        leftTitleView = (APTextView) this.findViewById(R.id.left_title);
        leftContentView = (APTextView) this.findViewById(R.id.left_content);
        rightTitleView = (APTextView) this.findViewById(R.id.right_title);
        rightContentView = (APTextView) this.findViewById(R.id.right_content);
        bottomInfo = (PercentageCommonTextView) this.findViewById(R.id.bottom_info);
        centerImage = (APImageView) this.findViewById(R.id.center_img);
        topText = (APTextView) this.findViewById(R.id.compare_top_text);
        middleText = (APTextView) this.findViewById(R.id.compare_middle_text);
        floatText = (APTextView) this.findViewById(R.id.flt_text);

        // The bottom line is forced to one unpadded line at full parent width, but capped at the
        // same width dimension the center image uses as its fallback.
        bottomInfo.getTextView().setSingleLine(true);
        bottomInfo.getTextView().setIncludeFontPadding(false);
        bottomInfo.setParentWidthPercent(1.0f);
        bottomInfo.getTextView().setMaxWidth(
                context.getResources().getDimensionPixelSize(
                        R.dimen.biz003_centerImg_width));
        setDefaultBackgroundSelector(context, this);
    }

    @SuppressWarnings("unused")
    @Override
    public void bindData(BaseCard model,BaseMenuRouter router, CardDataChangedListener listener, RelationProcessor processor) {
        // Any failure here, such as missing template JSON, is only logged. All fields are then
        // cleared, so nothing from the previous bind is shown.
        try {
            // Padding is set before the JSON is touched, so it is still applied when the parsing
            // below throws.
            int topPaddingPx = getResources().getDimensionPixelSize(R.dimen.compare_text_toppadding);
            int bottomPadding = getResources().getDimensionPixelSize(R.dimen.compare_text_bottompadding);
            setPadding(0, topPaddingPx, 0, bottomPadding);
            JSONObject params = model.getTemplateDataJsonObj();
            // optString gives an empty string for an absent key, which refreshView reads as
            // hide-this-view.
            topDesc1 = params.optString("topDesc1");
            topDesc2 = params.optString("topDesc2");
            tip = params.optString("tip");
            leftTitleText = params.optString("leftTitle");
            // The font config is parsed separately from the text stored under the same key.
            leftTitleFont = UiTagParser.getUiTag(params, "leftTitle");
            leftDesc = params.optString("leftDesc");
            rightTitleText = params.optString("rightTitle");
            rightTitleFont = UiTagParser.getUiTag(params, "rightTitle");
            rightDesc = params.optString("rightDesc");
            centerImageUrl = params.optString("centerImage");
            action = params.optString("action");
            centerTip = params.optString("centerTip");
        } catch (Exception e) {
            SocialLogger.error("cawd", e);
            topDesc1 = topDesc2 = tip = leftTitleText = leftDesc = rightTitleText = rightDesc = "";
            centerImageUrl = action = centerTip = "";
            leftTitleFont = rightTitleFont = null;
        }
    }

    @Override
    public void refreshView() {
        try {
            Resources r = this.mContext.getResources();
            // middleText is settled first because topText's right margin below depends on whether
            // middleText ended up visible.
            if (TextUtils.isEmpty(topDesc2)) {
                middleText.setVisibility(View.GONE);
            } else {
                middleText.setVisibility(View.VISIBLE);
                middleText.setText(topDesc2);
            }
            if (TextUtils.isEmpty(topDesc1)) {
                topText.setVisibility(View.GONE);
            } else {
                // Example: an empty topDesc2 hides middleText and the margin stays 0; otherwise it
                // is the horizontal-space dimension, keeping the two texts apart.
                int rightMargin = 0;
                if(middleText.getVisibility()!=View.VISIBLE){
                    rightMargin = 0;
                }else{
                    rightMargin = mContext.getResources().getDimensionPixelOffset(R.dimen.biz003_bottom_horiz_space);
                }                
                // The parent must give margin layout params; they are set back so the new margin
                // takes effect.
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) topText.getLayoutParams();
                lp.rightMargin=rightMargin;
                topText.setLayoutParams(lp);
                topText.setVisibility(View.VISIBLE);
                topText.setText(topDesc1);
            }
            if (TextUtils.isEmpty(tip)) {
                floatText.setVisibility(View.GONE);
            } else {
                floatText.setVisibility(View.VISIBLE);
                floatText.setText(tip);
            }
            if (TextUtils.isEmpty(leftTitleText)) {
                leftTitleView.setVisibility(View.GONE);
            } else {
                leftTitleView.setVisibility(View.VISIBLE);
                leftTitleView.setText(leftTitleText);
                // Color and size are reset on every refresh before the parsed font config is
                // applied on top, so each refresh starts from the same base styling.
                leftTitleView.setTextColor(r.getColor(R.color.text_color_deep_grey));
                leftTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimension(R.dimen.biz003_left_right_title_textSize));
                TextPropertyUtil.setTextProperty(mContext, leftTitleView, leftTitleFont);
            }
            if (TextUtils.isEmpty(leftDesc)) {
                leftContentView.setVisibility(View.GONE);
            } else {
                leftContentView.setVisibility(View.VISIBLE);
                leftContentView.setText(leftDesc);
            }
            if (TextUtils.isEmpty(rightTitleText)) {
                rightTitleView.setVisibility(View.GONE);
            } else {
                rightTitleView.setVisibility(View.VISIBLE);
                rightTitleView.setText(rightTitleText);
                // Same styling order as the left title, using rightTitleFont.
                rightTitleView.setTextColor(r.getColor(R.color.text_color_deep_grey));
                rightTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, r.getDimension(R.dimen.biz003_left_right_title_textSize));
                TextPropertyUtil.setTextProperty(mContext, rightTitleView, rightTitleFont);
            }
            if (TextUtils.isEmpty(rightDesc)) {
                rightContentView.setVisibility(View.GONE);
            } else {
                rightContentView.setVisibility(View.VISIBLE);
                rightContentView.setText(rightDesc);
            }
            if (TextUtils.isEmpty(centerImageUrl)) {
                centerImage.setVisibility(View.GONE);
            } else {
                centerImage.setVisibility(View.VISIBLE);
                // Width and height come from the layout params only when both are positive;
                // MATCH_PARENT (-1) or WRAP_CONTENT (-2) fail the check, so both fall back to the
                // dimension resources and the loader gets a size in pixels.
                ViewGroup.LayoutParams lp = centerImage.getLayoutParams();
                int width = lp.width;
                int height = lp.height;
                if (width <= 0 || height <= 0) {
                    width = getResources().getDimensionPixelOffset(
                            R.dimen.biz003_centerImg_width);
                    height = getResources().getDimensionPixelOffset(
                            R.dimen.biz003_centerImg_height);
                }
                DisplayImageOptions options = new DisplayImageOptions.Builder()
                        .width(width).height(height)
                        .build();
                // Loaded with the card's shared image callback under a fixed business tag.
                loadImage(centerImageUrl,centerImage,options,mImgCallback, "AlipayHome");
            }

            if (TextUtils.isEmpty(centerTip)) {
                // The text is cleared as well as hidden so no earlier tip text stays in the view.
                bottomInfo.getTextView().setText("");
                bottomInfo.getTextView().setVisibility(View.GONE);
                bottomInfo.setVisibility(View.GONE);
            } else {
                // Size is given in dip here, unlike the titles, which use pixel dimensions from
                // resources.
                bottomInfo.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10.6f);
                bottomInfo.getTextView().setTextColor(r.getColor(R.color.notify_info_text_color));
                bottomInfo.setVisibility(View.VISIBLE);
                // Folding follows the card-wide unfold flag, unfolding itself is switched off, and
                // jumping is disabled while whole-card clicks are shielded.
                bottomInfo.setIsFold(!mTVUnfold);
                bottomInfo.setSupportUnFold(false);
                bottomInfo.setCanCopy(true);
                bottomInfo.setCanJump(!this.mShieldWholeClick);
                bottomInfo.setLink(action);
                bottomInfo.setCardData(mCardData);
                bottomInfo.setCardEventListener(mEventListener);
                bottomInfo.setText(centerTip);
            }

            // Runs after all views are set, even when centerTip is empty, so the whole card always
            // gets the action.
            setWholeAction(action);
        } catch (Exception e) {
            // An exception stops the remaining updates: views set before it keep their new values
            // and the rest keep what they had.
            SocialLogger.error("cawd", e);
        }

    }
}
