/*
 * Wire message of six tagged fields at tags 1 to 6: a flag, an integer, a string, two more flags
 * and a second integer. fillTagValue sets one field per call by tag, and the copy constructor
 * copies all six references from another instance. equals and hashCode use the same six fields in
 * tag order.
 */
package com.alipay.mobilerelation.rpc.protobuf.result;

import com.squareup.wire.Message;

public final class RelationAddingAbilityResult extends Message {
    public static final Integer DEFAULT_AVAILABLENUM;
    public static final Boolean DEFAULT_CHECKBYDEFAULT;
    public static final Integer DEFAULT_RESULTCODE;
    public static final String DEFAULT_RESULTDESC = "";
    public static final Boolean DEFAULT_SHOWENTRY;
    public static final Boolean DEFAULT_SUCCESS;
    public static final int TAG_AVAILABLENUM = 6;
    public static final int TAG_CHECKBYDEFAULT = 5;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_SHOWENTRY = 4;
    public static final int TAG_SUCCESS = 1;
    public Integer availableNum;
    public Boolean checkByDefault;
    public Integer resultCode;
    public String resultDesc;
    public Boolean showEntry;
    public Boolean success;

    /**
     * With no list fields, every field is copied as a plain reference; a null source leaves them
     * all null.
     */
    public RelationAddingAbilityResult(RelationAddingAbilityResult source) {
        super();
        if (source != null) {
            this.success = source.success;
            this.resultCode = source.resultCode;
            this.resultDesc = source.resultDesc;
            this.showEntry = source.showEntry;
            this.checkByDefault = source.checkByDefault;
            this.availableNum = source.availableNum;
        }
    }

    public RelationAddingAbilityResult() {
    }

    static {
        // The static block fills the boxed defaults: false for each flag and 0 for both integers.
        DEFAULT_SUCCESS = false;
        DEFAULT_RESULTCODE = 0;
        DEFAULT_SHOWENTRY = false;
        DEFAULT_CHECKBYDEFAULT = false;
        DEFAULT_AVAILABLENUM = 0;
    }

    /**
     * Only tags 1 to 6 match; any other value leaves the fields untouched and still returns this.
     * A value whose runtime type differs from the field type fails with ClassCastException.
     */
    public final RelationAddingAbilityResult fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.success = (Boolean) obj;
                break;
            case 2:
                this.resultCode = (Integer) obj;
                break;
            case 3:
                this.resultDesc = (String) obj;
                break;
            case 4:
                this.showEntry = (Boolean) obj;
                break;
            case 5:
                this.checkByDefault = (Boolean) obj;
                break;
            case 6:
                this.availableNum = (Integer) obj;
                break;
        }
        return this;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RelationAddingAbilityResult)) {
            return false;
        }
        RelationAddingAbilityResult relationAddingAbilityResult = (RelationAddingAbilityResult) obj;
        // Fields are compared in tag order, and the first mismatch ends the check.
        return equals(this.success, relationAddingAbilityResult.success) && equals(this.resultCode, relationAddingAbilityResult.resultCode) && equals(this.resultDesc, relationAddingAbilityResult.resultDesc) && equals(this.showEntry, relationAddingAbilityResult.showEntry) && equals(this.checkByDefault, relationAddingAbilityResult.checkByDefault) && equals(this.availableNum, relationAddingAbilityResult.availableNum);
    }

    public final int hashCode() {
        // The cached hash lives in the inherited hashCode field, and a stored 0 triggers
        // recomputation.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Every null field adds 0 and there is no list, so an all-null instance hashes to 0 and is
        // recomputed on each call. With only showEntry set to false (Boolean hash 1237): 1237*37 =
        // 45,769, then *37 again = 1,693,453.
        int hashCode = ((((((((((this.success != null ? this.success.hashCode() : 0) * 37) + (this.resultCode != null ? this.resultCode.hashCode() : 0)) * 37) + (this.resultDesc != null ? this.resultDesc.hashCode() : 0)) * 37) + (this.showEntry != null ? this.showEntry.hashCode() : 0)) * 37) + (this.checkByDefault != null ? this.checkByDefault.hashCode() : 0)) * 37) + (this.availableNum != null ? this.availableNum.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }
}
