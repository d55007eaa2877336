/*
 * Carries a calendar query reply as a Wire protobuf message: the success flag and result strings,
 * plus three raw lists, redPoints, billDates and dateContents, under tags 11 to 13. The copy
 * constructor and fillTagValue send each list through inherited list helpers, while scalar fields
 * are assigned directly. equals and hashCode read the seven fields in one fixed order. The hash is
 * kept in the inherited cache once it is nonzero, so fields should be set before it is first read.
 */
package com.alipay.finbanksvcprod.common.service.gw.result;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class CalendarQueryResultPB extends Message {
    /**
     * These defaults are shared empty lists from Collections.emptyList, which rejects add and set,
     * so they must not be filled in place.
     */
    public static final List DEFAULT_BILLDATES = Collections.emptyList();
    public static final List DEFAULT_DATECONTENTS = Collections.emptyList();
    public static final List DEFAULT_REDPOINTS = Collections.emptyList();
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    public static final int TAG_BILLDATES = 12;
    public static final int TAG_DATECONTENTS = 13;
    public static final int TAG_REDPOINTS = 11;
    public static final int TAG_RESULTCODE = 7;
    public static final int TAG_RESULTDESC = 8;
    public static final int TAG_RESULTVIEW = 9;
    public static final int TAG_SUCCESS = 6;
    public List billDates;
    public List dateContents;
    public List redPoints;
    public String resultCode;
    public String resultDesc;
    public String resultView;
    public Boolean success;

    public CalendarQueryResultPB(CalendarQueryResultPB message) {
        super();
        if (message != null) {
            this.success = message.success;
            this.resultCode = message.resultCode;
            this.resultDesc = message.resultDesc;
            this.resultView = message.resultView;
            // Each list goes through its own copyOf call. A null source skips all seven
            // assignments and leaves every field null.
            this.redPoints = copyOf(message.redPoints);
            this.billDates = copyOf(message.billDates);
            this.dateContents = copyOf(message.dateContents);
        }
    }

    public CalendarQueryResultPB() {
    }

    /**
     * Returns this for chaining. Tag 10 and any other unknown tag leave the message unchanged.
     */
    public final CalendarQueryResultPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 6:
                this.success = (Boolean) value;
                break;
            case 7:
                this.resultCode = (String) value;
                break;
            case 8:
                this.resultDesc = (String) value;
                break;
            case 9:
                this.resultView = (String) value;
                break;
            case 11:
                // Each list tag replaces the whole list instead of appending to it, so a second
                // tag 11 value discards the first.
                this.redPoints = immutableCopyOf((List) value);
                break;
            case 12:
                this.billDates = immutableCopyOf((List) value);
                break;
            case 13:
                this.dateContents = immutableCopyOf((List) value);
                break;
        }
        return this;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CalendarQueryResultPB)) {
            return false;
        }
        CalendarQueryResultPB that = (CalendarQueryResultPB) obj;
        if (!equals(this.success, that.success) || !equals(this.resultCode, that.resultCode) || !equals(this.resultDesc, that.resultDesc) || !equals(this.resultView, that.resultView) || !equals(this.redPoints, that.redPoints) || !equals(this.billDates, that.billDates) || !equals(this.dateContents, that.dateContents)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        // Null scalars count as 0 but each null list counts as 1. With every field null, the
        // scalars give 0, then 0*37+1 = 1, 1*37+1 = 38 and 38*37+1 = 1407, so the empty message
        // hashes to 1407.
        int result2 = ((((((((((((this.success != null ? this.success.hashCode() : 0) * 37) + (this.resultCode != null ? this.resultCode.hashCode() : 0)) * 37) + (this.resultDesc != null ? this.resultDesc.hashCode() : 0)) * 37) + (this.resultView != null ? this.resultView.hashCode() : 0)) * 37) + (this.redPoints != null ? this.redPoints.hashCode() : 1)) * 37) + (this.billDates != null ? this.billDates.hashCode() : 1)) * 37) + (this.dateContents != null ? this.dateContents.hashCode() : 1);
        this.hashCode = result2;
        return result2;
    }
}
