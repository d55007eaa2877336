/*
 * Serializable ToString bean for one profit chart: a name, a flag string and an untyped list of
 * income rate entries.
 */
package com.alipay.mobilewealth.core.model.models.mfund;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;
import java.util.List;

public class FundProfitChartInfo extends ToString
    implements Serializable
{

    public FundProfitChartInfo()
    {
    }

    public String chartName;
    public String chartFlag;
    public List fundIncomeRateList;
}
