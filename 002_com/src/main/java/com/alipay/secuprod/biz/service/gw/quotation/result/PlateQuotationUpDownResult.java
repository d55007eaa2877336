/*
 * Standalone result that does not extend CommonResult. It declares its own success flag, which
 * defaults to true, along with a code, description, view and plate quotation list. externalData
 * starts as an empty HashMap rather than null.
 */
package com.alipay.secuprod.biz.service.gw.quotation.result;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlateQuotationUpDownResult {
    
    /**
     * 是否返回成功
     */
    public boolean success = true;
    
    /**
     * 错误码
     */
    public String     resultCode;
    
    /**
     * 错误码显示信息
     */
    public String     resultDesc;
    
    /**
     * 结果视图
     */
    public String     resultView;  
    
    /**
     * 板块行情列表
     */
    public List quotationList;
    
    /**
     * 外部数据对象
     */
    public Map     externalData = new HashMap();
    
}
