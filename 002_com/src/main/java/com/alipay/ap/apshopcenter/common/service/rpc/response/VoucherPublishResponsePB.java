/*
 * Holds the result of publishing a single voucher as a Wire message: a success flag, result code
 * and description, plus an action text, a collected flag, an action URL and a red point flag.
 * Fields are set one at a time through fillTagValue, keyed by the TAG_ numbers, or copied from
 * another instance by the copy constructor. equals compares all seven fields in tag order.
 * hashCode folds the same seven together with a multiplier of 37 and keeps the result in the field
 * inherited from Message. Unlike the two list-bearing responses, there is no list field here, so
 * no field needs copyOf or immutableCopyOf.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.response;

import com.squareup.wire.Message;

public final class VoucherPublishResponsePB extends Message
{
    /**
     * None of these defaults is assigned to a field in this class, so each field stays null until
     * it is set.
     */
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_DESC = "";
    public static final String DEFAULT_ACTIONTEXT = "";
    public static final Boolean DEFAULT_COLLECTED = Boolean.valueOf(false);
    public static final String DEFAULT_ACTIONURL = "";
    public static final Boolean DEFAULT_SHOWREDPOINT = Boolean.valueOf(false);
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_DESC = 3;
    public static final int TAG_ACTIONTEXT = 4;
    public static final int TAG_COLLECTED = 5;
    public static final int TAG_ACTIONURL = 6;
    public static final int TAG_SHOWREDPOINT = 7;
    public Boolean success;
    public String resultCode;
    public String desc;
    public String actionText;
    public Boolean collected;
    public String actionUrl;
    public Boolean showRedPoint;
    
    public VoucherPublishResponsePB()
    {
    }
    
    /**
     * A null source leaves all fields null; otherwise all seven are assigned directly, since
     * Boolean and String values cannot be changed in place.
     */
    public VoucherPublishResponsePB(VoucherPublishResponsePB parbundle) {
        super();
        if (parbundle == null)
        {
            return;
        }
        this.success = parbundle.success;
        this.resultCode = parbundle.resultCode;
        this.desc = parbundle.desc;
        this.actionText = parbundle.actionText;
        this.collected = parbundle.collected;
        this.actionUrl = parbundle.actionUrl;
        this.showRedPoint = parbundle.showRedPoint;
    }
    
    public final VoucherPublishResponsePB fillTagValue(int tag, Object value)
    {
        // Tags 1 to 7 match the TAG_ constants; any other tag leaves the fields untouched, and a
        // value of the wrong type throws ClassCastException.
        switch (tag)
        {
        case 1: 
            this.success = ((Boolean)value);
            break;
        case 2: 
            this.resultCode = ((String)value);
            break;
        case 3: 
            this.desc = ((String)value);
            break;
        case 4: 
            this.actionText = ((String)value);
            break;
        case 5: 
            this.collected = ((Boolean)value);
            break;
        case 6: 
            this.actionUrl = ((String)value);
            break;
        // This is the last case, so it needs no break.
        case 7: 
            this.showRedPoint = ((Boolean)value);
        }
        
        return this;
    }
    
    public final boolean equals(Object other)
    {
        if (other == this)
        {
            return true;
        }
        if (!(other instanceof VoucherPublishResponsePB))
        {
            return false;
        }
        VoucherPublishResponsePB parbundle = (VoucherPublishResponsePB)other;
        
        // The two-argument equals inherited from Message is used so that null fields compare
        // without throwing.
        return (equals(this.success, parbundle.success)) && (equals(this.resultCode, parbundle.resultCode)) && (equals(this.desc, parbundle.desc)) && (equals(this.actionText, parbundle.actionText)) && (equals(this.collected, parbundle.collected)) && (equals(this.actionUrl, parbundle.actionUrl)) && (equals(this.showRedPoint, parbundle.showRedPoint));
    }
    
    public final int hashCode()
    {
        int hashCode = this.hashCode;
        // A stored 0 means not yet computed, and an all-null message hashes to 0, so it is
        // recomputed on every call. If only showRedPoint is set to false, the earlier terms are
        // all 0 and the result is Boolean.FALSE.hashCode(), 1237.
        if (hashCode == 0)
        {
            hashCode = this.success != null ? this.success.hashCode() : 0;
            hashCode = hashCode * 37 + (this.resultCode != null ? this.resultCode.hashCode() : 0);
            hashCode = hashCode * 37 + (this.desc != null ? this.desc.hashCode() : 0);
            hashCode = hashCode * 37 + (this.actionText != null ? this.actionText.hashCode() : 0);
            hashCode = hashCode * 37 + (this.collected != null ? this.collected.hashCode() : 0);
            hashCode = hashCode * 37 + (this.actionUrl != null ? this.actionUrl.hashCode() : 0);
            // A null field adds 0 here, so a null flag and an unset flag hash alike.
            hashCode = hashCode * 37 + (this.showRedPoint != null ? this.showRedPoint.hashCode() : 0);
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
