/*
 * Wire protobuf message for a chart, with a name (tag 6), a flag (tag 7) and a repeated list of
 * ProfitInfoPB entries (tag 8). fillTagValue assigns the list through immutableCopyOf, and the
 * copying constructor assigns it through copyOf, so neither stores the caller's list reference
 * directly. equals compares both strings and the list. hashCode caches one combined value in the
 * inherited hashCode field.
 */
package com.alipay.mobilewealth.core.model.models.mfund;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class FundProfitChartInfoPB extends Message {
    public static final String DEFAULT_CHARTFLAG = "";
    public static final String DEFAULT_CHARTNAME = "";
    /**
     * Empty-list default for the repeated field; the field itself still starts null.
     */
    public static final List<ProfitInfoPB> DEFAULT_FUNDINCOMERATELIST = Collections.emptyList();
    public static final int TAG_CHARTFLAG = 7;
    public static final int TAG_CHARTNAME = 6;
    public static final int TAG_FUNDINCOMERATELIST = 8;
    @ProtoField(tag = 7, type = Datatype.STRING)
    public String chartFlag;
    @ProtoField(tag = 6, type = Datatype.STRING)
    public String chartName;
    @ProtoField(label = Label.REPEATED, tag = 8)
    public List<ProfitInfoPB> fundIncomeRateList;

    public FundProfitChartInfoPB() {
    }

    public FundProfitChartInfoPB(FundProfitChartInfoPB source) {
        super();
        if (source != null) {
            this.chartName = source.chartName;
            this.chartFlag = source.chartFlag;
            this.fundIncomeRateList = copyOf(source.fundIncomeRateList);
        }
    }

    public final boolean equals(Object other) {
        return other == this || ((other instanceof FundProfitChartInfoPB) && equals(this.chartName, ((FundProfitChartInfoPB) other).chartName) && equals(this.chartFlag, ((FundProfitChartInfoPB) other).chartFlag) && equals(this.fundIncomeRateList, ((FundProfitChartInfoPB) other).fundIncomeRateList));
    }

    /**
     * Tags 6 and 7 take String values and tag 8 takes a List. Other tags are ignored, and a value
     * of another type throws ClassCastException.
     */
    public final FundProfitChartInfoPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 6:
                this.chartName = (String) value;
                break;
            case 7:
                this.chartFlag = (String) value;
                break;
            case 8:
                this.fundIncomeRateList = immutableCopyOf((List) value);
                break;
        }
        return this;
    }

    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            int hashCode;
            int hashCode2;
            if (this.chartName != null) {
                hashCode = this.chartName.hashCode();
            } else {
                hashCode = 0;
            }
            int i = hashCode * 37;
            if (this.chartFlag != null) {
                hashCode2 = this.chartFlag.hashCode();
            } else {
                hashCode2 = 0;
            }
            // Computes (chartName * 37 + chartFlag) * 37 + list hash. An empty List also hashes to
            // 1, so a null list and an empty list give the same hash.
            int i2 = i + hashCode2;
            // a missing repeated field hashes as 1
            if (this.fundIncomeRateList != null) {
                result = this.fundIncomeRateList.hashCode();
            } else {
                result = 1;
            }
            // An all-null message hashes to 1, not 0, so its value is cached after the first call.
            result += i2 * 37;
            this.hashCode = result;
        }
        return result;
    }
}
