/*
 * Names one bill record by bizInNo, bizType and bizSubType for a contact action, with clientType
 * and gmtCreate.
 */
package com.alipay.mobilebill.biz.bill.model.contact;

import com.alipay.mobilebill.common.util.ToString;

import java.io.Serializable;

public class ContactActionRequest extends ToString implements Serializable {
    public String bizInNo;
    public String bizSubType;
    public String bizType;
    public String clientType;
    public long gmtCreate;
}
