/*
 * A paged attention query in which startVO gives the starting record, count the number of items to
 * fetch, and dataTypes the kinds wanted. count may be null, and the raw Set accepts any element
 * type.
 */
package com.alipay.secuprod.biz.service.gw.asset.request.v2;

import com.alipay.secuprod.biz.service.gw.asset.model.v2.ProdAttentionDataRequestVO;

import java.io.Serializable;
import java.util.Set;

public class ProdAttentionDataRequest implements Serializable {

    /**
	 * 起始查询对象
	 */
    public ProdAttentionDataRequestVO startVO;

    /**
	 * 数据获取数量
	 */
    public Integer                    count;

    /**
	 * 数据类型
	 */
    public Set                        dataTypes;
}
