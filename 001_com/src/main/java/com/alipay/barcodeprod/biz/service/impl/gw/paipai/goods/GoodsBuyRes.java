package com.alipay.barcodeprod.biz.service.impl.gw.paipai.goods;

import java.io.Serializable;

/**
 * Result of PaiGoodsFacade.buy: the trade to pay, its business type and subtype for the cashier,
 * and bizcontext, a JSON object of extra cashier parameters.
 */
public class GoodsBuyRes implements Serializable {

	public String tradeNo;
	public String bizType;
	public String subBizType;
	public String bizcontext;
}
