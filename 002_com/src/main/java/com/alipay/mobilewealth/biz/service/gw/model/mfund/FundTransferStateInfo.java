/*
 * Serializable set of display strings for a transfer state: description, icon link, time point in
 * short and long form, and days of week.
 */
package com.alipay.mobilewealth.biz.service.gw.model.mfund;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;

public class FundTransferStateInfo extends ToString implements Serializable {
    public String statDesc;
    public String iconUrl;
    public String timePoint;
    public String timePointDesc;
    public String longTimePoint;
    public String daysOfWeek;

}
