/*
 * Wraps a titled list of promo detail entries as a Wire protobuf message with three fields: title
 * (tag 1), promoDetails (tag 2) and dtLogMonitor (tag 3). It is filled through fillTagValue or
 * copied from another instance, and equality and hashing cover all three fields.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.merchant;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class O2OMerchantPromoInfo
        extends Message {
    public static final String DEFAULT_DTLOGMONITOR = "";
    public static final List DEFAULT_PROMODETAILS = Collections.emptyList();
    public static final String DEFAULT_TITLE = "";
    public static final int TAG_DTLOGMONITOR = 3;
    public static final int TAG_PROMODETAILS = 2;
    public static final int TAG_TITLE = 1;
    public String dtLogMonitor;
    public List promoDetails;
    public String title;

    public O2OMerchantPromoInfo() {
    }

    /**
     * A null argument leaves all three fields null; promoDetails is passed through the inherited
     * copyOf while the two strings are assigned directly.
     */
    public O2OMerchantPromoInfo(O2OMerchantPromoInfo builder) {
        super();
        if (builder != null) {
            this.title = builder.title;
            this.promoDetails = copyOf(builder.promoDetails);
            this.dtLogMonitor = builder.dtLogMonitor;
        }
    }

    /**
     * Unknown tags, e.g. 0 or 4, hit no case and leave the message unchanged; a wrong value type
     * for a known tag throws ClassCastException at the cast.
     */
    public final O2OMerchantPromoInfo fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                title = (String) value;
                break;
            case 2:
                promoDetails = immutableCopyOf((List) value);
                break;
            case 3:
                dtLogMonitor = (String) value;
                break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof O2OMerchantPromoInfo)) {
            return false;
        }
        O2OMerchantPromoInfo o2OMerchantPromoInfo = (O2OMerchantPromoInfo) obj;
        if (equals(title, o2OMerchantPromoInfo.title) && equals(promoDetails, o2OMerchantPromoInfo.promoDetails)
                && equals(dtLogMonitor, o2OMerchantPromoInfo.dtLogMonitor)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int i2;
        int i3;
        if (title != null) {
            i2 = title.hashCode();
        } else {
            i2 = 0;
        }
        // A null promoDetails adds 1, matching the List hash of an empty list. Worked example with
        // all fields null: title gives 0, then 0*37+1 = 1, then 1*37+0 = 37, which is cached.
        i2 = (i2 * 37) + (promoDetails != null ? promoDetails.hashCode() : 1);
        if (dtLogMonitor != null) {
            i3 = dtLogMonitor.hashCode();
        } else {
            i3 = 0;
        }
        i3 = (i2 * 37) + i3;
        hashCode = i3;
        return i3;
    }
}
