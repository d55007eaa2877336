/*
 * Gateway response adding two raw lists, advisor per-stock position entries and news, plus an
 * extra parameter map to the common result fields.
 */
package com.alipay.secuprod.biz.service.gw.information.result;

import com.alipay.secuprod.common.service.facade.result.CommonResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AntWealthIndividualShareInfoListGWResult extends CommonResult implements Serializable{
	//投顾个股分仓信息列表
    public List individualShareInfoList=new ArrayList();
    //新闻列表
    public List newsList= new ArrayList();
    
    public Map extraParam;
    
    public AntWealthIndividualShareInfoListGWResult(){
    	// Created here so extraParam is never null on a freshly built instance.
    	extraParam = new HashMap();
    }
}
