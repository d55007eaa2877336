/*
 * Serializable transfer rule holding its id, two last-status texts, a raw untyped list of business
 * items and an attached memo with logo.
 */
package com.alipay.mobilewealth.biz.service.gw.model.mfund;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;
import java.util.List;

public class TransferSetRule extends ToString implements Serializable {

    public List        bizItems;
    public String      lastStatus;
    public String      lastExecutestatus;
    public String      ruleId;
    public FundAutoTransferMemoInfo fundAutoTransferMemoInfo;

}
