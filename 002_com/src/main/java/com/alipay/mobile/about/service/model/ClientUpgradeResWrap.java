/*
 * Serializable holder that pairs an upgrade RPC result with a string recording where that result
 * came from.
 */
package com.alipay.mobile.about.service.model;

import com.alipay.mobileappcommon.biz.rpc.upgrade.model.ClientUpgradeRes;

import java.io.Serializable;

/**
 * 扩展更新结果
 */
public class ClientUpgradeResWrap implements Serializable {
    private static final long serialVersionUID = 6426222262822793603L;

    /** 更新结果 */
    public ClientUpgradeRes   clientUpgradeRes;

    /**
     * 数据来源
     */
    public String             dataSourceType;
}
