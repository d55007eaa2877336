/*
 * Serializable bean pairing a FundInfo with a FundUserInfo; both references start null and are set
 * directly.
 */
package com.alipay.mobilewealth.core.model.models.mfund;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;

public class FundOcertifyOpenInfo extends ToString
    implements Serializable
{

    public FundOcertifyOpenInfo()
    {
    }

    public FundInfo fundInfo;
    public FundUserInfo fundUserInfo;
}
