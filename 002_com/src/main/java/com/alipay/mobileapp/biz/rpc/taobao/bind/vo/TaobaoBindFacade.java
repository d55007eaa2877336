package com.alipay.mobileapp.biz.rpc.taobao.bind.vo;

/**
 * The request type BindTaobaoReq is resolved from this same package.
 */
public interface  TaobaoBindFacade {
	
	/**
	 * 支付宝账号绑定服务
	 */
	public BindTaobaoRes alipayAccountBinding(BindTaobaoReq bindTaobaoReq);

}
