/*
 * Sends the account-binding RPC for one user id and records its timing and outcome.
 * alipayAccountBinding fills a BindTaobaoReq from the user id, the IMEI and IMSI from DeviceInfo,
 * and the product, version, SDK and umid values from AppInfo. It then calls the inherited
 * mRpcInterface and logs through a TimeConsumingLogAgent, which is committed on success, on a null
 * response and on RpcException.
 */
package com.ali.user.mobile.service.impl;

import android.content.Context;

import com.ali.user.mobile.info.AppInfo;
import com.ali.user.mobile.info.DeviceInfo;
import com.ali.user.mobile.log.BehaviourIdEnum;
import com.ali.user.mobile.log.TimeConsumingLogAgent;
import com.ali.user.mobile.service.AccountBindService;
import com.ali.user.mobile.service.BaseBizService;
import com.alipay.aliusergw.biz.shared.facade.AccountBindFacade;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobileapp.biz.rpc.taobao.bind.facade.BindTaobaoReq;
import com.alipay.mobileapp.biz.rpc.taobao.bind.facade.BindTaobaoRes;

public class AccountBindServiceImpl extends BaseBizService<AccountBindFacade> implements AccountBindService {

	public AccountBindServiceImpl(Context context) {
		super(context);
	}

	@Override
	public BindTaobaoRes alipayAccountBinding(String userid) {

		// Started before the try, so the timing also covers building the request.
		TimeConsumingLogAgent logAgent = new TimeConsumingLogAgent(mContext, BehaviourIdEnum.DOCHECK,
				"YWUC-JTTYZH-C29");
		logAgent.logStart().logSeedID("alipayAccountBinding").logFacade("alipay.client.bindTaobaoAccount");

		try {
			BindTaobaoReq bindTaobaoReq = new BindTaobaoReq();

			bindTaobaoReq.userid = userid;
			bindTaobaoReq.imei = DeviceInfo.getInstance().getIMEI();
			bindTaobaoReq.imsi = DeviceInfo.getInstance().getIMSI();
			bindTaobaoReq.productId = AppInfo.getInstance().getProductId();
			bindTaobaoReq.productVersion = AppInfo.getInstance().getProductVersion();
			bindTaobaoReq.sdkVersion = AppInfo.getInstance().getSdkVersion();
			bindTaobaoReq.umidToken = AppInfo.getInstance().getUmid();

			BindTaobaoRes bindTaobaoRes = mRpcInterface.alipayAccountBinding(bindTaobaoReq);

            // A null response is logged as N and returned as null, so callers must check for it.
            if(bindTaobaoRes == null){
                logAgent.logEnd()
				.logStatus("N")
				.logStatusMsg("BindTaobaoRes=null").commit();
                return bindTaobaoRes;
            }

			// Only resultCode "1000" logs Y; any other code logs N, with the code as the message.
			logAgent.logEnd()
					.logStatus("1000".equals(bindTaobaoRes.resultCode)? "Y": "N")
					.logStatusMsg(bindTaobaoRes.resultCode).commit();

			return bindTaobaoRes;

		} catch (RpcException e) {
			TimeConsumingLogAgent.logRpcException(logAgent, e);
			logAgent.logEnd().commit();
			throw e;
		}
	}

}
