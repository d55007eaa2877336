/*
 * A batch request holding an untyped List of entries and a boxed operateType code, so consumers
 * must cast the elements.
 */
package com.alipay.secuprod.biz.service.gw.asset.request.v2;

import java.io.Serializable;
import java.util.List;

public class ProdAttentionDataManageRequest implements Serializable {

    /**
	 * 数据列表
	 */
    public List    dataList;

    /**
	 * 操作类型
	 */
    public Integer operateType;

}
