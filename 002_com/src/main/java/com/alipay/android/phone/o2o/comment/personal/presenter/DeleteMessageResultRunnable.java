/*
 * Posted to the UI thread by DeleteMessageRunnable; reaches through its owner to the presenter's
 * view and hands it the local delete result.
 */
package com.alipay.android.phone.o2o.comment.personal.presenter;

/**
 * 在主线程回传删除消息的结果
 */
class DeleteMessageResultRunnable implements Runnable {
    final DeleteMessageRunnable owner;
    final boolean result;

    DeleteMessageResultRunnable(DeleteMessageRunnable deleteMessageRunnable, boolean result) {
        this.owner = deleteMessageRunnable;
        this.result = result;
    }

    @Override
    public void run() {
        this.owner.presenter.view.deleteMsgResult(this.result);
    }
}
