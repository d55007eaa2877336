/*
 * Renders a coupon-style card with an optional header line, merchant logo, title, description and
 * option icon. inflateLayout looks up those views and records the description's layout top margin.
 * bindData copies strings out of the card's template JSON into fields, and refreshView shows,
 * hides or fills each view from those fields and starts the image loads. The fields are the only
 * state passed from bindData to refreshView, so bindData must run before refreshView.
 * inflateLayout must run before both, since refreshView dereferences the view fields without null
 * checks, except for descriptionText.
 */
package com.alipay.mobile.cardbiz.lifecard.template;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.CutScaleType;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.mobile.antui.basic.AUCircleImageView;
import com.alipay.mobile.cardbiz.R;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobile.socialcardwidget.base.view.BaseCardView;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.menurouter.BaseMenuRouter;
import com.alipay.mobile.socialcardwidget.richtext.RichTextManager;
import com.alipay.mobile.socialcardwidget.service.listener.CardDataChangedListener;
import com.alipay.mobile.socialcardwidget.service.listener.RelationProcessor;

import org.json.JSONObject;

/**
 * 优惠券
 *
 */
public class LifeCoupon extends BaseCardView {
    /**
     * Row that holds the header text; refreshView hides the whole row when headTitle is empty.
     */
    private RelativeLayout welcomeContainer;
    private TextView welcomeText;
    private AUCircleImageView merchantLogo;
    private TextView titleText;
    private TextView descriptionText;
    private ImageView optionImage;
    /**
     * Top margin of descriptionText as declared in the layout, captured once at inflation so
     * refreshView can restore it after setting it to zero for a card with no title.
     */
    private int descriptionTopMargin;
    private String headTitle;
    private String logoUrl;
    private String desc1;
    private String desc2;
    private String optIconUrl;
    private String action;

    public LifeCoupon(Context context) {
        super(context);
    }

    @Override
    protected void bindData(BaseCard cardData, BaseMenuRouter menuRouter,
                            CardDataChangedListener listener, RelationProcessor relationProcessor) {
        JSONObject json = cardData.getTemplateDataJsonObj();
        // Display strings are reassigned only for the lifeCard template id; optString returns an
        // empty string for a missing key, which refreshView treats as absent.
        if ("lifeCard".equals(cardData.templateId)) {
            desc1 = json.optString("desc1");
            desc2 = json.optString("desc2");
            headTitle = json.optString("headTitle");
            logoUrl = json.optString("logo");
            optIconUrl = json.optString("optIcon");
        }
        // The action is read for every template id and passed to setWholeAction on the base card.
        action = json.optString("action");
        setWholeAction(action);
    }

    @Override
    protected void inflateLayout(Context context) {
        inflate(context, R.layout.card_coupon, this);
        welcomeContainer = (RelativeLayout) findViewById(R.id.coupon_welcome_container);
        welcomeText = (TextView) findViewById(R.id.coupon_welcome_text);
        merchantLogo = (AUCircleImageView) findViewById(R.id.coupon_merchant_logo);
        titleText = (TextView) findViewById(R.id.coupon_title_text);
        descriptionText = (TextView) findViewById(R.id.coupon_description_text);
        optionImage = (ImageView) findViewById(R.id.coupon_option_image);
        // Reading the margin here, before any refresh has changed it, is what makes
        // descriptionTopMargin the layout default.
        if (descriptionText != null) {
            descriptionTopMargin = ((ViewGroup.MarginLayoutParams) descriptionText.getLayoutParams()).topMargin;
        }
        setDefaultBackgroundSelector(mContext, this);
    }

    @Override
    protected void refreshView() {
        if (TextUtils.isEmpty(headTitle)) {
            welcomeContainer.setVisibility(View.GONE);
        } else {
            welcomeContainer.setVisibility(View.VISIBLE);
            welcomeText.setText(headTitle);
        }
        // Example: an empty desc1 sets the margin to 0 and hides the title; a later bind with
        // desc1 set restores descriptionTopMargin, so a reused view does not keep the zero margin.
        if (TextUtils.isEmpty(desc1)) {
            // 没有标题时，描述文字去掉上边距
            if (descriptionText != null) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) descriptionText.getLayoutParams();
                layoutParams.topMargin = 0;
                descriptionText.setLayoutParams(layoutParams);
            }
            titleText.setVisibility(View.GONE);
        } else {
            if (descriptionText != null) {
                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) descriptionText.getLayoutParams();
                marginParams.topMargin = descriptionTopMargin;
                descriptionText.setLayoutParams(marginParams);
            }
            titleText.setVisibility(View.VISIBLE);
            RichTextManager.getInstance().setText(titleText, desc1);
        }
        if (TextUtils.isEmpty(desc2)) {
            descriptionText.setVisibility(View.GONE);
        } else {
            descriptionText.setVisibility(View.VISIBLE);
            RichTextManager.getInstance().setText(descriptionText, desc2);
        }
        // Width and height come from the same dimension, so the logo is requested square; with no
        // URL the logo view is not touched and keeps whatever it already shows.
        if (!TextUtils.isEmpty(logoUrl)) {
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .width(getResources().getDimensionPixelSize(R.dimen.life_coupon_logo_size))
                    .height(getResources().getDimensionPixelSize(R.dimen.life_coupon_logo_size))
                    .showImageOnLoading(mDefaultLoadDrawable)
                    .imageScaleType(CutScaleType.SMART_CROP)
                    .setSecondaryCutScaleType(CutScaleType.REGION_CROP_CENTER_TOP)
                    .build();
            loadImage(logoUrl, merchantLogo, options, mImgCallback, MultiCleanTag.ID_ICON);
        } else {
            LogCatUtil.debug("LifeCardView", "mLogo is empty, use default logo");
        }
        // Unlike the logo, the option icon view is hidden when its URL is empty.
        if (!TextUtils.isEmpty(optIconUrl)) {
            optionImage.setVisibility(View.VISIBLE);
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .width(getResources().getDimensionPixelSize(R.dimen.life_coupon_opt_icon_size))
                    .height(getResources().getDimensionPixelSize(R.dimen.life_coupon_opt_icon_size))
                    .showImageOnLoading(mDefaultLoadDrawable)
                    .build();
            loadImage(optIconUrl, optionImage, options, mImgCallback, MultiCleanTag.ID_ICON);
        } else {
            LogCatUtil.debug("LifeCardView", "optIcon is empty, use default image");
            optionImage.setVisibility(View.GONE);
        }
    }
}
