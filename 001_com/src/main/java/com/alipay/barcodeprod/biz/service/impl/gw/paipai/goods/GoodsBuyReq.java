package com.alipay.barcodeprod.biz.service.impl.gw.paipai.goods;

import java.io.Serializable;

/**
 * Request of PaiGoodsFacade.buy: the code of the scanned goods.
 */
public class GoodsBuyReq implements Serializable {

	public String goodscode;
}
