/*
 * Serializable bean describing a fund: code, name, rates and income, institution details and a raw
 * notices map.
 */
package com.alipay.mobilewealth.core.model.models.mfund;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;
import java.util.Map;

public class FundInfo extends ToString
    implements Serializable
{

    public FundInfo()
    {
        // New instances allow purchase until the flag is cleared, and notices starts as null
        // rather than an empty map.
        canPurchase = true;
        notices = null;
    }

    public String fundCode;
    public String fundName;
    public boolean canPurchase;
    public String weekRate;
    public FundInstInfo fundInstInfo;
    public String tenThousandIncome;
    public Map notices;
}
