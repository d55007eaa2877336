/*
 * Plain public holder of payment description, pay URL, exchange-rate text and icon URL.
 */
package com.alipay.ap.apshopcenter.common.service.dynamic.facade.model;

public class PayInfo {

    public String desc;
    public String payUrl;
    public String exchangeRateInfo;
    public String iconUrl;

}
