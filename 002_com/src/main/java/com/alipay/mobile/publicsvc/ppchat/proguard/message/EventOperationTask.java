/*
 * Runs one event-operation RPC and reports its outcome through the owning loader's listeners. It
 * builds the request from the callback's agreement, public and third-party account ids plus the
 * action parameter, app version and current user, calls the shared facade, logs the elapsed time
 * and posts the result. Failures take three paths: RPC error code 1002 is rethrown, other RPC
 * errors go to onRpcError, and any other exception becomes a code result carrying its message.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.message;

import android.content.Context;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.ActionCallback;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;
import com.alipay.mobile.publicsvc.ppchat.proguard.model.ChatRequestType;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;
import com.alipay.publiccore.biz.service.impl.rpc.EventOperationFacade;
import com.alipay.publiccore.client.result.ListMessageResult;
import com.alipay.publiccore.core.model.account.EventOperationReq;

public final class EventOperationTask implements Runnable {
	final String actionParam;
	final ActionCallback request;
	final EventOperationLoader owner;
	final ChatRequestType statusCode;
	final Context context;

	public EventOperationTask(EventOperationLoader eventOperationLoader, ActionCallback actionCallback,
                              String actionParam, ChatRequestType releaseVersion, Context context) {
		this.owner = eventOperationLoader;
		this.request = actionCallback;
		this.actionParam = actionParam;
		this.statusCode = releaseVersion;
		this.context = context;
	}

	public final void run() {
		try {
			long rpcStartTime = System.currentTimeMillis();
			// Static, so it holds the start time of the latest call from any loader.
			EventOperationLoader.lastRpcTime = rpcStartTime;
			EventOperationReq eventOperationReq = new EventOperationReq();
			eventOperationReq.agreementId = this.request.agreementId;
			eventOperationReq.publicId = this.request.publicId;
			eventOperationReq.thirdAccountId = this.request.thirdAccountId;
			eventOperationReq.actionParam = this.actionParam;
			eventOperationReq.appVersion = PubSvcUtil.getProductVersion();
			eventOperationReq.userId = PpChatUtils.getCurrentUserId();
			// The proxy is stored on the loader, so later tasks of the same loader reuse it.
			if(this.owner.eventOperationFacade == null) {
				this.owner.eventOperationFacade = ((RpcService) AlipayApplication.getInstance()
						.getMicroApplicationContext().findServiceByInterface(RpcService.class.getName())).getRpcProxy(EventOperationFacade.class);
			}
			ListMessageResult listMessageResult = this.owner.eventOperationFacade.operation(eventOperationReq);
			LoggerFactory.getTraceLogger().info("devlog",
					"RPC cost time :" + (System.currentTimeMillis() - rpcStartTime));
			this.owner.notifyResult(listMessageResult, this.statusCode);
		} catch (RpcException e) {
			// Progress is dismissed before rethrowing because listeners are not notified on this
			// path; the exception leaves run, since the sibling catch below does not see it.
			if (e.getCode() == 1002) {
				this.owner.dismissProgress();
				throw e;
			}
			this.owner.notifyRpcError(e, this.context);
		} catch (Exception e) {
			this.owner.notifyCodeResult(this.statusCode, e.getMessage());
		}
	}
}
