/*
 * Serializable view data for the daily transfer-in limit: an enable flag that is false unless set,
 * plus title and tip texts and a customer service link.
 */
package com.alipay.mobilewealth.biz.service.gw.model.mfund;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;

public class TransferInDailyLimitInfo extends ToString implements Serializable {

    public boolean transferInEnable;

    public String immunityTitle;

    public String immunityTip;

    public String buttonTip;

    public String availableTimeTip;

    public String customerServiceUrl;

}
