/*
 * Empty base class that ApiResult and RiskDataReportRequest extend; it adds no members.
 */
package com.alipay.kbsecurity.common.service.facade.common;

public class ToString {
}
