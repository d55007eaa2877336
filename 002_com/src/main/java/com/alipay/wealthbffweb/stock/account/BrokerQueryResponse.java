/*
 * Holds one broker-query result as a Wire Message: a success flag, result code, description and
 * view text, a show type, a broker list, a bottom tip and two enable flags. The public fields
 * start as null. They are filled by the copy constructor or by repeated fillTagValue calls keyed
 * by the TAG_ numbers. equals and hashCode walk the same nine fields in tag order, and hashCode
 * caches its result in the inherited hashCode field.
 */
package com.alipay.wealthbffweb.stock.account;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class BrokerQueryResponse extends Message {

    /**
     * Defaults named after each field; the fields start as null and nothing in this class assigns
     * these values to them.
     */
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final Integer DEFAULT_SHOWTYPE = 0;
    public static final List DEFAULT_BROKERLIST = Collections.emptyList();
    public static final String DEFAULT_BINDBOTTOMTIP = "";
    public static final Boolean DEFAULT_ENABLEOPEN = false;
    public static final Boolean DEFAULT_ENABLEBIND = false;
    /**
     * Field numbers that fillTagValue switches on, one per field; they must stay distinct, because
     * a changed number would route a value into a different field.
     */
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    public static final int TAG_SHOWTYPE = 5;
    public static final int TAG_BROKERLIST = 6;
    public static final int TAG_BINDBOTTOMTIP = 7;
    public static final int TAG_ENABLEOPEN = 8;
    public static final int TAG_ENABLEBIND = 9;
    public String bindBottomTip;
    public List brokerList;
    public Boolean enableBind;
    public Boolean enableOpen;
    public String resultCode;
    public String resultDesc;
    public String resultView;
    public Integer showType;
    public Boolean success;

    public BrokerQueryResponse() {

    }

    /**
     * Copies every field from the source, and a null source leaves all fields null. The broker
     * list goes through the inherited copyOf, while the other fields are assigned directly.
     */
    public BrokerQueryResponse(BrokerQueryResponse brokerQueryResponse) {
        super();
        if (brokerQueryResponse != null) {
            this.success = brokerQueryResponse.success;
            this.resultCode = brokerQueryResponse.resultCode;
            this.resultDesc = brokerQueryResponse.resultDesc;
            this.resultView = brokerQueryResponse.resultView;
            this.showType = brokerQueryResponse.showType;
            this.brokerList = copyOf(brokerQueryResponse.brokerList);
            this.bindBottomTip = brokerQueryResponse.bindBottomTip;
            this.enableOpen = brokerQueryResponse.enableOpen;
            this.enableBind = brokerQueryResponse.enableBind;
        }
    }

    /**
     * The same instance is equal at once, and any other type, including null, is not. Otherwise
     * all nine fields are compared pairwise with the inherited two-argument equals, stopping at
     * the first mismatch.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (!(obj instanceof BrokerQueryResponse)) {
                return false;
            }
            BrokerQueryResponse message = (BrokerQueryResponse) obj;
            return equals(this.success, message.success) && equals(this.resultCode, message.resultCode) && equals(this.resultDesc, message.resultDesc) && equals(this.resultView, message.resultView) && equals(this.showType, message.showType) && equals(this.brokerList, message.brokerList) && equals(this.bindBottomTip, message.bindBottomTip) && equals(this.enableOpen, message.enableOpen) && equals(this.enableBind, message.enableBind);
        }
        return true;
    }

    /**
     * Sets the one field that tag i names and returns this, so calls can be chained; an unknown
     * tag changes nothing. The value must match the field's type, for example an Integer for tag
     * 5, or the cast throws ClassCastException.
     */
    public final BrokerQueryResponse fillTagValue(int i, Object obj) {
        switch (i) {
            case TAG_SUCCESS :
                this.success = (Boolean) obj;
                break;
            case TAG_RESULTCODE :
                this.resultCode = (String) obj;
                break;
            case TAG_RESULTDESC :
                this.resultDesc = (String) obj;
                break;
            case TAG_RESULTVIEW :
                this.resultView = (String) obj;
                break;
            case TAG_SHOWTYPE :
                this.showType = (Integer) obj;
                break;
            case TAG_BROKERLIST :
                this.brokerList = immutableCopyOf((List) obj);
                break;
            case TAG_BINDBOTTOMTIP :
                this.bindBottomTip = (String) obj;
                break;
            case TAG_ENABLEOPEN :
                this.enableOpen = (Boolean) obj;
                break;
            case TAG_ENABLEBIND :
                this.enableBind = (Boolean) obj;
                break;
        }
        return this;
    }

    /**
     * Reuses the cached hash when it is non-zero; otherwise folds each field in tag order as (hash
     * + previous) * 37, with null counting as 0 except a null broker list, which counts as 1. With
     * every field null this gives 37 after the list, then 1369, then 50653, which is the final
     * hash. Once a non-zero value is stored, later field changes are not reflected.
     */
    @Override
    public final int hashCode() {
        int i = 0;
        int i2 = this.hashCode;
        if (i2 == 0) {
            int i3;
            if (this.success != null) {
                i3 = this.success.hashCode();
            } else {
                i3 = 0;
            }
            i2 = i3 * 37;
            if (this.resultCode != null) {
                i3 = this.resultCode.hashCode();
            } else {
                i3 = 0;
            }
            i2 = (i3 + i2) * 37;
            if (this.resultDesc != null) {
                i3 = this.resultDesc.hashCode();
            } else {
                i3 = 0;
            }
            i2 = (i3 + i2) * 37;
            if (this.resultView != null) {
                i3 = this.resultView.hashCode();
            } else {
                i3 = 0;
            }
            i2 = (i3 + i2) * 37;
            if (this.showType != null) {
                i3 = this.showType.hashCode();
            } else {
                i3 = 0;
            }
            i2 = (i3 + i2) * 37;
            if (this.brokerList != null) {
                i3 = this.brokerList.hashCode();
            } else {
                i3 = 1;
            }
            i2 = (i3 + i2) * 37;
            if (this.bindBottomTip != null) {
                i3 = this.bindBottomTip.hashCode();
            } else {
                i3 = 0;
            }
            i2 = (i3 + i2) * 37;
            if (this.enableOpen != null) {
                i3 = this.enableOpen.hashCode();
            } else {
                i3 = 0;
            }
            i3 = (i3 + i2) * 37;
            if (this.enableBind != null) {
                i = this.enableBind.hashCode();
            }
            i2 = i3 + i;
            this.hashCode = i2;
        }
        return i2;
    }
}
