/*
 * Sub-page request with a scene, code, table number, a single blockIds string, a page name, a
 * source and two logging strings.
 */
package com.alipay.kbshopdetail.rpc.request;

import com.alipay.kbshopdetail.rpc.base.BaseShopRpcRequest;

public class MerchantDetailSubRequest extends BaseShopRpcRequest {
	
	public String bizScene;
	public String code;
	public String tableNo;
	public String blockIds;
	public String pageName;
	public String srcFrom;
	public String extLog;
	public String dtLogMonitor;
}
