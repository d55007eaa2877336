/*
 * Holds one child stage as a protobuf message: a stage code and name, app ids, shades, a
 * rule-degrade flag, key/value config entries and a data version. Instances are filled one field
 * at a time through fillTagValue, keyed by the tag numbers in the ProtoField annotations, or
 * copied from another instance with the copy constructor. equals and hashCode both walk the same
 * seven fields in tag order. hashCode stores its result in the inherited hashCode field, so later
 * calls return that value directly.
 */
package com.alipay.mobileappconfig.core.model.v96;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PBChildStageInfo extends Message {
    public static final List<String> DEFAULT_APPIDS;
    /**
     * The element type is the PBMap from the rpc model package, not the PBMap declared in this
     * package, so instances of this package's PBMap cannot be stored in configMap.
     */
    public static final List<com.alipay.mobileappconfig.biz.rpc.model.app.PBMap> DEFAULT_CONFIGMAP;
    public static final String DEFAULT_DATAVERSION = "";
    public static final Boolean DEFAULT_ISRULEDEGRADE;
    public static final List<String> DEFAULT_SHADES;
    public static final String DEFAULT_STAGECODE = "";
    public static final String DEFAULT_STAGENAME = "";
    /**
     * Each TAG_ constant equals the tag in the matching ProtoField annotation and the case number
     * in fillTagValue, so the three must change together.
     */
    public static final int TAG_APPIDS = 3;
    public static final int TAG_CONFIGMAP = 5;
    public static final int TAG_DATAVERSION = 6;
    public static final int TAG_ISRULEDEGRADE = 4;
    public static final int TAG_SHADES = 7;
    public static final int TAG_STAGECODE = 1;
    public static final int TAG_STAGENAME = 2;
    @ProtoField(label = Label.REPEATED, tag = 3, type = Datatype.STRING)
    public List<String> appIds;
    @ProtoField(label = Label.REPEATED, tag = 5)
    public List<com.alipay.mobileappconfig.biz.rpc.model.app.PBMap> configMap;
    @ProtoField(tag = 6, type = Datatype.STRING)
    public String dataversion;
    @ProtoField(tag = 4, type = Datatype.BOOL)
    public Boolean isRuleDegrade;
    @ProtoField(label = Label.REPEATED, tag = 7, type = Datatype.STRING)
    public List<String> shades;
    @ProtoField(tag = 1, type = Datatype.STRING)
    public String stageCode;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public String stageName;

    static {
        DEFAULT_ISRULEDEGRADE = Boolean.valueOf(false);
        DEFAULT_APPIDS = Collections.emptyList();
        DEFAULT_CONFIGMAP = Collections.emptyList();
        DEFAULT_SHADES = Collections.emptyList();
    }

    /**
     * A null source leaves every field null. The three lists go through copyOf, while the strings
     * and the Boolean are assigned by reference.
     */
    public PBChildStageInfo(PBChildStageInfo other) {
        super();
        if (other == null) {
            return;
        }
        this.stageCode = other.stageCode;
        this.stageName = other.stageName;
        this.appIds = copyOf(other.appIds);
        this.isRuleDegrade = other.isRuleDegrade;
        this.configMap = copyOf(other.configMap);
        this.dataversion = other.dataversion;
        this.shades = copyOf(other.shades);
    }

    /**
     * Sets the field for one tag and returns this for chaining. Unknown tags change nothing. obj
     * must match the field's type or the cast throws ClassCastException, and tags 3, 5 and 7
     * expect a List.
     */
    public final PBChildStageInfo fillTagValue(int tag, Object obj) {
        switch (tag) {
            case 1:
                this.stageCode = (String) obj;
                return this;
            case 2:
                this.stageName = (String) obj;
                return this;
            case 3:
                this.appIds = immutableCopyOf((List) obj);
                return this;
            case 4:
                this.isRuleDegrade = (Boolean) obj;
                return this;
            case 5:
                this.configMap = immutableCopyOf((List) obj);
                return this;
            case 6:
                this.dataversion = (String) obj;
                return this;
            case 7:
                this.shades = immutableCopyOf((List) obj);
                return this;
            default:
                return this;
        }
    }

    public PBChildStageInfo() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PBChildStageInfo)) {
            return false;
        }
        PBChildStageInfo other = (PBChildStageInfo) obj;
        // Fields are compared in tag order, and the first mismatch ends the check.
        return equals(this.stageCode, other.stageCode) && equals(this.stageName, other.stageName) && equals(this.appIds, other.appIds) && equals(this.isRuleDegrade, other.isRuleDegrade) && equals(this.configMap, other.configMap) && equals(this.dataversion, other.dataversion) && equals(this.shades, other.shades);
    }

    @Override
    public final int hashCode() {
        // Zero marks an empty cache, so a message whose hash works out to 0 is recomputed on every
        // call. Writing a field later does not clear a cached value.
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        int partial;
        int dataversionHash = 0;
        // Folds the fields in tag order as h = h * 37 + fieldHash. A null string or Boolean adds 0
        // and a null list adds 1. With every field null the running value goes 0, 0, 1, 37, 50690,
        // 1875530 and ends at 1875531.
        int hashCode = this.stageCode != null ? this.stageCode.hashCode() : 0;
        if (this.stageName != null) {
            partial = this.stageName.hashCode();
        } else {
            partial = 0;
        }
        int shadesHash = 1;
        int result = (((hashCode * 37) + partial) * 37) + (this.appIds != null ? this.appIds.hashCode() : 1);
        if (this.isRuleDegrade != null) {
            partial = this.isRuleDegrade.hashCode();
        } else {
            partial = 0;
        }
        partial = (result * 37) + partial;
        if (this.configMap != null) {
            result = this.configMap.hashCode();
        } else {
            result = 1;
        }
        result = ((partial * 37) + result) * 37;
        if (this.dataversion != null) {
            dataversionHash = this.dataversion.hashCode();
        }
        result = (result + dataversionHash) * 37;
        if (this.shades != null) {
            shadesHash = this.shades.hashCode();
        }
        hashCode = result + shadesHash;
        this.hashCode = hashCode;
        return hashCode;
    }
}
