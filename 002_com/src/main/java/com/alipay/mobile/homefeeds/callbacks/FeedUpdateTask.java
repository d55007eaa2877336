/*
 * Runnable that performs one of several feed updates on the controller, chosen by an integer type
 * with an untyped payload. Type 8 runs a card menu's default operation, 9 and 14 pass the payload
 * to account refresh methods, 15 updates the last card id from a card list, and 18 looks up
 * contact accounts and merges them into the shared account map. Any other type does nothing, and
 * any Exception thrown inside is passed to the controller's handleException.
 */
package com.alipay.mobile.homefeeds.callbacks;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.homefeeds.helper.CardMenuData;
import com.alipay.mobile.homefeeds.helper.ContactCardHelper;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

final class FeedUpdateTask implements Runnable {
    final Object payload;
    final HomeCardListController owner;
    final int type;

    public final void run() {
        MicroApplicationContext appContext;
        try {
            switch (this.type) {
                case 8:
                    // A payload of another type throws ClassCastException, which the catch below
                    // passes to handleException.
                    final CardMenuData data = (CardMenuData) this.payload;
                    // Both the menu model and the card must be present, or the task returns
                    // without acting.
                    if (data.menuModel != null && data.card != null) {
                        owner.menuRouter.defaultOperation(data.menuModel, data.card);
                        return;
                    }
                    return;

                case 9:
                    owner. refreshUserAccount(this.payload);
                    return;

                case 14:
                    owner. postAccountRefresh(this.payload);
                    return;

                case 15:
                    Object obj = this.payload;
                    // The payload must be a non-empty List whose first element is a BaseCard. Only
                    // the first element is type-checked.
                    if (!(obj instanceof List)) {
                        return;
                    }
                    obj = this.payload;
                    if (((List) obj).isEmpty() || !(((List) obj).get(0) instanceof BaseCard)) {
                        return;
                    }
                    owner. updateLastCardId((List) obj);
                    return;

                case 18:
                    // Payload holds the user ids whose contact info should be looked up
                    final HashSet userIds = (HashSet) this.payload;
                    // The contact service is looked up through the micro application context. If
                    // none is found, the query is skipped but the log line below still runs.
                    appContext = AlipayApplication.getInstance().getMicroApplicationContext();
                    SocialSdkContactService service = ((SocialSdkContactService) appContext.findServiceByInterface(SocialSdkContactService.class.getName()));
                    if (service != null) {
                        final HashMap result = service.queryExistingAccounts(userIds, true);
                        // A refresh is scheduled only when the query returns at least one account.
                        if (result != null && !result.isEmpty()) {
                            ContactCardHelper.mergeAccountMap(owner.accountMap, result);
                            owner.scheduleAccountRefresh();
                        }
                    }
                    SocialLogger.info("hf", "contactsdk加载完成，查询人信息 " + owner.accountMap.size());
                    return;
            }
        } catch (final Exception ex) {
            owner.handleException(ex);
        }
    }

    FeedUpdateTask(HomeCardListController homeCardListFragment, int type, Object payload) {
        owner = homeCardListFragment;
        this.type = type;
        this.payload = payload;
    }
}
