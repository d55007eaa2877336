/*
 * Shows one pass as a card row. onFinishInflate looks up the child views and computes sizes once,
 * and bind fills them from a PassListInfoDTO; bind can be called again when the row is reused.
 * bind needs onFinishInflate to have run first, because every view field is null until then. Gray
 * mode desaturates the logo and background and swaps a colour background for flat gray. The
 * background comes from an image URL, else from a parsed colour with a fainter pressed state, else
 * from the default drawable.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.phone.o2o.common.widget.O2OCircleImageView;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassListInfoDTO;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.core.PassUtils;
import com.alipay.mobile.alipassapp.util.DensityUtil2;
import com.alipay.mobile.alipassapp.util.TaggedLogger;
import com.alipay.mobile.common.utils.StringUtils;

/**
 * 卡片列表项
 *
 */
public class CardItem extends RelativeLayout {

    /**
     * Static and shared by all rows. It is applied as the logo border colour in onFinishInflate.
     */
    private static int     logoBorderColor = Color.parseColor("#FFFFFF");

    private TaggedLogger   logger          = TaggedLogger.forClass(CardItem.class);

    private O2OCircleImageView      logoImage;

    private TopRoundCornerImageView backgroundImage;

    private TextView       titleText;

    private TextView       recommendText;

    private TextView       benefitText;

    private TextView       bottomText;

    private ImageView      newCardHint;

    /**
     * Flat gray drawable that gray mode shows when the pass has no background image.
     */
    private Drawable       defaultBackground;

    /**
     * Card height in whole pixels. Together with screenWidth, it is the size requested when
     * loading a background image.
     */
    private int            itemHeight;

    /**
     * Static, so it is read once, on the first inflation that finds it at 0 or below. Every row
     * then reuses it as the target image width.
     */
    private static int     screenWidth;

    /**
     * Created once, on the first bind that asks for gray, and reused. A later bind with
     * needGray false removes the gray tint.
     */
    private ColorFilter    grayFilter;

    public CardItem(Context context) {
        this(context, null);
    }

    public CardItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        defaultBackground = new ColorDrawable(Color.parseColor("#B1B1B1"));
    }

    public final void bind(PassListInfoDTO data, boolean needGray) {
        // Null data returns early, so the row keeps whatever it was last bound with.
        if (data == null) {
            return;
        }

        // Saturation 0 makes the matrix map every colour to its gray level.
        if (needGray && grayFilter == null) {
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0);
            grayFilter = new ColorMatrixColorFilter(cm);
        }
        backgroundImage.setColorFilter(needGray ? grayFilter : null);
        logoImage.setColorFilter(needGray ? grayFilter : null);

        //已读/未读状态
        Boolean isRead = data.isRead;
        // A null isRead counts as unread, so the "new" hint is shown.
        isRead = (isRead == null) ? false : isRead;
        setNewCardHintVisible(isRead);

        //Logo
        PassUtils.loadImageDimens(logoImage, data.logo, R.drawable.default_lorrezo,
            R.dimen.di_card_logo_width, R.dimen.di_card_logo_width);

        //背景图片
        if (StringUtils.isNotEmpty(data.backgroundImg)) {
            // The SHADOW mask is used only over a remote image. Colour and default backgrounds get
            // BOTTOM_LINE.
            backgroundImage.setMaskType(TopRoundCornerImageView.MaskType.SHADOW);
            // The image is requested at screen width by card height, with the default card
            // drawable as the placeholder.
            PassUtils.loadImageSized(backgroundImage.getContext(), backgroundImage,
                data.backgroundImg, R.drawable.dr_card_item_default_bg, screenWidth, itemHeight);
        } else {
            backgroundImage.setMaskType(TopRoundCornerImageView.MaskType.BOTTOM_LINE);
            //背景图片
            if (needGray) {
                // In gray mode the pass colour is ignored in favour of the flat gray drawable.
                backgroundImage.setImageDrawable(defaultBackground );
            } else {
                //背景色
                boolean colorUsed = false;
                if (StringUtils.isNotEmpty(data.backgroundColor)) {
                    try {
                        // Color.parseColor throws on text it cannot read, for example "#12". The
                        // catch then leaves colorUsed false, so the default drawable is shown.
                        int color = Color.parseColor(data.backgroundColor);
                        GradientDrawable solidDrawable = new GradientDrawable();
                        solidDrawable.setColor(color);

                        GradientDrawable pressedDrawable = new GradientDrawable();
                        pressedDrawable.setColor(color);
                        // Alpha 127 out of 255 draws the pressed state at about half opacity.
                        pressedDrawable.setAlpha(127);

                        StateListDrawable drawable = new StateListDrawable();
                        // A StateListDrawable uses the first entry that matches. An unpressed row
                        // gets the solid colour and a pressed row gets the faded one.
                        drawable.addState(new int[] { -android.R.attr.state_pressed }, solidDrawable);
                        drawable.addState(new int[] { android.R.attr.state_pressed }, pressedDrawable);
                        drawable.addState(new int[] {}, pressedDrawable);

                        backgroundImage.setImageDrawable(drawable);
                        colorUsed = true;
                    } catch (Exception e) {
                        logger.logDebug("Parse color exception,which = " + data.backgroundColor
                                        + "," + e.getMessage());
                    }
                }
                if (!colorUsed) {
                    backgroundImage.setImageResource(R.drawable.dr_card_item_default_bg);
                }
            }
        }

        // 标题
        String title = data.logoText;
        // An empty logoText falls back to secondLogoText, which may itself be empty.
        if (StringUtils.isEmpty(title)) {
            title = data.secondLogoText;
        }
        titleText.setText(title);

        // 推荐理由
        recommendText.setText(StringUtils.trim(data.remarkTip));

        // 减免信息
        String minusInfo = data.minus;
        // Visibility follows whether minus is empty, but the text is set either way on the next
        // line.
        if (StringUtils.isEmpty(minusInfo)) {
            benefitText.setVisibility(View.GONE);
        } else {
            benefitText.setVisibility(View.VISIBLE);
        }
        benefitText.setText(StringUtils.trim(minusInfo));

        // 底部信息
        String bottomInfo = StringUtils.trim(data.bottomText);
        bottomText.setText(bottomInfo);
        if (StringUtils.isNotEmpty(bottomInfo)) {
            bottomText.setVisibility(View.VISIBLE);
        } else {
            bottomText.setVisibility(View.GONE);
        }
    }

    /**
     * 是否显示"new"提示
     * @param isRead 已读true
     */
    public final void setNewCardHintVisible(boolean isRead) {
        newCardHint.setVisibility(isRead ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        logoImage = (O2OCircleImageView) findViewById(R.id.iv_card_logo);
        // Adds 0.5 and floors to round to the nearest pixel. For example, a 2.6 px dimension gives
        // 3.
        int borderWidth = (int) Math.floor(getResources().getDimension(R.dimen.di_card_logo_border_width) + 0.5f);
        logoImage.setBorderWidth(borderWidth);
        logoImage.setBorderColor(logoBorderColor);
        backgroundImage = (TopRoundCornerImageView) findViewById(R.id.iv_card_background);
        titleText = (TextView) findViewById(R.id.tv_card_title);
        recommendText = (TextView) findViewById(R.id.tv_recommend_reason);
        benefitText = (TextView) findViewById(R.id.tv_benefit);
        bottomText = (TextView) findViewById(R.id.tv_bottom_extra_info);
        newCardHint = (ImageView) findViewById(R.id.iv_new_card_hint);

        if (screenWidth <= 0) {
            screenWidth = DensityUtil2.getScreenWidth();
        }

        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. For example,
        // 180.4 gives 180 and 180.6 gives 181.
        itemHeight = (int) (getContext().getResources().getDimension(R.dimen.di_card_item_height) + 0.5f);
    }

}
