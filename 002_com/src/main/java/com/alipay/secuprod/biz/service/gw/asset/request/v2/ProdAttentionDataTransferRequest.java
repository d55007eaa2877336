/*
 * A request holding only a boxed count, which is null when unset.
 */
package com.alipay.secuprod.biz.service.gw.asset.request.v2;

import java.io.Serializable;

public class ProdAttentionDataTransferRequest implements Serializable {

    /**
	 * 数据获取数量
	 */
    public Integer count;
}
