/*
 * Shows a notice dialog saying the camera failed to open, with help and acknowledge buttons. The
 * cancel, negative and positive listeners each receive this runnable, so they reach the render's
 * context and page callback through it.
 */
package com.alipay.mobile.scan.arplatform.app.render;

import android.app.Activity;

import com.alipay.mobile.commonui.widget.APNoticePopDialog;
import com.alipay.mobile.scan.arplatform.R;

/**
 * 相机开启失败弹窗提示 Runnable
 * 
 */
final class CameraErrorDialogRunnable implements Runnable
{
    /**
     * The Render.
     */
    final GeneralArRender render;

    /**
     * Instantiates a new Camera error dialog runnable.
     *
     * @param render the render
     */
    CameraErrorDialogRunnable(GeneralArRender render)
    {
        this.render = render;
    }

    @Override
    public final void run()
    {
        // The dialog is built only when the context is an Activity that is not finishing, because
        // a dialog shown on a finishing Activity can fail to attach to its window. In every other
        // case the run does nothing.
        if (this.render.context != null && this.render.context instanceof Activity && !((Activity) this.render.context).isFinishing())
        {
            APNoticePopDialog dialog = new APNoticePopDialog(this.render.context, null, this.render.context
                    .getString(R.string.camera_open_error), this.render.context.getString(R.string.camera_error_help),
                this.render.context.getString(R.string.camera_error_i_know));
            dialog.setCancelable(true);
            dialog.setOnCancelListener(new CancelDialogListener(CameraErrorDialogRunnable.this));
            dialog.setNegativeListener(new NegativeClickListener(CameraErrorDialogRunnable.this));
            dialog.setPositiveListener(new PositiveClickListener(CameraErrorDialogRunnable.this));
            dialog.show();
        }
    }
}
