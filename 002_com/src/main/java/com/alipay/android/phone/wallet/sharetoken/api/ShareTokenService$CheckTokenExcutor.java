package com.alipay.android.phone.wallet.sharetoken.api;

/**
 * TokenCheckTask calls onAfter only when the route response is non-null, and passes routeInfos and
 * bizType exactly as returned.
 */
public interface ShareTokenService$CheckTokenExcutor {

	/** 处理
	 * @param routeInfos 路由信息
	 * @param bizType 业务类型
	 */
	void onAfter(String routeInfos, String bizType);		
}
