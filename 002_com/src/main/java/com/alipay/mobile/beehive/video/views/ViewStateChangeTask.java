/*
 * Runnable that carries a view state and hands it to the preview controller's
 * onChangeViewStateCalled when it runs.
 */
package com.alipay.mobile.beehive.video.views;

/**
 * Passes a view state to BaseVideoPreviewCon
 * 
 */
final class ViewStateChangeTask implements Runnable {
    final BaseVideoPreviewCon previewCon;
    final int state;

    ViewStateChangeTask(BaseVideoPreviewCon con, int state){
        this.previewCon = con;
        this.state = state;
    }
    @Override
    public final void run() {
        previewCon.onChangeViewStateCalled(state);
    }
}
