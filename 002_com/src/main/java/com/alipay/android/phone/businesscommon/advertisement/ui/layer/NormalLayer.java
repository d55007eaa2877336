/*
 * Ad layer that shows a 253 by 316dp image or Lottie view, with a close container beneath it
 * holding a separator line above the close button. The whole content view carries the jump
 * listener, and the resource is loaded at the image area's size in pixels.
 */
package com.alipay.android.phone.businesscommon.advertisement.ui.layer;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.ui.R;

public class NormalLayer extends AbstractLayer{

    public NormalLayer(Activity ctx, SpaceInfo spaceInfo, SpaceObjectInfo spaceObjectInfo) {
        super(ctx, spaceInfo, spaceObjectInfo);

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
        // Uses the full IMG_HEIGHT of 316dp because, unlike BtnLayer, no button row shares the
        // space.
        int imageViewHeight = DensityUtil.dip2px(ctx, IMG_HEIGHT);

        //图片设置
        LinearLayout.LayoutParams imageParam = new LinearLayout.LayoutParams(imageViewWidth, imageViewHeight);
        imageParam.gravity = Gravity.CENTER_HORIZONTAL;
        // The addView below attaches the same params again, so this call only sets them ahead of
        // time.
        contentView.setLayoutParams(imageParam);

        centerContainer.addView(contentView, imageParam);

        // The line is added before the button, so the separator hangs between the image and the
        // close button.
        closeContainer.addView(closeLine, closeLineParam);
        closeContainer.addView(closeBtn, closeBtnParam);

        centerContainer.addView(closeContainer, closeContainereParam);

        addView(centerContainer, centerContainerParam);
        setClickClose(closeBtn);
        setClickJump(contentView);
        setAccessibility();
        // Requests the resource at the full image area, 253 by 316dp in pixels.
        loadRes(imageViewWidth, imageViewHeight);
    }
}
