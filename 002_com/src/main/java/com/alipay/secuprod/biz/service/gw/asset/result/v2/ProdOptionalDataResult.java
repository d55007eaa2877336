/*
 * A watchlist listing result that extends CommonResult. It holds the entries, a second list of
 * quotation data, an operateTime string, a raw extra map and a map of small icons for each
 * category. Every collection here is a raw type.
 */
package com.alipay.secuprod.biz.service.gw.asset.result.v2;

import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 自选列表获取结果DTO
 * 
 */
public class ProdOptionalDataResult extends CommonResult implements Serializable {
    /**
     * 自选数据列表
     */
    public List                    dataList;

    /**
     * mri行情数据
     */
    public List                    mriDataList;

    /**
	 * 操作时间
	 */
    public String                  operateTime;

    public Map                     externParams;

    /**
     * 品类的小图标配置
     */
    public Map                     iconMaps;
}
