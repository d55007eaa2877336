/*
 * Ad layer with a 253 by 316dp content view and a single close button, without a separator line,
 * whose place depends on bizExtInfo. When LAYER_CLOSE_LOACTION is right, the button goes above the
 * content, right-aligned with a 28dp bottom margin. Otherwise it goes below the content, centered,
 * with a 28dp top margin.
 */
package com.alipay.android.phone.businesscommon.advertisement.ui.layer;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.ui.R;

public class SpecialLayer extends AbstractLayer{

    public SpecialLayer(Activity ctx, SpaceInfo spaceInfo, SpaceObjectInfo spaceObjectInfo) {
        super(ctx, spaceInfo, spaceObjectInfo);

        int closeBtnMargin = 28;
        boolean isChangeLocation = false;
        // A null bizExtInfo or any other value keeps the default centered-below placement;
        // TextUtils.equals also handles a null entry.
        if (spaceObjectInfo.bizExtInfo != null && TextUtils.equals((CharSequence) spaceObjectInfo.bizExtInfo.get("LAYER_CLOSE_LOACTION"), "right")) {
            AdLog.logDebug("layer initView change ");
            isChangeLocation = true;
        }

        //关闭按钮
        closeBtn.setImageResource(R.drawable.cdp_native_close_btn);

        LinearLayout.LayoutParams closeBtnParam = new LinearLayout.LayoutParams(DensityUtil.dip2px(ctx, CLOSE_BTN_WIDTH), DensityUtil.dip2px(ctx, CLOSE_BTN_WIDTH));

        if (isChangeLocation) {
            closeBtnParam.bottomMargin = DensityUtil.dip2px(ctx, closeBtnMargin);
            closeBtnParam.gravity = Gravity.RIGHT;
        } else {
            closeBtnParam.topMargin = DensityUtil.dip2px(ctx, closeBtnMargin);
            closeBtnParam.gravity = Gravity.CENTER_HORIZONTAL;
        }

        /**图片大小 begin**/
        int imageViewWidth = DensityUtil.dip2px(ctx, IMG_WIDTH);
        int imageViewHeight = DensityUtil.dip2px(ctx, IMG_HEIGHT);
        LinearLayout.LayoutParams imageParam = new LinearLayout.LayoutParams(imageViewWidth, imageViewHeight);
        imageParam.gravity = Gravity.CENTER_HORIZONTAL;

        //图片设置
        if (isChangeLocation) {
            centerContainer.addView(closeBtn, closeBtnParam);
            centerContainer.addView(contentView, imageParam);
        } else {
            centerContainer.addView(contentView, imageParam);
            centerContainer.addView(closeBtn, closeBtnParam);
        }

        addView(centerContainer, centerContainerParam);

        setClickClose(closeBtn);
        setClickJump(contentView);
        setAccessibility();
        loadRes(imageViewWidth, imageViewHeight);
    }
}
