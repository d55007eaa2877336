/*
 * Single RPC operation that exchanges an AuthLoginTokenReqPb for an AuthLoginTokenResPb.
 */
package com.alipay.mobileapp.biz.rpc.auth;

import com.alipay.mobileapp.biz.rpc.auth.vo.AuthLoginTokenReqPb;
import com.alipay.mobileapp.biz.rpc.auth.vo.AuthLoginTokenResPb;

public abstract interface AuthLoginTokenFacade
{
	public abstract AuthLoginTokenResPb getAuthLoginTokenPb(
			AuthLoginTokenReqPb request);
}
