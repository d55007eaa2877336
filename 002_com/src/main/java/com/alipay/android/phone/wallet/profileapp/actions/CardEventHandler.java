/*
 * Card event listener that handles only link taps reported by sub-view id. For a text URL or a
 * link box, it builds a report URL from the link, the card's user id and the card id. It then
 * opens the link either as an H5 page in the top running app or through the card router. Returning
 * true marks the event as consumed, and every other event returns false and is left unhandled
 * here.
 */
package com.alipay.android.phone.wallet.profileapp.actions;

import android.text.TextUtils;
import android.view.View;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.socialcardwidget.businesscard.utils.TextProcessUtil;
import com.alipay.mobile.socialcardwidget.cardrouter.BaseCardRouter;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.service.listener.CardEventListener;
import com.alipay.mobile.socialcardwidget.utils.SocialLogUtil;

import java.util.HashMap;
import java.util.Map;

final class CardEventHandler implements CardEventListener {
    final ProfileListController owner;

    CardEventHandler(ProfileListController profileListController) {
        this.owner = profileListController;
    }

    public final boolean onWholeEventTrigger(BaseCard baseCard, String str) {
        return false;
    }

    public final boolean onSubViewEventTrigger(BaseCard baseCard, View view, String str) {
        return false;
    }

    public final boolean onSubViewEventTrigger(BaseCard baseCard, String str, String str2) {
        if (TextUtils.equals(str, "id_text_url") || TextUtils.equals(str, "id_linkbox")) {
            // The last argument is true only for id_linkbox, so the two link kinds produce
            // different report URLs.
            String socialCardReportUrl = SocialLogUtil.getSocialCardReportUrl(str2, SocialLogUtil.getSocialCardUserId(baseCard), baseCard.cardId, TextUtils.equals(str, "id_linkbox"));
            Map hashMap = new HashMap();
            hashMap.put("reportUrl", socialCardReportUrl);
            // Text URLs open as H5 pages, and link boxes go through BaseCardRouter with the same
            // extra map.
            if (TextUtils.equals(str, "id_text_url")) {
                TextProcessUtil.goH5App(AlipayApplication.getInstance().getMicroApplicationContext().findTopRunningApp(), str2, hashMap);
            } else {
                BaseCardRouter.jump(baseCard, str2, hashMap);
            }
            return true;
        }
        return false;
    }
}
