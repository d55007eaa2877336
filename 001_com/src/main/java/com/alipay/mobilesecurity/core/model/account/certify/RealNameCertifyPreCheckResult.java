/*
 * Result of a real-name certification pre-check. It adds public fields to MobileSecurityResult: an
 * upgrade flag, a masked logonId, a quota-full flag that starts false, the conflicting userId and
 * a title.
 */
package com.alipay.mobilesecurity.core.model.account.certify;

import com.alipay.mobilesecurity.common.service.model.MobileSecurityResult;

import java.io.Serializable;

public class RealNameCertifyPreCheckResult extends MobileSecurityResult implements Serializable {

    /**
     * 是否可以升级为已激活账户
     */
    public boolean canUpgradeACertify;

    /**
     * 脱敏处理后的logonId
     */
    public String logonId;

    /**
     * 升级占用某类型的名额已满
     */
    public boolean occupyOverLimitFlag = false;

    /**
     * 姓名冲突userId
     */
    public String occupyUserId;
    /**
     * 标题
     */
    public String title;
}
