package com.alipay.mobilewealth.biz.service.gw.request.mfund;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;

/**
 * 基金冻结明细项查询请求
 * 
 */
public class FundFreezeDetailQueryReq extends ToString implements Serializable {

    //当前页
    public int currentPage = 1;
    //每页查询条数
    public int pageSize = 15;
    //冻结类型
    public String freezeType;

}
