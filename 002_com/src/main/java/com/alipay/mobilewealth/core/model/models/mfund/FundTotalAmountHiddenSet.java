package com.alipay.mobilewealth.core.model.models.mfund;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;
import java.util.Map;

/**
 * Serializable ToString bean with a flag for hiding the total amount and an untyped map of extra
 * information.
 */
public class FundTotalAmountHiddenSet extends ToString
    implements Serializable
{

    public FundTotalAmountHiddenSet()
    {
    }

    public boolean hidden;
    public Map extInfo;
}
