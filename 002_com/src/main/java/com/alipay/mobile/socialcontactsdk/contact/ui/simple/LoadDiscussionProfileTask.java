/*
 * Loads a discussion member's simple profile from a background thread. It reads the
 * discussion-specific account and the member's contact account from local stores, then shows the
 * discussion one at once if present, or a progress indicator if not. It then queries the server
 * and builds the account to show through discussionView.buildDiscussionAccount. Server data is
 * written back to both stores only when a record came back, and the final display is posted to
 * discussionView.handler as a ShowDiscussionProfileTask.
 */
package com.alipay.mobile.socialcontactsdk.contact.ui.simple;

import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.framework.service.ext.contact.DiscussionAccount;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.AliAccountDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.DiscussionAccountDaoOp;
import com.alipay.mobilerelation.rpc.protobuf.SimpleProfileResult;

final class LoadDiscussionProfileTask implements Runnable {
	final PerSimpleDiscussionView discussionView;

	LoadDiscussionProfileTask(PerSimpleDiscussionView discussionView) {
		this.discussionView = discussionView;
	}

	@Override
	public void run() {
		// Both stores are fetched lazily and cached on the view, so later runs reuse them.
		if (discussionView.discussionAccountDao == null) {
			discussionView.discussionAccountDao = UserIndependentCache
					.getCacheObj(DiscussionAccountDaoOp.class);
		}
		if (discussionView.aliAccountDao == null) {
			discussionView.aliAccountDao = UserIndependentCache.getCacheObj(AliAccountDaoOp.class);
		}
		SimpleProfileResult queryProfile = null;
		ContactAccount findAccount = discussionView.aliAccountDao.getAccountById(discussionView.userId);
		DiscussionAccount discussionAccount = discussionView.discussionAccountDao
				.getAccountById(discussionView.discussionId,
						discussionView.userId);
		boolean accountEmpty = false;
		if (discussionAccount != null) {
			discussionView.handler.post(new RefreshDiscussionViewTask(this,
					discussionAccount));
			// Set only when a local discussion account has already been posted for display; the
			// RPC failure path checks it.
			accountEmpty = true;
		} else {
			discussionView.showProgress();
		}

		try {
			queryProfile = PerSimpleDiscussionView.querySimpleProfile(discussionView.userId,
					discussionView.loginId, discussionView.source, discussionView.discussionId);

		} catch (RpcException e) {
			discussionView.logger
					.error("SocialSdk_Sdk",
							"简易profile rpc查询 异常 " + (discussionAccount == null?"本地数据也为null 不展示":"本地数据不为null 展示"));
			// With nothing local on screen, a failed RPC closes the progress indicator and popup
			// and rethrows, ending the run; with local data shown, the run goes on with a null
			// result so buildDiscussionAccount keeps the local fields.
			if (!accountEmpty) {
				discussionView.hideProgress();
				discussionView.dismissPopup();
				throw e;
			}
			
		}

		DiscussionAccount simpleprofileAccount = discussionView
				.buildDiscussionAccount(queryProfile, discussionAccount,findAccount);
		if (simpleprofileAccount != null) {
			//存储讨论ui 的数据
			if(queryProfile != null && queryProfile.record != null){
				discussionView.discussionAccountDao
				.createOrUpdateAccountInfo(simpleprofileAccount);
			}
			// Without a stored contact account, one is derived from the discussion account;
			// otherwise only nickname and head image are copied from a fresh record.
			if(findAccount == null){
				findAccount =  simpleprofileAccount.conversionToContactAccount();
			} else if(queryProfile != null && queryProfile.record != null){
				findAccount.nickName = queryProfile.record.nickName;
				findAccount.headImageUrl = queryProfile.record.headImg;
			}
			//存储单聊profile数据
			if(findAccount != null && queryProfile != null && queryProfile.record != null){
				discussionView.aliAccountDao.createOrUpdateAccountInfo(findAccount);
			}
			
			discussionView.handler.post(new ShowDiscussionProfileTask(this,
					simpleprofileAccount));

		} else {
			// buildDiscussionAccount returns null only when there is neither a record nor a stored
			// discussion account, so nothing can be shown.
			discussionView.logger.error("SocialSdk_Sdk", "讨论组简易profile rpc查询 account为null");
			discussionView.hideProgress();
			discussionView.dismissPopup();
		}
	}
}
