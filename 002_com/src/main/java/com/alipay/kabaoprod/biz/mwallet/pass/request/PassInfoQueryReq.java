/*
 * Request for one pass's details by pass or relation id; isPreOper defaults to false.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.request;

import java.io.Serializable;

/**
 * 票详情请求
 */
public class PassInfoQueryReq implements Serializable {
    
    /**
     * 票id
     */
    public String passId;
    
    /**
     * 关联id
     */
    public String relationId;
    
    /**
     * 是否需要生成预操作指令
     */
    public boolean isPreOper;
    
    public PassInfoQueryReq() {}
}
