/*
 * Ad layer that centers the content view directly in the layer and places a right-aligned 27dp
 * close button above it. The content is built at WRAP_CONTENT and only sized in show(). There its
 * width becomes a LAYER_SCREEN_PER fraction of the screen width, and its height follows
 * contentRealSize's aspect ratio.
 */
package com.alipay.android.phone.businesscommon.advertisement.ui.layer;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alipay.android.phone.businesscommon.advertisement.impl.AdHelper;
import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.beehive.util.DisplayMetricsUtil;
import com.alipay.mobile.common.utils.DensityUtil;
import com.alipay.mobile.ui.R;

public class StandardLayer extends AbstractLayer {
    /**
     * A fixed id, so that the close container's RelativeLayout ABOVE rule can refer to the content
     * view.
     */
    private final int contentViewId = 1000001;
    RelativeLayout.LayoutParams imgParam;
    RelativeLayout.LayoutParams closeContainerParam;
    final int STANDARD_CLOSE_BTN_WIDTH = 27;
    final int STANDARD_CLOSE_LINE_HEIGHT = 24;

    public StandardLayer(Activity ctx, SpaceInfo spaceInfo, SpaceObjectInfo spaceObjectInfo){
        super(ctx, spaceInfo, spaceObjectInfo);
        //关闭按钮
        closeBtn.setImageResource(R.drawable.cdp_native_close_btn);

        LinearLayout.LayoutParams closeBtnParam = new LinearLayout.LayoutParams(DensityUtil.dip2px(ctx, STANDARD_CLOSE_BTN_WIDTH), DensityUtil.dip2px(ctx, STANDARD_CLOSE_BTN_WIDTH));

        closeBtnParam.bottomMargin = DensityUtil.dip2px(ctx, 24);
        // Right gravity inside a container whose width show() sets to the content width puts the
        // button above the content's right edge.
        closeBtnParam.gravity = Gravity.RIGHT;

        LinearLayout closeContainer = new LinearLayout(ctx);
        closeContainer.setOrientation(LinearLayout.VERTICAL);
        closeContainer.addView(closeBtn, closeBtnParam);

        contentView.setId(contentViewId);
        imgParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imgParam.addRule(RelativeLayout.CENTER_IN_PARENT);

        addView(contentView, imgParam);

        closeContainerParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        closeContainerParam.addRule(RelativeLayout.CENTER_HORIZONTAL);
        closeContainerParam.addRule(RelativeLayout.ABOVE,contentViewId);

        addView(closeContainer, closeContainerParam);

        setClickClose(closeBtn);
        setClickJump(contentView);
        setAccessibility();
        // Integer.MAX_VALUE for both puts no bound from the layer on the load; the final sizing
        // happens in show().
        loadRes(Integer.MAX_VALUE, Integer.MAX_VALUE);
    }

    @Override
    boolean show() {
        if (!AdHelper.checkMainActivity(ctx, spaceInfo)) {
            return false;
        }

        try {
            // Example: LAYER_SCREEN_PER 0.8 on a 1080px-wide screen gives width 864; a real size
            // of 600 by 750 then gives height 750 * 864 / 600 = 1080.
            double layerScreenPer = Double.parseDouble(spaceObjectInfo.bizExtInfo.get("LAYER_SCREEN_PER"));
            int contentwidth = (int) (layerScreenPer * DisplayMetricsUtil.getWidthPixels(ctx));
            int contentheight = (int) (1.0 * contentRealSize.height * contentwidth / contentRealSize.width);
            imgParam.width = contentwidth;
            imgParam.height = contentheight;
            closeContainerParam.width = contentwidth;
            AdLog.logDebug("StandardLayer contentSize:" + contentwidth + " " + contentheight);
        } catch (Exception e) {
            AdLog.logError("StandardLayer", e);
        }

        // The listener is added before the layer is attached, so it sees the first layout of the
        // resized content.
        contentView.addOnLayoutChangeListener(new ContentLayoutListener(this));

        // The same duplicate check and tagging as the base show(), done after resizing so the
        // first layout uses the new sizes.
        ViewGroup parent = (ViewGroup) ctx.findViewById(android.R.id.content);
        View popupView = parent.findViewWithTag(spaceInfo.spaceCode);
        if (popupView != null) {
            return false;
        }
        setTag(spaceInfo.spaceCode);
        parent.addView(this);

        AdHelper.recordLastPopupAd(ctx,this);
        return true;
    }
}
