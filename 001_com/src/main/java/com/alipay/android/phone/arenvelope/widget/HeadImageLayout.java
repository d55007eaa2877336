/*
 * Shows a user's head image in one of two styles inflated from a layout: a plain circular
 * ImageView or a DiamondImageView. loadHeadImage loads the image through ImageTools into the
 * chosen view and makes exactly that view visible. setShowDiamondBorder changes only the diamond
 * view.
 */
package com.alipay.android.phone.arenvelope.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.alipay.android.phone.wallet.redenvelope.newyearstatic.R;
import com.alipay.mobile.commonui.widget.APFrameLayout;

public class HeadImageLayout extends APFrameLayout {
    private ImageView circleImageView;
    private DiamondImageView diamondImageView;

    public HeadImageLayout(Context context) {
        super(context);
        init();
    }

    public HeadImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HeadImageLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Each constructor calls this. The layout is attached to this view, so both child views must
     * exist in it or the casts and later calls fail.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.head_image_layout, this, true);
        this.circleImageView = (ImageView) findViewById(R.id.circle_image_view);
        this.diamondImageView = (DiamondImageView) findViewById(R.id.diamond_image_view);
        // The diamond view starts GONE, so only the circle view shows until loadHeadImage
        // chooses one.
        this.diamondImageView.setVisibility(View.GONE);
    }

    /**
     * Picks the target view from showCircleImg, loads into it with the placeholder, and hides the
     * other. Repeated calls can switch styles.
     */
    public void loadHeadImage(boolean showCircleImg, String imageId, Drawable placeHolderDrawable) {
        if (showCircleImg) {
            ImageTools.loadImage(imageId, this.circleImageView, placeHolderDrawable);
            this.circleImageView.setVisibility(View.VISIBLE);
            this.diamondImageView.setVisibility(View.GONE);
            return;
        }
        ImageTools.loadImage(imageId, this.diamondImageView, placeHolderDrawable);
        this.circleImageView.setVisibility(View.GONE);
        this.diamondImageView.setVisibility(View.VISIBLE);
    }

    /**
     * The null check covers a layout that lacks the diamond id. The border flag applies even while
     * the diamond view is hidden.
     */
    public void setShowDiamondBorder(boolean bVal) {
        if (this.diamondImageView != null) {
            this.diamondImageView.setShowBorder(bVal);
        }
    }
}
