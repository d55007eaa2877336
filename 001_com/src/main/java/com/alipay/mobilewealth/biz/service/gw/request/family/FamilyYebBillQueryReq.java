package com.alipay.mobilewealth.biz.service.gw.request.family;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;

/**
 * 家庭余额宝账单项查询请求
 * 
 */
public class FamilyYebBillQueryReq extends ToString implements Serializable {

    //当前页
    public int currentPage = 1;
    //每页查询条数
    public int pageSize = 15;
    //筛选条件
    public String filterCodition;
    //关联用户id
    public String relatedUserId;

}
