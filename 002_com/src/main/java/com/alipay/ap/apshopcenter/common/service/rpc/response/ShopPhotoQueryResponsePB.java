/*
 * Holds the result of a shop photo query as a Wire message: a success flag, result code,
 * description and a list of photo groups. Fields start null and are filled either one at a time
 * through fillTagValue, keyed by the TAG_ numbers, or all at once from another instance by the
 * copy constructor. equals and hashCode compare the same four fields, and hashCode keeps its
 * result in the field inherited from Message.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.response;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class ShopPhotoQueryResponsePB extends Message
{
    /**
     * Nothing in this class assigns these defaults to the fields, so a new instance reports null,
     * not false or empty, until a value is set.
     */
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_DESC = "";
    public static final List DEFAULT_SHOPPHOTOGROUPS = Collections.emptyList();
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_DESC = 3;
    public static final int TAG_SHOPPHOTOGROUPS = 4;
    public Boolean success;
    public String resultCode;
    public String desc;
    public List shopPhotoGroups;
    
    public ShopPhotoQueryResponsePB()
    {
    }
    
    /**
     * A null source leaves every field null; otherwise the list goes through copyOf while the
     * other three fields are taken as they are.
     */
    public ShopPhotoQueryResponsePB(ShopPhotoQueryResponsePB parbundle) {
        super();
        if (parbundle == null)
        {
            return;
        }
        this.success = parbundle.success;
        this.resultCode = parbundle.resultCode;
        this.desc = parbundle.desc;
        this.shopPhotoGroups = copyOf(parbundle.shopPhotoGroups);
    }
    
    public final ShopPhotoQueryResponsePB fillTagValue(int tag, Object value)
    {
        // Tags match the TAG_ constants; an unknown tag changes nothing, and a value of the wrong
        // type throws ClassCastException.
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
            this.shopPhotoGroups = immutableCopyOf((List)value);
        }
        
        return this;
    }
    
    public final boolean equals(Object other)
    {
        if (other == this)
        {
            return true;
        }
        if (!(other instanceof ShopPhotoQueryResponsePB))
        {
            return false;
        }
        ShopPhotoQueryResponsePB parbundle = (ShopPhotoQueryResponsePB)other;
        
        return (equals(this.success, parbundle.success)) && (equals(this.resultCode, parbundle.resultCode)) && (equals(this.desc, parbundle.desc)) && (equals(this.shopPhotoGroups, parbundle.shopPhotoGroups));
    }
    
    public final int hashCode()
    {
        int hashCode = this.hashCode;
        // A stored 0 means not yet computed, so a hash that works out to 0 is recomputed each
        // call. A null list adds 1, the same as an empty list, so all-null fields give 1.
        if (hashCode == 0)
        {
            hashCode = this.success != null ? this.success.hashCode() : 0;
            hashCode = hashCode * 37 + (this.resultCode != null ? this.resultCode.hashCode() : 0);
            hashCode = hashCode * 37 + (this.desc != null ? this.desc.hashCode() : 0);
            hashCode = hashCode * 37 + (this.shopPhotoGroups != null ? this.shopPhotoGroups.hashCode() : 1);
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
