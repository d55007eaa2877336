package com.alipay.mobilesecurity.core.model.account.certify;

import com.alipay.mobilesecurity.common.service.model.MobileSecurityResult;

import java.io.Serializable;

/**
 * Result of the gateway operation that returns it; success, result code and message come from
 * MobileSecurityResult.
 */
public class RealNameUpgradeOrTempResult extends MobileSecurityResult implements Serializable {
}
