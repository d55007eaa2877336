/*
 * Groups a stage code with its list of simple app views as a Wire protobuf message;
 * PBClientSimpleAppRes carries a list of these. A list set through fillTagValue is stored through
 * immutableCopyOf, while the copy constructor uses copyOf. hashCode is cached after its first use,
 * so fields should be set before then.
 */
package com.alipay.mobileappconfig.biz.rpc.model.app;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PBClientSimpleStageView extends Message {

    /**
     * Default values for each field; the fields start null and are not set from these.
     */
    public static final String DEFAULT_STAGECODE = "";
    public static final List<PBClientSimpleAppView> DEFAULT_APPLIST = Collections.emptyList();
    public static final int TAG_STAGECODE = 1;
    public static final int TAG_APPLIST = 2;
    @ProtoField(
            tag = 1,
            type = Datatype.STRING
    )
    public String stageCode;
    @ProtoField(
            tag = 2,
            label = Label.REPEATED
    )
    public List<PBClientSimpleAppView> appList;

    public PBClientSimpleStageView() {
    }

    /**
     * Copies stageCode by reference and appList through copyOf; a null source leaves both fields
     * null.
     */
    public PBClientSimpleStageView(PBClientSimpleStageView resType) {
        super();
        if (resType != null) {
            this.stageCode = resType.stageCode;
            this.appList = copyOf(resType.appList);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PBClientSimpleStageView)) {
            return false;
        } else {
            PBClientSimpleStageView other = (PBClientSimpleStageView) obj;
            return this.equals(this.stageCode, other.stageCode) && this.equals(this.appList, other.appList);
        }
    }

    public final PBClientSimpleStageView fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.stageCode = (String) value;
                break;
            case 2:
                // Stores the list through immutableCopyOf rather than keeping the caller's
                // reference; a value that is not a List throws ClassCastException.
                this.appList = immutableCopyOf((List) value);
        }

        return this;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // Example: stageCode null and appList null gives 0*37 + 1 = 1, because a null list
            // counts as 1. An empty list also hashes to 1 under List.hashCode, so null and empty
            // lists hash alike.
            int hash = this.stageCode != null ? this.stageCode.hashCode() : 0;
            int result2 = hash * 37;
            hash = this.appList != null ? this.appList.hashCode() : 1;
            result2 = result2 + hash;
            this.hashCode = result2;
            return result2;
        } else {
            return result;
        }
    }
}
