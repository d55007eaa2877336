/*
 * Base class for a full-screen ad overlay. Each subclass constructor builds a dimmed layout with a
 * close button and an ad image inside a centered vertical column, and fills the shared view
 * fields. It then calls setClickClose, setClickJump, setAccessibility and loadImage, in that
 * order. The click listeners and ImageShowTask reach back into ctx, spaceInfo and spaceObjectInfo
 * to attach, remove and report the layer. They use spaceInfo.spaceCode as the view tag that
 * identifies it inside the activity.
 */
package com.alipay.android.phone.businesscommon.advertisement.ui.layer;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.phone.businesscommon.advertisement.location.ImageLoader2;
import com.alipay.android.phone.businesscommon.advertisement.util.AccessibilityHelper;
import com.alipay.android.phone.businesscommon.advertisement.util.AdLogger;
import com.alipay.cdp.common.service.facade.space.domain.SpaceInfo;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;
import com.alipay.mobile.commonui.widget.APRelativeLayout;

public abstract class AbstractLayer extends APRelativeLayout{

    //背景色
    final String BACKGROUND_COLOR="#b3000000";

    //广告位 宽 dp
    final int IMG_WIDTH=253;

    //广告位 高
    final int IMG_HEIGHT=316;

    //标题高 dp
    final int TEXT_HEIGHT=53;

    //关闭按钮 30
    final int CLOSE_BTN_WIDTH=30;

    //关闭线 高
    final int CLOSE_LINE_HEIGHT=28;

    /**
     * View references set by each subclass constructor. SpecialLayer never assigns closeContainer
     * or closeLine, so both stay null there.
     */
    LinearLayout closeContainer;
    ImageView closeBtn;
    ImageView closeLine;
    /**
     * Cleared on detach, and by ImageShowTask when the activity is finishing; ImageShowTask treats
     * null as a reason not to show the layer.
     */
    Activity ctx;
    SpaceInfo spaceInfo;
    SpaceObjectInfo spaceObjectInfo;
    LinearLayout centerContainer;
    ImageView imageView;
    TextView textView;

    /**
     * The description is set on the root layer itself, so accessibility services announce the
     * whole overlay before its child views get their own labels.
     */
    public AbstractLayer(Activity ctx, SpaceInfo spaceInfo, SpaceObjectInfo spaceObjectInfo) {
        super(ctx);
        this.ctx = ctx;
        this.spaceInfo = spaceInfo;
        this.spaceObjectInfo = spaceObjectInfo;
        AccessibilityHelper.setAccessibilityDesc(this, "全屏广告");
    }
    /**
     * Takes sizes already converted to pixels by the caller, so the requested bitmap matches the
     * laid-out image view. Any exception while starting the load is only logged.
     */
    protected void loadImage(final int imgWidth, final int imgHeight) {
        try {
            ImageLoadCallback callback=new ImageLoadCallback(this);
            ImageLoader2 imageLoader=new ImageLoader2(ctx);
            imageLoader.loadImage(spaceObjectInfo.hrefUrl,null,imgWidth,imgHeight,callback);
            AdLogger.info("AbstractLayer.loadImage"+" path:"+spaceObjectInfo.hrefUrl+" "+imgWidth+" "+imgHeight);
        } catch (Exception e) {
            AdLogger.warn("layer imgload error:"+e);
        }

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Drops the activity reference once the layer leaves the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.ctx=null;
    }

    /**
     * Returning true consumes every touch that reaches the layer, so taps on the dimmed area do
     * not fall through to views underneath.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    /**
     * Null checks let a subclass omit either view; each view read here gets its own spoken label.
     */
    protected void setAccessibility() {
        if(this.closeBtn!=null)
            AccessibilityHelper.setAccessibilityDesc(closeBtn,"关闭");
        if(this.imageView!=null)
            AccessibilityHelper.setAccessibilityDesc(imageView,"推荐广告");
    }
    /**
     * 设置关闭事件
     */
    protected void setClickClose(View view) {
        // A null view is ignored silently; the same holds in setClickJump.
        if(view==null)
            return;
        view.setOnClickListener(new CloseClickListener(this));
    }

    /**
     * 设置点击事件
     */
    protected void setClickJump(View view) {
        if(view==null)
            return;
        view.setOnClickListener(new JumpClickListener(this));
    }
}
