/*
 * Wraps a geocoding reply as a Wire message: an integer status, an info string, a count and a list
 * of GeocodePB results. The list goes through copyOf in the copy constructor and through
 * immutableCopyOf when set by tag, while the other fields share references. Equals and hashCode
 * cover all four fields.
 */
package com.alipay.mobilelbs.rpc.geo.resp;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class GeocodeResponsePB extends Message {

    public static final Integer DEFAULT_COUNT = Integer.valueOf(0);

    public static final List<GeocodePB> DEFAULT_GEOCODES = Collections.emptyList();

    public static final String DEFAULT_INFO = "";

    public static final Integer DEFAULT_STATUS = Integer.valueOf(0);

    public static final int TAG_COUNT = 3;

    public static final int TAG_GEOCODES = 4;

    public static final int TAG_INFO = 2;

    public static final int TAG_STATUS = 1;

    /**
     * Nothing in this class ties count to the size of geocodes, so the two can disagree.
     */
    public Integer count;

    public List<GeocodePB> geocodes;

    public String info;

    public Integer status;

    public GeocodeResponsePB() {
    }

    /**
     * A null source leaves all four fields null.
     */
    public GeocodeResponsePB(GeocodeResponsePB geocodeResponsePB) {
        super();
        if (geocodeResponsePB != null) {
            this.status = geocodeResponsePB.status;
            this.info = geocodeResponsePB.info;
            this.count = geocodeResponsePB.count;
            this.geocodes = copyOf(geocodeResponsePB.geocodes);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = false;
        if (obj == this) {
            z = true;
        } else if (!(obj instanceof GeocodeResponsePB)) {
        } else {
            GeocodeResponsePB geocodeResponsePB = (GeocodeResponsePB) obj;
            if (equals(this.status, geocodeResponsePB.status) && equals(this.info, geocodeResponsePB.info) && equals(this.count, geocodeResponsePB.count) && equals(this.geocodes, geocodeResponsePB.geocodes)) {
                z = true;
            }
        }
        return z;
    }

    /**
     * Unknown tags are ignored, and a value of the wrong type throws ClassCastException. Returns
     * this for chaining.
     */
    public final GeocodeResponsePB fillTagValue(int tag, Object obj) {
        switch (tag) {
            case 1:
                this.status = (Integer) obj;
                break;
            case 2:
                this.info = (String) obj;
                break;
            case 3:
                this.count = (Integer) obj;
                break;
            case 4:
                // The cast to a raw List does not check that the elements are GeocodePB instances.
                this.geocodes = Message.immutableCopyOf((List) obj);
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        // A null list adds 1 rather than 0, so an instance with every field null hashes to 1 and
        // that value is cached. Example: status 1 alone gives 1 * 37 * 37 * 37 + 1 = 50654.
        int hashCode2 = (this.geocodes != null ? this.geocodes.hashCode() : 1) + (((this.count != null ? this.count.hashCode() : 0) + (((this.info != null ? this.info.hashCode() : 0) + ((this.status != null ? this.status.hashCode() : 0) * 37)) * 37)) * 37);
        this.hashCode = hashCode2;
        return hashCode2;
    }
}
