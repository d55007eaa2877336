/*
 * Reports a card menu action to the server. It copies the action and the card's identifying and
 * content fields into a CardMenuSyncUpPayload, serializes that with fastjson as the message data,
 * and sends it as a SyncUpMessage over LongLinkSyncService. Both services are looked up from the
 * micro-application context on every call, and a missing one is skipped instead of raising an
 * error.
 */
package com.alipay.mobile.homefeeds.syncup;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.longlinkservice.syncmodel.SyncUpMessage;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.mobile.socialcardwidget.service.SocialOptionService;

import java.util.Map;

import org.json.JSONObject;

public class SyncUpHelper {

	/**
	 * 上报一些操作给服务器
	 * 
	 * @param op
	 * @param dislike
	 * @param card
	 * @param sgLogParams
	 */
	public static void handleMenuOp(String op, String dislike, BaseCard card, Map sgLogParams) {
		// A null card sends nothing.
		if (card == null) {
			SocialLogger.error("pbhomefeed_syncup", "basecard is null return");
			return;
		}

		// 构造payload
		CardMenuSyncUpPayload payload = new CardMenuSyncUpPayload();
		payload.op = op;
		payload.dislike = dislike;
		payload.src = "index"; // 首页
		payload.bn = card.bizNo;
		payload.fid = card.cardId;
		payload.cc = card.categoryCode;
		JSONObject templateDataJsonObj = card.getTemplateDataJsonObj();
		// Without template JSON, bzLM and dtLM stay null. With it, optString gives "" for a
		// missing key.
		if (templateDataJsonObj != null) {
			payload.bzLM = templateDataJsonObj.optString("bizLogMonitor");
			payload.dtLM = templateDataJsonObj.optString("dtLogMonitor");
		}
		payload.conIds = card.getContentIds();
		payload.conTps = card.getContentTypes();
		payload.conScs = card.getContentSource();
		// 发送SU消息
		SyncUpMessage msg = new SyncUpMessage();
		msg.sendTime = 0;
		msg.expireTime = 0;

		SocialOptionService optionService = (SocialOptionService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SocialOptionService.class.getName());
		if (optionService != null) {
			// For example, op "delete" gives "index_delete_" followed by the generated client id.
			// Without SocialOptionService, bizId is left unset but the message is still sent.
			msg.bizId = payload.src + "_" + payload.op + "_" + optionService.generateClientId();
		}
		msg.biz = "UP-UCF-CARDOP";
		msg.msgData = com.alibaba.fastjson.JSONObject.toJSONString(payload);
		LongLinkSyncService svc = (LongLinkSyncService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(LongLinkSyncService.class.getName());
		if (svc != null) {
			// Without the sync service, the message is dropped without any log.
			svc.sendSyncMsg(msg);
		}

	}
}
