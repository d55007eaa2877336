/*
 * Routes a menu choice made on a feed card of a CardListAdapter. "delete" passes the card id to
 * the adapter's dataListener.onResult, "report" opens a complaint page built from the card, and
 * any other type changes nothing. Every choice is then tracked with the card's list position, but
 * only when the adapter's activity is one of two known screens.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.adapter;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;
import com.alipay.mobile.pubsvc.tmlife.view.activity.TMLifeHomeActivity;
import com.alipay.mobile.pubsvc.tmlife.view.activity.TMLifeMerchantDynamicsActivity;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.menurouter.BaseMenuRouter;
import com.alipay.mobile.socialcardwidget.menurouter.model.MenuModel;

import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;
import com.alipay.mobile.publicsvc.ppchat.proguard.jump.JumpUtils;

import org.json.JSONObject;

import java.text.MessageFormat;

final class CardMenuRouter extends BaseMenuRouter {
    final CardListAdapter adapter;

    CardMenuRouter(CardListAdapter cardListAdapter) {
        this.adapter = cardListAdapter;
    }

    @Override
    public final void operationDispatcher(MenuModel menuModel, BaseCard baseCard) {
        // The publicId from the card's feed ext info serves both as the complaint target and as a
        // tracking field.
        String feedExtInfo = baseCard.getFeedExtInfo("publicId");
        if (StringUtils.equals(menuModel.type, "delete")) {
            this.adapter.dataListener.onResult(baseCard.cardId);
        } else if (StringUtils.equals(menuModel.type, "report")) {
            // Any failure while building or opening the report page is logged under the adapter's
            // tag and swallowed, so tracking below still runs. For example, a template without an
            // infoArea object makes optJSONObject return null.
            try {
                JSONObject optJSONObject = baseCard.getTemplateDataJsonObj().optJSONObject("infoArea");
                String optString = optJSONObject.optString("id");
                String format;
                // The complaint page lives on a different host in the test environment
                if (PubSvcUtil.isTestEnvironment(AlipayApplication.getInstance().getApplicationContext())) {
                    // The placeholders fill in order: {0} is the publicId, {1} is the infoArea id
                    // and {2} is the card id. All three are strings, so MessageFormat inserts them
                    // without number formatting.
                    format = MessageFormat.format("http://securityassistant.test.example/flow/enterFlow.htm?flowId=complain_tmlife_dynamic&complainScene=complain&complainSubScene=tmlife_dynamic&complainTargetId={0}&oppositeUserId={1}&complainContentIdList={2}", new Object[]{feedExtInfo, optString, baseCard.cardId});
                } else {
                    format = MessageFormat.format("http://securityassistant.example/flow/enterFlow.htm?flowId=complain_tmlife_dynamic&complainScene=complain&complainSubScene=tmlife_dynamic&complainTargetId={0}&oppositeUserId={1}&complainContentIdList={2}", new Object[]{feedExtInfo, optString, baseCard.cardId});
                }
                JumpUtils.handleActionUrl(format);
            } catch (Throwable th) {
                LogCatUtil.error(this.adapter.logTag, "operationDispatcher: ", th);
            }
        }
        // This runs for every menu type, including types no branch above handled. Activities of
        // any other class are not tracked.
        if (this.adapter.activity instanceof TMLifeHomeActivity) {
            ChannelTracker.trackCardMenuClick(this.adapter.activity, this.adapter.findCardPosition(baseCard.cardId), baseCard.cardId, menuModel.type, feedExtInfo);
        } else if (this.adapter.activity instanceof TMLifeMerchantDynamicsActivity) {
            ChannelTracker.trackCardMenuClickIndex(this.adapter.activity, this.adapter.findCardPosition(baseCard.cardId), baseCard.cardId, menuModel.type, feedExtInfo);
        }
    }
}
