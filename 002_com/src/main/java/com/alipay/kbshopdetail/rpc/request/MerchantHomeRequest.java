/*
 * Merchant home request with a scene, code, table number, sources, the selected tab and
 * lorrezoUserProtocol, which MerchantDynamicResponse also carries.
 */
package com.alipay.kbshopdetail.rpc.request;

import com.alipay.kbshopdetail.rpc.base.BaseShopRpcRequest;

public class MerchantHomeRequest extends BaseShopRpcRequest {
	
	public String bizScene;
	
	public String code;
	
	public String tableNo;
	
	public String from;
	public String dtLogMonitor;
	public String srcFrom;
	public String selectedTabId;
	public String lorrezoUserProtocol;
}
