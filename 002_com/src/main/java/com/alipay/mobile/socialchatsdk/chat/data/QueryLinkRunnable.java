/*
 * Carries one link-card query from Link2CardServiceImpl to a background thread. When run, it
 * passes the stored arguments unchanged to the service's Link2CardManager, which reports through
 * the callback.
 */
package com.alipay.mobile.socialchatsdk.chat.data;

import com.alipay.mobile.personalbase.model.Link2CardInfo;
import com.alipay.mobile.personalbase.service.Link2CardService;

final class QueryLinkRunnable implements Runnable {

    final Link2CardServiceImpl service;

    final Link2CardInfo nativeInfo;
    final String link;
    final String linkSource;
    final String queryType;
    final Link2CardService.Link2CardQueryCallBack callback;

    QueryLinkRunnable(Link2CardServiceImpl link2CardServiceImpl, Link2CardInfo link2CardInfo, String str, String str2, String str3, Link2CardService.Link2CardQueryCallBack link2CardQueryCallBack) {
        this.service = link2CardServiceImpl;
        this.nativeInfo = link2CardInfo;
        this.link = str;
        this.linkSource = str2;
        this.queryType = str3;
        this.callback = link2CardQueryCallBack;
    }

    @Override
    public final void run() {
        // service.manager is read when the task runs, not when it was queued, so it reflects any
        // onCreate or onDestroy in between.
        this.service.manager.queryLinkInfo(this.nativeInfo, this.link, this.linkSource, this.queryType, this.callback);
    }
}
