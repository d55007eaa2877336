/*
 * Receives the outcome of the token request made in onConnected and logs an error when the status
 * is not SUCCESS; nothing else is done with the result here.
 */
package com.alipay.pushsdk.thirdparty.hw;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.huawei.hms.support.api.client.ResultCallback;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.push.TokenResult;

import java.util.Locale;

final class TokenResultCallback implements ResultCallback{

	final HuaWeiPushWorker worker;
	
	TokenResultCallback(HuaWeiPushWorker worker){
		this.worker = worker;
	}
	@Override
	public final void onResult(final Object args) {
		// The cast relies on this callback being registered only for getToken results, as
		// onConnected does.
		final TokenResult tokenResult = (TokenResult)args;
		Status status = tokenResult.getStatus();
		if (!Status.SUCCESS.equals(status)) {
            LoggerFactory.getTraceLogger().error("HuaWeiPushWorker", String.format(Locale.US, "channel-hw can't get token, status: %s", status));
		}
	}

}
