/*
 * Wire protobuf message with four fields: a list, an Integer and two color strings. fillTagValue
 * stores decoded values by tag, and the copy constructor clones another instance. equals and
 * hashCode compare all four fields by value, and the hash is cached after the first nonzero
 * result. This class never applies the DEFAULT_ constants, some of which are set in the static
 * block, to the fields.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.home;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class O2OScrollAdvertisement extends Message {
    public static final String DEFAULT_INDICATORCOLOR = "";
    public static final String DEFAULT_INDICATORSELECTEDCOLOR = "";
    public static final Integer DEFAULT_SCROLLCYCLETIME;
    public static final List DEFAULT_TOPICS;
    public static final int TAG_INDICATORCOLOR = 4;
    public static final int TAG_INDICATORSELECTEDCOLOR = 3;
    public static final int TAG_SCROLLCYCLETIME = 2;
    public static final int TAG_TOPICS = 1;
    public String indicatorColor;
    public String indicatorSelectedColor;
    public Integer scrollCycleTime;
    public List topics;

    public O2OScrollAdvertisement() {
    }

    /**
     * A null source leaves all fields null. topics goes through copyOf, while the Integer and the
     * strings are assigned by reference.
     */
    public O2OScrollAdvertisement(O2OScrollAdvertisement o2OScrollAdvertisement) {
        super();
        if (o2OScrollAdvertisement != null) {
            this.topics = copyOf(o2OScrollAdvertisement.topics);
            this.scrollCycleTime = o2OScrollAdvertisement.scrollCycleTime;
            this.indicatorSelectedColor = o2OScrollAdvertisement.indicatorSelectedColor;
            this.indicatorColor = o2OScrollAdvertisement.indicatorColor;
        }
    }

    /**
     * Returns this after setting the field for tag i. Unknown tags do nothing, and a value of the
     * wrong type throws ClassCastException at the cast.
     */
    public final O2OScrollAdvertisement fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                // List values are the only ones passed through immutableCopyOf.
                this.topics = immutableCopyOf((List) obj);
                break;
            case 2:
                this.scrollCycleTime = (Integer) obj;
                break;
            case 3:
                this.indicatorSelectedColor = (String) obj;
                break;
            case 4:
                this.indicatorColor = (String) obj;
                break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        // Checks identity first, then type, then all four fields in tag order.
        if (obj != this) {
            if (!(obj instanceof O2OScrollAdvertisement)) {
                return false;
            }
            O2OScrollAdvertisement o2OScrollAdvertisement = (O2OScrollAdvertisement) obj;
            if (!equals(this.topics, o2OScrollAdvertisement.topics) || !equals(this.scrollCycleTime, o2OScrollAdvertisement.scrollCycleTime) || !equals(this.indicatorSelectedColor, o2OScrollAdvertisement.indicatorSelectedColor) || !equals(this.indicatorColor, o2OScrollAdvertisement.indicatorColor)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 0 marks an uncomputed hash. A null topics counts as 1 and the other nulls as 0, so an
        // instance with every field null hashes to 50653. The value starts at 1 and becomes 37,
        // 1369 and 50653 after three multiplications by 37.
        int i = this.hashCode;
        if (i == 0) {
            List list = this.topics;
            int hashCode = ((list != null ? list.hashCode() : 1) * 37) + (this.scrollCycleTime != null ? this.scrollCycleTime.hashCode() : 0);
            String str = this.indicatorSelectedColor;
            int hashCode2 = (hashCode * 37) + (str != null ? str.hashCode() : 0);
            String str2 = this.indicatorColor;
            i = (hashCode2 * 37) + (str2 != null ? str2.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }

    static {
        DEFAULT_TOPICS = Collections.emptyList();
        // Autoboxed to an Integer 0; scrollCycleTime itself stays null until set.
        DEFAULT_SCROLLCYCLETIME = 0;
    }
}
