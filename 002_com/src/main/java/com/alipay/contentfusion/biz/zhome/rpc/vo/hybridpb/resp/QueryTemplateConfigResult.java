/*
 * Holds a response with a success flag, a result code, several text fields, two version numbers
 * and a list of card configs, built on Wire's Message. A caller or decoder fills it one field at a
 * time through fillTagValue, keyed by the TAG_ numbers, or clones another instance with the copy
 * constructor. equals and hashCode compare and hash the same ten fields. hashCode stores its
 * result in the inherited hashCode field and nothing here clears it, so every field should be set
 * before hashCode is first called.
 */
package com.alipay.contentfusion.biz.zhome.rpc.vo.hybridpb.resp;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class QueryTemplateConfigResult extends Message {
    /**
     * Each field has a DEFAULT_ value and a TAG_ number, but the fields themselves start null
     * because no constructor here assigns these defaults.
     */
    public static final String DEFAULT_BASEEXT = "";
    public static final List DEFAULT_CARDCONFIGS = Collections.emptyList();
    public static final String DEFAULT_FOLLOWACTION = "";
    public static final String DEFAULT_FULLUPGRADE = "";
    public static final String DEFAULT_INSTALLFILES = "";
    public static final String DEFAULT_MEMO = "";
    public static final Long DEFAULT_OLDVERSION = 0L;
    public static final Integer DEFAULT_RESULTCODE = 0;
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final Long DEFAULT_VERSION = 0L;
    public static final int TAG_BASEEXT = 4;
    public static final int TAG_CARDCONFIGS = 7;
    public static final int TAG_FOLLOWACTION = 3;
    public static final int TAG_FULLUPGRADE = 10;
    public static final int TAG_INSTALLFILES = 8;
    public static final int TAG_MEMO = 5;
    public static final int TAG_OLDVERSION = 9;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_VERSION = 6;
    public String baseExt;
    public List cardConfigs;
    public String followAction;
    public String fullUpgrade;
    public String installFiles;
    public String memo;
    public Long oldVersion;
    public Integer resultCode;
    public Boolean success;
    public Long version;

    public QueryTemplateConfigResult() {
    }

    /**
     * Copies every field from the given instance, and a null argument leaves all ten fields null,
     * as the no-argument constructor does. Scalar and string fields share references with the
     * source, while cardConfigs goes through the inherited copyOf.
     */
    public QueryTemplateConfigResult(QueryTemplateConfigResult queryTemplateConfigResult) {
        super();
        if (queryTemplateConfigResult != null) {
            this.success = queryTemplateConfigResult.success;
            this.resultCode = queryTemplateConfigResult.resultCode;
            this.followAction = queryTemplateConfigResult.followAction;
            this.baseExt = queryTemplateConfigResult.baseExt;
            this.memo = queryTemplateConfigResult.memo;
            this.version = queryTemplateConfigResult.version;
            this.cardConfigs = copyOf(queryTemplateConfigResult.cardConfigs);
            this.installFiles = queryTemplateConfigResult.installFiles;
            this.oldVersion = queryTemplateConfigResult.oldVersion;
            this.fullUpgrade = queryTemplateConfigResult.fullUpgrade;
        }
    }

    /**
     * Only another QueryTemplateConfigResult whose ten fields all match under the inherited
     * two-argument equals counts as equal, and the || chain stops at the first mismatch.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof QueryTemplateConfigResult) {
            QueryTemplateConfigResult queryTemplateConfigResult = (QueryTemplateConfigResult) obj;
            if (!equals(this.success, queryTemplateConfigResult.success) || !equals(this.resultCode, queryTemplateConfigResult.resultCode) || !equals(this.followAction, queryTemplateConfigResult.followAction) || !equals(this.baseExt, queryTemplateConfigResult.baseExt) || !equals(this.memo, queryTemplateConfigResult.memo) || !equals(this.version, queryTemplateConfigResult.version) || !equals(this.cardConfigs, queryTemplateConfigResult.cardConfigs) || !equals(this.installFiles, queryTemplateConfigResult.installFiles) || !equals(this.oldVersion, queryTemplateConfigResult.oldVersion) || !equals(this.fullUpgrade, queryTemplateConfigResult.fullUpgrade)) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets the field whose tag number is i and returns this so calls can be chained, while any i
     * outside 1 to 10 changes nothing. A non-null obj of the wrong type throws ClassCastException,
     * for example a String passed for tag 6.
     */
    public final QueryTemplateConfigResult fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.success = (Boolean) obj;
                break;
            case 2:
                this.resultCode = (Integer) obj;
                break;
            case 3:
                this.followAction = (String) obj;
                break;
            case 4:
                this.baseExt = (String) obj;
                break;
            case 5:
                this.memo = (String) obj;
                break;
            case 6:
                this.version = (Long) obj;
                break;
            case 7:
                // Unlike the other tags, the list is stored through immutableCopyOf rather than by
                // a plain cast.
                this.cardConfigs = immutableCopyOf((List) obj);
                break;
            case 8:
                this.installFiles = (String) obj;
                break;
            case 9:
                this.oldVersion = (Long) obj;
                break;
            case 10:
                this.fullUpgrade = (String) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // A stored value of 0 means the hash has not been computed yet, so a hash that itself
        // works out to 0 is recomputed on every call.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        int i2 = 0;
        // Folds the first nine fields from left to right and multiplies by 37 after each one. A
        // null field adds 0, except cardConfigs, which adds 1. With every field null, only
        // cardConfigs counts, and the final hash is 1*37*37*37 = 50653.
        int hashCode = (((((((((((((((((this.success != null ? this.success.hashCode() : 0) * 37) + (this.resultCode != null ? this.resultCode.hashCode() : 0)) * 37) + (this.followAction != null ? this.followAction.hashCode() : 0)) * 37) + (this.baseExt != null ? this.baseExt.hashCode() : 0)) * 37) + (this.memo != null ? this.memo.hashCode() : 0)) * 37) + (this.version != null ? this.version.hashCode() : 0)) * 37) + (this.cardConfigs != null ? this.cardConfigs.hashCode() : 1)) * 37) + (this.installFiles != null ? this.installFiles.hashCode() : 0)) * 37) + (this.oldVersion != null ? this.oldVersion.hashCode() : 0)) * 37;
        if (this.fullUpgrade != null) {
            i2 = this.fullUpgrade.hashCode();
        }
        i = hashCode + i2;
        this.hashCode = i;
        return i;
    }
}
