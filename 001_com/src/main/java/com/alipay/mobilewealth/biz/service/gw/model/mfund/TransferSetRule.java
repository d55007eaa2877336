/*
 * Serializable record of one transfer rule: an id, two status strings, a list of BizItem entries
 * and a FundAutoTransferMemoInfo. All fields are public, mutable and start null.
 */
package com.alipay.mobilewealth.biz.service.gw.model.mfund;

import com.alipay.mobilewealth.common.service.facade.util.ToString;
import com.alipay.mobilewealth.core.model.models.common.BizItem;

import java.io.Serializable;
import java.util.List;

public class TransferSetRule extends ToString implements Serializable {
    public String                    ruleId;
    public String                    lastExecutestatus;
    public List<BizItem>             bizItems;
    public FundAutoTransferMemoInfo  fundAutoTransferMemoInfo;
    public String                    lastStatus;
}
