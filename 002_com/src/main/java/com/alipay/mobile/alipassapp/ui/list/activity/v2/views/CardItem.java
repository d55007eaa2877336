/*
 * Renders one pass card. Inflation finds the child views and caches pixel sizes, and bind fills
 * them from a pass DTO. Bind applies a desaturated look for gray cards and shows the new badge
 * based on the read flag. It loads the logo and picks a background from an image URL, a color
 * string or a default drawable. It also sets the title, recommend reason, up to two tags and an
 * optional bottom line. Each non-null bind sets every part it touches, including clearing the
 * filter and hiding the bottom line, so a reused view keeps nothing from an earlier pass.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.android.phone.o2o.common.widget.O2OCircleImageView;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassListInfoDTO;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.util.PassUtils;
import com.alipay.mobile.alipassapp.logging.DimenUtils;
import com.alipay.mobile.alipassapp.logging.TagLogger;
import com.alipay.mobile.alipassapp.ui.carddetail.v2.CardContent;
import com.alipay.mobile.alipassapp.ui.helper2.BooleanUtil;
import com.alipay.mobile.alipassapp.ui.helper2.ViewStyleHelper;
import com.alipay.mobile.antui.basic.AUTextView;
import com.alipay.mobile.common.utils.StringUtils;

import java.util.List;

public class CardItem extends RelativeLayout {

    /**
     * Shared by all instances and used as the logo border color.
     */
    private static int whiteColor = Color.parseColor("#FFFFFF");
    /**
     * Shared by all cards; filled by the first inflated card and then used as the width limit for
     * background image loading.
     */
    private static int imageMaxSize;

    private TagLogger logger = TagLogger.forClass(CardItem.class);
    private O2OCircleImageView logoImage;
    private TopRoundCornerImageView backgroundImage;
    private TextView titleView;
    private TextView recommendView;
    private AUTextView tagOneView;
    private AUTextView tagTwoView;
    private TextView bottomInfoView;
    private ImageView newHintView;

    /**
     * Plain gray fill used as the background of gray cards that have no image URL.
     */
    private Drawable defaultDrawable = new ColorDrawable(Color.parseColor("#B1B1B1"));
    /**
     * Created lazily on the first gray bind; a matrix with zero saturation renders images in
     * grayscale.
     */
    private ColorFilter grayFilter;
    /**
     * Card height in whole pixels, used as the height limit for background image loading.
     */
    private int itemHeight;

    public CardItem(Context context) {
        this(context, null);
    }

    public CardItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.logoImage = (O2OCircleImageView) this.findViewById(R.id.iv_card_logo);
        // Adding 0.5 before the floor rounds to the nearest pixel, e.g. 1.6 becomes 2 and 1.4
        // becomes 1.
        int logoBorderWidth = (int) Math.floor(this.getResources().getDimension(R.dimen.di_card_logo_border_width) + 0.5f);
        this.logoImage.setBorderWidth(logoBorderWidth);
        this.logoImage.setBorderColor(whiteColor);
        this.backgroundImage = (TopRoundCornerImageView) this.findViewById(R.id.iv_card_background);
        this.titleView = (TextView) this.findViewById(R.id.tv_card_title);
        this.recommendView = (TextView) this.findViewById(R.id.tv_recommend_reason);
        this.tagOneView = (AUTextView) this.findViewById(R.id.tv_tag_1);
        this.tagTwoView = (AUTextView) this.findViewById(R.id.tv_tag_2);
        this.bottomInfoView = (TextView) this.findViewById(R.id.tv_bottom_extra_info);
        this.newHintView = (ImageView) this.findViewById(R.id.iv_new_card_hint);
        // Zero means the size is not computed yet, so only the first card asks DimenUtils for it.
        if (imageMaxSize <= 0) {
            imageMaxSize = DimenUtils.getImageMaxWidth();
        }
        // Adding 0.5 before the int cast rounds the positive height to the nearest pixel.
        this.itemHeight = ((int) (getContext().getResources().getDimension(R.dimen.di_card_item_height) + 0.5f));
    }

    public final void bind(PassListInfoDTO item, boolean gray) {
        // A null item leaves the view showing whatever it bound last.
        if (item == null) return;

        // The gray filter is created once per view and is applied or cleared on every bind.
        if (gray && grayFilter == null) {
            ColorMatrix colorMatrix = new ColorMatrix();
            colorMatrix.setSaturation(0.f);
            grayFilter = new ColorMatrixColorFilter(colorMatrix);
        }
        // Passing null clears a filter left over from an earlier gray bind.
        backgroundImage.setColorFilter(gray ? grayFilter : null);
        logoImage.setColorFilter(gray ? grayFilter : null);

        // A null isRead counts as unread, so the new badge is shown.
        newHintView.setVisibility(BooleanUtil.nullToFalse(item.isRead) ? View.GONE : View.VISIBLE);

        PassUtils.loadImageWithDimens(logoImage, item.logo, R.drawable.default_lorrezo,
                R.dimen.di_card_logo_width, R.dimen.di_card_logo_width);

        // Background priority is the image URL first, then the gray fill, then the parsed color,
        // then the default drawable.
        if (StringUtils.isNotEmpty(item.backgroundImg)) {
            // url image with round corner
            this.backgroundImage.setMaskType(TopRoundCornerImageView.MaskType.SHADOW);
            PassUtils.loadImageWithSize(this.backgroundImage.getContext(),
                    this.backgroundImage,
                    item.backgroundImg,
                    R.drawable.dr_card_item_default_bg,
                    imageMaxSize,
                    itemHeight);
        } else {
            // Without an image URL the bottom-line mask replaces the shadow mask.
            this.backgroundImage.setMaskType(TopRoundCornerImageView.MaskType.BOTTOM_LINE);
            boolean hasSetColor = false;
            // Gray cards ignore backgroundColor and always use the plain gray fill.
            if (gray) {
                this.backgroundImage.setImageDrawable(defaultDrawable);
                hasSetColor = true;
            } else if (StringUtils.isNotEmpty(item.backgroundColor)) {
                //利用颜色填充
                try {
                    // Color.parseColor throws on a malformed string such as "blue-ish"; the catch
                    // logs it and falls through to the default background.
                    int colorValue = Color.parseColor(item.backgroundColor);
                    this.backgroundImage.setImageDrawable(ViewStyleHelper.createPressedDrawable(colorValue));
                    hasSetColor = true;
                } catch (Exception e) {
                    logger.debug("Parse color exception,which = " + item.backgroundColor + "," + e.getMessage());
                }
            }

            // Reached when the card is not gray and its color is empty or cannot be parsed.
            if (!hasSetColor) {
                this.backgroundImage.setImageResource(R.drawable.dr_card_item_default_bg);
            }
        }

        String title = item.logoText;
        // Falls back to secondLogoText when logoText is null or empty.
        if (StringUtils.isEmpty(title)) {
            title = item.secondLogoText;
        }
        this.titleView.setText(title);
        this.recommendView.setText(StringUtils.trim(item.remarkTip));

        String tagOne = "";
        String tagTwo = "";
        List<String> tags = item.tags;
        // Only the first two tags are shown, and a missing tag becomes an empty string, e.g. a
        // list with one tag leaves tagTwo empty.
        if (tags != null && !tags.isEmpty()) {
            tagOne = tags.get(0);
            if (tags.size() > 1) {
                tagTwo = tags.get(1);
            }
        }

        CardContent.setSplitText(this.tagOneView, tagOne);
        CardContent.setSplitText(this.tagTwoView, tagTwo);

        // The text is trimmed before the check, so text made only of whitespace hides the line.
        String trimmedText = StringUtils.trim(item.bottomText);
        this.bottomInfoView.setText(trimmedText);
        if (StringUtils.isNotEmpty(trimmedText)) {
            bottomInfoView.setVisibility(View.VISIBLE);
        } else {
            bottomInfoView.setVisibility(View.GONE);
        }
    }
}
