/*
 * Renders a card with a large background image, a dark mask over it, an optional middle block of
 * up to four text lines and an optional bottom description. bindData reads the card's template
 * JSON into fields: the first "articles" entry overrides the image and mask flag, and template ids
 * "biz010" and "biz022" read the titles from other keys. refreshView then pushes only those stored
 * fields into the views, inflating the middle block from its stub the first time any of its text
 * is non-empty. inflateLayout must run before both, since they use the views it looks up.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobile.socialcardwidget.R;
import com.alipay.mobile.socialcardwidget.base.view.BaseCardView;
import com.alipay.mobile.socialcardwidget.businesscard.common.CommonTextView;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.menurouter.BaseMenuRouter;
import com.alipay.mobile.socialcardwidget.richtext.RichTextManager;
import com.alipay.mobile.socialcardwidget.richtext.UiTagParser;
import com.alipay.mobile.socialcardwidget.richtext.UiTagParser.UiFontConfig;
import com.alipay.mobile.socialcardwidget.service.listener.CardDataChangedListener;
import com.alipay.mobile.socialcardwidget.service.listener.RelationProcessor;

import org.json.JSONArray;
import org.json.JSONObject;

public class BigImageText extends BaseCardView {
    private ImageView topBarImage;
    private View topBarMask;

    private CommonTextView bottomDes;
    private String desc;

    private String title;
    private String recommendDesc;
    private String subTitle;
    private String thirdTitle;
    private String imageUrl;
    /**
     * Only the exact value "1" hides the mask in refreshView; an empty or any other value leaves
     * it visible.
     */
    private String hideMask;      //是否显示黑底蒙层,默认显示

    private View middleContainer;
    private TextView middleTitle;
    private TextView middleSubTitle;
    private TextView middleStar;
    private TextView middleDisc;

    private ViewStub middleStub;

    /**
     * Style parsed from the template JSON for the matching text; null makes refreshView fall back
     * to built-in size and colour.
     */
    private UiFontConfig titleFontConfig;
    private UiFontConfig subTitleFontConfig;
    private RelationProcessor relationProcessor;

    private String action;

    public BigImageText(Context context) {
        super(context);
    }

    @Override
    public void bindData(BaseCard card, BaseMenuRouter router, CardDataChangedListener listener, RelationProcessor relationProcessor) {
        // Kept for refreshView, which renders the third title line as rich text using this
        // processor's relation map.
        this.relationProcessor = relationProcessor;
        JSONObject templateData = card.getTemplateDataJsonObj();
        // optString yields "" for a missing key, so these fields are never null after binding and
        // refreshView tests them only for emptiness.
        imageUrl = templateData.optString("bgImg");
        hideMask = templateData.optString("hideMask");
        title = templateData.optString("name");
        titleFontConfig = UiTagParser.getUiTag(templateData, "name");
        subTitle = templateData.optString("desc1");
        subTitleFontConfig = UiTagParser.getUiTag(templateData, "desc1");
        thirdTitle = templateData.optString("desc2");
        recommendDesc = templateData.optString("recommendDesc");

        //优先使用文章第一张图
        JSONArray files = templateData.optJSONArray("articles");
        // When a first article object exists, both image and mask flag come from it even if blank
        // there; for example an article with "img" but no "hideMask" gives hideMask "", so the
        // mask is shown.
        if (files != null && files.length() > 0) {
            JSONObject data = files.optJSONObject(0);
            if (data != null) {
                imageUrl = data.optString("img");
                hideMask = data.optString("hideMask");
            }
        }

        // Reset on every bind so only "biz022" cards show bottom text; for other ids refreshView
        // hides bottomDes because desc is empty.
        desc = "";
        // "biz010" replaces the three title lines and both font configs with values under the
        // title/subTitle/thirdTitle keys; recommendDesc keeps the common key.
        if ("biz010".equals(mCardData.templateId)) {
            title = templateData.optString("title");
            subTitle = templateData.optString("subTitle");
            thirdTitle = templateData.optString("thirdTitle");
            titleFontConfig = UiTagParser.getUiTag(templateData, "title");
            subTitleFontConfig = UiTagParser.getUiTag(templateData, "subTitle");
        } else if ("biz022".equals(mCardData.templateId)) {
            title = templateData.optString("title");
            subTitle = templateData.optString("subTitle");
            thirdTitle = templateData.optString("thirdTitle");
            desc = templateData.optString("desc");
            titleFontConfig = UiTagParser.getUiTag(templateData, "title");
            subTitleFontConfig = UiTagParser.getUiTag(templateData, "subTitle");
        }

        // The same action drives both the whole-card jump and the link inside the bottom text.
        action = templateData.optString("action");
        setWholeAction(action); //设置大图的跳转
        bottomDes.setLink(action); //设置底文字处的跳转
    }

    @Override
    protected void inflateLayout(Context context) {
        // The layout is attached to this view, so the lookups below search its own children.
        inflate(context, R.layout.card_big_image_with_text, this);

        topBarImage = (ImageView) findViewById(R.id.top_bar_img_bg);
        topBarMask = findViewById(R.id.top_bar_img_mask);
        topBarMask.setClickable(false); //让整个大卡片点击事件能够到达

        bottomDes = (CommonTextView) findViewById(R.id.tvBottomDes);
        bottomDes.setMaxLines(2);
        bottomDes.setIsFold(false);
        bottomDes.setSupportUnFold(false);
        bottomDes.setCanCopy(true);
        bottomDes.setCanJump(!mShieldWholeClick);  //整体点击未屏蔽时底文可跳转
        bottomDes.setCardEventListener(mEventListener);
        bottomDes.setTextColor(ContextCompat.getColor(context, R.color.text_color_grey));
        topBarImage.setOnClickListener(null);
        topBarImage.setClickable(false);
        // Left uninflated here; refreshView inflates it only when some middle text exists.
        middleStub = (ViewStub) findViewById(R.id.middle_stub);
    }

    @Override
    public void refreshView() {
        // The image is requested at the fixed top-bar width and height, with the base view's
        // default drawable shown while it loads.
        DisplayImageOptions options = new DisplayImageOptions.Builder().width(getResources().getDimensionPixelOffset(R.dimen.top_bar_bg_img_size_w))
                .height(getResources().getDimensionPixelOffset(R.dimen.top_bar_bg_img_size_h)).showImageOnLoading(mDefaultLoadDrawable).build();
        loadImage(imageUrl, topBarImage, options, mImgCallback, MultiCleanTag.ID_HOME_IMAGE);
        if (hideMask != null && hideMask.equals("1")) {
            topBarMask.setVisibility(View.GONE);
        } else {
            topBarMask.setVisibility(View.VISIBLE);
        }

        // Any one of the four non-empty strings is enough to show the middle block; each line is
        // then shown or hidden on its own.
        if (StringUtils.isNotEmpty(title) || StringUtils.isNotEmpty(subTitle) || StringUtils.isNotEmpty(thirdTitle) || StringUtils.isNotEmpty(recommendDesc)) {
            // A null container means the stub has not been inflated yet; a ViewStub can be
            // inflated only once, so later refreshes reuse the views found here.
            if (middleContainer == null) {
                middleStub.inflate();
                middleContainer = findViewById(R.id.middle_container);
                middleTitle = (TextView) middleContainer.findViewById(R.id.middle_title);
                middleSubTitle = (TextView) middleContainer.findViewById(R.id.middle_sub_title);
                middleStar = (TextView) middleContainer.findViewById(R.id.middle_star);
                middleDisc = (TextView) middleContainer.findViewById(R.id.middle_disc);
            }
            middleContainer.setVisibility(View.VISIBLE);

            if (StringUtils.isNotEmpty(title)) {
                middleTitle.setVisibility(View.VISIBLE);
                middleTitle.setText(title);
                // White text on a transparent background is set first so that, if parsing fails
                // partway, the line keeps these defaults; for example a bad foreground colour
                // leaves the size applied and the text white.
                if (titleFontConfig != null) {
                    middleTitle.setTextColor(getResources().getColor(R.color.text_color_white));
                    middleTitle.setBackgroundColor(Color.TRANSPARENT);
                    try {
                        // The configured size is applied in pixels and only when positive;
                        // otherwise the size from the last refresh or layout stays.
                        if (titleFontConfig.getFontSize(mContext) > 0) {
                            middleTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleFontConfig.getFontSize(mContext));
                        }
                        middleTitle.setTextColor(Color.parseColor(titleFontConfig.getForgroundColorStr()));
                        middleTitle.setBackgroundColor(Color.parseColor(titleFontConfig.getBackgroundColorStr()));
                    } catch (Exception e) {
                        SocialLogger.error("cawd", "UiTagParser failed: " + e);
                    }
                } else {
                    // Without a config, the size, colour and background are all reset, because the
                    // view may still carry a styled config from a previous card.
                    middleTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.top_bar_img_mid_title));
                    middleTitle.setTextColor(getResources().getColor(R.color.text_color_white));
                    middleTitle.setBackgroundColor(Color.TRANSPARENT);
                }
            } else {
                middleTitle.setVisibility(View.GONE);
            }

            // Same styling pattern as the title, with notify_info_text_color as the default colour
            // and top_bar_img_mid_disc as the fallback size.
            if (StringUtils.isNotEmpty(subTitle)) {
                if (subTitleFontConfig != null) {
                    middleSubTitle.setTextColor(getResources().getColor(R.color.notify_info_text_color));
                    middleSubTitle.setBackgroundColor(Color.TRANSPARENT);
                    try {
                        if (subTitleFontConfig.getFontSize(mContext) > 0) {
                            middleSubTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, subTitleFontConfig.getFontSize(mContext));
                        }
                        middleSubTitle.setTextColor(Color.parseColor(subTitleFontConfig.getForgroundColorStr()));
                        middleSubTitle.setBackgroundColor(Color.parseColor(subTitleFontConfig.getBackgroundColorStr()));
                    } catch (Exception e) {
                        SocialLogger.error("cawd", "UiTagParser failed: " + e);
                    }
                } else {
                    middleSubTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.top_bar_img_mid_disc));
                    middleSubTitle.setTextColor(getResources().getColor(R.color.notify_info_text_color));
                    middleSubTitle.setBackgroundColor(Color.TRANSPARENT);
                }
                middleSubTitle.setText(subTitle);
                middleSubTitle.setVisibility(View.VISIBLE);
            } else {
                middleSubTitle.setVisibility(View.GONE);
            }

            if (StringUtils.isNotEmpty(thirdTitle)) {
                middleStar.setVisibility(View.VISIBLE);
                // The third line goes through RichTextManager with the relation map rather than
                // setText.
                RichTextManager.getInstance().setText(middleStar, thirdTitle, relationProcessor.getRelationMap());
            } else {
                middleStar.setVisibility(View.GONE);
            }

            if (StringUtils.isNotEmpty(recommendDesc)) {
                middleDisc.setText(recommendDesc);
                middleDisc.setVisibility(View.VISIBLE);
            } else {
                middleDisc.setVisibility(View.GONE);
            }
        } else {
            // Hidden explicitly because the container persists across binds once inflated; if the
            // stub was never inflated there is nothing to hide.
            if (middleContainer != null) {
                middleContainer.setVisibility(View.GONE);
            }
        }

        // Card data is handed to bottomDes before its text is set, and an empty desc hides it.
        if (!StringUtils.isNotEmpty(desc)) {
            bottomDes.setVisibility(View.GONE);
        } else {
            bottomDes.setCardData(mCardData);
            bottomDes.setText(desc);
            bottomDes.setVisibility(View.VISIBLE);
        }
    }
}
