/*
 * Runnable that holds the visibility flag and title from posting time and applies them through the
 * presenter's showFollowBarInView when the handler runs it.
 */
package com.alipay.mobile.scan.arplatform.app.presenter;

final class FollowBarTask implements Runnable {

    final FaceSwapBridgeCallback callback;
    final boolean visible;
    final String text;

    FollowBarTask(FaceSwapBridgeCallback callback2, boolean z, String str) {
        this.callback = callback2;
        visible = z;
        text = str;
    }

    public void run() {
        callback.presenter.showFollowBarInView(visible, text);
    }
}
