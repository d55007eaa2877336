package com.alipay.mobileapp.biz.rpc.appauth.facade;

/**
 * Three auth RPC operations; the two status queries share one request type and one response type,
 * and signing has its own pair.
 */
public abstract interface MobileAppAuthServiceFacade
{
	public abstract AuthSignRes authSign(
			AuthSignReq request);

	/**
	 * 用户查询当前是否已签约
	 */
	public abstract GetAuthStatusRes getAuthStatus(
			GetAuthStatusReq request);

	public abstract GetAuthStatusRes getAuthStatusValidTid(
			GetAuthStatusReq request);
}
