/*
 * Task that finds the first URL in a piece of text and starts a link-card query for it, sharing
 * its state through the owning TlLink2CardManager. It skips a link equal to the manager's lastLink
 * and reports onParseFailed when no link is found. Otherwise it records lastLink, signals
 * onQueryStart, creates the Link2CardService and the query callback on first use, and sends the
 * query.
 */
package com.alipay.mobile.socialtimelinesdk.utils;

import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.service.Link2CardService;

public final class TlLink2CardManager$ParseRunable implements Runnable {
    /**
     * The text to scan; it must be assigned before run, since extractFirstLink returns null for
     * null text.
     */
    public String link;
    final TlLink2CardManager manager;

    private TlLink2CardManager$ParseRunable(TlLink2CardManager manager) {
        this.manager = manager;
    }

    /**
     * Delegates to the private constructor; the byte argument is never read.
     */
    public TlLink2CardManager$ParseRunable(TlLink2CardManager manager, byte ignored) {
        this(manager);
    }

    public final void run() {
        String linkUrl = TlLink2CardManager.extractFirstLink(this.link);
        SocialLogger.info("SocialSdk_Link2CardManager", " do ParseLink first link is :" + linkUrl);
        // Checked before the empty case, so when both linkUrl and lastLink are null, the method
        // returns here without calling onParseFailed.
        if ((TextUtils.equals(linkUrl, this.manager.lastLink))) {
            SocialLogger.info("SocialSdk_Link2CardManager", " link is null or already parsed return +" + this.manager.lastLink);
            return;
        } 
        if (TextUtils.isEmpty(linkUrl)) {
            SocialLogger.info("SocialSdk_Link2CardManager", " 解析不出link");
            if (this.manager.resultListener != null)
                this.manager.resultListener.onParseFailed();
            // Clearing lastLink lets the same link be parsed again once it reappears.
            this.manager.lastLink = null;
            return;
        } 
        // Set before the query is sent, so a repeat run with the same text returns early while
        // this query is still pending.
        this.manager.lastLink = linkUrl;
        if (this.manager.resultListener != null) {
            this.manager.resultListener.onQueryStart();
        }
        // The service and its callback are created together once and then reused by every later
        // run.
        if (this.manager.linkService == null) {
            SocialLogger.info("SocialSdk_Link2CardManager", " 初始化service ，注册callback");
            this.manager.linkService = ((Link2CardService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(Link2CardService.class.getName()));
            this.manager.queryCallback = new Link2CardQueryHandler(this.manager);
        }
        Bundle localBundle = new Bundle();
        localBundle.putString("queryLink", linkUrl);
        this.manager.linkService.queryLinkInfo(localBundle, this.manager.queryCallback);
    }
}
