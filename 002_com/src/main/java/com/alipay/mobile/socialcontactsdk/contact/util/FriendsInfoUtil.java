/*
 * Sets or clears the blacklist flag on another user through the relation-management RPC, and
 * copies a successful result into the local account store. setOrCancelBlacklist chooses a thread
 * by direction. Blocking posts a BlacklistConfirmRunnable to the activity's UI thread, and
 * unblocking runs a BlacklistSetRunnable on BackgroundExecutor. setOrCancelBlacklistByRpc looks
 * the user up in contacts, then in discussion-group members. It sends the request, updates the
 * caches and reports to the listener, with an optional progress dialog around the call.
 */
package com.alipay.mobile.socialcontactsdk.contact.util;

import android.app.Activity;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.framework.service.ext.contact.DiscussionAccount;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.AliAccountDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.DiscussionAccountDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.RecommendationFriendDaoOp;
import com.alipay.mobilerelation.biz.shared.req.SetBlackedReq;
import com.alipay.mobilerelation.biz.shared.rpc.AlipayRelationManageService;
import com.alipay.mobilerelation.common.service.facade.result.BaseResult;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.ArrayList;
import java.util.List;

public class FriendsInfoUtil{
	/**
	 * Outcome callback for setOrCancelBlacklistByRpc: each call reports at most one of these
	 * methods, and a null RPC result reports neither.
	 */
	public interface OnBlacklistSetListener {
		void onFail();
		void onSuccess();
	}

	public static void setOrCancelBlacklist(final Activity activity, String targetUserId, boolean showDialog, boolean isBlack, final OnBlacklistSetListener listener) {
        if (isBlack) { // 拉黑：在UI线程处理
        	final BlacklistConfirmRunnable runnable = new BlacklistConfirmRunnable(activity, targetUserId, showDialog, isBlack, listener);
        	activity.runOnUiThread(runnable);
        } else { // 取消拉黑：在后台线程处理
        	BackgroundExecutor.execute(new BlacklistSetRunnable(activity, targetUserId, showDialog, isBlack, listener));
        }
    }
	
	/**
	 * Makes the RPC on the calling thread and waits for it. onFail fires when the user is in
	 * neither local table, when resultCode is not 100, or on RpcException. onSuccess fires only
	 * for resultCode 100.
	 */
	static void setOrCancelBlacklistByRpc(final Activity activity, String userId, boolean showDialog, boolean isBlack, OnBlacklistSetListener listener){
		LoggerFactory.getTraceLogger().debug("SocialSdk_Sdk", "FriendsInfoUtil setOrCancelBlacklistByRpc begin");
		// Only BaseActivity and BaseFragmentActivity get a dialog, and the finally block repeats
		// the same test so the dismiss matches the show.
		if (showDialog && (activity instanceof BaseActivity || activity instanceof BaseFragmentActivity)) {
            if (activity instanceof BaseActivity) {
                ((BaseActivity) activity).showProgressDialog(null);
            } else {
                ((BaseFragmentActivity) activity).showProgressDialog(null);
            }
        }
		AliAccountDaoOp aliAccountDaoOp = UserIndependentCache.getCacheObj(AliAccountDaoOp.class);
		ContactAccount contactAccount = aliAccountDaoOp.getAccountById(userId);
		// 联系人中没有时，从群成员中查找
		if (contactAccount == null) {
			DiscussionAccountDaoOp daoOp = UserIndependentCache.getCacheObj(DiscussionAccountDaoOp.class);
			DiscussionAccount disAccount = daoOp.getFirstAccountById(userId);
			if (disAccount == null) {
				if (listener != null) {
				    listener.onFail();
				}
				// Returns before any request is built when the id is in neither the contact table
				// nor the discussion-member table.
				return;
			}
			// Converting the group member gives both lookup paths the same ContactAccount for the
			// request and the cache update that follow.
			contactAccount = disAccount.conversionToContactAccount();
		}
		try {
			SetBlackedReq req = new SetBlackedReq();
			req.targetUserId = contactAccount.userId;
			// The request carries both the user id and the account name taken from the resolved
			// record.
			req.alipayAccount = contactAccount.account;
			req.blacked = isBlack;
			MicroApplicationContext context = AlipayApplication.getInstance().getMicroApplicationContext();
			RpcService rpcService = (RpcService) context.findServiceByInterface(RpcService.class.getName());
			AlipayRelationManageService manageService = rpcService.getRpcProxy(AlipayRelationManageService.class);
			BaseResult result = manageService.setBlacked(req);
			if (result != null) {
				if (result.resultCode == 100) {
					LoggerFactory.getTraceLogger().debug("SocialSdk_Sdk", "SocialRecentListView setOrCancelBlacklistByRpc:接收正常响应");
					contactAccount.blacked = isBlack; // 更新缓存和本地库
					// The record is written through the contact DAO even when it came from a group
					// member, so the contact table holds the new blacked flag either way.
					aliAccountDaoOp.createOrUpdateAccountInfo(contactAccount);
					if (isBlack) {
						// 对方黑名单之后，要将Recommendation表中该好友删除
						List<String> objectIds = new ArrayList<String>(1);
						objectIds.add(contactAccount.userId);
						UserIndependentCache.getCacheObj(RecommendationFriendDaoOp.class).deleteFriendsAndUpdateRecent(objectIds);
					}
					if (listener != null) {
					    listener.onSuccess();
					}
				} else {
					if (listener != null) {
					    listener.onFail();
					}
					// The listener hears about the failure first; the result is then passed to
					// ToastResultRunnable on the UI thread.
					ToastResultRunnable runnable = new ToastResultRunnable(activity, result);
					activity.runOnUiThread(runnable);
					LoggerFactory.getTraceLogger().debug("SocialSdk_Sdk", "SocialRecentListView setOrCancelBlacklistByRpc:请求失败");
				}
			}
		} catch (RpcException e) {
			LoggerFactory.getTraceLogger().error("SocialSdk_Sdk", e);
			if (listener != null) {
			    listener.onFail();
			}
			// Rethrowing lets the runnable that called this see the RPC failure after onFail; the
			// finally block still dismisses the dialog. Other runtime exceptions skip onFail and
			// propagate directly.
			throw e;
		} finally {
			if (showDialog && (activity instanceof BaseActivity || activity instanceof BaseFragmentActivity)) {
                if (activity instanceof BaseActivity) {
                    ((BaseActivity) activity).dismissProgressDialog();
                } else {
                    ((BaseFragmentActivity) activity).dismissProgressDialog();
                }
            }
		}
	}
}
