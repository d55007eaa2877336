/*
 * Result of the VerifyCertifyByMsp check. It adds to MobileSecurityResult an upgrade flag, the
 * conflicting Taobao nickname, a masked logonId, the conflicting userId, a title, and a quota-full
 * flag starting false. viewStyle starts as "1" until it is assigned.
 */
package com.alipay.mobilesecurity.core.model.account.certify;

import com.alipay.mobilesecurity.common.service.model.MobileSecurityResult;

import java.io.Serializable;

public class VerifyCertifyByMspRes extends MobileSecurityResult implements Serializable {

    /**
     * 是否可以升级为已激活账户
     */
    public boolean canUpgradeACertify;

    /**
     * 淘宝姓名冲突
     */
    public String occupyTaobaoNickName;

    /**
     * 脱敏处理后的logonId
     */
    public String occupyLogonId;

    /**
     * 姓名冲突userId
     */
    public String occupyUserId;

    /**
     * 标题
     */
    public String title;

    /**
     * H5文案
     */
    public String viewStyle = "1";
    /**
     * 占用某类型的名额已满
     */
    public boolean occupyOverLimitFlag = false;
}
