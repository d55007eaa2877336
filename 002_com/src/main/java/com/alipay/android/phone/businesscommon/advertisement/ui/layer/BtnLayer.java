/*
 * Ad layer whose image sits above a full-width colored button label and a close container holding
 * a separator line and then the close button. The image is 263dp tall, IMG_HEIGHT 316 minus
 * TEXT_HEIGHT 53, so the image and the button together keep the 316dp height of NormalLayer's
 * image. Only the button label gets the jump listener, and the close button gets the close
 * listener.
 */
package com.alipay.android.phone.businesscommon.advertisement.ui.layer;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.ui.R;

public class BtnLayer extends AbstractLayer {

    /**
     * setCornerRadii takes x/y pairs for top-left, top-right, bottom-right and bottom-left, so
     * indices 4 to 7 are the two bottom corners.
     */
    private final int cornerIndex = 7;
    private float[] cornerRadii = new float[]{0,0,0,0,0,0,0,0};


    public BtnLayer(Activity ctx, SpaceInfo spaceInfo, SpaceObjectInfo spaceObjectInfo) {
        super(ctx, spaceInfo, spaceObjectInfo);
        // Only the two bottom corners get the 7dp radius; the top corners stay 0 where the button
        // meets the image.
        float radius = DensityUtil.dip2px(ctx,7);
        cornerRadii[cornerIndex] = radius;
        cornerRadii[cornerIndex - 1] = radius;
        cornerRadii[cornerIndex - 2] = radius;
        cornerRadii[cornerIndex - 3] = radius;

        //关闭按钮-容器
        closeContainer = new LinearLayout(ctx);
        closeContainer.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams closeContainereParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        closeContainereParam.gravity = Gravity.CENTER_HORIZONTAL;

        //关闭按钮
        closeBtn.setImageResource(R.drawable.cdp_native_close_btn);
        LinearLayout.LayoutParams closeBtnParam = new LinearLayout.LayoutParams(DensityUtil.dip2px(ctx, CLOSE_BTN_WIDTH), DensityUtil.dip2px(ctx, CLOSE_BTN_WIDTH));
        closeBtnParam.gravity = Gravity.CENTER_HORIZONTAL;


        //关闭按钮分割线
        closeLine = new ImageView(ctx);
        closeLine.setImageResource(R.drawable.cdp_native_line);
        LinearLayout.LayoutParams closeLineParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dip2px(ctx, CLOSE_LINE_HEIGHT));
        closeLineParam.gravity = Gravity.CENTER_HORIZONTAL;

        //图片区域大小
        int imageViewWidth = DensityUtil.dip2px(ctx, IMG_WIDTH);
        int imageViewHeight = DensityUtil.dip2px(ctx, IMG_HEIGHT - TEXT_HEIGHT);
        LinearLayout.LayoutParams imageParam = new LinearLayout.LayoutParams(imageViewWidth, imageViewHeight);
        imageParam.gravity = Gravity.CENTER_HORIZONTAL;

        //文字区域
        textView = new TextView(ctx);
        // The label comes from content first, then from LAYER_BUTTON_TEXT in bizExtInfo when
        // content is empty and bizExtInfo exists.
        String button = spaceObjectInfo.content;
        if (TextUtils.isEmpty(button) && spaceObjectInfo.bizExtInfo != null) {
            button = spaceObjectInfo.bizExtInfo.get("LAYER_BUTTON_TEXT");
        }
        if (TextUtils.isEmpty(button)) {
            button = "";
        }
        textView.setText(button);
        // Size 19 is in sp, the default unit of setTextSize.
        textView.setTextSize(19);
        LinearLayout.LayoutParams textParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(ctx,TEXT_HEIGHT));

        textView.setGravity(Gravity.CENTER);
        int textColor = Color.parseColor("");
        // A malformed textColor makes parseColor throw; the empty catch keeps textColor at its
        // earlier value.
        try {
            if (!TextUtils.isEmpty(spaceObjectInfo.textColor)) {
                textColor = Color.parseColor(spaceObjectInfo.textColor);
            }
        } catch (Exception e) {
        }
        textView.setTextColor(textColor);

        int bgColor = Color.parseColor("");
        // Same rule as for textColor: a malformed bgColor is ignored.
        try {
            if (!TextUtils.isEmpty(spaceObjectInfo.bgColor)) {
                bgColor = Color.parseColor(spaceObjectInfo.bgColor);
            }
        } catch (Exception e) {
        }
        GradientDrawable colordrawable = new GradientDrawable();
        colordrawable.setColor(bgColor);
        colordrawable.setCornerRadii(cornerRadii);
        // setBackground exists from API 16; older devices get a flat color without the rounded
        // corners.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            textView.setBackground(colordrawable);
        } else {
            textView.setBackgroundColor(bgColor);
        }

        //图片设置
        centerContainer.addView(contentView, imageParam);
        centerContainer.addView(textView, textParam);

        closeContainer.addView(closeLine, closeLineParam);
        closeContainer.addView(closeBtn, closeBtnParam);

        centerContainer.addView(closeContainer, closeContainereParam);

        addView(centerContainer, centerContainerParam);
        setClickClose(closeBtn);
        // The jump listener goes on the button label only, not on the image.
        setClickJump(textView);
        setAccessibility();
        // Loads at the image area only, 253 by 263dp converted to pixels, without the button.
        loadRes(imageViewWidth, imageViewHeight);
    }
}
