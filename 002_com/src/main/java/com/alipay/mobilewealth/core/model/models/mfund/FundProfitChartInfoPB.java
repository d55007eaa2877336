/*
 * Wire protobuf message for one profit chart under tags 6 to 8: a name, a flag and a list of
 * income rate entries. It mirrors FundProfitChartInfo. The list goes through inherited copying
 * helpers on both the constructor and tag paths. equals and hashCode compare and hash all three
 * fields, caching the hash once computed.
 */
package com.alipay.mobilewealth.core.model.models.mfund;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class FundProfitChartInfoPB extends Message
{
    public static final int TAG_CHARTFLAG = 7;
    public static final int TAG_CHARTNAME = 6;
    public static final int TAG_FUNDINCOMERATELIST = 8;
    
    public FundProfitChartInfoPB()
    {
    }

    public FundProfitChartInfoPB(FundProfitChartInfoPB info)
    {
        super();
        if(info != null)
        {
            chartName = info.chartName;
            chartFlag = info.chartFlag;
            // Unlike the two strings, the list is passed through the inherited copyOf helper
            // rather than assigned by reference.
            fundIncomeRateList = copyOf(info.fundIncomeRateList);
        }
    }

    @Override
    public final boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(!(obj instanceof FundProfitChartInfoPB))
            return false;
        FundProfitChartInfoPB info = (FundProfitChartInfoPB)obj;
        return equals(chartName, info.chartName) && equals(chartFlag, info.chartFlag) && equals(fundIncomeRateList, info.fundIncomeRateList);
    }

    public final FundProfitChartInfoPB fillTagValue(int i, Object obj)
    {
        switch(i)
        {
        default:
            break;

        case 6:
            chartName = (String)obj;
            break;

        case 7:
            chartFlag = (String)obj;
            break;

        case 8:
            // Raw List cast, so a non-List value throws ClassCastException; this path uses
            // immutableCopyOf, unlike the copy constructor.
            fundIncomeRateList = immutableCopyOf((List)obj);
            break;
        }
        return this;
    }

    @Override
    public final int hashCode()
    {
        int hashcode = hashCode;
        if(hashcode == 0)
        {
            int hashCode1;
            int i;
            int hashCode2;
            int j;
            if(chartName != null)
                hashCode1 = chartName.hashCode();
            else
                hashCode1 = 0;
            i = hashCode1 * 37;
            if(chartFlag != null)
                hashCode2 = chartFlag.hashCode();
            else
                hashCode2 = 0;
            j = 37 * (i + hashCode2);
            if(fundIncomeRateList != null)
                hashcode = fundIncomeRateList.hashCode();
            else
                hashcode = 1;
            hashcode += j;
            hashCode = hashcode;
        }
        return hashcode;
    }

    public String chartName;
    public String chartFlag;
    public List fundIncomeRateList;
    public static final String DEFAULT_CHARTNAME = "";
    public static final String DEFAULT_CHARTFLAG = "";
    public static final List DEFAULT_FUNDINCOMERATELIST = Collections.emptyList();
}
