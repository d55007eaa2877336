/*
 * Carries a loaded bitmap to the main thread and calls the plugin's shortcut method with it and
 * every value stored on the owning ShortcutImageListener.
 */
package com.alipay.mobile.nebulabiz;

import android.graphics.Bitmap;

final class ShortcutRunnable implements Runnable {
    final ShortcutImageListener owner;
    final Bitmap bitmap;

    ShortcutRunnable(ShortcutImageListener owner, Bitmap bitmap) {
        this.owner = owner;
        this.bitmap = bitmap;
    }

    public final void run() {
        this.owner.plugin.shortcut(this.owner.event, this.owner.params, this.owner.shortCutService, this.owner.shortcutName, this.owner.shortcutUrl, this.bitmap, this.owner.context);
    }
}
