/*
 * Describes a full stage as a Wire protobuf message: its code, a parent stage code, a data version
 * string, its list of app views and a list of PBMap key/value pairs. Fields are filled one by one
 * by tag through fillTagValue, which stores both lists through immutableCopyOf, or copied
 * wholesale by the copy constructor. equals compares all five fields. hashCode folds them into one
 * value and caches it in the inherited field, so fields should be set before the first hash.
 */
package com.alipay.mobileappconfig.biz.rpc.model.app;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PBClientStageView extends Message {

    public static final String DEFAULT_STAGECODE = "";
    public static final String DEFAULT_PARENTSTAGECODE = "";
    public static final String DEFAULT_DATAVERSION = "";
    public static final List<PBClientAppView> DEFAULT_APPLIST = Collections.emptyList();
    /**
     * configMap is a repeated list of PBMap entries, each holding one key and one value. Because
     * it is a list, entries with the same key are kept side by side rather than merged.
     */
    public static final List<PBMap> DEFAULT_CONFIGMAP = Collections.emptyList();
    public static final int TAG_STAGECODE = 1;
    public static final int TAG_PARENTSTAGECODE = 2;
    public static final int TAG_DATAVERSION = 3;
    public static final int TAG_APPLIST = 4;
    public static final int TAG_CONFIGMAP = 5;
    @ProtoField(
            tag = 1,
            type = Datatype.STRING
    )
    public String stageCode;
    @ProtoField(
            tag = 2,
            type = Datatype.STRING
    )
    public String parentStageCode;
    @ProtoField(
            tag = 3,
            type = Datatype.STRING
    )
    public String dataVersion;
    @ProtoField(
            tag = 4,
            label = Label.REPEATED
    )
    public List<PBClientAppView> appList;
    @ProtoField(
            tag = 5,
            label = Label.REPEATED
    )
    public List<PBMap> configMap;

    public PBClientStageView() {
    }

    /**
     * Copies the three strings by reference and both lists through copyOf; a null source yields an
     * instance with every field null.
     */
    public PBClientStageView(PBClientStageView resType) {
        super();
        if (resType != null) {
            this.stageCode = resType.stageCode;
            this.parentStageCode = resType.parentStageCode;
            this.dataVersion = resType.dataVersion;
            this.appList = copyOf(resType.appList);
            this.configMap = copyOf(resType.configMap);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof PBClientStageView)) {
            return false;
        } else {
            PBClientStageView other = (PBClientStageView) obj;
            return this.equals(this.stageCode, other.stageCode) && this.equals(this.parentStageCode, other.parentStageCode) && this.equals(this.dataVersion, other.dataVersion) && this.equals(this.appList, other.appList) && this.equals(this.configMap, other.configMap);
        }
    }

    /**
     * A tag outside 1 to 5 is ignored. Tags 1 to 3 expect a String and tags 4 and 5 a List; any
     * other type makes the cast throw ClassCastException.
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
        }

        return this;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            // Folds the fields as (((stageCode*37 + parentStageCode)*37 + dataVersion)*37 +
            // appList)*37 + configMap, with null strings as 0 and null lists as 1. Example: with
            // every field null this gives (0*37 + 1)*37 + 1 = 38.
            int hash = this.stageCode != null ? this.stageCode.hashCode() : 0;
            int result2 = hash * 37;
            hash = this.parentStageCode != null ? this.parentStageCode.hashCode() : 0;
            result2 = (result2 + hash) * 37;
            hash = this.dataVersion != null ? this.dataVersion.hashCode() : 0;
            result2 = result2 + hash;
            hash = this.appList != null ? this.appList.hashCode() : 1;
            result2 = result2 * 37 + hash;
            hash = this.configMap != null ? this.configMap.hashCode() : 1;
            result2 = result2 * 37 + hash;
            this.hashCode = result2;
            return result2;
        } else {
            return result;
        }
    }
}
