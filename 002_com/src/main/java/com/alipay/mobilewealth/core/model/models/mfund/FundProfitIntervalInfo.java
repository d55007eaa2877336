package com.alipay.mobilewealth.core.model.models.mfund;

import com.alipay.mobilewealth.common.service.facade.util.ToString;

import java.io.Serializable;

/**
 * Serializable ToString bean of strings for a profit ranking over a period: statistics date, rank
 * and its text, user count, city, area validity and an icon show count.
 */
public class FundProfitIntervalInfo extends ToString
    implements Serializable
{

    public FundProfitIntervalInfo()
    {
    }

    public String statisticsDate;
    public String ranking;
    public String rankingDesc;
    public String userCount;
    public String cityName;
    public String areaValid;
    public String iconShowCount;
}
