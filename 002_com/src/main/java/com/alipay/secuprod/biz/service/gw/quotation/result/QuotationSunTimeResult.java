/*
 * Result with a title and a raw data list. It also holds column titles for two EPS years and the
 * close price, plus an isOpen flag that defaults to false.
 */
package com.alipay.secuprod.biz.service.gw.quotation.result;

import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.List;

public class QuotationSunTimeResult extends CommonResult implements Serializable {

    public String title;

    public List   sunTimeDataInfoList;
    
    public String epsY1Title;
    
    public String epsY2Title;
    
    public String closePriceTitle;
    
    public boolean isOpen;
}
