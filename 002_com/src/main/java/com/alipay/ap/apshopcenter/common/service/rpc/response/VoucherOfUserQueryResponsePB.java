/*
 * Holds the result of querying a user's vouchers as a Wire message: a success flag, result code,
 * description, a voucher list and a hasMore flag. Fields are filled one at a time through
 * fillTagValue, keyed by the TAG_ numbers, or copied from another instance by the copy
 * constructor. equals compares all five fields, and hashCode combines the same five with a
 * multiplier of 37 and keeps the result in the field inherited from Message.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.response;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class VoucherOfUserQueryResponsePB extends Message
{
    /**
     * These defaults are never assigned to the fields here, so unset fields stay null rather than
     * false or empty.
     */
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_DESC = "";
    public static final List DEFAULT_VOUCHERS = Collections.emptyList();
    public static final Boolean DEFAULT_HASMORE = Boolean.valueOf(false);
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_DESC = 3;
    public static final int TAG_VOUCHERS = 4;
    public static final int TAG_HASMORE = 5;
    public Boolean success;
    public String resultCode;
    public String desc;
    public List vouchers;
    public Boolean hasMore;
    
    public VoucherOfUserQueryResponsePB()
    {
    }
    
    /**
     * A null source leaves all five fields null; only the voucher list is passed through copyOf,
     * the rest are assigned directly.
     */
    public VoucherOfUserQueryResponsePB(VoucherOfUserQueryResponsePB parbundle) {
        super();
        if (parbundle == null)
        {
            return;
        }
        this.success = parbundle.success;
        this.resultCode = parbundle.resultCode;
        this.desc = parbundle.desc;
        this.vouchers = copyOf(parbundle.vouchers);
        this.hasMore = parbundle.hasMore;
    }
    
    public final VoucherOfUserQueryResponsePB fillTagValue(int tag, Object value)
    {
        // Each case casts to the field's type, so a mismatched value throws ClassCastException;
        // tags outside 1 to 5 leave the message unchanged and it is still returned.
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
            // The incoming list goes through immutableCopyOf instead of being stored as given.
            this.vouchers = immutableCopyOf((List)value);
            break;
        case 5: 
            this.hasMore = ((Boolean)value);
        }
        
        return this;
    }
    
    public final boolean equals(Object other)
    {
        if (other == this)
        {
            return true;
        }
        if (!(other instanceof VoucherOfUserQueryResponsePB))
        {
            return false;
        }
        VoucherOfUserQueryResponsePB parbundle = (VoucherOfUserQueryResponsePB)other;
        
        // The && chain stops at the first field that differs, checked in tag order.
        return (equals(this.success, parbundle.success)) && (equals(this.resultCode, parbundle.resultCode)) && (equals(this.desc, parbundle.desc)) && (equals(this.vouchers, parbundle.vouchers)) && (equals(this.hasMore, parbundle.hasMore));
    }
    
    public final int hashCode()
    {
        int hashCode = this.hashCode;
        // A stored 0 means not yet computed. With every field null the steps give 0, 0, 0, then
        // 0*37+1 = 1 for the null list, then 1*37+0 = 37, so 37 is stored.
        if (hashCode == 0)
        {
            hashCode = this.success != null ? this.success.hashCode() : 0;
            hashCode = hashCode * 37 + (this.resultCode != null ? this.resultCode.hashCode() : 0);
            hashCode = hashCode * 37 + (this.desc != null ? this.desc.hashCode() : 0);
            hashCode = hashCode * 37 + (this.vouchers != null ? this.vouchers.hashCode() : 1);
            hashCode = hashCode * 37 + (this.hasMore != null ? this.hasMore.hashCode() : 0);
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
