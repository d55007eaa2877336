/*
 * The starting point of a paged attention query, made of a product id, a creation time and a data
 * type. ProdAttentionDataRequest carries it as startVO.
 */
package com.alipay.secuprod.biz.service.gw.asset.model.v2;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;
import java.util.Date;

public class ProdAttentionDataRequestVO extends ToString implements Serializable {

    /**
	 * 商品代码
	 */
    public String  productId;

    /**
	 * 创建时间
	 */
    public Date    gmtCreate;

    /**
	 * 关注的产品类型
	 */
    public Integer dataType;
}
