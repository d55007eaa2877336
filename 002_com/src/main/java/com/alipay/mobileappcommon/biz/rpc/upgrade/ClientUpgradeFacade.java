package com.alipay.mobileappcommon.biz.rpc.upgrade;

import com.alipay.mobileappcommon.biz.rpc.upgrade.model.ClientUpgradeReq;
import com.alipay.mobileappcommon.biz.rpc.upgrade.model.ClientUpgradeRes;

/**
 * 脚本升级接口
 *
 */


public abstract interface ClientUpgradeFacade {

    /**
     * 升级检查直接获取到最新的升级数据
     */
    public ClientUpgradeRes versionUpdateCheck(ClientUpgradeReq req);

}
