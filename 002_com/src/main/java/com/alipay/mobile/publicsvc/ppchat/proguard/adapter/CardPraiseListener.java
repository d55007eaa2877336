/*
 * Reacts to data changes on the feed cards of a CardListAdapter, but only the praise callback does
 * anything; the other three are empty. On a praise toggle it replaces the card's templateData with
 * the result of BeanConverter.updateLikedState, given the new liked flag.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.adapter;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.service.listener.CardDataChangedListener;

import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.BeanConverter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class CardPraiseListener implements CardDataChangedListener {
    final CardListAdapter adapter;

    CardPraiseListener(CardListAdapter cardListAdapter) {
        this.adapter = cardListAdapter;
    }

    public final void onDataChanged(BaseCard baseCard) {
    }

    public final void onReplyCallback(BaseCard baseCard) {
    }

    public final void onRewardCallback(BaseCard baseCard, String str) {
    }

    public final void onPraiseCallback(BaseCard baseCard, boolean z) {
        try {
            JSONArray jSONArray = baseCard.getTemplateDataJsonObj().getJSONArray("actions");
            Long l = null;
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i);
                if (StringUtils.equals(jSONObject.optString("widgetType"), "praise")) {
                    l = Long.valueOf(jSONObject.optLong("count"));
                    if (l != null) {
                        if (z) {
                            l = Long.valueOf(l.longValue() + 1);
                        } else {
                            l = Long.valueOf(Math.max(l.longValue() - 1, 0));
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // A template with no "actions" array, or with an element that is not an object, throws
            // here. The exception is only logged, so the card's templateData is still rewritten
            // below with the liked flag z.
            LogCatUtil.error(this.adapter.logTag, e);
        }
        baseCard.templateData = BeanConverter.updateLikedState(baseCard.getTemplateDataJsonObj(), Boolean.valueOf(z));
    }
}
