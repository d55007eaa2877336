/*
 * Serializable plain holder for two tip strings and two display flags.
 */
package com.alipay.mobilewealth.core.model.models.mfund;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;

public class FundTransferOutTipInfo extends ToString implements Serializable {
    public String bankChannelTip;
    public String canTransferOutZeroTip;
    /**
     * Both flags start as true, unlike the Boolean fields of FundTransferOutTipInfoPB, which start
     * null.
     */
    public boolean displayBankChannelTip = true;
    public boolean displayTransferOutTimes = true;

    public FundTransferOutTipInfo() {
    }
}
