/*
 * Serializable result bean adding one public H5 URL string to the fields of MobileSecurityResult.
 */
package com.alipay.mobilesecurity.core.model.taobaonick;

import com.alipay.mobilesecurity.common.service.model.MobileSecurityResult;

import java.io.Serializable;

public class TaobaoNickH5UrlQueryRes extends MobileSecurityResult implements Serializable{ 
	/**
     * h5url
     */
    public String h5Url;
    
}
