/*
 * Routes home-card menu results to the controller. A menu item acts only for cards still in the
 * split list's index. A reject item opens a confirmation dialog unless the config turns it off,
 * and other items go straight to the controller. After an operation, any result other than
 * "default" removes the card with animation, and RPC errors show as a toast.
 */
package com.alipay.mobile.homefeeds.callbacks;

import android.text.TextUtils;

import com.alipay.mobile.homefeeds.helper.CardMenuRouter;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.menurouter.model.MenuModel;
import com.alipay.mobile.socialcardwidget.utils.SocialLogUtil;

final class HomeMenuRouter extends CardMenuRouter {
    final HomeCardListController controller;

    HomeMenuRouter(HomeCardListController _this) {
        controller = _this;
    }

    @Override
    public final void onAfterOp(BaseCard card, String paramString) {
        // Only default cards are event-logged, and only when card is not null.
        if (isDefaultCard(card)) {
            String pageCode = "UC-MVC-2";
            if (card != null) {
                SocialLogUtil.eventLog("MAINVIEW_CARD_ACTIVE_135", paramString, pageCode, card, null);
            }
        }
        // TextUtils.equals treats null as unequal, so a null result also deletes the card. Only
        // exactly "default" keeps it.
        if (!TextUtils.equals(paramString, "default")) {
            controller.deleteCardWithAnimation(card);
        }
    }

    @Override
    public final void onRpcErrorResult(int paramInt, String paramString) {
        controller.listViewHelper.showToast(paramString);
    }

    private static final String HC_REJECT_ALERT = "hc_reject_alert";
    @Override
    public final void operationDispatcher(MenuModel model, BaseCard baseCard) {
        // A card whose clientCardId is no longer indexed gets no menu action.
        if (!controller.splitDataList.hasIndex(baseCard.clientCardId)) {
        	SocialLogger.error("hf", "首页点击menu hasIndex false");
            return;
        }

        // The dialog is on unless the value is exactly "0". A missing key gives null, which keeps
        // it on.
        boolean rejectDialog = !TextUtils.equals((CharSequence) controller.configHelper.configMap.get(HC_REJECT_ALERT), "0");

        if (rejectDialog && TextUtils.equals("reject", model.type)) {
            String hintText = getCardRejectMenuTip(baseCard);
            controller.showRejectDialog(model, baseCard, hintText);
        } else {
            controller.onCardMenuSelected(model, baseCard);
        }
    }
}
