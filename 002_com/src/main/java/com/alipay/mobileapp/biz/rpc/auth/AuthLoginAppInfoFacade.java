/*
 * Single RPC operation that exchanges an AuthLoginAppInfoReqPb for an AuthLoginAppInfoResPb.
 */
package com.alipay.mobileapp.biz.rpc.auth;

import com.alipay.mobileapp.biz.rpc.auth.vo.AuthLoginAppInfoReqPb;
import com.alipay.mobileapp.biz.rpc.auth.vo.AuthLoginAppInfoResPb;

public abstract interface AuthLoginAppInfoFacade
{
	public abstract AuthLoginAppInfoResPb getAuthLoginAppInfoPb(
			AuthLoginAppInfoReqPb request);
}
