/*
 * Builds the plain image ad layer. A dimmed backdrop holds a centered column: a close button and
 * connector line, right-aligned, above a rounded-corner image of IMG_WIDTH by IMG_HEIGHT dp. The
 * image itself is the tap target that opens the ad. loadImage requests the bitmap at the same
 * pixel size the view is laid out with.
 */
package com.alipay.android.phone.businesscommon.advertisement.ui.layer;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.commonui.widget.APRoundAngleImageView;
import com.alipay.mobile.ui.R;

public class NormalLayer extends AbstractLayer {

    public NormalLayer(Activity ctx, SpaceInfo spaceInfo, SpaceObjectInfo spaceObjectInfo) {
        super(ctx, spaceInfo, spaceObjectInfo);

        ///////////////////////创建蒙版
        setBackgroundColor(Color.parseColor(BACKGROUND_COLOR));

        centerContainer = new LinearLayout(ctx);
        centerContainer.setOrientation(LinearLayout.VERTICAL);

        // The column width equals the image width, and the two rules center it both ways in the
        // relative layout. Its height wraps the close group plus the image.
        LayoutParams p_centerContainer = new LayoutParams(DensityUtil.dip2px(ctx, IMG_WIDTH), LayoutParams.WRAP_CONTENT);
        p_centerContainer.addRule(CENTER_HORIZONTAL);
        p_centerContainer.addRule(CENTER_VERTICAL);

        closeContainer=new LinearLayout(ctx);
        closeContainer.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams p_closeContainer=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Right gravity inside a column as wide as the image puts the close button over the
        // image's right edge.
        p_closeContainer.gravity=Gravity.RIGHT;
        ////////////////关闭按钮
        closeBtn = new ImageView(ctx);
        closeBtn.setImageResource(R.drawable.cdp_native_close_btn);
        // The close button is a square, CLOSE_BTN_WIDTH dp on each side.
        LinearLayout.LayoutParams p_closeImg = new LinearLayout.LayoutParams(DensityUtil.dip2px(ctx, CLOSE_BTN_WIDTH), DensityUtil.dip2px(ctx, CLOSE_BTN_WIDTH));
        p_closeImg.gravity = Gravity.CENTER_HORIZONTAL;
        closeLine = new ImageView(ctx);
        closeLine.setImageResource(R.drawable.cdp_native_line);
        LinearLayout.LayoutParams p_closeLine = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(ctx, CLOSE_LINE_HEIGHT));
        p_closeLine.gravity = Gravity.CENTER_HORIZONTAL;

        ////////////////图片
        imageView=new APRoundAngleImageView(ctx);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        int imageWidth=DensityUtil.dip2px(ctx, IMG_WIDTH);
        int imageHeight=DensityUtil.dip2px(ctx, IMG_HEIGHT);
        LinearLayout.LayoutParams p_imageView = new LinearLayout.LayoutParams(imageWidth, imageHeight);
        // This params object is the same one passed to addView below, so the gravity set on the
        // next line still takes effect.
        imageView.setLayoutParams(p_imageView);
        p_imageView.gravity= Gravity.CENTER_HORIZONTAL;


        closeContainer.addView(closeBtn,p_closeImg);
        closeContainer.addView(closeLine, p_closeLine);
        centerContainer.addView(closeContainer,p_closeContainer);


        // Added after the close group, so the image sits below the button and line.
        centerContainer.addView(imageView, p_imageView);
        addView(centerContainer, p_centerContainer);

        setClickClose(closeBtn);
        // The whole image opens the ad on tap.
        setClickJump(imageView);

        setAccessibility();
        // Pixel sizes match the image view's layout params, so the bitmap fills the view under
        // FIT_XY.
        loadImage(imageWidth,imageHeight);
    }

}
