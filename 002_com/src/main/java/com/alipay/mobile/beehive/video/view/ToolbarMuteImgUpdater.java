/*
 * Sets the mute button's icon-font icon when run: the no-sound icon while muted, otherwise the
 * notice icon.
 */
package com.alipay.mobile.beehive.video.view;

final class ToolbarMuteImgUpdater implements Runnable {
    final StdToolbarView view;

    ToolbarMuteImgUpdater(StdToolbarView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        if (view.isMute()) {
            view.ivMuteBtn.setIconByName("iconfont_system_nosound");
        } else {
            view.ivMuteBtn.setIconByName("iconfont_notice");
        }
    }
}
