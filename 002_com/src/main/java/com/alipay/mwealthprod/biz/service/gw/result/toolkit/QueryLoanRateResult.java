/*
 * Loan rate result: a general list, business and provident-fund lists with discounted variants,
 * and an extension map.
 */
package com.alipay.mwealthprod.biz.service.gw.result.toolkit;

import com.alipay.mwealthprod.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * QueryLoanRateResult.java
 *
 */
public class QueryLoanRateResult extends CommonResult implements Serializable {
    public List loanRateList;
    
    public List businessLoanRateList;  //房贷利率
    
    public List providentFundLoanRateList; //公积金利率
    
    public List discountBusinessLoanRateList;  //房贷折扣利率
    /**
     * Discounted counterpart of providentFundLoanRateList.
     */
    public List discountProvidentFundLoanRateList; //公积金折扣利率
    
    /**
     * Raw Map; its keys and values are untyped.
     */
    public Map extInfo;
}
