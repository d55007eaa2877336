/*
 * Renders a large-image card variant with a TopBar header, an image with optional mask, a link
 * button and an optional title/subtitle block inflated from a stub on first use. bindData reads
 * the template JSON into fields: the first "articles" entry supplies image and mask flag, the
 * first "actions" entry supplies the button label and its own jump. Colours are chosen by template
 * id: "biz030" keeps translucent white text and an unfilled button, while any other id uses
 * resource colours and forces the mask hidden. refreshView applies everything; forceRefreshView
 * re-binds the TopBar when it shows time and redraws the middle block's title.
 */
package com.alipay.mobile.socialcardwidget.businesscard.cardview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.CutScaleType;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobile.socialcardwidget.R;
import com.alipay.mobile.socialcardwidget.base.view.BaseCardView;
import com.alipay.mobile.socialcardwidget.cardrouter.BaseCardRouter;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.menurouter.BaseMenuRouter;
import com.alipay.mobile.socialcardwidget.richtext.HtmlUtils;
import com.alipay.mobile.socialcardwidget.richtext.RichTextManager;
import com.alipay.mobile.socialcardwidget.richtext.UiTagParser;
import com.alipay.mobile.socialcardwidget.richtext.UiTagParser.UiFontConfig;
import com.alipay.mobile.socialcardwidget.service.listener.CardDataChangedListener;
import com.alipay.mobile.socialcardwidget.service.listener.RelationProcessor;

import org.json.JSONArray;
import org.json.JSONObject;

public class BigImageText2 extends BaseCardView {
    private ImageView topBarImage;
    private View topBarMask;
    private TopBar topBar;
    private TextView linkAction;
    /**
     * These colours start with the "biz030" values from inflateLayout and are overwritten on every
     * bindData according to the template id.
     */
    private int linkTextColor;
    private int linkBackgroundColor;
    /**
     * Replaced in inflateLayout by 1dp converted to pixels, so the value 1 here is only used
     * before layout inflation.
     */
    private int linkStrokeWidth = 1; //边框default粗细
    private int dateTextColor;
    private int titleColor;

    private String title;
    private String subTitle;
    /**
     * When non-empty, altTitle is shown instead of title and rendered as rich text, ignoring
     * titleFontConfig.
     */
    private String altTitle;
    private String imageUrl;
    private String hideMask; //是否显示黑底蒙层,默认显示

    private View middleContainer;
    private TextView middleTitle;
    private TextView middleSubTitle;
    /**
     * Value 1 selects smart cropping when loading the image; any other value loads without a crop
     * type.
     */
    private int imgCrop;//图片裁剪

    private ViewStub middleStub;

    private String actionName;
    /**
     * Package-private so code in this package outside this class can read the jump targets.
     */
    String action;
    String secondaryAction;
    private UiFontConfig titleFontConfig;
    private UiFontConfig subTitleFontConfig;

    public BigImageText2(Context context) {
        super(context);
    }

    /**
     * Must run only after middleStub has been inflated, since middle_container exists in the tree
     * only from then on.
     */
    private void initMiddleViews() {
        middleContainer = findViewById(R.id.middle_container);
        middleTitle = (TextView) middleContainer.findViewById(R.id.middle_title);
        middleSubTitle = (TextView) middleContainer.findViewById(R.id.middle_sub_title);
    }

    //按钮有自身跳转时优先使用，否则使用卡片跳转
    void jumpToLinkAction() {
        // TextUtils.isEmpty treats null and "" alike, so a card without an "actions" array or with
        // a blank button action falls back to the card's action.
        if (!TextUtils.isEmpty(secondaryAction)) {
            BaseCardRouter.jump(mCardData, secondaryAction);
        } else {
            BaseCardRouter.jump(mCardData, action);
        }
    }

    @Override
    public void bindData(BaseCard card, BaseMenuRouter router, CardDataChangedListener listener, RelationProcessor relationProcessor) {
        // Without this reset a crop setting from a previously bound card would survive when the
        // new JSON has no "imgCrop".
        imgCrop = 0; //每次进来初始化

        JSONObject templateData = card.getTemplateDataJsonObj();
        imageUrl = templateData.optString("bgImg");
        hideMask = templateData.optString("hideMask");

        //优先使用文章第一张图
        JSONArray files = templateData.optJSONArray("articles");
        if (files != null && files.length() > 0) {
            JSONObject data = files.optJSONObject(0);
            if (data != null) {
                imageUrl = data.optString("img");
                hideMask = data.optString("hideMask");
            }
        }
        title = templateData.optString("title");
        subTitle = templateData.optString("subTitle");
        titleFontConfig = UiTagParser.getUiTag(templateData, "title");
        subTitleFontConfig = UiTagParser.getUiTag(templateData, "subTitle");
        altTitle = templateData.optString("altTitle");
        action = templateData.optString("action");
        setWholeAction(action); //设置大图的跳转

        // Cleared before parsing so a card without "actions" hides the button in refreshView
        // instead of showing the last card's label.
        actionName = null;
        secondaryAction = null;
        JSONArray actions = templateData.optJSONArray("actions");
        if (actions != null && actions.length() > 0) {
            JSONObject data = actions.optJSONObject(0);
            if (data != null) {
                actionName = data.optString("name");
                secondaryAction = data.optString("action");
            }
        }

        // The TopBar binds to the same card data as this view, so it is updated together with the
        // fields above.
        if (topBar != null) {
            topBar.bindData(card, router, listener, relationProcessor);
        }

        // has() keeps the 0 from the reset when the key is absent; optInt still yields 0 for a
        // value it cannot read as a number.
        if (templateData.has("imgCrop")) {
            imgCrop = templateData.optInt("imgCrop");
        }
        // "biz030" keeps light text: alpha 179 of 255 white for title and date, near-white link
        // text, and a background colour of 0 so the button has only a border.
        if (TextUtils.equals(mCardData.templateId, "biz030")) {
            this.titleColor = Color.argb(179, 255, 255, 255);
            this.dateTextColor = Color.argb(179, 255, 255, 255);
            this.linkTextColor = Color.rgb(245, 245, 249);
            this.linkBackgroundColor = 0;
        } else {
            this.titleColor = getResources().getColor(R.color.text_color_deep_grey);
            this.dateTextColor = getResources().getColor(R.color.sub_text);
            this.linkTextColor = getResources().getColor(R.color.alipay_blue_black);
            this.linkBackgroundColor = getResources().getColor(R.color.alipay_blue_black_a8);
            // Overrides any mask flag read from JSON or the first article, so non-"biz030" cards
            // never show the mask.
            this.hideMask = "1";
        }
    }

    @Override
    protected void forceRefreshView() {
        // Runs the base refresh first; the TopBar is re-bound and restyled only when it is showing
        // time, and with a null data-changed listener.
        super.forceRefreshView();
        if (topBar != null && topBar.isTimeShow()) {
            topBar.bindData(this.mCardData, this.mMenuRouter, null, mRelationProcessor);
            topBar.setTitleColor(titleColor);
            topBar.setDateTextColor(dateTextColor);
            topBar.refreshView();
        }

        // Same show/hide rule as refreshView: the block is needed if title, altTitle or subTitle
        // is non-empty, but here only the title line is restyled and the subtitle keeps what
        // refreshView last set.
        if (!StringUtils.isNotEmpty(title) && !StringUtils.isNotEmpty(altTitle) && !StringUtils.isNotEmpty(subTitle)) {
            if (middleContainer != null) {
                middleContainer.setVisibility(View.GONE);
            }
        } else {
            if (middleContainer == null) {
                middleStub.inflate();
                initMiddleViews();
            }
            middleContainer.setVisibility(View.VISIBLE);

            if (StringUtils.isNotEmpty(title) || StringUtils.isNotEmpty(altTitle)) {
                middleTitle.setVisibility(View.VISIBLE);
                // A baseline of 18sp, titleColor and transparent background is applied every time
                // because the reused view may carry a previous card's font config.
                middleTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
                middleTitle.setTextColor(titleColor);
                middleTitle.setBackgroundColor(Color.TRANSPARENT);
                if (StringUtils.isNotEmpty(altTitle)) {
                    // The relation map is passed as null when no processor has been set.
                    RichTextManager.getInstance().setText(middleTitle, altTitle, mRelationProcessor == null ? null : mRelationProcessor.getRelationMap());
                } else {
                    middleTitle.setText(title);
                    if (titleFontConfig != null) {
                        try {
                            if (titleFontConfig.getFontSize(mContext) > 0) {
                                middleTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleFontConfig.getFontSize(mContext));
                            }
                            middleTitle.setTextColor(Color.parseColor(titleFontConfig.getForgroundColorStr()));
                            middleTitle.setBackgroundColor(Color.parseColor(titleFontConfig.getBackgroundColorStr()));
                        } catch (Exception e) {
                            SocialLogger.error("cawd", "UiTagParser failed: " + e);
                        }
                    }
                }
            } else {
                middleTitle.setVisibility(View.GONE);
            }

        }
    }

    @Override
    protected void inflateLayout(Context context) {
        inflate(context, R.layout.card_big_image_with_text2, this);
        topBar = (TopBar) findViewById(R.id.topBar);

        // Defaults equal the "biz030" colours so the TopBar is styled before any data is bound.
        titleColor = Color.argb(179, 255, 255, 255);
        dateTextColor = Color.argb(179, 255, 255, 255);
        linkTextColor = Color.rgb(245, 245, 249);
        linkStrokeWidth = HtmlUtils.dp2Px(1.0F); // 边框固定1dp
        linkBackgroundColor = 0;
        topBar.setTitleColor(titleColor);
        topBar.setDateTextColor(dateTextColor);

        topBarImage = (ImageView) findViewById(R.id.top_bar_img_bg);
        topBarMask = findViewById(R.id.top_bar_img_mask);
        topBarMask.setClickable(false);
        topBarImage.setOnClickListener(null);
        topBarImage.setClickable(false);

        linkAction = (TextView) findViewById(R.id.linkAction);
        // The listener is created once with this view and kept across rebinds, so it reads
        // whatever actions the latest bindData stored.
        linkAction.setOnClickListener(new BigImageTextClickListener(this));

        middleStub = (ViewStub) findViewById(R.id.middle_stub);
    }

    @Override
    public void refreshView() {
        if (topBar != null) {
            topBar.setTitleColor(titleColor);
            topBar.setDateTextColor(dateTextColor);
            topBar.refreshView();
        }

        // "biz031" cards show no placeholder while the image loads; every other id uses the base
        // view's default drawable.
        Drawable defaultDrawable = mDefaultLoadDrawable;
        if (TextUtils.equals(mCardData.templateId, "biz031")) {
            defaultDrawable = null;
        }
        DisplayImageOptions options = null;
        // Both branches request the same width and "biz030" height; only imgCrop 1 adds smart crop
        // with a centred region crop as the secondary type.
        if (imgCrop == 1) {
            options = new DisplayImageOptions.Builder().width(getResources().getDimensionPixelOffset(R.dimen.top_bar_bg_img_size_w))
                    .height(getResources().getDimensionPixelOffset(R.dimen.biz030_image_height)).showImageOnLoading(defaultDrawable)
                    .imageScaleType(CutScaleType.SMART_CROP).setSecondaryCutScaleType(CutScaleType.REGION_CROP_CENTER_CENTER).build();
        } else {
            options = new DisplayImageOptions.Builder().width(getResources().getDimensionPixelOffset(R.dimen.top_bar_bg_img_size_w))
                    .height(getResources().getDimensionPixelOffset(R.dimen.biz030_image_height)).showImageOnLoading(defaultDrawable).build();
        }
        loadImage(imageUrl, topBarImage, options, mImgCallback, MultiCleanTag.ID_HOME_IMAGE);
        // With hideMask "1" the mask is gone; for non-"biz030" cards bindData always sets it, so
        // the check matters only for "biz030".
        if (hideMask != null && hideMask.equals("1")) {
            topBarMask.setVisibility(View.GONE);
        } else {
            topBarMask.setVisibility(View.VISIBLE);
        }
        // actionName
        if (StringUtils.isNotEmpty(this.actionName)) {
            // mutate() gives this button a private copy of its background, so changing fill and
            // stroke does not alter other views sharing the same drawable resource.
            GradientDrawable bgDrawable = (GradientDrawable) this.linkAction.getBackground();
            if (bgDrawable != null) {
                bgDrawable = (GradientDrawable) bgDrawable.mutate();
                bgDrawable.setColor(this.linkBackgroundColor);
                // The border uses the text colour, so with "biz030" (fill 0) the button is an
                // outline in the text colour, while other templates get a filled button with a
                // matching border.
                bgDrawable.setStroke(this.linkStrokeWidth, this.linkTextColor);
            }
            this.linkAction.setVisibility(View.VISIBLE);
            this.linkAction.setText(this.actionName);
            this.linkAction.setTextColor(this.linkTextColor);
        } else {
            this.linkAction.setVisibility(View.GONE);
        }

        // Same rule as forceRefreshView: the block exists if any of title, altTitle or subTitle is
        // non-empty, and stays hidden but inflated once used.
        if (!StringUtils.isNotEmpty(title) && !StringUtils.isNotEmpty(altTitle) && !StringUtils.isNotEmpty(subTitle)) {
            if (middleContainer != null) {
                middleContainer.setVisibility(View.GONE);
            }
        } else {
            if (middleContainer == null) {
                middleStub.inflate();
                initMiddleViews();
            }
            middleContainer.setVisibility(View.VISIBLE);

            if (StringUtils.isNotEmpty(title) || StringUtils.isNotEmpty(altTitle)) {
                middleTitle.setVisibility(View.VISIBLE);
                middleTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0F);
                middleTitle.setTextColor(titleColor);
                middleTitle.setBackgroundColor(Color.TRANSPARENT);
                if (StringUtils.isNotEmpty(altTitle)) {
                    RichTextManager.getInstance().setText(middleTitle, altTitle, mRelationProcessor == null ? null : mRelationProcessor.getRelationMap());
                } else {
                    middleTitle.setText(title);
                    if (titleFontConfig != null) {
                        try {
                            if (titleFontConfig.getFontSize(mContext) > 0) {
                                middleTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleFontConfig.getFontSize(mContext));
                            }
                            middleTitle.setTextColor(Color.parseColor(titleFontConfig.getForgroundColorStr()));
                            middleTitle.setBackgroundColor(Color.parseColor(titleFontConfig.getBackgroundColorStr()));
                        } catch (Exception e) {
                            SocialLogger.error("cawd", "UiTagParser failed: " + e);
                        }
                    }
                }
            } else {
                middleTitle.setVisibility(View.GONE);
            }

            // The subtitle restarts from 12sp in dateTextColor on a transparent background, then a
            // font config, if present, overrides size and colours, and a parse failure only logs
            // and leaves the rest.
            if (StringUtils.isNotEmpty(subTitle)) {
                middleSubTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0F);
                middleSubTitle.setTextColor(dateTextColor);
                middleSubTitle.setBackgroundColor(Color.TRANSPARENT);
                if (subTitleFontConfig != null) {
                    try {
                        if (subTitleFontConfig.getFontSize(mContext) > 0) {
                            middleSubTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, subTitleFontConfig.getFontSize(mContext));
                        }
                        middleSubTitle.setTextColor(Color.parseColor(subTitleFontConfig.getForgroundColorStr()));
                        middleSubTitle.setBackgroundColor(Color.parseColor(subTitleFontConfig.getBackgroundColorStr()));
                    } catch (Exception e) {
                        SocialLogger.error("cawd", "UiTagParser failed: " + e);
                    }
                }
                middleSubTitle.setText(subTitle);
                middleSubTitle.setVisibility(View.VISIBLE);
            } else {
                middleSubTitle.setVisibility(View.GONE);
            }
        }
    }
}
