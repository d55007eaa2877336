/*
 * Runs a third-account apply call for one account id, then hands its result and a display name to
 * PPChatApp.postAddThirdResult, along with the app and activity it was built with. The name is the
 * given publicId unless that is empty; in that case it comes from the stored account for the
 * current user.
 */
package com.alipay.mobile.pubsvc.app;

import android.app.Activity;

import com.alipay.android.phone.publicplatform.common.api.DaoHelper;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.PpChatUtils;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;
import com.alipay.mobile.pubsvc.db.data.PubSvcAccountBean;
import com.alipay.publiccore.client.result.ApplyThirdAccountRes;

/**
 * 账号查询
 */
final class AccountQueryTask implements Runnable {
	final String accountId;
	final String publicId;
	final Activity activity;
	final PPChatApp app;

	AccountQueryTask(PPChatApp app, String accountId, String publicId, Activity activity) {
		this.app = app;
		this.accountId = accountId;
		this.publicId = publicId;
		this.activity = activity;
	}
	@Override
	public void run() {
		/** 1. 请求账户结果 */
		final ApplyThirdAccountRes result = PubSvcUtil.applyThirdAccount(accountId);
		
		/** 2. 通知ui*/
		String publicName = publicId;
		/** 2.1. 名称为空时从数据库查询账户 */
		if (StringUtils.isEmpty(publicId)) {
			PubSvcAccountBean account = DaoHelper.getPpchatDaoInstance().queryPubSvcAccount(accountId,
	    			PpChatUtils.getCurrentUserId());
			if (account != null && account.mAccountLayoutInfo != null) {
				publicName = account.mAccountLayoutInfo.publicName;
			}else {// 账户不存在，直接返回
				return;
			}
		}
		/** 2.2 通知ui */
		PPChatApp.postAddThirdResult(app, activity, publicName, result);
	}
	
}
