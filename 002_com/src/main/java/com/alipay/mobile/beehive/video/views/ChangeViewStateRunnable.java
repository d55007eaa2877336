/*
 * Wraps a view state code and its BaseVideoPreviewCon so the state change can be posted as a
 * Runnable and applied when it runs.
 */
package com.alipay.mobile.beehive.video.views;

/**
 * 在ui线程中切换视图状态的runnable
 */
final class ChangeViewStateRunnable implements Runnable {
    final BaseVideoPreviewCon preview;
    final int viewState;

    ChangeViewStateRunnable(BaseVideoPreviewCon preview, int viewState) {
        this.preview = preview;
        this.viewState = viewState;
    }

    @Override
    public void run() {
        preview.onChangeViewStateCalled(this.viewState);
    }
}
