/*
 * Serializable bean of display flags and tip texts used for transfer-out.
 */
package com.alipay.mobilewealth.core.model.models.mfund;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;

public class FundTransferOutTipInfo extends ToString
    implements Serializable
{

    public FundTransferOutTipInfo()
    {
        // Both display flags default to true here, instead of the false that Java gives boolean
        // fields.
        displayBankChannelTip = true;
        displayTransferOutTimes = true;
    }

    public boolean displayTransferOutTimes;
    public String canTransferOutZeroTip;
    public boolean displayBankChannelTip;
    public String bankChannelTip;
}
