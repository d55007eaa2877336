/*
 * Handles the reply to one share-community RPC sent by CommunityShareHandler. Every outcome
 * dismisses the progress dialog when the activity is a BaseActivity. On failure it may also toast
 * the server memo. On success it passes the response's mockString to the circle-feeds share
 * channel, jumps to a platform URI built from the receiver, and finishes the activity.
 */
package com.alipay.mobile.group.util;

import android.app.Activity;

import com.alipay.mobile.beehive.rpc.RpcTask;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.emotion.util.JumpUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.personalbase.service.ShareRouteService;
import com.alipay.mobilecommunity.common.service.rpc.req.ShareCommunityReq;
import com.alipay.mobilecommunity.common.service.rpc.resp.ShareCommunityResp;

import java.util.ArrayList;

final class ShareCommunityCallback extends RpcCallback2
{
	final Activity activity;
	final CommunityShareHandler handler;
	/**
	 * Kept so onSuccess can put the receiver id and user type into the jump URI.
	 */
	final ShareCommunityReq request;

	ShareCommunityCallback(CommunityShareHandler paramCommunityShareHandler,
			Activity paramActivity, ShareCommunityReq paramShareCommunityReq)
	{
		this.handler = paramCommunityShareHandler;
		this.activity = paramActivity;
		this.request = paramShareCommunityReq;
	}

	@Override
	public final void onException(Exception paramException, RpcTask paramRpcTask)
	{
		// Only logs before closing the dialog; the user sees no message for an exception.
		super.onException(paramException, paramRpcTask);
		LogCatUtil.debug("GrpUtil", "onException ShareCommunityRespPB=");
		if ((this.activity instanceof BaseActivity))
			((BaseActivity) this.activity).dismissProgressDialog();
	}

	@Override
	public final void onFail(Object paramObject)
	{
		ShareCommunityResp localShareCommunityResp = (ShareCommunityResp) paramObject;
		super.onFail(localShareCommunityResp);
		LogCatUtil.debug("GrpUtil", "onFail ShareCommunityRespPB="
				+ localShareCommunityResp);
		if ((this.activity instanceof BaseActivity))
		{
			// The memo is toasted only when the response and memo are non-null and the result
			// status is not "100"; the dialog closes either way.
			if ((localShareCommunityResp != null)
					&& (localShareCommunityResp.memo != null)
					&& (!"100".equals(localShareCommunityResp.resultStatus)))
				((BaseActivity) this.activity).toast(
						localShareCommunityResp.memo, 0);
			((BaseActivity) this.activity).dismissProgressDialog();
		}
	}

	@Override
	public final void onSuccess(Object paramObject)
	{
		ShareCommunityResp localShareCommunityResp = (ShareCommunityResp) paramObject;
		if ((this.activity instanceof BaseActivity))
			((BaseActivity) this.activity).dismissProgressDialog();
		// A null response only closes the dialog; nothing is shared, opened or finished.
		if (localShareCommunityResp != null)
		{
			LogCatUtil.debug("GrpUtil", "onSuccess ShareCommunityRespPB="
					+ localShareCommunityResp);

			ShareRouteService shareRouteService = (ShareRouteService) AlipayApplication
					.getInstance().getMicroApplicationContext()
					.findServiceByInterface(ShareRouteService.class.getName());
			// The share service takes a list, which here holds just the one string from the
			// response.
			ArrayList arrayList = new ArrayList();
			arrayList.add(localShareCommunityResp.mockString);
			shareRouteService.share(
					ShareRouteService.CHANNEL_TYPE.CIRCLE_FEEDS, arrayList,
					null);
			// For example, receiver "u1" with type "1" appends "&tUserId=u1&tUserType=1" to the
			// URI.
			JumpUtil.startH5OrActivty("alipays://platformapi/startApp?appId=20000167&targetAppId=back&tUserId="
					+ this.request.receiverId 
					+ "&tUserType=" + this.request.receiverUserType);
			// The activity is finished only after the share and the jump have been requested.
			if (this.activity != null)
				this.activity.finish();
		}
	}
}
