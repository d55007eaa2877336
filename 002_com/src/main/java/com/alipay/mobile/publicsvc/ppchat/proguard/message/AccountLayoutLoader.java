/*
 * Fetches a user's account layout for one public account and reports it through the inherited
 * listener dispatch. The RPC runs on the calling thread; only the listener callbacks and the
 * progress-dialog dismissal are posted to the main thread.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.message;

import android.app.Activity;

import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.publicsvc.ppchat.proguard.model.ChatRequestType;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;
import com.alipay.publiccore.core.model.account.UserAccountLayoutReq;

import java.util.Map;

public final class AccountLayoutLoader extends ListenerDispatcher {
	/*
	 * @param publicId 公共服务Id
	 * @param userId 用户Id
	 * @param extArgs 扩展属性
	 * @param sourceId 事件来源
	 * @param type 消息处理请求正常返回的code
	 */
	public final void loadAccountLayout(String publicId, String userId,
                                         Map extArgs, String sourceId, ChatRequestType type,
                                         String requestScene, String cityId, Activity activity) {
		try {
			UserAccountLayoutReq userAccountLayoutReq = new UserAccountLayoutReq();
			userAccountLayoutReq.cityId = cityId;
			userAccountLayoutReq.publicId = publicId;
			userAccountLayoutReq.userId = userId;
			userAccountLayoutReq.clientVersion = PubSvcUtil.getProductVersion();
			userAccountLayoutReq.extArgs = extArgs;
			userAccountLayoutReq.sourceId = sourceId;
			userAccountLayoutReq.requestScene = requestScene;
			// forPublicId builds a fresh manager, repeating its service lookups, and replaces the
			// static instance; a failure there lands in the generic catch.
			notifyResult(PublicAccountManager.forPublicId(publicId).accountLayoutFacade
					.getUserAccountLayout(userAccountLayoutReq), type);
		} catch (RpcException e) {
			// The activity serves only as the Context used to word the error text.
			notifyRpcError(e, activity);
		} catch (Exception e) {
			notifyCodeResult(type, e.getMessage());
		}
	}
}
