package com.alipay.mobile.beehive.photo.data;

final class LoadProgressTask implements Runnable {
    LoadProgressTask(LoadInfo loadInfo, int i) {
        this.info = loadInfo;
        this.progress = i;
    }

    public final void run() {
        // The total is fixed at 100, so progress 40 means 40 of 100.
        this.info.onLoadProgress(this.info, this.progress, 100);
    }

    final LoadInfo info;
    final int progress;
}
