/*
 * Frame layout that inflates three avatar views, a plain ImageView, a DiamondImageView and a
 * HexagonImageView, and shows one of them at a time. Each loadHeadImage call hides all three,
 * passes the image URL and fallback drawable to ImageTools.loadImage for the chosen view, and then
 * makes that view visible. Until the first load only the plain ImageView is visible, because init
 * hides the other two.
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

/**
 * 图片自定义控件
 */
public class HeadImageLayout extends APFrameLayout {

    /**
     * Shape codes for loadHeadImage; any value other than 0 or 2 falls through to the diamond
     * view.
     */
    public static final int TYPE_CIRCLE = 0;
    public static final int TYPE_DIAMOND = 1;
    public static final int TYPE_HEXAGON = 2;

    private ImageView circleImageView;
    private DiamondImageView diamondImageView;
    private HexagonImageView hexagonImageView;

    public HeadImageLayout(Context context) {
        super(context);
        init();
    }

    public HeadImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HeadImageLayout(Context context, AttributeSet attrs,
                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor runs this; the inflated layout must hold the three ids with these view
     * types, or the casts or the later calls fail.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(
                R.layout.head_image_layout, this, true);
        circleImageView = (ImageView) findViewById(R.id.circle_image_view);
        diamondImageView = (DiamondImageView) findViewById(R.id.diamond_image_view);
        hexagonImageView = (HexagonImageView) findViewById(R.id.hexagon_image_view);
        diamondImageView.setVisibility(View.GONE);
        hexagonImageView.setVisibility(View.GONE);
    }

    public void setShowDiamondBorder(boolean showBorder) {
        if (diamondImageView != null) {
            diamondImageView.setShowBorder(showBorder);
        }

    }

    public void loadHeadImage(int shape, String avatar, Drawable defavatar) {
        circleImageView.setVisibility(View.GONE);
        diamondImageView.setVisibility(View.GONE);
        hexagonImageView.setVisibility(GONE);
        // Hexagon is checked first, then circle, and everything else goes to the diamond view,
        // e.g. shape 5 shows the diamond.
        if (TYPE_HEXAGON == shape) {
            ImageTools.loadImage(avatar, hexagonImageView, defavatar);
            hexagonImageView.setVisibility(View.VISIBLE);
        }else if(shape == TYPE_CIRCLE) {
            ImageTools.loadImage(avatar, circleImageView, defavatar);
            circleImageView.setVisibility(View.VISIBLE);
        }else{
            ImageTools.loadImage(avatar, diamondImageView, defavatar);
            diamondImageView.setVisibility(View.VISIBLE);
        }
    }

    public void loadHeadImage(boolean isCircle, String avatar, Drawable defavatar) {
        // The boolean form can choose only the circle or the diamond view, never the hexagon.
        int shape = isCircle ? TYPE_CIRCLE : TYPE_DIAMOND;
        loadHeadImage(shape, avatar, defavatar);
    }

}
