/*
 * Groups a parent stage code with its app display entries and its child stages, each child a
 * PBChildStageInfo, into one protobuf message. Fields are set by tag through fillTagValue or
 * copied from another instance. equals and hashCode cover the three fields in tag order, and
 * hashCode caches its result in the inherited field.
 */
package com.alipay.mobileappconfig.core.model.v96;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PBParentStageInfo extends Message {
    public static final List<PBAppShowInfo> DEFAULT_APPSHOWINFOS = Collections.emptyList();
    public static final List<PBChildStageInfo> DEFAULT_CHILDSTAGES = Collections.emptyList();
    public static final String DEFAULT_STAGECODE = "";
    public static final int TAG_APPSHOWINFOS = 2;
    public static final int TAG_CHILDSTAGES = 3;
    public static final int TAG_STAGECODE = 1;
    @ProtoField(label = Label.REPEATED, tag = 2)
    public List<PBAppShowInfo> appShowInfos;
    @ProtoField(label = Label.REPEATED, tag = 3)
    public List<PBChildStageInfo> childStages;
    @ProtoField(tag = 1, type = Datatype.STRING)
    public String stageCode;

    /**
     * A null source leaves all fields null. The two lists go through copyOf, and stageCode is
     * assigned directly.
     */
    public PBParentStageInfo(PBParentStageInfo other) {
        super();
        if (other == null) {
            return;
        }
        this.stageCode = other.stageCode;
        this.appShowInfos = copyOf(other.appShowInfos);
        this.childStages = copyOf(other.childStages);
    }

    /**
     * Tags 2 and 3 expect a List and pass it through immutableCopyOf. Tag 1 expects a String, and
     * any other tag is ignored.
     */
    public final PBParentStageInfo fillTagValue(int tag, Object obj) {
        switch (tag) {
            case 1:
                this.stageCode = (String) obj;
                return this;
            case 2:
                this.appShowInfos = immutableCopyOf((List) obj);
                return this;
            case 3:
                this.childStages = immutableCopyOf((List) obj);
                return this;
            default:
                return this;
        }
    }

    public PBParentStageInfo() {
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
        return equals(this.stageCode, other.stageCode) && equals(this.appShowInfos, other.appShowInfos) && equals(this.childStages, other.childStages);
    }

    @Override
    public final int hashCode() {
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        // Computes (stageCode * 37 + appShowInfos) * 37 + childStages, where a null string adds 0
        // and a null list adds 1. With all fields null this gives (0 + 1) * 37 + 1 = 38. Child
        // stage hashes feed in through List.hashCode, which combines the PBChildStageInfo.hashCode
        // of each element.
        int result = 1;
        int hashCode = ((this.stageCode != null ? this.stageCode.hashCode() : 0) * 37) + (this.appShowInfos != null ? this.appShowInfos.hashCode() : 1);
        if (this.childStages != null) {
            result = this.childStages.hashCode();
        }
        result += hashCode * 37;
        this.hashCode = result;
        return result;
    }
}
