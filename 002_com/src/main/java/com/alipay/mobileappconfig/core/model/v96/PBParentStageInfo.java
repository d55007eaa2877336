/*
 * Groups a stage code with two raw lists, appShowInfos and childStages, as a Wire message.
 * fillTagValue stores the lists through immutableCopyOf, the copy constructor through copyOf.
 * equals and the cached hashCode cover all three fields in tag order.
 */
package com.alipay.mobileappconfig.core.model.v96;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class PBParentStageInfo extends Message {
    public static final List DEFAULT_APPSHOWINFOS = Collections.emptyList();
    public static final List DEFAULT_CHILDSTAGES = Collections.emptyList();
    public static final String DEFAULT_STAGECODE = "";
    public static final int TAG_APPSHOWINFOS = 2;
    public static final int TAG_CHILDSTAGES = 3;
    public static final int TAG_STAGECODE = 1;
    public List appShowInfos;
    public List childStages;
    public String stageCode;

    public PBParentStageInfo() {
    }

    /**
     * A null argument leaves every field null. Otherwise stageCode is shared and both lists pass
     * through copyOf.
     */
    public PBParentStageInfo(PBParentStageInfo parentStageInfo) {
        super();
        if (parentStageInfo != null) {
            this.stageCode = parentStageInfo.stageCode;
            this.appShowInfos = copyOf(parentStageInfo.appShowInfos);
            this.childStages = copyOf(parentStageInfo.childStages);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PBParentStageInfo)) {
            return false;
        }
        PBParentStageInfo other = (PBParentStageInfo) obj;
        if (!equals(this.stageCode, other.stageCode) || !equals(this.appShowInfos, other.appShowInfos) || !equals(this.childStages, other.childStages)) {
            return false;
        }
        return true;
    }

    /**
     * Tags 2 and 3 need a List value, and anything else there throws ClassCastException. Unknown
     * tags are ignored.
     */
    public final PBParentStageInfo fillTagValue(int tag, Object obj) {
        switch (tag) {
            case 1:
                this.stageCode = (String) obj;
                break;
            case 2:
                this.appShowInfos = immutableCopyOf((List) obj);
                break;
            case 3:
                this.childStages = immutableCopyOf((List) obj);
                break;
        }
        return this;
    }

    /**
     * Because childStagesHash starts at 1, a null childStages list adds 1, and a null appShowInfos
     * counts as 1 as well. For example, with all fields null: stageCodeHash 0, then (1 + 0) * 37 =
     * 37, then 37 + 1 = 38.
     */
    @Override
    public final int hashCode() {
        int childStagesHash = 1;
        // computed once and cached in the inherited hashCode field; absent lists count as 1
        int result = this.hashCode;
        // Zero marks an uncomputed hash. An all-null instance hashes to 38, so it is still cached.
        if (result == 0) {
            int stageCodeHash;
            int appShowInfosHash;
            if (this.stageCode != null) {
                stageCodeHash = this.stageCode.hashCode();
            } else {
                stageCodeHash = 0;
            }
            stageCodeHash *= 37;
            if (this.appShowInfos != null) {
                appShowInfosHash = this.appShowInfos.hashCode();
            } else {
                appShowInfosHash = 1;
            }
            appShowInfosHash = (appShowInfosHash + stageCodeHash) * 37;
            if (this.childStages != null) {
                childStagesHash = this.childStages.hashCode();
            }
            result = appShowInfosHash + childStagesHash;
            this.hashCode = result;
        }
        return result;
    }
}
