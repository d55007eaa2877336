/*
 * Wire message holding one repeated int32 field, interval, under tag 1. The copy constructor and
 * fillTagValue set the list through base-class helpers. equals compares the lists with List
 * equality, and hashCode caches the list's hash.
 */
package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.alipay.android.hackbyte.ClassVerifier;
import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ReconnIntervalSetting extends Message {
    /**
     * An empty-list default. The constructors never assign it, so interval starts null.
     */
    public static final List<Integer> DEFAULT_INTERVAL = Collections.emptyList();
    public static final int TAG_INTERVAL = 1;
    @ProtoField(label = Label.REPEATED, tag = 1, type = Datatype.INT32)
    public List<Integer> interval;

    public ReconnIntervalSetting() {
    }

    public ReconnIntervalSetting(ReconnIntervalSetting builder) {
        super();
        if (builder != null) {
            this.interval = copyOf(builder.interval);
        }
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final ReconnIntervalSetting fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_INTERVAL:
                // The raw List cast does not check the element types. A tag other than 1 is
                // ignored.
                this.interval = immutableCopyOf((List) value);
                break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other instanceof ReconnIntervalSetting) {
            return equals(this.interval, ((ReconnIntervalSetting) other).interval);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            if (this.interval != null) {
                hashCode = this.interval.hashCode();
            } else {
                // A null list hashes to 1, the same value List.hashCode gives an empty list. Null
                // and empty therefore share a hash, even though equals tells them apart. Because 1
                // is nonzero, it is cached.
                hashCode = 1;
            }
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
