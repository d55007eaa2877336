/*
 * Describes one sub-sector row with its id, name, link and change ratio, plus one nested
 * QuotationPlateStockInfoVo for a stock shown with it. An unset changeRatioStatus stays 0, which
 * reads as flat.
 */
package com.alipay.secuprod.biz.service.gw.mfinquotationprod.model;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;

public class QuotationSubPlateInfoVo extends ToString implements Serializable {

    /**
     * 板块Id
     */
    public String subPlateId;

    /**
     * 板块名称
     */
    public String name;

    /**
     * 跳转地址
     */
    public String actionUrl;

    /**
     * 涨跌幅
     */
    public String changeRatio;

    /**
     * 涨跌状态
     * 1=涨，-1=跌，0=持平
     */
    public int changeRatioStatus;

    /**
     * 股票信息
     */
    public QuotationPlateStockInfoVo plateStockInfo;
}
