/*
 * Request naming the contact to delete, plus this device's id and the mobile number.
 */
package com.alipay.mobileprod.biz.contact.dto;

import com.alipay.mobileprod.core.model.BaseReqVO;

import java.io.Serializable;

/**
 * 删除联系人
 */
public class ContactUserDelReq extends BaseReqVO implements Serializable {
    public String contactUserId;
    public String contactUserloginId;
    public String deviceId;
    public String mobileNo;
}
