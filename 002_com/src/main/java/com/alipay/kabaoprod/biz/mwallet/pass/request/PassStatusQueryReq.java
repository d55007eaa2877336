/*
 * Request to check whether a pass can be applied for, keyed by relation id.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.request;

import com.alipay.kabaoprod.service.facade.model.ToString;

import java.io.Serializable;

/**
 * 查询票状态请求
 */
public class PassStatusQueryReq extends ToString implements Serializable {
    
    /**
     * 关联id
     */
    public String relationId;
    
    public PassStatusQueryReq() {}
}
