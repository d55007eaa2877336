/*
 * Tapping the help button of the camera error dialog opens a help page, then quits the app through
 * the render's page callback.
 */
package com.alipay.mobile.scan.arplatform.app.render;

import com.alipay.mobile.commonui.widget.APNoticePopDialog;
import com.alipay.mobile.scan.arplatform.util.AlipayUtils;

/**
 * 点击帮助按钮后，跳转帮助页面并返回上一页面【处理相机开启失败】
 * 
 */
final class PositiveClickListener implements APNoticePopDialog.OnClickPositiveListener
{
    /**
     * The Owner.
     */
    final CameraErrorDialogRunnable owner;

    PositiveClickListener(CameraErrorDialogRunnable owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onClick()
    {
        // Without a context, the help page is not opened and the app does not quit.
        if (this.owner.render.context != null)
        {
            String url = "https://support.example/detailSolution.htm?questionId=201602034299&token"
                         + "=TOKEN_PLACEHOLDER&knowledgeType=1";
            AlipayUtils.openUrl(url);

            // Quitting is skipped when there is no page callback, but the help page has already
            // been opened.
            if (this.owner.render.pageCallback != null)
            {
                this.owner.render.pageCallback.quitApp();
            }
        }
    }
}
