/*
 * Describes one stage node as a Wire protobuf message. It holds its code, its parent's code, a
 * data version string, a list of apps and a list of PBMap key/value pairs. Fields are set by tag
 * number through fillTagValue, where tags 4 and 5 store their lists through immutableCopyOf, or
 * copied from another instance by the copy constructor. equals compares all five fields. hashCode
 * folds them in tag order with a multiplier of 37 and caches the result in the inherited hashCode
 * field.
 */
package com.alipay.mobileappconfig.biz.rpc.model.app;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class PBClientStageView extends Message {
    /**
     * appList is a raw List, so nothing in this class fixes its element type.
     */
    public static final List DEFAULT_APPLIST;
    public static final List<PBMap> DEFAULT_CONFIGMAP;
    public static final String DEFAULT_DATAVERSION = "";
    public static final String DEFAULT_PARENTSTAGECODE = "";
    public static final String DEFAULT_STAGECODE = "";
    public static final int TAG_APPLIST = 4;
    public static final int TAG_CONFIGMAP = 5;
    public static final int TAG_DATAVERSION = 3;
    public static final int TAG_PARENTSTAGECODE = 2;
    public static final int TAG_STAGECODE = 1;
    public List appList;
    public List<PBMap> configMap;
    public String dataVersion;
    public String parentStageCode;
    public String stageCode;

    static {
        // Both list defaults are empty lists from Collections.emptyList, which cannot be modified.
        List emptyList = Collections.emptyList();
        DEFAULT_APPLIST = emptyList;
        emptyList = Collections.emptyList();
        DEFAULT_CONFIGMAP = emptyList;
    }

    public PBClientStageView() {
    }

    /**
     * A null argument leaves every field null. With a source, the two lists pass through the
     * inherited copyOf helper.
     */
    public PBClientStageView(PBClientStageView builder) {
        super();
        if (builder != null) {
            this.stageCode = builder.stageCode;
            this.parentStageCode = builder.parentStageCode;
            this.dataVersion = builder.dataVersion;
            this.appList = copyOf(builder.appList);
            this.configMap = copyOf(builder.configMap);
            return;
        }
        this.stageCode = null;
        this.parentStageCode = null;
        this.dataVersion = null;
        this.appList = null;
        this.configMap = null;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PBClientStageView)) {
            return false;
        }
        PBClientStageView newObj = (PBClientStageView) obj;
        if (!equals(this.stageCode, newObj.stageCode) || !equals(this.parentStageCode, newObj.parentStageCode) || !equals(this.dataVersion, newObj.dataVersion) || !equals(this.appList, newObj.appList) || !equals(this.configMap, newObj.configMap)) {
            z = false;
        }
        return z;
    }

    /**
     * Unknown tags are ignored. Giving a String tag a non-String value, or a list tag a non-List
     * value, throws ClassCastException.
     */
    public final PBClientStageView fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.stageCode = (String) value;
                break;
            case 2:
                this.parentStageCode = (String) value;
                break;
            case 3:
                this.dataVersion = (String) value;
                break;
            case 4:
                this.appList = immutableCopyOf((List) value);
                break;
            case 5:
                this.configMap = immutableCopyOf((List) value);
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // Starts at 1 so that a null configMap adds 1 to the hash, as a null appList does further
        // down.
        int hashCode = 1;

        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int hashCode2;
        int i;
        int i2;
        if (this.stageCode != null) {
            hashCode2 = this.stageCode.hashCode();
        } else {
            hashCode2 = 0;
        }
        i = hashCode2 * 37;
        if (this.parentStageCode != null) {
            i2 = this.parentStageCode.hashCode();
        } else {
            i2 = 0;
        }
        i = (i + i2) * 37;
        if (this.dataVersion != null) {
            i2 = this.dataVersion.hashCode();
        } else {
            i2 = 0;
        }
        i += i2;
        i *= 37;
        if (this.appList != null) {
            i2 = this.appList.hashCode();
        } else {
            i2 = 1;
        }
        i = (i + i2) * 37;
        if (this.configMap != null) {
            hashCode = this.configMap.hashCode();
        }
        // Example: with every field null, i grows as 0, 0, 0, then (0 + 1)*37 = 37, and the result
        // is 37 + 1 = 38.
        result = i + hashCode;
        this.hashCode = result;
        return result;
    }
}
