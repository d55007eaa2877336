/*
 * Builds the button-style ad layer. A dimmed backdrop holds a centered column: a close button
 * above a connector line, then a top-rounded image, then a text bar. The bar's bottom corners are
 * rounded, so the image and bar form one card. Tapping the text bar opens the ad; the image itself
 * is not a click target here. Text and bar colors come from spaceObjectInfo. A fixed default is
 * used when a value is empty or fails to parse.
 */
package com.alipay.android.phone.businesscommon.advertisement.ui.layer;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.phone.businesscommon.advertisement.ui.layer.component.TopRoundedImageView;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.ui.R;

public class BtnLayer extends AbstractLayer{
    /**
     * Corner radius in dp; converted to pixels in the constructor.
     */
    final private int cornerRadius = 7;
    /**
     * Eight values in x/y pairs, for the top-left, top-right, bottom-right and bottom-left
     * corners, as GradientDrawable.setCornerRadii expects.
     */
    private float[] cornerRadii = new float[]{0, 0, 0, 0, 0, 0, 0, 0};

    public BtnLayer(Activity ctx, SpaceInfo spaceInfo, SpaceObjectInfo spaceObjectInfo) {
        super(ctx, spaceInfo, spaceObjectInfo);
        float pxCornerRadius = DensityUtil.dip2px(ctx, (float) cornerRadius);
        // Indexes 4 to 7 are the bottom-right and bottom-left pairs, so only the bar's bottom
        // corners are rounded. The top stays square where it meets the image.
        cornerRadii[7] = cornerRadii[6] = cornerRadii[5] = cornerRadii[4] = pxCornerRadius;

        ///////////////////////创建蒙版
        setBackgroundColor(Color.parseColor(BACKGROUND_COLOR));

        centerContainer = new LinearLayout(ctx);
        centerContainer.setOrientation(LinearLayout.VERTICAL);

        // The column is exactly as wide as the image, so the right gravity of closeContainer lines
        // the close button up with the image's right edge.
        LayoutParams p_centerContainer = new LayoutParams(DensityUtil.dip2px(ctx, IMG_WIDTH), LayoutParams.WRAP_CONTENT);
        p_centerContainer.addRule(CENTER_HORIZONTAL);
        p_centerContainer.addRule(CENTER_VERTICAL);

        closeContainer=new LinearLayout(ctx);
        closeContainer.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams p_closeContainer=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        p_closeContainer.gravity=Gravity.RIGHT;
        ////////////////关闭按钮
        closeBtn = new ImageView(ctx);
        closeBtn.setImageResource(R.drawable.cdp_native_close_btn);
        LinearLayout.LayoutParams p_closeImg = new LinearLayout.LayoutParams(DensityUtil.dip2px(ctx, CLOSE_BTN_WIDTH), DensityUtil.dip2px(ctx, CLOSE_BTN_WIDTH));
        p_closeImg.gravity = Gravity.CENTER_HORIZONTAL;
        closeLine = new ImageView(ctx);
        closeLine.setImageResource(R.drawable.cdp_native_line);
        LinearLayout.LayoutParams p_closeLine = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(ctx, CLOSE_LINE_HEIGHT));
        p_closeLine.gravity = Gravity.CENTER_HORIZONTAL;

        ////////////////图片
        imageView=new TopRoundedImageView(ctx);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        int imageWidth=DensityUtil.dip2px(ctx, IMG_WIDTH);
        // The image is 263 dp tall; adding the 53 dp TEXT_HEIGHT bar gives 316 dp, the same total
        // as IMG_HEIGHT in the other layers.
        int imageHeight=DensityUtil.dip2px(ctx, 263);
        LinearLayout.LayoutParams p_imageView = new LinearLayout.LayoutParams(imageWidth, imageHeight);
        p_imageView.gravity= Gravity.CENTER_HORIZONTAL;

        ///////////////文案
        textView = new TextView(ctx);
        textView.setText(spaceObjectInfo.content);
        // Without a unit argument, setTextSize takes scaled pixels (sp), so the text follows the
        // user's font-size setting.
        textView.setTextSize(19);
        LinearLayout.LayoutParams p_textView = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dip2px(ctx, TEXT_HEIGHT));
        textView.setGravity(Gravity.CENTER);
        int textColor= Color.parseColor("#562020");
        // Color.parseColor throws on an unrecognized format; the empty catch keeps the default
        // color instead of failing the whole layer.
        try {
            if(!TextUtils.isEmpty(spaceObjectInfo.textColor))
                textColor=Color.parseColor(spaceObjectInfo.textColor);
        }catch (Exception e){}

        textView.setTextColor(textColor);
        int colorBg= Color.parseColor("#FFC82F");
        try {
            if(!TextUtils.isEmpty(spaceObjectInfo.bgColor))
                colorBg=Color.parseColor(spaceObjectInfo.bgColor);
        }catch (Exception e){}
        GradientDrawable shape=new GradientDrawable();
        shape.setColor(colorBg);
        shape.setCornerRadii(cornerRadii);

        // View.setBackground only exists from API 16. Older devices get a flat color with no
        // rounded corners.
        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.JELLY_BEAN)
            textView.setBackgroundColor(colorBg);
        else
            textView.setBackground(shape);//jb才有

        // The order of the addView calls sets the vertical stacking: close group, image, then text
        // bar.
        closeContainer.addView(closeBtn,p_closeImg);
        closeContainer.addView(closeLine,p_closeLine);

        centerContainer.addView(closeContainer,p_closeContainer);

        centerContainer.addView(imageView,p_imageView);

        centerContainer.addView(textView, p_textView);
        addView(centerContainer, p_centerContainer);

        setClickClose(closeBtn);
        // Only the text bar opens the ad.
        setClickJump(textView);

        setAccessibility();
        // Requests the bitmap at the image view's pixel size.
        loadImage(imageWidth,imageHeight);
    }

}
