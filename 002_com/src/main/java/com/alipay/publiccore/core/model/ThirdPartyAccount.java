/*
 * A user's account at a third party, tied to an agreement and a public account. It holds the
 * external account ID, several display names, an optional extension name-value pair and a remark.
 */
package com.alipay.publiccore.core.model;

import com.alipay.publiccore.common.service.facade.model.ToString;

import java.io.Serializable;
import java.util.Date;

/**
 * 第三方帐号数据模型类
 */
public class ThirdPartyAccount extends ToString implements Serializable {

    /** 协议ID */
    public String             agreementId;

    /** 第三方账户ID */
    public String             thirdAccountId;

    /** 用户ID */
    public String             userId;

    /** 显示名称 */
    public String             displayName;

    /** 公共号名称 */
    public String             memoName;

    /** 扩展名称类型 */
    public String             extName;

    /** 扩展名称的值 */
    public String             extValue;

    /** 展示的名称 */
    public String             showName;

    /** 展示名称的描述 */
    public String             showNameDescribe;

    /** 公共号ID */
    public String             publicId;

    /** 备注 */
    public String             remark;
    
    /**
     * This is a java.util.Date reference, so it stays null until an authorisation time is set.
     */
    public Date               authTime;
    
    /**
     * Kept as a String rather than a number, so any leading zeros are preserved.
     */
    public String             last4CardNo;
    
    public String             realName;

}
