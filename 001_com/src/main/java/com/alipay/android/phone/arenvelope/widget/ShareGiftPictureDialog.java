/*
 * Dialog that composes a shareable gift picture from a background image, the creator's avatar, a
 * remark, a location line with an icon, and a bottom banner. init inflates the layout, caches the
 * child views and fixes the window size and gravity, so every setter can assume its view exists.
 * hideInfoPannelShow switches between the composed picture and a single ready-made share bitmap.
 */
package com.alipay.android.phone.arenvelope.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface.OnCancelListener;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.phone.wallet.redenvelope.newyearstatic.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.commonui.widget.APCircleImageView;
import com.alipay.mobile.commonui.widget.APTextView;

public class ShareGiftPictureDialog extends Dialog {
    private ImageView centerDrawableIconIv;
    private View contentView;
    private ImageView coverWeixinShareView;
    private APCircleImageView giftCreatorAvatarView;
    private ImageView giftPictureView;
    private APTextView giftRemarkView;
    private TextView posInfoTv;
    private ImageView shareBottomImageView;

    public ShareGiftPictureDialog(Context context) {
        // Uses the SharePictureDialogTheme style unless a theme is given.
        super(context, R.style.SharePictureDialogTheme);
        init();
    }

    public ShareGiftPictureDialog(Context context, int theme) {
        super(context, theme);
        init();
    }

    protected ShareGiftPictureDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    /**
     * The window layout is set after setContentView so that the fixed size applies to the inflated
     * content. Touching outside the dialog cancels it.
     */
    private void init() {
        this.contentView = getLayoutInflater().inflate(R.layout.share_picture_dialog, null);
        setContentView(this.contentView);
        setCanceledOnTouchOutside(true);
        this.giftPictureView = (ImageView) findViewById(R.id.share_image_bg);
        this.giftCreatorAvatarView = (APCircleImageView) findViewById(R.id.gift_creator_avatar_view);
        this.giftRemarkView = (APTextView) findViewById(R.id.gift_location_view);
        Window window = getWindow();
        // The size is converted from dp, e.g. 240 dp becomes 480 px at density 2.0.
        window.setGravity(Gravity.TOP);
        window.setLayout(DensityUtil.dip2px(getContext(), 240.0f), DensityUtil.dip2px(getContext(), 400.0f));
        this.coverWeixinShareView = (ImageView) findViewById(R.id.cover_weixin_bmp);
        this.posInfoTv = (TextView) findViewById(R.id.share_pos_info);
        this.centerDrawableIconIv = (ImageView) findViewById(R.id.center_drawable_icon);
        this.shareBottomImageView = (ImageView) findViewById(R.id.share_bottom_iv);
    }

    /**
     * When true, shows only the given bitmap and sets the content background to color 0, which is
     * fully transparent. When false, clears the cover bitmap and shows the picture again, but
     * leaves the background color as it is.
     */
    public void hideInfoPannelShow(Bitmap shareBitmap, boolean hideInfoPannel) {
        if (hideInfoPannel) {
            this.coverWeixinShareView.setVisibility(View.VISIBLE);
            this.coverWeixinShareView.setImageBitmap(shareBitmap);
            this.giftPictureView.setVisibility(View.GONE);
            this.contentView.setBackgroundColor(0);
            return;
        }
        this.coverWeixinShareView.setVisibility(View.GONE);
        this.coverWeixinShareView.setImageBitmap(null);
        this.giftPictureView.setVisibility(View.VISIBLE);
    }

    /**
     * The default avatar is shown while the image loads or if it fails.
     */
    public void setGiftAvatar(String url) {
        ImageTools.loadImage(url, this.giftCreatorAvatarView, getContext().getResources().getDrawable(R.drawable.default_avatar));
    }

    /**
     * The icon drawable needs explicit bounds from the dimens, or ImageSpan would draw it with no
     * size. Alignment 1 is ALIGN_BASELINE, and flag 17 is SPAN_INCLUSIVE_EXCLUSIVE.
     */
    public void setGiftLocation(String location, boolean hide) {
        LoggerFactory.getTraceLogger().debug("ShareGiftLocation", "The location is " + location + ", hide is " + hide);
        // the "[pos]" placeholder (chars 0..5) is replaced by the location icon
        SpannableStringBuilder spannableBulider = new SpannableStringBuilder("[pos]" + location);
        Drawable d = getContext().getResources().getDrawable(R.drawable.pos_icon);
        d.setBounds(0, 0, (int) getContext().getResources().getDimension(R.dimen.share_loc_width), (int) getContext().getResources().getDimension(R.dimen.share_loc_height));
        spannableBulider.setSpan(new ImageSpan(d, 1), 0, 5, 17);
        this.posInfoTv.setText(spannableBulider);
    }

    /**
     * The bitmap is set directly, with no scaling beyond what the view applies.
     */
    public void setPictureAsBackground(Bitmap background, boolean cachedCenterDrawableEnabled) {
        // An INVISIBLE icon still keeps its space in the layout.
        this.centerDrawableIconIv.setVisibility(cachedCenterDrawableEnabled ? View.VISIBLE : View.INVISIBLE);
        this.giftPictureView.setImageBitmap(background);
    }

    public void setShareRemark(String shareRemark) {
        this.giftRemarkView.setText(shareRemark);
    }

    /**
     * Only swaps the banner drawable. true selects the merchant text image, and false selects the
     * picture text image.
     */
    public void showPopularizeBottom(boolean isMerchant) {
        int resource;
        ImageView imageView = this.shareBottomImageView;
        Context context = getContext();
        if (isMerchant) {
            resource = R.drawable.share_gift_merchant_text;
        } else {
            resource = R.drawable.share_gift_picture_text;
        }
        imageView.setImageDrawable(context.getResources().getDrawable(resource));
    }
}
