/*
 * Serializable profit request: an operation type, a day count that starts at 30 unless the caller
 * sets it, and a related user id.
 */
package com.alipay.mobilewealth.biz.service.gw.request.family;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;

/**
 * 余额宝收益查询请求
 * 
 */
public class FamilyYebProfitQueryReq extends ToString implements Serializable {

    /**
     * 操作类型
     */
    public String oprType;
    /**
     * 请求的展示天数，默认30天
     */
    public int pageCount = 30;

    public String relatedUserId;

}
