/*
 * Serializable result bean adding one public nick string to the fields of MobileSecurityResult.
 */
package com.alipay.mobilesecurity.core.model.taobaonick;

import com.alipay.mobilesecurity.common.service.model.MobileSecurityResult;

import java.io.Serializable;

public class TaobaoNickQueryRes extends MobileSecurityResult implements Serializable{
    /**
     * 淘宝Nick
     */
    public String taobaoNick;
    
}
