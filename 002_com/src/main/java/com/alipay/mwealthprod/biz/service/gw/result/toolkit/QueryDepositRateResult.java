/*
 * Deposit rate result: three raw rate lists plus an untyped map for extra data.
 */
package com.alipay.mwealthprod.biz.service.gw.result.toolkit;

import com.alipay.mwealthprod.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * QueryDepositRateResult.java
 *
 */
public class QueryDepositRateResult extends CommonResult implements Serializable {
    public List currentDepositRateList;  //活期存款利率
    public List fixedDepositRateList;    //定期存款利率
    /**
     * Kept apart from the current and fixed lists; nothing here links them.
     */
    public List depositRateList;         //存款利率
    /**
     * Raw Map; its keys and values are untyped.
     */
    public Map  extInfo;
}
