/*
 * Request fields for removing a contact, identified by user id, login id or mobile number.
 */
package com.alipay.mobileprod.biz.contact.dto;

import com.alipay.mobileprod.core.model.BaseReqVO;

import java.io.Serializable;

/**
 * 删除联系人
 * 
 */
public class ContactRemoveReq extends BaseReqVO implements Serializable {
    public String contactUserId;
    
    public String contactUserLoginId;
    
    /** 本机唯一标识 */
    public String deviceId;
    
    /**
     * Contact's mobile number.
     */
    public String mobileNo;
}
