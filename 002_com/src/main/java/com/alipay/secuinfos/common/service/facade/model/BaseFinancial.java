/*
 * Serializable model carrying a financial report's period description and title, and extending
 * ToString.
 */
package com.alipay.secuinfos.common.service.facade.model;

import com.alipay.secuinfos.common.service.facade.util.ToString;

import java.io.Serializable;

public class BaseFinancial extends ToString implements Serializable {
    public String reportPeriodDesc;
    public String title;
}
