/*
 * Cancelling the camera error dialog, by the back key or by tapping outside it, quits the app
 * through the render's page callback.
 */
package com.alipay.mobile.scan.arplatform.app.render;

import android.content.DialogInterface;

/**
 * 点击返回按钮或蒙层后，返回上一页面【处理相机开启失败】
 * 
 */
final class CancelDialogListener implements DialogInterface.OnCancelListener
{
    /**
     * The Owner.
     */
    final CameraErrorDialogRunnable owner;

    CancelDialogListener(CameraErrorDialogRunnable owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onCancel(DialogInterface dialog)
    {
        // With no page callback, the cancel only closes the dialog.
        if (this.owner.render.pageCallback != null)
        {
            this.owner.render.pageCallback.quitApp();
        }
    }
}
