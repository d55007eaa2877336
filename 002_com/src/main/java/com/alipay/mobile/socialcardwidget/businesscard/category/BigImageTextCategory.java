/*
 * Shows one card as a top-bar title, a large image, a title, a subtitle and a single action label,
 * all read from the card's template JSON. bindData copies the JSON values into fields and
 * registers the whole-card action, and refreshView then loads the image and shows or hides each
 * text view from those fields. inflateLayout must have run before refreshView, because it assigns
 * the views that refreshView dereferences. The action label's listener is handed this view, and
 * jumpToAction reads its two URL fields.
 */
package com.alipay.mobile.socialcardwidget.businesscard.category;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.CutScaleType;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.mobile.socialcardwidget.R;
import com.alipay.mobile.socialcardwidget.base.view.BaseCardView;
import com.alipay.mobile.socialcardwidget.cardrouter.BaseCardRouter;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.menurouter.BaseMenuRouter;
import com.alipay.mobile.socialcardwidget.service.listener.CardDataChangedListener;
import com.alipay.mobile.socialcardwidget.service.listener.RelationProcessor;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @ClassName: BigImageTextCategory
 * @Description: 卡片图文大图展示类
 */
public class BigImageTextCategory extends BaseCardView {
    private TextView topBarTitleView;
    private ImageView bigImageView;
    private TextView titleView;
    private TextView subTitleView;
    private TextView actionView;

    private DisplayImageOptions imageOptions;

    private String infoName;
    private String bgImageUrl;
    private String titleText;
    private String subTitleText;

    private String actionName;
    private boolean imageCropEnabled;

    String actionUrl;
    String firstActionUrl;

    public BigImageTextCategory(Context context) {
        this(context, null);
    }

    public BigImageTextCategory(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 优先跳转第一个按钮的action，否则跳转整卡action
    static void jumpToAction(BigImageTextCategory category) {
        if (!TextUtils.isEmpty(category.firstActionUrl)) {
            BaseCardRouter.jump(category.mCardData, category.firstActionUrl);
        } else {
            BaseCardRouter.jump(category.mCardData, category.actionUrl);
        }
    }

    @Override
    protected void bindData(BaseCard card, BaseMenuRouter menuRouter, CardDataChangedListener listener,
                            RelationProcessor relationProcessor) {
        JSONObject data = card.getTemplateDataJsonObj();
        // Without template data the method returns before touching any field, so values from the
        // previous bind stay in place.
        if (data == null) {
            return;
        }

        JSONObject infoObj = data.optJSONObject("infoArea");
        // Reset before parsing so a card without "infoArea" hides the top bar instead of showing
        // the previous card's name.
        infoName = null;
        if (infoObj != null) {
            infoName = infoObj.optString("name");
        }
        bgImageUrl = data.optString("bgImg");
        titleText = data.optString("title");
        subTitleText = data.optString("subTitle");
        // Only the value 1 turns cropping on; a missing key, 0 or any other number leaves it off.
        imageCropEnabled = data.optInt("imgCrop", 0) == 1;

        JSONArray templateActions = data.optJSONArray("actions");
        // Both are cleared first, so an empty or missing "actions" array, or a non-object first
        // entry, hides the action label and makes jumpToAction fall back to actionUrl.
        actionName = null;
        firstActionUrl = null;
        if (templateActions != null && templateActions.length() > 0) {
            JSONObject actionObj = templateActions.optJSONObject(0);
            if (actionObj != null) {
                actionName = actionObj.optString("name");
                firstActionUrl = actionObj.optString("action");
            }
        }
        actionUrl = data.optString("action");

        setWholeAction(actionUrl);
    }

    @Override
    protected void inflateLayout(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        inflate(context, R.layout.layout_big_imgae_text, this);

        // Subtracting the shadow width keeps the visible edge aligned with the small card padding;
        // for example 12 px minus a 16 px shadow gives -4, which the clamp below turns into 0.
        int horizontalPadding = getResources().getDimensionPixelOffset(R.dimen.card_padding_small)
            - getResources().getDimensionPixelOffset(R.dimen.category_shadow_left_right_size);
        int bottomPadding = getResources().getDimensionPixelOffset(R.dimen.category_shadow_bottom_padding);
        if (horizontalPadding < 0) {
            horizontalPadding = 0;
        }
        setPadding(horizontalPadding, 0, horizontalPadding, bottomPadding);
        
        topBarTitleView = (TextView) findViewById(R.id.simple_top_bar2_title_text);

        bigImageView = (ImageView) findViewById(R.id.category_big_image_image);
        titleView = (TextView) findViewById(R.id.category_big_image_title);
        subTitleView = (TextView) findViewById(R.id.category_big_image_sub_title);
        actionView = (TextView) findViewById(R.id.category_big_image_action);

        // Clearing the listener does not clear the clickable flag, so it is turned off explicitly
        // and taps on the image are not consumed by the image view.
        bigImageView.setOnClickListener(null);
        bigImageView.setClickable(false);
        actionView.setOnClickListener(new BigImageTextClickListener(this));
    }

    @Override
    protected void refreshView() {
        // Options are rebuilt on every refresh because the crop flag can change between binds;
        // both branches use the same target size, and only the crop branch adds smart cropping
        // with a centered region crop as the secondary mode.
        if (imageCropEnabled) {
            imageOptions = new DisplayImageOptions.Builder().width(getResources().getDimensionPixelOffset(R.dimen.top_bar_bg_img_size_w))
                .height(getResources().getDimensionPixelOffset(R.dimen.biz030_image_height))
                .imageScaleType(CutScaleType.SMART_CROP).setSecondaryCutScaleType(CutScaleType.REGION_CROP_CENTER_CENTER).build();
        } else {
            imageOptions = new DisplayImageOptions.Builder().width(getResources().getDimensionPixelOffset(R.dimen.top_bar_bg_img_size_w))
            .height(getResources().getDimensionPixelOffset(R.dimen.biz030_image_height)).build();
        }
        loadImage(bgImageUrl, bigImageView, imageOptions, mImgCallback, "AlipayHome");

        // Each block below hides its view for both null and empty text, which covers fields reset
        // to null and JSON keys that optString returned as empty.
        if (TextUtils.isEmpty(infoName)) {
            topBarTitleView.setVisibility(View.GONE);
        } else {
            topBarTitleView.setText(infoName);
            topBarTitleView.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(titleText)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(titleText);
            titleView.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(subTitleText)) {
            subTitleView.setVisibility(View.GONE);
        } else {
            subTitleView.setText(subTitleText);
            subTitleView.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(actionName)) {
            actionView.setVisibility(View.GONE);
        } else {
            actionView.setText(actionName);
            actionView.setVisibility(View.VISIBLE);
        }
    }
}
