/*
 * Serializable bill detail result extending CommonResult, in which amounts and dates are held as
 * strings. It also holds a raw transfer-in state list and memo, image and URL extension strings.
 */
package com.alipay.mobilewealth.biz.service.gw.result.mfund;

import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;

/**
 * 查询单据详情
 */
public class FundQueryBillDetailResult extends CommonResult implements Serializable {

    /**单据类型 */
    public String                      transType;

    /** 交易日期 */
    public String                      transDate;

    /** 交易金额 */
    public String                      transAmount;

    /** 单据状态 */
    public String                      billStatus;

    /** 交易名称*/
    public String                      transName;

    /** 转入信息 */
    public List     transferInStateList;

    public String                      memo;

    public String                      extendImg;

    public String                      extendUrl;

}
