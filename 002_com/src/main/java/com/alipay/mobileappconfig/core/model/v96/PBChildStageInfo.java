/*
 * Describes a child stage as a Wire message: a stage code and name, a degrade flag, a dataversion
 * string, and three raw lists (appIds, configMap, shades) whose element types are not declared
 * here. fillTagValue passes incoming lists through the inherited immutableCopyOf, and the copy
 * constructor passes them through copyOf. equals and hashCode walk all seven fields in tag order.
 * The hash is cached in the inherited field and treats an absent list as 1 instead of 0.
 */
package com.alipay.mobileappconfig.core.model.v96;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class PBChildStageInfo extends Message {
    /**
     * Both constructors leave these empty-list and empty-string defaults unused, so the fields of
     * a new instance are null.
     */
    public static final List DEFAULT_APPIDS = Collections.emptyList();
    public static final List DEFAULT_CONFIGMAP = Collections.emptyList();
    public static final String DEFAULT_DATAVERSION = "";
    public static final Boolean DEFAULT_ISRULEDEGRADE = Boolean.valueOf(false);
    public static final List DEFAULT_SHADES = Collections.emptyList();
    public static final String DEFAULT_STAGECODE = "";
    public static final String DEFAULT_STAGENAME = "";
    public static final int TAG_APPIDS = 3;
    public static final int TAG_CONFIGMAP = 5;
    public static final int TAG_DATAVERSION = 6;
    public static final int TAG_ISRULEDEGRADE = 4;
    public static final int TAG_SHADES = 7;
    public static final int TAG_STAGECODE = 1;
    public static final int TAG_STAGENAME = 2;
    /**
     * These are raw List fields, so nothing here checks what the elements are.
     */
    public List appIds;
    public List configMap;
    public String dataversion;
    public Boolean isRuleDegrade;
    public List shades;
    public String stageCode;
    public String stageName;

    public PBChildStageInfo() {
    }

    /**
     * A null argument leaves every field null. Scalar fields are assigned by reference, and the
     * three list fields go through copyOf.
     */
    public PBChildStageInfo(PBChildStageInfo childStageInfo) {
        super();
        if (childStageInfo != null) {
            this.stageCode = childStageInfo.stageCode;
            this.stageName = childStageInfo.stageName;
            this.appIds = copyOf(childStageInfo.appIds);
            this.isRuleDegrade = childStageInfo.isRuleDegrade;
            this.configMap = copyOf(childStageInfo.configMap);
            this.dataversion = childStageInfo.dataversion;
            this.shades = copyOf(childStageInfo.shades);
        }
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
        // Compares the seven fields in tag order with the inherited helper and stops at the first
        // mismatch.
        if (equals(this.stageCode, other.stageCode) && equals(this.stageName, other.stageName) && equals(this.appIds, other.appIds) && equals(this.isRuleDegrade, other.isRuleDegrade) && equals(this.configMap, other.configMap) && equals(this.dataversion, other.dataversion) && equals(this.shades, other.shades)) {
            return true;
        }
        return false;
    }

    /**
     * List tags 3, 5 and 7 cast the value to List and store the result of immutableCopyOf. Any
     * non-List value throws ClassCastException. Unknown tags leave the instance unchanged.
     */
    public final PBChildStageInfo fillTagValue(int tag, Object obj) {
        switch (tag) {
            case 1:
                this.stageCode = (String) obj;
                break;
            case 2:
                this.stageName = (String) obj;
                break;
            case 3:
                this.appIds = immutableCopyOf((List) obj);
                break;
            case 4:
                this.isRuleDegrade = (Boolean) obj;
                break;
            case 5:
                this.configMap = immutableCopyOf((List) obj);
                break;
            case 6:
                this.dataversion = (String) obj;
                break;
            case 7:
                this.shades = immutableCopyOf((List) obj);
                break;
        }
        return this;
    }

    /**
     * Chains running = (running + fieldHash) * 37 over the fields and adds shades last. A null
     * String or Boolean counts as 0, while a null list counts as 1, the same value the
     * java.util.List contract gives an empty list. For example, with every field null the steps
     * give 37, 1369, 50690, 1875530 and finally 1875531.
     */
    @Override
    public final int hashCode() {
        int shadesHash = 0;
        // computed once and cached in the inherited hashCode field; absent lists count as 1
        int result = this.hashCode;
        // Zero means the hash is not computed yet. Because absent lists count as 1, the all-null
        // case is nonzero and still gets cached.
        if (result == 0) {
            int stageCodeHash;
            int stageNameHash;
            int appIdsHash;
            int fieldHash;
            int configMapHash;
            if (this.stageCode != null) {
                stageCodeHash = this.stageCode.hashCode();
            } else {
                stageCodeHash = 0;
            }
            stageCodeHash *= 37;
            if (this.stageName != null) {
                stageNameHash = this.stageName.hashCode();
            } else {
                stageNameHash = 0;
            }
            stageNameHash = (stageNameHash + stageCodeHash) * 37;
            if (this.appIds != null) {
                appIdsHash = this.appIds.hashCode();
            } else {
                appIdsHash = 1;
            }
            appIdsHash = (appIdsHash + stageNameHash) * 37;
            if (this.isRuleDegrade != null) {
                fieldHash = this.isRuleDegrade.hashCode();
            } else {
                fieldHash = 0;
            }
            fieldHash = (fieldHash + appIdsHash) * 37;
            if (this.configMap != null) {
                configMapHash = this.configMap.hashCode();
            } else {
                configMapHash = 1;
            }
            configMapHash = (configMapHash + fieldHash) * 37;
            if (this.dataversion != null) {
                fieldHash = this.dataversion.hashCode();
            } else {
                fieldHash = 0;
            }
            fieldHash = (fieldHash + configMapHash) * 37;
            if (this.shades != null) {
                shadesHash = this.shades.hashCode();
            } else {
                shadesHash = 1;
            }
            result = fieldHash + shadesHash;
            this.hashCode = result;
        }
        return result;
    }
}
