/*
 * Serializable request holding two public level strings, the previous level and the requested
 * target level, with no logic.
 */
package com.alipay.mobilewealth.biz.service.gw.request.account;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;

public class AccountQuotaUpgradeReq extends ToString implements Serializable {
    public String lastLevel;
    public String targetLevel;
}
