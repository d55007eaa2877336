/*
 * A CommonResult subclass that returns attention entries in a raw List, so callers cast each
 * element.
 */
package com.alipay.secuprod.biz.service.gw.asset.result;

import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;

public class ProdAttentionDataResult extends CommonResult implements Serializable {

    /**
	 * 数据列表
	 */
    public List dataList;

}
