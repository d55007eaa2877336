/*
 * Declares three real-name calls, each taking one request and returning its own result, and bound
 * to a gateway operation by its @OperationType string.
 */
package com.alipay.mobilesecurity.biz.gw.service.account;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobilesecurity.core.model.account.certify.DoRealNameReq;
import com.alipay.mobilesecurity.core.model.account.certify.DoRealNameResult;
import com.alipay.mobilesecurity.core.model.account.certify.RealNameUpgradeOrTempRequest;
import com.alipay.mobilesecurity.core.model.account.certify.RealNameUpgradeOrTempResult;
import com.alipay.mobilesecurity.core.model.account.certify.RealNameUpgradeRequest;
import com.alipay.mobilesecurity.core.model.account.certify.RealNameUpgradeResult;

public interface RealNameFacade {
    /**
     * 升级实名
     */
    @OperationType("alipay.mobile.security.realName.upgradeRealName")
    public RealNameUpgradeResult upgradeRealName(RealNameUpgradeRequest req);

    /**
     * 实名
     */
    @OperationType("alipay.mobile.security.realName.doRealName")
    public DoRealNameResult doRealName(DoRealNameReq req);

    /**
     * Has no description, unlike the two calls above; it has its own request and result types and
     * its own operation name.
     */
    @OperationType("alipay.mobile.security.realName.upgradeOrTempRealName")
    public RealNameUpgradeOrTempResult upgradeOrTempRealName(RealNameUpgradeOrTempRequest req);
}
