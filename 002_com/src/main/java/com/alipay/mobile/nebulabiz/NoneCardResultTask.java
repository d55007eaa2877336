/*
 * Main-thread task for when no card was found: it falls back to the plugin's default favorites
 * content if the page still exists.
 */
package com.alipay.mobile.nebulabiz;

final class NoneCardResultTask implements Runnable {
    final CardShareCallback outer;

    NoneCardResultTask(CardShareCallback outer2) {
        this.outer = outer2;
    }

    public final void run() {
        if (this.outer.plugin.h5Page != null) {
            this.outer.plugin.getFavFromDefault();
        }
    }
}
