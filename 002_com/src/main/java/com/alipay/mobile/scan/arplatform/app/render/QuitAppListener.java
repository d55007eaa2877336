/*
 * Positive-button handler for the render-mode error dialog shown by CommonErrorTask. It reaches
 * the renderer through the parent task and asks the page callback to quit.
 */
package com.alipay.mobile.scan.arplatform.app.render;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;

/**
 * 退出应用监听器
 */
final class QuitAppListener implements AUNoticeDialog.OnClickPositiveListener {
    final CommonErrorTask parentTask;

    QuitAppListener(CommonErrorTask commonErrorTask) {
        this.parentTask = commonErrorTask;
    }

    @Override
    public final void onClick() {
        // With no page callback the click does nothing.
        if (this.parentTask.render.pageCallback != null) {
            this.parentTask.render.pageCallback.quitApp();
        }
    }
}
