/*
 * Passes a list of space infos loaded from the local database to the loader's callback through
 * onSuccess, on whatever thread runs this task.
 */
package com.alipay.android.phone.businesscommon.advertisement.impl;

import java.util.List;

/**
 * 本地DB加载的广告位回调任务
 */
final class LocalSpaceInfoCallbackTask implements Runnable {
    final LocalSpaceInfoLoader loader;
    final List infos;

    LocalSpaceInfoCallbackTask(LocalSpaceInfoLoader loader, List infos){
        this.loader = loader;
        this.infos = infos;
    }

    @Override
    public final void run() {
        loader.callBack.onSuccess(infos);
    }
}
