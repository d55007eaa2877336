/*
 * Serializable bean with ToString support holding a remaining amount, a status string and a
 * package-private raw map of extra data.
 */
package com.alipay.mobilewealth.core.model.models.mfund;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;
import java.util.Map;

public class FundAutoTransferInSet extends ToString
    implements Serializable
{

    public FundAutoTransferInSet()
    {
    }

    public String leftAmount;
    public String status;
    Map extraInfo;
}
