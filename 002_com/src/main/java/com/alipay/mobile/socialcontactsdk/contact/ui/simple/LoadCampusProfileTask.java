/*
 * Shows a campus member's simple profile from a background thread. It looks up the locally stored
 * account and posts a refresh with it, then queries the server. When the server returns a record,
 * it posts a second refresh with the merged account and writes that account to the account store.
 * Both refreshes go through campusView.handler, so view work runs on the handler's thread while
 * the lookup, RPC and store write stay on this thread.
 */
package com.alipay.mobile.socialcontactsdk.contact.ui.simple;

import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.AliAccountDaoOp;
import com.alipay.mobilerelation.rpc.protobuf.SimpleProfileResult;

final class LoadCampusProfileTask implements Runnable {
	final PerSimpleCampusView campusView;

	LoadCampusProfileTask(PerSimpleCampusView campusView) {
		this.campusView = campusView;
	}

	@Override
	public void run() {
		ContactAccount findAccount = campusView.findAccount(campusView.userId);
		campusView.hideProgress();
		// Posted before the RPC, so local data is assigned and shown on the handler thread first.
		campusView.handler.post(new RefreshCampusViewTask(this, findAccount));
		SimpleProfileResult queryProfile = null;
		try {
			queryProfile = PerSimpleCampusView.querySimpleProfile(
					campusView.userId, campusView.loginId, campusView.source,"");
		} catch (RpcException e) {
			campusView.logger.error("SocialSdk_Sdk",
					"简易profile rpc查询 异常 " + (findAccount == null ? "本地数据也为null 不展示" : "本地数据不为null 展示"));
		}
		if(queryProfile != null && queryProfile.record != null){
			// With a record, mergeProfile never returns null.
			ContactAccount merged = PerSimpleCampusView.mergeProfile(queryProfile, findAccount);
			campusView.handler.post(new RefreshCampusViewTask(this, merged));
			// The store is fetched on first need and kept on the view, so later runs reuse it.
			if(campusView.accountDao == null){
				campusView.accountDao = UserIndependentCache.getCacheObj(AliAccountDaoOp.class);
			}
			campusView.accountDao.createOrUpdateAccountInfo(merged);
		}

	}
}
