/*
 * Builds a layer like NormalLayer but without the connector line or close container. The close
 * button sits directly in the column, right-aligned, above a rounded IMG_WIDTH by IMG_HEIGHT
 * image. The image opens the ad on tap.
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

public class SpecialLayer extends AbstractLayer {
    public SpecialLayer(Activity ctx, SpaceInfo spaceInfo, SpaceObjectInfo spaceObjectInfo) {
        super(ctx, spaceInfo, spaceObjectInfo);

        ///////////////////////创建蒙版
        setBackgroundColor(Color.parseColor(BACKGROUND_COLOR));

        centerContainer = new LinearLayout(ctx);
        centerContainer.setOrientation(LinearLayout.VERTICAL);

        LayoutParams p_centerContainer = new LayoutParams(DensityUtil.dip2px(ctx, IMG_WIDTH), LayoutParams.WRAP_CONTENT);
        p_centerContainer.addRule(CENTER_HORIZONTAL);
        p_centerContainer.addRule(CENTER_VERTICAL);

        ////////////////关闭按钮
        closeBtn = new ImageView(ctx);
        closeBtn.setImageResource(R.drawable.cdp_native_close_btn);
        LinearLayout.LayoutParams p_closeImg = new LinearLayout.LayoutParams(DensityUtil.dip2px(ctx, CLOSE_BTN_WIDTH), DensityUtil.dip2px(ctx, CLOSE_BTN_WIDTH));
        // The column is as wide as the image, so right gravity places the button over the image's
        // right edge.
        p_closeImg.gravity = Gravity.RIGHT;
        // The 28 dp bottom margin takes the place of the 28 dp CLOSE_LINE_HEIGHT line used in the
        // other layers, leaving the same gap above the image.
        p_closeImg.bottomMargin = DensityUtil.dip2px(ctx, 28);
        centerContainer.addView(closeBtn, p_closeImg);

        ////////////////图片
        imageView=new APRoundAngleImageView(ctx);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        int imageWidth=DensityUtil.dip2px(ctx, IMG_WIDTH);
        int imageHeight=DensityUtil.dip2px(ctx, IMG_HEIGHT);
        LinearLayout.LayoutParams p_imageView = new LinearLayout.LayoutParams(imageWidth, imageHeight);
        p_imageView.gravity= Gravity.CENTER_HORIZONTAL;
        // Added after the close button, so it stacks below it in the vertical column.
        centerContainer.addView(imageView, p_imageView);
        addView(centerContainer, p_centerContainer);

        setClickClose(closeBtn);
        setClickJump(imageView);

        // Only closeBtn and imageView are read there, both set above, so the null closeContainer
        // and closeLine do not matter.
        setAccessibility();
        loadImage(imageWidth,imageHeight);
    }

}
