/*
 * Result of a real-name upgrade. It adds to MobileSecurityResult an upgrade flag, a masked
 * logonId, the conflicting userId, a title and a temporary-real-name flag that starts false; it
 * has no quota flag.
 */
package com.alipay.mobilesecurity.core.model.account.certify;

import com.alipay.mobilesecurity.common.service.model.MobileSecurityResult;

import java.io.Serializable;

public class RealNameUpgradeResult extends MobileSecurityResult implements Serializable {

    /**
     * 是否可以升级为已激活账户
     */
    public boolean canUpgradeACertify;

    /**
     * 脱敏处理后的logonId
     */
    public String logonId;

    /**
     * 姓名冲突userId
     */
    public String occupyUserId;

    /**
     * 标题
     */
    public String title;

    /**
     * 是否为临时实名
     */
    public boolean tempRealNameFlag = false;
}
