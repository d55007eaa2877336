/*
 * Forms a stage-information response message from a PBBaseRes base, a locale string, a data
 * version, a list of PBAppBaseInfo entries and a list of PBParentStageInfo entries, each of which
 * nests its PBChildStageInfo children. Fields are set by tag through fillTagValue or copied from
 * another response. equals and hashCode cover all five fields in tag order, and the hash is cached
 * after the first call.
 */
package com.alipay.mobileappconfig.core.model.v96;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class PBStageInfoRes extends Message {
    public static final List<PBAppBaseInfo> DEFAULT_APPBASEINFOS = Collections.emptyList();
    public static final String DEFAULT_DATAVERSION = "";
    public static final String DEFAULT_LOCALE = "";
    public static final List<PBParentStageInfo> DEFAULT_PARENTSTAGES = Collections.emptyList();
    public static final int TAG_APPBASEINFOS = 4;
    public static final int TAG_BASE = 1;
    /**
     * Tags differ from field declaration order: locale is 2 and dataversion is 3. fillTagValue,
     * equals and hashCode all follow the tag numbers.
     */
    public static final int TAG_DATAVERSION = 3;
    public static final int TAG_LOCALE = 2;
    public static final int TAG_PARENTSTAGES = 5;
    @ProtoField(label = Label.REPEATED, tag = 4)
    public List<PBAppBaseInfo> appBaseInfos;
    @ProtoField(tag = 1)
    public PBBaseRes base;
    @ProtoField(tag = 3, type = Datatype.STRING)
    public String dataversion;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public String locale;
    @ProtoField(label = Label.REPEATED, tag = 5)
    public List<PBParentStageInfo> parentStages;

    /**
     * base is shared with the source, locale and dataversion are assigned directly, and the two
     * lists go through copyOf. A null source leaves all fields null.
     */
    public PBStageInfoRes(PBStageInfoRes other) {
        super();
        if (other == null) {
            return;
        }
        this.base = other.base;
        this.locale = other.locale;
        this.dataversion = other.dataversion;
        this.appBaseInfos = copyOf(other.appBaseInfos);
        this.parentStages = copyOf(other.parentStages);
    }

    /**
     * Tag 1 needs a PBBaseRes, tags 2 and 3 a String, and tags 4 and 5 a List. Unknown tags are
     * ignored.
     */
    public final PBStageInfoRes fillTagValue(int tag, Object obj) {
        switch (tag) {
            case 1:
                this.base = (PBBaseRes) obj;
                return this;
            case 2:
                this.locale = (String) obj;
                return this;
            case 3:
                this.dataversion = (String) obj;
                return this;
            case 4:
                this.appBaseInfos = immutableCopyOf((List) obj);
                return this;
            case 5:
                this.parentStages = immutableCopyOf((List) obj);
                return this;
            default:
                return this;
        }
    }

    public PBStageInfoRes() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PBStageInfoRes)) {
            return false;
        }
        PBStageInfoRes other = (PBStageInfoRes) obj;
        return equals(this.base, other.base) && equals(this.locale, other.locale) && equals(this.dataversion, other.dataversion) && equals(this.appBaseInfos, other.appBaseInfos) && equals(this.parentStages, other.parentStages);
    }

    @Override
    public final int hashCode() {
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        // Folds h = h * 37 + fieldHash over base, locale, dataversion, appBaseInfos and
        // parentStages in that order. Null non-list fields add 0 and null lists add 1, so all null
        // runs 0, 0, 0, 1 and ends at 1 * 37 + 1 = 38. Nested stage hashes enter through
        // List.hashCode.
        int hashCode = (this.base != null ? this.base.hashCode() : 0) * 37;
        int fieldHash = this.locale != null ? this.locale.hashCode() : 0;
        hashCode = (((hashCode + fieldHash) * 37) + (this.dataversion != null ? this.dataversion.hashCode() : 0)) * 37;
        fieldHash = this.appBaseInfos != null ? this.appBaseInfos.hashCode() : 1;
        hashCode += fieldHash;
        fieldHash = 1;
        hashCode *= 37;
        if (this.parentStages != null) {
            fieldHash = this.parentStages.hashCode();
        }
        hashCode += fieldHash;
        this.hashCode = hashCode;
        return hashCode;
    }
}
