/*
 * Request to send a reminder notice for one pass, given its id and category.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.request;

import java.io.Serializable;

/**
 * 提醒通知请求
 */
public class RemindNotifyReq implements Serializable {
    
    /**
     * 票id
     */
    public String passId;
    
    /**
     * 票卡类型
     */
    public String passCategory;
    
    public RemindNotifyReq() {
        
    }
}
