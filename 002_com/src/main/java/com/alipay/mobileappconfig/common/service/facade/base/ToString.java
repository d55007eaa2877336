/*
 * Empty base class that UserRankReportRes extends.
 */
package com.alipay.mobileappconfig.common.service.facade.base;

public class ToString {
}
