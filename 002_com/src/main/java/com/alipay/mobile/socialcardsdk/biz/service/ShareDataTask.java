/*
 * Runnable that turns the first entry of a share list, a JSON string, into a BaseCard. It saves
 * the card both as a friends feed and as the user's own card, then passes the card's creation time
 * to the timeline service. Missing or wrong-typed input is logged and dropped. Any exception,
 * including bad JSON, is caught and logged, so nothing escapes the executor thread.
 */
package com.alipay.mobile.socialcardsdk.biz.service;

import android.text.TextUtils;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.service.SocialSdkTimeLineService;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;

import java.util.List;

import org.json.JSONObject;

final class ShareDataTask implements Runnable {
    final List list;
    final SocialCardShareDataManager manager;

    ShareDataTask(SocialCardShareDataManager shareDataManager, List shareList) {
        manager = shareDataManager;
        list = shareList;
    }

    public final void run() {
        try {
            BaseCard baseCard;
            if (list == null || list.isEmpty()) {
                SocialLogger.error("casdscsdm", "分享内容为空");
                return;
            }

            // Only element 0 is used; any further entries in the list are ignored.
            Object o = list.get(0);
            if (!(o instanceof String)) {
                SocialLogger.error("casdscsdm", "分享内容格式错误");
                return;
            }
            // The JSONObject constructor throws JSONException on malformed text; the outer catch
            // logs it.
            JSONObject shareJson = new JSONObject(String.valueOf(o));
            JSONObject feedCardJson = shareJson.optJSONObject("feedCard");
            if (feedCardJson == null) {
                SocialLogger.error("casdscsdm", "feed card can not be null");
                return;
            }
            baseCard = new BaseCard();
            // Every shared card is stored with state and cardType set to 0.
            baseCard.state = 0;
            baseCard.cardType = 0;
            // clientCardId and lastModifyTime come from the outer object and the other fields from
            // feedCard. Missing keys give "" or 0 through the opt getters.
            baseCard.clientCardId = shareJson.optString("clientId");
            baseCard.bizNo = feedCardJson.optString("bizNo");
            baseCard.bizType = feedCardJson.optString("bizType");
            baseCard.sceneCode = feedCardJson.optString("sceneCode");
            baseCard.createTime = feedCardJson.optLong("createTime");
            baseCard.templateData = feedCardJson.optString("templateData");
            baseCard.templateId = feedCardJson.optString("templateId");
            baseCard.lastModifyTime = shareJson.optLong("gmtModify");
            String userId = feedCardJson.optString("userId");
            // An empty or missing userId falls back to the current login user id, so the card is
            // saved under that user.
            if (TextUtils.isEmpty(userId)) {
                SocialLogger.error("casdscsdm", " 服务端没有下userId");
                userId = BaseHelperUtil.obtainUserId();
            }
            // Saved twice: once as a friends feed and once as a card under userId.
            manager.getDbService().saveFriendsFeeds(baseCard, true);
            manager.getDbService().saveCard(userId, baseCard, true);
            // The timeline service is looked up on first use and cached on the shared manager, so
            // later tasks reuse it.
            if (manager.timeLineService == null) {
                manager.timeLineService = (SocialSdkTimeLineService) AlipayApplication.getInstance()
                        .getMicroApplicationContext().findServiceByInterface(SocialSdkTimeLineService.class.getName());
            }
            manager.timeLineService.updateSharedFeedSessionMsg(baseCard.createTime);
            StringBuilder logBuilder = new StringBuilder(" 分享成功 user =");
            logBuilder.append(userId).append(" ,clientId = ").append(baseCard.clientCardId);
            SocialLogger.info("casdscsdm", logBuilder.toString());
        } catch (Throwable t) {
            SocialLogger.error("casdscsdm", t);
        }
    }
}
