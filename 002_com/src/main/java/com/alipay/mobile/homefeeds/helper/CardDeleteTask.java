/*
 * Background task that removes one card from the home card database, looked up through the
 * application's service registry, and then reports a "delete" menu operation upstream with an
 * empty subtype.
 */
package com.alipay.mobile.homefeeds.helper;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.homefeeds.syncup.SyncUpHelper;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.service.HomeCardDBService;

/**
 * 删除数据库中的卡片任务
 */
public final class CardDeleteTask implements Runnable {

    final BaseCard card;

    /**
     * @param card  待删除的卡片
     */
    public CardDeleteTask(BaseCard card) {
        this.card = card;
    }

    public final void run() {
        ((HomeCardDBService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(HomeCardDBService.class.getName())).deleteCard(this.card.clientCardId, false);
        try {
            // Runs after the local delete; a failure here is only logged, so the card stays
            // deleted locally even if the report fails.
            SyncUpHelper.handleMenuOp("delete", "", this.card, null);
        } catch (Exception e) {
            SocialLogger.error("hf", "首页列表 deleteBaseCard sync 上行报错 " + e);
        }
    }
}
