/*
 * Calls the refresh listener's onCancel when run; HeaderTouchHandler posts it 300 ms after
 * starting the header's animation back to rest height.
 */
package com.alipay.mobile.beehive.template.view;

final class HeaderCancelRunnable implements Runnable {
    final HeaderTouchHandler touchHandler;

    HeaderCancelRunnable(HeaderTouchHandler headerTouchHandler) {
        this.touchHandler = headerTouchHandler;
    }

    public final void run() {
        this.touchHandler.listView.refreshListener.onCancel();
    }
}
