/*
 * Returns one PayChannel object, adding it to what CommonResult carries.
 */
package com.alipay.secuprod.biz.service.gw.fund.result;

import com.alipay.secuprod.biz.service.gw.fund.model.PayChannel;
import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;

/**
 * 支付渠道结果类
 */
public class PayChannelResult extends CommonResult implements Serializable {

	/**
	 * Null until set; nothing in this class fills it.
	 */
	public PayChannel payChannel;

}
