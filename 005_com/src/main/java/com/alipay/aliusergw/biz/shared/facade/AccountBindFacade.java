package com.alipay.aliusergw.biz.shared.facade;

import com.alipay.mobileapp.biz.rpc.taobao.bind.facade.BindTaobaoReq;
import com.alipay.mobileapp.biz.rpc.taobao.bind.facade.BindTaobaoRes;

/**
 * Sign-in gateway facade for binding the account to a Taobao account.
 */
public interface AccountBindFacade {

	/**
	 * 支付宝账户绑定淘宝账户 (alipay.client.bindTaobaoAccount)
	 */
	public BindTaobaoRes alipayAccountBinding(BindTaobaoReq req);
}
