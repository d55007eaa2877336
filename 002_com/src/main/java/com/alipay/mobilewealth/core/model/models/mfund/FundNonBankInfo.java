/*
 * Serializable ToString bean of strings: an available amount, an over-limit tip, and guide url and
 * tip text for both normal and over-limit cases.
 */
package com.alipay.mobilewealth.core.model.models.mfund;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;

public class FundNonBankInfo extends ToString
    implements Serializable
{

    public FundNonBankInfo()
    {
    }

    public String availableAmount;
    public String overLimitTip;
    public String guideUrl;
    public String guideTip;
    public String guideUrlTip;
    public String overGuideUrlTip;
    public String overGuideUrl;
}
