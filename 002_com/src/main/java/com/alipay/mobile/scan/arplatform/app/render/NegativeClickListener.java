/*
 * Tapping the negative button of the camera error dialog quits the app through the render's page
 * callback, reached through the owning dialog runnable.
 */
package com.alipay.mobile.scan.arplatform.app.render;

import com.alipay.mobile.commonui.widget.APNoticePopDialog;

/**
 * 点击取消按钮后，返回上一页面【处理相机开启失败】
 * 
 */
final class NegativeClickListener implements APNoticePopDialog.OnClickNegativeListener
{
    /**
     * The Owner.
     */
    final CameraErrorDialogRunnable owner;

    NegativeClickListener(CameraErrorDialogRunnable owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onClick()
    {
        // With no page callback the tap does nothing.
        if (this.owner.render.pageCallback != null)
        {
            this.owner.render.pageCallback.quitApp();
        }
    }
}
