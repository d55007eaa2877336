package com.alipay.mwealthprod.biz.service.gw.request.familyaccounts;

import com.alipay.mwealthprod.common.service.facade.util.ToString;

import java.io.Serializable;

/**
 * 默认分页查询
 */
public class PageReq extends ToString implements Serializable {

    /**
     * 页码
     */
    public int pageNum;

}
