/*
 * Carries a sign request for the Wire runtime: an untyped arrangementList, an agree flag, a
 * channel and an arrangementSource. Values arrive through the copy constructor or through
 * fillTagValue, keyed by the TAG_ constants 1 to 4. equals and hashCode cover all four fields, and
 * the hash is kept in the inherited hashCode field once it is nonzero.
 */
package com.alipay.finaggexpbff.alert;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class SignRequestPB extends Message
{
    public static final List DEFAULT_ARRANGEMENTLIST;
    public static final Boolean DEFAULT_AGREE;
    public static final String DEFAULT_CHANNEL = "";
    public static final String DEFAULT_ARRANGEMENTSOURCE = "";
    public static final int TAG_ARRANGEMENTLIST = 1;
    public static final int TAG_AGREE = 2;
    public static final int TAG_CHANNEL = 3;
    public static final int TAG_ARRANGEMENTSOURCE = 4;

    static {
        DEFAULT_ARRANGEMENTLIST = Collections.emptyList();
        DEFAULT_AGREE = false;
    }
    
    /**
     * Raw List, so fillTagValue and the copy constructor accept elements of any type.
     */
    public List arrangementList;
    
    public Boolean agree;
    
    public String channel;
    
    public String arrangementSource;
    
    public SignRequestPB() {
    }
    
    public SignRequestPB(final SignRequestPB other) {
        super();
        if (other == null) {
            return;
        }
        this.arrangementList = copyOf(other.arrangementList);
        this.agree = other.agree;
        this.channel = other.channel;
        this.arrangementSource = other.arrangementSource;
    }
    
    /**
     * Unknown tags leave the message unchanged, and tag 1 hands the list to immutableCopyOf. A
     * value of the wrong type fails at its cast.
     */
    public final SignRequestPB fillTagValue(final int tag, final Object value) {
        switch (tag) {
            case 1: {
                this.arrangementList = immutableCopyOf((List)value);
                break;
            }
            case 2: {
                this.agree = (Boolean)value;
                break;
            }
            case 3: {
                this.channel = (String)value;
                break;
            }
            case 4: {
                this.arrangementSource = (String)value;
                break;
            }
        }
        return this;
    }
    
    @Override
    public final boolean equals(final Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof SignRequestPB)) {
            return false;
        }
        final SignRequestPB o = (SignRequestPB)other;
        return this.equals(this.arrangementList, o.arrangementList) && this.equals(this.agree, o.agree) && this.equals(this.channel, o.channel) && this.equals(this.arrangementSource, o.arrangementSource);
    }
    
    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // A null arrangementList adds 1 and the other null fields add 0, so with every field
            // null this gives 1*37*37*37 = 50653.
            result = (((((this.arrangementList != null) ? this.arrangementList.hashCode() : 1) * 37 + ((this.agree != null) ? this.agree.hashCode() : 0)) * 37 + ((this.channel != null) ? this.channel.hashCode() : 0)) * 37 + ((this.arrangementSource != null) ? this.arrangementSource.hashCode() : 0));
            this.hashCode = result;
        }
        return result;
    }
}
