/*
 * Forwards a completed load to the LoadInfo's own onLoadComplete callback.
 */
package com.alipay.mobile.beehive.photo.data;

final class LoadCompleteTask implements Runnable {
    LoadCompleteTask(LoadInfo loadInfo) {
        this.info = loadInfo;
    }

    public final void run() {
        this.info.onLoadComplete(this.info);
    }

    final LoadInfo info;
}
