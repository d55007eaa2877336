/*
 * Shows a notification card in one of two layouts, chosen by templateId: "biz001" with title,
 * status and info text, and "biz019" with a left icon, title and styled status and description.
 * inflateLayout must run first because it looks up the views and saves the context that every
 * later method uses. bindData fills the views from the template JSON and stores templateId, and
 * refreshView uses that stored id to set padding and top margins. isHoldSameData makes a "biz001"
 * card report different data whenever the bizType matches, so the card gets bound again.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcardwidget.R;
import com.alipay.mobile.socialcardwidget.base.view.BaseCardView;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.menurouter.BaseMenuRouter;
import com.alipay.mobile.socialcardwidget.richtext.RichTextManager;
import com.alipay.mobile.socialcardwidget.richtext.UiTagParser;
import com.alipay.mobile.socialcardwidget.richtext.UiTagParser.UiFontConfig;
import com.alipay.mobile.socialcardwidget.service.listener.CardDataChangedListener;
import com.alipay.mobile.socialcardwidget.service.listener.RelationProcessor;

import org.json.JSONObject;

/**
 * 通知类卡片的实现
 */
public class NotifyText extends BaseCardView {

    private APTextView titleText;

    private APImageView titleLeftImg;

    private APTextView statusText;

    /**
     * The status view's original colors, taken from the inflated layout, so that a status color
     * set by a style tag can be put back on a later bind.
     */
    private ColorStateList statusDefaultColors;

    private APTextView infoText;

    /**
     * Stored so that refreshView and isHoldSameData can branch on the template after bindData
     * returns.
     */
    private String templateId;

    private Context context;

    private APImageView titleRightImg;

    public NotifyText(Context context) {
        super(context);
    }

    @Override
    public void OnBackgroundDrawable() {
        super.OnBackgroundDrawable();
        setDefaultBackgroundSelector(context, this);
    }

    @Override
    public void bindData(BaseCard data, BaseMenuRouter menuRouter, CardDataChangedListener actionListener, RelationProcessor relationProcessor) {
        Resources res = context.getResources();
        try {
            JSONObject templateDataObj = data.getTemplateDataJsonObj();
            templateId = data.templateId;
            if (TextUtils.equals(templateId, "biz001")) {//此卡片无左侧图标，展示title、info、status信息
                titleLeftImg.setVisibility(View.GONE);

                // optString returns "" for a missing key, so concatenation never shows "null".
                // Example: titleTip "" and title "Bill due" give "Bill due".
                String titleTip = templateDataObj.optString("titleTip");
                String title = templateDataObj.optString("title");
                String status = templateDataObj.optString("subTitle1");
                String altSubTitle1 = templateDataObj.optString("altSubTitle1");
                String info = templateDataObj.optString("subTitle2");
                if(TextUtils.isEmpty(title)){
                    titleText.setVisibility(View.GONE);
                }else{
                    titleText.setVisibility(View.VISIBLE);
                    UiTagParser.UiFontConfig tagConfig = UiTagParser.getUiTagWithExConfig(getCardWidgetService(), data, "title",
                            "view.css.title.texttype");
                    // When the style config holds hidden input text, that text comes after the tip
                    // in place of the raw title.
                    if(tagConfig == null || tagConfig.getTextInputHidden() == null){
                        titleText.setText(titleTip+title);
                    }else{
                        titleText.setText(titleTip + tagConfig.getTextInputHidden());
                    }
                    titleText.setTextColor(res.getColor(R.color.notify_title_text_black));
                    titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimension(R.dimen.biz001_notify_top_text_size));
                }

                // The status line shows if either field has text. altSubTitle1 takes priority and
                // goes through the rich text manager, which gets a null relation map when no
                // relation processor is set.
                if (TextUtils.isEmpty(status) && TextUtils.isEmpty(altSubTitle1)) {
                    statusText.setVisibility(View.GONE);
                } else {
                    statusText.setVisibility(View.VISIBLE);
                    // This clears any tips background that an earlier "biz019" bind set on this
                    // same view, and the color reset below clears a color set by a style tag.
                    statusText.setBackgroundResource(0);
                    statusText.setTextColor(statusDefaultColors);
                    statusText.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimension(R.dimen.biz001_notify_status_text_size));
                    if(!TextUtils.isEmpty(altSubTitle1)){
                        //支持图文混排
                        RichTextManager.getInstance().setText(statusText,altSubTitle1,mRelationProcessor!=null?mRelationProcessor.getRelationMap():null);
                    }else{
                        //单纯文字展示
                        statusText.setText(status);
                    }
                }

                if (TextUtils.isEmpty(info)) {
                    infoText.setVisibility(View.GONE);
                } else {
                    infoText.setVisibility(View.VISIBLE);
                    infoText.setText(info);
                    infoText.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimension(R.dimen.biz001_notify_info_text_size));
                    infoText.setBackgroundResource(0);
                    infoText.setTextColor(res.getColor(R.color.notify_info_text_color));
                }

            } else if (TextUtils.equals(templateId, "biz019")) {// 代表天气卡片，有左侧图标，展示title、info、status、icon信息
                String imageUrl = templateDataObj.optString("icon");
                //加载左侧图片
                if (TextUtils.isEmpty(imageUrl)) {
                    titleLeftImg.setVisibility(View.GONE);
                } else {
                    titleLeftImg.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams layoutParams = titleLeftImg.getLayoutParams();
                    // Layout params can hold 0 or the negative MATCH_PARENT/WRAP_CONTENT
                    // constants. In that case both sides fall back to the fixed weather icon size.
                    // For example, WRAP_CONTENT (-2) for the width uses the dimension for width
                    // and height.
                    int img_w = layoutParams.width;
                    int img_h = layoutParams.height;
                    if (img_h <= 0 || img_w <= 0) {
                        img_h = getResources().getDimensionPixelOffset(R.dimen.notifytext_weatherImg_size);
                        img_w = getResources().getDimensionPixelOffset(R.dimen.notifytext_weatherImg_size);
                    }
                    DisplayImageOptions options = new DisplayImageOptions.Builder().width(img_w).height(img_h).build();
                    loadImage(imageUrl, titleLeftImg, options, mImgCallback, "AlipayHome");
                }

                String title = templateDataObj.optString("title");
                if (TextUtils.isEmpty(title)) {
                    titleText.setVisibility(View.GONE);
                    // The right title image is tied to the title. It hides and shows with it.
                    titleRightImg.setVisibility(View.GONE);
                } else {
                    titleRightImg.setVisibility(View.VISIBLE);
                    titleText.setVisibility(View.VISIBLE);
                    titleText.setText(title);
                    titleText.setTextColor(res.getColor(R.color.notify_text_color));
                    titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimension(R.dimen.biz019_notify_title_text_size));
                }

                String weatherTip = templateDataObj.optString("weatherTip");
                // hasTips is true when weatherTip is empty, and that case hides the status view.
                boolean hasTips = TextUtils.isEmpty(weatherTip);
                if (hasTips) {
                    statusText.setVisibility(View.GONE);
                } else {
                    statusText.setVisibility(View.VISIBLE);
                    statusText.setText(weatherTip);
                    statusText.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimension(R.dimen.biz019_notify_status_text_size));
                    statusText.setTextColor(statusDefaultColors);

                    // The optional style tag overrides the defaults just set. Size applies only
                    // when positive, the text color applies when one is given, and the bordered
                    // background applies only when both background and border colors are present.
                    // Otherwise the background is cleared.
                    UiFontConfig fontConfig = UiTagParser.getUiTag(templateDataObj, "weatherTip");
                    if (fontConfig != null) {
                        if(fontConfig.getFontSize(context) > 0){
                            statusText.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontConfig.getFontSize(context));
                        }
                        if(!TextUtils.isEmpty(fontConfig.getForgroundColorStr())){
                            statusText.setTextColor(Color.parseColor(fontConfig.getForgroundColorStr()));
                        }
                        if (!TextUtils.isEmpty(fontConfig.getBackgroundColorStr())
                                && !TextUtils.isEmpty(fontConfig.getBorderColorStr())) {

                            statusText.setBackgroundResource(R.drawable.notify_text_tips_bg);
                            // mutate() gives this view its own drawable state, so setting the
                            // color and stroke does not change other users of the same resource.
                            GradientDrawable drawable = (GradientDrawable) statusText.getBackground().mutate();
                            drawable.setColor(Color.parseColor(fontConfig.getBackgroundColorStr()));
                            // The stroke is 1 px unless the tag gives a positive border width. For
                            // example, a width of 0 still draws a 1 px border.
                            int strokeWidth = 1;
                            if (fontConfig.getBorderWidthPx() > 0) {
                                strokeWidth = fontConfig.getBorderWidthPx();
                            }
                            drawable.setStroke(strokeWidth, Color.parseColor(fontConfig.getBorderColorStr()));
                        } else {
                            statusText.setBackgroundResource(0);
                        }

                    } else {
                        statusText.setBackgroundResource(0);
                    }

                }

                String descStr = templateDataObj.optString("desc");
                if (TextUtils.isEmpty(descStr)) {
                    infoText.setVisibility(View.GONE);
                } else {
                    infoText.setVisibility(View.VISIBLE);
                    infoText.setText(descStr);
                    infoText.setTextColor(res.getColor(R.color.notify_info_text_color));
                    infoText.setTextSize(TypedValue.COMPLEX_UNIT_PX, res.getDimension(R.dimen.biz019_notify_info_text_size));
                    infoText.setBackgroundResource(0);
                    // The desc style tag supports size, text color and a flat background color.
                    // There is no border here, unlike weatherTip.
                    UiFontConfig descTagObj = UiTagParser.getUiTag(templateDataObj, "desc");
                    if (descTagObj != null) {
                        if(descTagObj.getFontSize(context)>0){
                            infoText.setTextSize(TypedValue.COMPLEX_UNIT_PX, descTagObj.getFontSize(context));
                        }
                        if (!TextUtils.isEmpty(descTagObj.getForgroundColorStr())) {
                            infoText.setTextColor(Color.parseColor(descTagObj.getForgroundColorStr()));
                        }

                        if (!TextUtils.isEmpty(descTagObj.getBackgroundColorStr())) {
                            infoText.setBackgroundColor(Color.parseColor(descTagObj.getBackgroundColorStr()));
                        }
                    }
                }

            }
            // Runs for any template, so an unknown templateId changes no views but still gets the
            // whole-card action.
            String actionUrl = templateDataObj.optString("action");
            setWholeAction(actionUrl);

        } catch (Exception e) {
            SocialLogger.error("cawd", e);
        }
    }

    @Override
    protected void inflateLayout(Context context) {
        inflate(context, R.layout.card_notify_text, this);
        initLayout();
        this.context = context;
        setDefaultBackgroundSelector(context, this);
    }

    private void initLayout() {
        titleLeftImg = (APImageView) findViewById(R.id.notify_title_left_img);
        titleText = (APTextView) findViewById(R.id.notify_title);
        titleRightImg = (APImageView) findViewById(R.id.notify_title_right_img);
        statusText = (APTextView) findViewById(R.id.notify_status);
        statusDefaultColors = statusText.getTextColors();
        infoText = (APTextView) findViewById(R.id.notify_info);
    }

    /**
     * 此卡片根据模板ID、模板内容进行刷新处理（无需关注卡片ID）
     */
    @Override
    public boolean isHoldSameData(BaseCard cardOther) {
        // Computed first so that every case other than the "biz001" match falls back to the base
        // class's answer.
        boolean isHold = super.isHoldSameData(cardOther);
        // Example: the current card is "biz001" with bizType A, and the incoming card is "biz001"
        // with bizType A. The method returns false even if the base class would say true.
        // TextUtils.equals treats two null bizTypes as equal.
        if(TextUtils.equals(templateId, "biz001") && TextUtils.equals(cardOther.templateId, "biz001")
                && TextUtils.equals(mCardData.bizType,cardOther.bizType)){
            return false;
        }
        return isHold;
    }

    @Override
    public void refreshView() {
        Resources res = context.getResources();
        if(TextUtils.equals(templateId, "biz001")){
            setPadding(0, res.getDimensionPixelSize(R.dimen.biz001_notify_padding_top), 0, res.getDimensionPixelSize(R.dimen.biz001_notify_padding_bottom));
            // Hidden again here as well as in bindData, so a "biz001" refresh never shows either
            // icon.
            titleLeftImg.setVisibility(View.GONE);
            titleRightImg.setVisibility(View.GONE);

            // Top margins are changed only for the views that bindData left visible. In the
            // "biz019" branch below they are set without that check.
            if(statusText.getVisibility() == View.VISIBLE){
                LinearLayout.LayoutParams lParams = (LinearLayout.LayoutParams) statusText.getLayoutParams();
                lParams.topMargin = res.getDimensionPixelOffset(R.dimen.biz001_notify_status_margin_top);
            }
            if(infoText.getVisibility() == View.VISIBLE){
                LinearLayout.LayoutParams lParams = (LinearLayout.LayoutParams) infoText.getLayoutParams();
                lParams.topMargin = res.getDimensionPixelOffset(R.dimen.biz001_notify_info_margin_top);
            }
        }else if(TextUtils.equals(templateId, "biz019")){
            setPadding(0, res.getDimensionPixelSize(R.dimen.biz019_notify_padding_top), 0, res.getDimensionPixelSize(R.dimen.biz019_notify_padding_bottom));
            LinearLayout.LayoutParams tParams = (LinearLayout.LayoutParams) statusText.getLayoutParams();
            tParams.topMargin = res.getDimensionPixelOffset(R.dimen.biz019_notify_status_margin_top);

            LinearLayout.LayoutParams iParams = (LinearLayout.LayoutParams) infoText.getLayoutParams();
            iParams.topMargin = res.getDimensionPixelOffset(R.dimen.biz019_notify_info_margin_top);
        }
    }

}
