/*
 * Declares one RPC call, keyed by its OperationType string, that turns a BindTaobaoReq into a
 * BindTaobaoRes.
 */
package com.alipay.mobileapp.biz.rpc.taobao.bind.vo;

import com.alipay.mobile.framework.service.annotation.OperationType;

public interface  TaobaoBindFacade {
	
	/**
	 * 支付宝账号绑定服务
	 */
	@OperationType("alipay.client.bindTaobaoAccount")
	public BindTaobaoRes alipayAccountBinding(BindTaobaoReq bindTaobaoReq);

}
