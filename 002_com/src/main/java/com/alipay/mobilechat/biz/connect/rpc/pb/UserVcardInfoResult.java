/*
 * Holds the reply to a vCard info request as a Wire protobuf message. Its seven fields are a
 * success flag, a result code, a result description, two vCard counts, a last backup time and a
 * recover page size. fillTagValue sets one field from a tag number and a value, and the copy
 * constructor clones an instance field by field. equals and hashCode cover the same seven fields
 * in tag order. hashCode stores its result in the inherited hashCode field, so the fields should
 * not change after the hash has been read.
 */
package com.alipay.mobilechat.biz.connect.rpc.pb;

import com.squareup.wire.Message;

public final class UserVcardInfoResult extends Message {
    /**
     * The numeric defaults are assigned in the static block below: zero for each Integer and 0L
     * for the Long.
     */
    public static final Long DEFAULT_LASTBACKUPTIME;
    public static final Integer DEFAULT_RECOVERPAGESIZE;
    public static final Integer DEFAULT_RESULTCODE;
    public static final String DEFAULT_RESULTDESC = "";
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    public static final Integer DEFAULT_VCARDCOUNT;
    public static final Integer DEFAULT_VCARDSTORECOUNT;
    /**
     * Tags 1 to 7 are the protobuf field numbers, and the cases in fillTagValue use the same
     * literals, so a change here must also be made there.
     */
    public static final int TAG_LASTBACKUPTIME = 6;
    public static final int TAG_RECOVERPAGESIZE = 7;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_VCARDCOUNT = 4;
    public static final int TAG_VCARDSTORECOUNT = 5;
    /**
     * Every field is a nullable boxed value, and null means not set; hashCode counts a null field
     * as 0.
     */
    public Long lastBackupTime;
    public Integer recoverPageSize;
    public Integer resultCode;
    public String resultDesc;
    public Boolean success;
    public Integer vcardCount;
    public Integer vcardStoreCount;

    static {
        DEFAULT_RESULTCODE = 0;
        DEFAULT_VCARDCOUNT = 0;
        DEFAULT_VCARDSTORECOUNT = 0;
        DEFAULT_LASTBACKUPTIME = 0L;
        DEFAULT_RECOVERPAGESIZE = 0;
    }

    public UserVcardInfoResult() {
    }

    /**
     * A null source leaves every field null. Otherwise all seven values are assigned directly,
     * which is enough because Boolean, Integer, Long and String are immutable.
     */
    public UserVcardInfoResult(UserVcardInfoResult userVcardInfoResult) {
        super();
        if (userVcardInfoResult != null) {
            this.success = userVcardInfoResult.success;
            this.resultCode = userVcardInfoResult.resultCode;
            this.resultDesc = userVcardInfoResult.resultDesc;
            this.vcardCount = userVcardInfoResult.vcardCount;
            this.vcardStoreCount = userVcardInfoResult.vcardStoreCount;
            this.lastBackupTime = userVcardInfoResult.lastBackupTime;
            this.recoverPageSize = userVcardInfoResult.recoverPageSize;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof UserVcardInfoResult)) {
            return false;
        }
        UserVcardInfoResult userVcardInfoResult = (UserVcardInfoResult) obj;
        // Compares the seven fields pairwise in tag order with the inherited two-argument equals
        // helper, and returns false at the first difference.
        if (!equals(this.success, userVcardInfoResult.success) || !equals(this.resultCode, userVcardInfoResult.resultCode) || !equals(this.resultDesc, userVcardInfoResult.resultDesc) || !equals(this.vcardCount, userVcardInfoResult.vcardCount) || !equals(this.vcardStoreCount, userVcardInfoResult.vcardStoreCount) || !equals(this.lastBackupTime, userVcardInfoResult.lastBackupTime) || !equals(this.recoverPageSize, userVcardInfoResult.recoverPageSize)) {
            return false;
        }
        return true;
    }

    /**
     * Casts obj to the type of the field named by tag i, so a value of the wrong type throws
     * ClassCastException. A tag outside 1 to 7 changes nothing. Returns this so that calls can be
     * chained.
     */
    public final UserVcardInfoResult fillTagValue(int i, Object obj) {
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
                this.vcardCount = (Integer) obj;
                break;
            case 5:
                this.vcardStoreCount = (Integer) obj;
                break;
            case 6:
                this.lastBackupTime = (Long) obj;
                break;
            case 7:
                this.recoverPageSize = (Integer) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        // A nonzero cached value is returned at once. An instance whose fields hash to 0, such as
        // one with every field null, is computed again on each call.
        int i2 = this.hashCode;
        if (i2 != 0) {
            return i2;
        }
        int hashCode2;
        if (this.success != null) {
            hashCode2 = this.success.hashCode();
        } else {
            hashCode2 = 0;
        }
        // Each field's hash, or 0 when the field is null, is added and the total is multiplied by
        // 37 before the next field. With only resultCode = 1 set, the result is 1 × 37^5 =
        // 69343957. Int overflow wraps silently.
        int i3 = hashCode2 * 37;
        if (this.resultCode != null) {
            hashCode2 = this.resultCode.hashCode();
        } else {
            hashCode2 = 0;
        }
        i3 = (i3 + hashCode2) * 37;
        if (this.resultDesc != null) {
            hashCode2 = this.resultDesc.hashCode();
        } else {
            hashCode2 = 0;
        }
        i3 = (i3 + hashCode2) * 37;
        if (this.vcardCount != null) {
            hashCode2 = this.vcardCount.hashCode();
        } else {
            hashCode2 = 0;
        }
        i3 = (i3 + hashCode2) * 37;
        if (this.vcardStoreCount != null) {
            hashCode2 = this.vcardStoreCount.hashCode();
        } else {
            hashCode2 = 0;
        }
        i3 = (i3 + hashCode2) * 37;
        if (this.lastBackupTime != null) {
            hashCode2 = this.lastBackupTime.hashCode();
        } else {
            hashCode2 = 0;
        }
        i3 = (i3 + hashCode2) * 37;
        // The last field is added without a final multiply by 37.
        if (this.recoverPageSize != null) {
            i = this.recoverPageSize.hashCode();
        }
        i2 = i3 + i;
        this.hashCode = i2;
        return i2;
    }
}
