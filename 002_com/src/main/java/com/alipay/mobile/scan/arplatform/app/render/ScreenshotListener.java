package com.alipay.mobile.scan.arplatform.app.render;

import com.alipay.android.phone.wallet.ant3d.widget.Ant3DView;

/**
 * 截图监听
 * 
 */
final class ScreenshotListener implements Ant3DView.OnScreenshotListener
{
    /**
     * The Save flag.
     */
    final boolean                  saveFlag;
    /**
     * The Listener.
     */
    final Ant3DView.OnScreenshotListener listener;
    /**
     * The Render.
     */
    final GeneralArRender          render;

    /**
     * Instantiates a new Screenshot listener.
     *
     * @param render   the render
     * @param saveFlag the save flag
     * @param listener the listener
     */
    ScreenshotListener(GeneralArRender render, boolean saveFlag, Ant3DView.OnScreenshotListener listener)
    {
        this.render = render;
        this.saveFlag = saveFlag;
        this.listener = listener;
    }

    /**
     * The render handles the screenshot first, honouring saveFlag. Then the optional caller
     * listener is told.
     */
    @Override
    public final void onFinish(String path)
    {
        render.handleScreenShotSuccess(path, saveFlag);
        if (listener != null)
        {
            listener.onFinish(path);
        }
    }

    /**
     * Errors follow the same order, and the error code is passed through unchanged.
     */
    @Override
    public final void onError(int errorCode)
    {
        render.handleScreenShotError(errorCode, saveFlag);
        if (listener != null)
        {
            listener.onError(errorCode);
        }
    }
}
