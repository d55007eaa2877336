/*
 * Builds and sends one trade-info query on a background thread, then reports through the loader:
 * the result via notifyResult, which gets null if the loader has no proxy; RPC errors via
 * notifyRpcError; and any other exception via notifyCodeResult with its message.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.message;

import android.content.Context;

import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;
import com.alipay.mobile.publicsvc.ppchat.proguard.model.ChatRequestType;
import com.alipay.mobile.pubsvc.db.data.PubMessageRequestBean;
import com.alipay.publiccore.common.service.facade.model.request.PublicEventProcessReq;
import com.alipay.publiccore.common.service.facade.model.result.PublicEventMessageResult;

import java.util.HashMap;
import java.util.Map;

final class TradeInfoTask implements Runnable {
	final Map extras;
	final Context context;
	final TradeInfoLoader owner;
	final PubMessageRequestBean requestBean;
	final ChatRequestType statusCode;
	
	TradeInfoTask(TradeInfoLoader tradeInfoLoader, PubMessageRequestBean requestBean,
                   ChatRequestType releaseVersion, Map extras, Context context) {
		this.owner = tradeInfoLoader;
		this.requestBean = requestBean;
		this.statusCode = releaseVersion;
		this.extras = extras;
		this.context = context;
	}

	public final void run() {
		try {
			PublicEventProcessReq publicEventProcessReq = new PublicEventProcessReq();
			publicEventProcessReq.accountId = this.requestBean.mThirdAccountId;
			publicEventProcessReq.agreementId = this.requestBean.mAgreementId;
			publicEventProcessReq.publicId = this.requestBean.mPublicId;
			Map extInfos = new HashMap();
			// Only the bottom event-process request type sends the bean's end time as STARTTIME;
			// every other type sends an empty string.
			if (this.statusCode == ChatRequestType.REQUEST_BOTTOM_PUBLIC_EVENT_PROCESS_MESSAGE) {
				extInfos.put("STARTTIME", this.requestBean.mEndTime);
			} else {
				extInfos.put("STARTTIME", "");
			}
			if (this.extras != null) {
				// Extras are merged afterwards, so a STARTTIME key in extras replaces the computed
				// one; for example, extras holding STARTTIME x send x for any request type.
				extInfos.putAll(this.extras);
			}
			publicEventProcessReq.extInfos = extInfos;
			publicEventProcessReq.actionParam = this.requestBean.mActionParam;
			publicEventProcessReq.userId = PpChatUtils.getCurrentUserId();
			PublicEventMessageResult publicEventMessageResult = null;
			// Without a proxy no request is sent, and listeners receive a null result.
			if(this.owner.tradeInfoFacade != null) {
				publicEventMessageResult = this.owner.tradeInfoFacade.queryContactInfo(publicEventProcessReq);
			}
			this.owner.notifyResult(publicEventMessageResult, this.statusCode);
		} catch (RpcException e) {
			// The context serves only to word the error text.
			this.owner.notifyRpcError(e, this.context);
		} catch (Exception e) {
			this.owner.notifyCodeResult(this.statusCode, e.getMessage());
		}
	}
}
