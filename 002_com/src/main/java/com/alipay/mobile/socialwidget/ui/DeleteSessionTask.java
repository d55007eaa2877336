/*
 * Deletes the session for the user id held by the DeleteConfirmClickListener that queued it,
 * through PrivateMsgSessionPage's static deleteSession.
 */
package com.alipay.mobile.socialwidget.ui;

/**
 * 删除与userId相关的会话
 */
final class DeleteSessionTask implements Runnable {
    final DeleteConfirmClickListener listener;

    DeleteSessionTask(DeleteConfirmClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        PrivateMsgSessionPage.deleteSession(this.listener.userId);
    }
}
