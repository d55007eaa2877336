/*
 * Handles the asynchronous answer to a link-to-card query for a TlLink2CardManager. An answer
 * reaches the manager's resultListener only when its link still equals the link the manager is
 * waiting for (lastLink). Answers for links replaced in the meantime are logged and dropped, and a
 * null answer counts as a failure.
 */
package com.alipay.mobile.socialtimelinesdk.utils;

import android.text.TextUtils;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.model.Link2CardInfo;
import com.alipay.mobile.personalbase.service.Link2CardService;

final class Link2CardQueryHandler implements Link2CardService.Link2CardQueryCallBack {
    final TlLink2CardManager manager;

    Link2CardQueryHandler(TlLink2CardManager cardManager) {
        manager = cardManager;
    }

    public final void onQueryLinkResult(Link2CardInfo cardInfo) {
        SocialLogger.info("SocialSdk_Link2CardManager", " 解析service回调");
        // A null answer clears lastLink, so a later answer for the old link no longer matches.
        if (cardInfo == null) {
            SocialLogger.info("SocialSdk_Link2CardManager", " 解析service返回为空，发生了异常，先当做失败处理");
            manager.lastLink = null;
            if (manager.resultListener != null) {
                manager.resultListener.onQueryResult(false, null);
            }
            return;
        }
        // An empty title falls back to the raw link so the card still has text.
        if (TextUtils.isEmpty(cardInfo.title)) {
            SocialLogger.info("SocialSdk_Link2CardManager", " 返回title异常，显示成原始link");
            cardInfo.title = cardInfo.link;
        }
        if (cardInfo.hasData) {
            SocialLogger.info("SocialSdk_Link2CardManager", " 解析link成功 " + cardInfo.link);
            if (TextUtils.equals(cardInfo.link, manager.lastLink)) {
                SocialLogger.info("SocialSdk_Link2CardManager", " 解析link和当前link相同");
                if (manager.resultListener != null) {
                    manager.resultListener.onQueryResult(true, cardInfo);
                    return;
                }
                return;
            }
            SocialLogger.info("SocialSdk_Link2CardManager", " 解析成功，但是link和当前link不相同");
            return;
        }
        SocialLogger.info("SocialSdk_Link2CardManager", " 解析link失败 " + cardInfo.link);
        // Failures are forwarded together with the info, and lastLink is kept.
        if (manager.resultListener != null && TextUtils.equals(cardInfo.link, manager.lastLink)) {
            manager.resultListener.onQueryResult(false, cardInfo);
        }
    }
}
