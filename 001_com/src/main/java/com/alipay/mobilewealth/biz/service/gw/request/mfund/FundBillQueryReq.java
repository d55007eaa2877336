package com.alipay.mobilewealth.biz.service.gw.request.mfund;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;

/**
 * 账单项查询请求
 * 
 */
public class FundBillQueryReq extends ToString implements Serializable {

    //当前页
    public int currentPage = 1;
    //每页查询条数
    public int pageSize = 15;
    //筛选条件
    public String filterCodition;

}
