/*
 * Holds a stage code and the list of simple app views under it, as a Wire protobuf message.
 * Through fillTagValue, tag 1 sets the code and tag 2 the list. equals and hashCode cover both
 * fields, and the hash is cached in the inherited hashCode field.
 */
package com.alipay.mobileappconfig.biz.rpc.model.app;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class PBClientSimpleStageView extends Message {
    public static final List<PBClientSimpleAppView> DEFAULT_APPLIST = Collections.emptyList();
    public static final String DEFAULT_STAGECODE = "";
    public static final int TAG_APPLIST = 2;
    public static final int TAG_STAGECODE = 1;
    public List<PBClientSimpleAppView> appList;

    public String stageCode;

    public PBClientSimpleStageView() {
    }

    public PBClientSimpleStageView(PBClientSimpleStageView builder) {
        super();
        if (builder != null) {
            this.stageCode = builder.stageCode;
            // The list goes through the inherited copyOf helper instead of being assigned
            // directly.
            this.appList = copyOf(builder.appList);
            return;
        }
        this.stageCode = null;
        this.appList = null;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PBClientSimpleStageView)) {
            return false;
        }
        PBClientSimpleStageView newObj = (PBClientSimpleStageView) obj;
        if (!equals(this.stageCode, newObj.stageCode) || !equals(this.appList, newObj.appList)) {
            z = false;
        }
        return z;
    }

    public final PBClientSimpleStageView fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.stageCode = (String) value;
                break;
            case 2:
                // The raw List cast is unchecked, so its elements are not checked to be
                // PBClientSimpleAppView here. Tag 1 needs a String value.
                this.appList = immutableCopyOf((List) value);
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int hashCode = this.stageCode != null ? this.stageCode.hashCode() : 0;
        result = hashCode * 37;
        // A null list adds 1 rather than 0, so with both fields null the hash is 0*37 + 1 = 1.
        hashCode = this.appList != null ? this.appList.hashCode() : 1;
        result += hashCode;
        this.hashCode = result;
        return result;
    }
}
