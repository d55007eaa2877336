/*
 * Serializable input for updating a transfer rule identified by ruleId, with the outgoing amount
 * and arriving day held as text.
 */
package com.alipay.mobilewealth.biz.service.gw.model.mfund;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;

public class TransferRuleForUpdate extends ToString implements Serializable {

    public String ruleId;
    public String transferOutAmount;
    public String arrivingDay;
    public String memo;

}
