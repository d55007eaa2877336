/*
 * Shows a short toast with the failure icon, saying the capture could not be saved, using the
 * render's context.
 */
package com.alipay.mobile.scan.arplatform.app.render;

import android.widget.Toast;

import com.alipay.mobile.antui.basic.AUToast;
import com.alipay.mobile.scan.arplatform.R;
import com.alipay.mobile.scan.arplatform.util.ResourceUtils;

/**
 * 存储失败提示
 * 
 */
final class SaveFailToastRunnable implements Runnable
{
    /**
     * The Render.
     */
    final GeneralArRender render;

    /**
     * Instantiates a new Save fail toast runnable.
     *
     * @param render the render
     */
    SaveFailToastRunnable(GeneralArRender render)
    {
        this.render = render;
    }

    @Override
    public final void run()
    {
        // With no context the runnable does nothing.
        if (render.context != null)
        {
            // The icon comes from the UI library's own drawables, while the text comes from this
            // module's string resources.
            AUToast.makeToast(render.context, com.alipay.mobile.antui.R.drawable.toast_false, ResourceUtils.getText(R.string.save_fail), Toast.LENGTH_SHORT).show();
        }
    }
}
