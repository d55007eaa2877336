/*
 * Share-result handler for one community. When the user picks share targets, it sends one
 * share-community RPC per target, each with a fresh client message id. Each RPC gets a
 * ShareCommunityCallback that closes the progress dialog and handles the reply. Cancel and success
 * only log.
 */
package com.alipay.mobile.group.util;

import android.app.Activity;
import android.os.Bundle;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.group.proguard.presenter.CommunityPresenter;
import com.alipay.mobile.personalbase.service.SocialSdkShareService;
import com.alipay.mobile.personalbase.share.selection.ShareTarget;
import com.alipay.mobilecommunity.common.service.rpc.req.ShareCommunityReq;

import java.util.Iterator;
import java.util.List;

final class CommunityShareHandler implements
		SocialSdkShareService.ShareResultHandler
{
	final String communityId;

	CommunityShareHandler(String paramString)
	{
		this.communityId = paramString;
	}

	public final void onShareCanceled(Bundle paramBundle)
	{
		LogCatUtil.debug("GrpUtil", "onShareCanceled");
	}

	public final void onShareSucceed(Bundle paramBundle)
	{
		LogCatUtil.debug("GrpUtil", "onShareSucceed");
	}

	/**
	 * Always returns false, whether requests were sent, the list was missing or something threw.
	 * Any Throwable is logged and swallowed.
	 */
	public final boolean onTargetSelected(Activity activity, Bundle paramBundle)
	{
		try
		{
			LogCatUtil.debug("GrpUtil", "onShareCanceled");
			List list = (List) paramBundle.getSerializable("shareTargets");
			// Without a target list nothing is sent and no dialog is shown.
			if (list == null)
				return false;
			// Each callback dismisses this dialog, so with several targets the first reply closes
			// it.
			if ((activity instanceof BaseActivity))
				((BaseActivity) activity).showProgressDialog("");
			ShareTarget target;
			for (Iterator iterator = list.iterator(); iterator.hasNext();)
			{
				target = (ShareTarget) iterator.next();
				ShareCommunityReq req = new ShareCommunityReq();
				req.clientMsgId = GroupUtil.generateSessionId();
				req.receiverId = target.getTargetId();
				req.communityId = this.communityId;
				// The target type is sent in its string form, so type 1 becomes "1".
				req.receiverUserType = String.valueOf(target.getTargetType());
				CommunityPresenter.shareCommunity(req,
						new ShareCommunityCallback(this, activity, req));
			}
		} catch (Throwable localThrowable)
		{
			LogCatLog.e("GrpUtil", localThrowable);
		}
		return false;
	}
}
