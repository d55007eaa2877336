/*
 * Holds the stage-info response as a Wire protobuf message: a base response, locale and
 * dataversion strings, and lists of appBaseInfos and parentStages. Fields are set either from
 * another instance through the copy constructor or one tag at a time through fillTagValue.
 * Equality and hashing read all five fields in declaration order.
 */
package com.alipay.mobileappconfig.core.model.v96;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class PBStageInfoRes extends Message {
    public static final String DEFAULT_LOCALE = "";
    public static final String DEFAULT_DATAVERSION = "";
    public static final List DEFAULT_APPBASEINFOS = Collections.emptyList();
    public static final List DEFAULT_PARENTSTAGES = Collections.emptyList();
    public static final int TAG_BASE = 1;
    public static final int TAG_LOCALE = 2;
    public static final int TAG_DATAVERSION = 3;
    public static final int TAG_APPBASEINFOS = 4;
    public static final int TAG_PARENTSTAGES = 5;

    public PBBaseRes base;

    public String locale;

    public String dataversion;

    public List appBaseInfos;

    public List parentStages;

    public PBStageInfoRes() {
    }

    /**
     * A null source leaves every field null. base is assigned by reference, so the copy shares
     * that response object with the source.
     */
    public PBStageInfoRes(PBStageInfoRes builder) {
        super();
        if (builder == null) {
            return;
        }
        this.base = builder.base;
        this.locale = builder.locale;
        this.dataversion = builder.dataversion;
        this.appBaseInfos = copyOf(builder.appBaseInfos);
        this.parentStages = copyOf(builder.parentStages);
    }

    /**
     * Case numbers 1 to 5 mirror the TAG_ constants above. A mismatched value type throws
     * ClassCastException, and any other tag leaves the message unchanged.
     */
    public final PBStageInfoRes fillTagValue(int tag, Object object) {
        switch (tag) {
            case 1:
                this.base = (PBBaseRes) object;
                break;
            case 2:
                this.locale = (String) object;
                break;
            case 3:
                this.dataversion = (String) object;
                break;
            case 4:
                this.appBaseInfos = immutableCopyOf((List<?>) object);
                break;
            case 5:
                this.parentStages = immutableCopyOf((List<?>) object);
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            int i;
            // Each field is folded in with multiplier 37. A null base, locale or dataversion adds
            // 0, while a null list adds 1, which matches an empty list's hash. With every field
            // null the result is (((0*37+0)*37+0)*37+1)*37+1 = 38.
            int hashCode = (((((((this.base != null ? this.base.hashCode() : 0) * 37) + (this.locale != null ? this.locale.hashCode() : 0)) * 37) + (this.dataversion != null ? this.dataversion.hashCode() : 0)) * 37) + (this.appBaseInfos != null ? this.appBaseInfos.hashCode() : 1)) * 37;
            if (this.parentStages != null) {
                i = this.parentStages.hashCode();
            } else {
                i = 1;
            }
            hashCode += i;
            this.hashCode = hashCode;
            return hashCode;
        }
        return result;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof PBStageInfoRes)) {
            return false;
        }
        PBStageInfoRes pBStageInfoRes = (PBStageInfoRes) object;
        // The message is equal only when all five fields match. The comparison stops at the first
        // field that differs.
        return equals(this.base, pBStageInfoRes.base) && equals(this.locale, pBStageInfoRes.locale) && equals(this.dataversion, pBStageInfoRes.dataversion) && equals(this.appBaseInfos, pBStageInfoRes.appBaseInfos) && equals(this.parentStages, pBStageInfoRes.parentStages);
    }
}
