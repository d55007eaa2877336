/*
 * Serializable request bean with one public callback URL string, extending the ToString base
 * class.
 */
package com.alipay.mobilesecurity.core.model.taobaonick;

import com.alipay.mobilesecurity.common.service.model.ToString;

import java.io.Serializable;

public class TaobaoNickH5UrlQueryReq extends ToString implements Serializable{ 
    /**
     * 回调url
     */
    public String callBackUrl;
    
}
