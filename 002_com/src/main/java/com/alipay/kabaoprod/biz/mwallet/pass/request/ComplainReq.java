/*
 * Request naming a pass by id plus the reason for a complaint and its text; string output comes
 * from ToString.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.request;

import com.alipay.kabaoprod.service.facade.model.ToString;

import java.io.Serializable;

/**
 * 投诉请求
 */
public class ComplainReq extends ToString implements Serializable {
    
    /**
     * 卡包id
     */
    public String passId;
    
    /**
     * 投诉原因
     */
    public String complainReason;
    
    /**
     * 投诉文案
     */
    public String complainText;
    
    public ComplainReq() {}
}
