/*
 * Holds a repeated list of 32-bit integers under protobuf tag 1 as a Wire message. The tag setter
 * stores an immutable copy of the list, and equality and hashing depend on that list alone, with
 * the hash cached after first use.
 */
package com.alipay.mobilegw.amnet.core.linkserver.netmodel;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ReconnIntervalSetting extends Message {
    public static final List<Integer> DEFAULT_INTERVAL = Collections.emptyList();
    public static final int TAG_INTERVAL = 1;
    @ProtoField(label = Label.REPEATED, tag = 1, type = Datatype.INT32)
    public List<Integer> interval;

    public ReconnIntervalSetting() {
    }

    public ReconnIntervalSetting(ReconnIntervalSetting reconnIntervalSetting) {
        super();
        if (reconnIntervalSetting != null) {
            this.interval = copyOf(reconnIntervalSetting.interval);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this ? true : !(obj instanceof ReconnIntervalSetting) ? false : equals(this.interval, ((ReconnIntervalSetting) obj).interval);
    }

    /**
     * Tag 1 replaces interval with an immutable copy of the given list. Any other tag is ignored,
     * and the same instance is returned.
     */
    public final ReconnIntervalSetting fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.interval = immutableCopyOf((List) obj);
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        // Zero marks an uncomputed cache. A null list hashes to 1 and a list such as [5] hashes to
        // 36 (31*1+5), so these results are stored and reused.
        if (i == 0) {
            if (this.interval != null) {
                i = this.interval.hashCode();
            } else {
                i = 1;
            }
            this.hashCode = i;
        }
        return i;
    }
}
