/*
 * Covers the scan view with a blurred copy of the current camera preview, taken from the render
 * presenter, but only while the render is alive.
 */
package com.alipay.mobile.scan.arplatform.app.render;

import android.graphics.Bitmap;

import com.alipay.mobile.scan.arplatform.app.presenter.A3DRenderPresenter;
import com.alipay.mobile.scan.arplatform.app.util.UiUtils;

/**
 * 展示模糊背景
 * 
 */
final class ShowBlurRunnable implements Runnable
{
    /**
     * The Render.
     */
    final GeneralArRender render;

    /**
     * Instantiates a new Show blur runnable.
     *
     * @param render the render
     */
    ShowBlurRunnable(GeneralArRender render)
    {
        this.render = render;
    }

    @Override
    public final void run()
    {
        if (this.render.isAlive())
        {
            Bitmap preview = ((A3DRenderPresenter) this.render.renderPresenter).getPreviewBitmap();
            // When no preview bitmap is available, nothing is blurred and the view stays as it is.
            if (preview != null)
            {
                this.render.arScanView.showBlur(UiUtils.getBlurBitmap(preview));
            }
        }
    }
}
