/*
 * Carries the reply to a friend-list request as a Wire protobuf message. It holds a success flag,
 * a result code and description, the friend entries, deleted ids, welcome and tag-group lists, and
 * several version and timestamp counters. Decoding fills it one tag at a time through
 * fillTagValue, and the copy constructor clones one. equals and hashCode walk the same sixteen
 * fields in tag order, so the two stay consistent. Every method treats the four list fields apart
 * from the scalars: copyOf in the copy constructor, immutableCopyOf when decoded, and a null
 * contribution of 1 in the hash.
 */
package com.alipay.mobilerelation.biz.shared.rpc.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class AllFriendsResult extends Message {
    /**
     * Defaults such as a result code of 100 and a friend count of -1 are only published as
     * constants. No constructor here writes them, so a fresh message, or one copied from null,
     * holds null in every field.
     */
    public static final Integer DEFAULT_RESULTCODE = 100;
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    public static final String DEFAULT_INDEX = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_SYNCMAXOPID = "";
    public static final Long DEFAULT_VERSION = 0L;
    public static final Boolean DEFAULT_OPEN = Boolean.valueOf(false);
    public static final Long DEFAULT_EXTVERSION = 0L;
    public static final Boolean DEFAULT_FULLDOSE = false;
    public static final Long DEFAULT_FRIENDNUM = -1L;
    public static final List DEFAULT_WELCOMELIST = Collections.emptyList();
    public static final List DEFAULT_DELETEDIDS = Collections.emptyList();
    public static final List DEFAULT_RESULTLIST = Collections.emptyList();
    public static final List DEFAULT_TAGGROUPS = Collections.emptyList();
    public static final Long DEFAULT_LASTGETDATASTIME = 0L;
    public static final Long DEFAULT_DELETEVERSION = 0L;

    /**
     * The tags run from 1 to 16 without gaps, and each value must match its case in fillTagValue.
     */
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTLIST = 4;
    public static final int TAG_DELETEDIDS = 5;
    public static final int TAG_VERSION = 6;
    public static final int TAG_EXTVERSION = 7;
    public static final int TAG_OPEN = 8;
    public static final int TAG_WELCOMELIST = 9;
    public static final int TAG_SYNCMAXOPID = 10;
    public static final int TAG_TAGGROUPS = 11;
    public static final int TAG_INDEX = 12;
    public static final int TAG_LASTGETDATASTIME = 13;
    public static final int TAG_DELETEVERSION = 14;
    public static final int TAG_FULLDOSE = 15;
    public static final int TAG_FRIENDNUM = 16;

    public String index;
    public Integer resultCode;
    public String resultDesc;
    public List resultList;
    public Boolean success;
    public String syncMaxOpId;
    public List welcomeList;
    public List tagGroups;
    public List deletedIds;
    public Long version;
    public Long extVersion;
    public Boolean open;
    public Long lastGetDatasTime;
    public Long deleteVersion;
    public Boolean fullDose;
    public Long friendNum;

    public AllFriendsResult() {
    }

    /**
     * Lists go through copyOf and every other field is assigned directly. A null argument leaves
     * all fields null.
     */
    public AllFriendsResult(AllFriendsResult allFriendsResult) {
        super();
        if (allFriendsResult != null) {
            this.success = allFriendsResult.success;
            this.resultCode = allFriendsResult.resultCode;
            this.resultDesc = allFriendsResult.resultDesc;
            this.resultList = copyOf(allFriendsResult.resultList);
            this.deletedIds = copyOf(allFriendsResult.deletedIds);
            this.version = allFriendsResult.version;
            this.extVersion = allFriendsResult.extVersion;
            this.open = allFriendsResult.open;
            this.welcomeList = copyOf(allFriendsResult.welcomeList);
            this.syncMaxOpId = allFriendsResult.syncMaxOpId;
            this.tagGroups = copyOf(allFriendsResult.tagGroups);
            this.index = allFriendsResult.index;
            this.lastGetDatasTime = allFriendsResult.lastGetDatasTime;
            this.deleteVersion = allFriendsResult.deleteVersion;
            this.fullDose = allFriendsResult.fullDose;
            this.friendNum = allFriendsResult.friendNum;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AllFriendsResult)) {
            return false;
        }
        AllFriendsResult allFriendsResult = (AllFriendsResult) obj;
        // The comparison stops at the first field that differs, checking in tag order from success
        // to friendNum.
        return equals(this.success, allFriendsResult.success) && equals(this.resultCode, allFriendsResult.resultCode) && equals(this.resultDesc, allFriendsResult.resultDesc) && equals(this.resultList, allFriendsResult.resultList) && equals(this.deletedIds, allFriendsResult.deletedIds) && equals(this.version, allFriendsResult.version) && equals(this.extVersion, allFriendsResult.extVersion) && equals(this.open, allFriendsResult.open) && equals(this.welcomeList, allFriendsResult.welcomeList) && equals(this.syncMaxOpId, allFriendsResult.syncMaxOpId) && equals(this.tagGroups, allFriendsResult.tagGroups) && equals(this.index, allFriendsResult.index) && equals(this.lastGetDatasTime, allFriendsResult.lastGetDatasTime) && equals(this.deleteVersion, allFriendsResult.deleteVersion) && equals(this.fullDose, allFriendsResult.fullDose) && equals(this.friendNum, allFriendsResult.friendNum);
    }

    /**
     * Sets the field named by the tag and returns this for chaining. Cases 1 to 12 use literal
     * numbers and cases 13 to 16 use the TAG_ constants, but both carry the same values. Tags
     * below 1 or above 16 fall through without effect. A null value clears the field, and a value
     * of the wrong boxed type, such as an Integer for a Long field, fails the cast.
     */
    public final AllFriendsResult fillTagValue(int i, Object obj) {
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
                // All four list tags, 4, 5, 9 and 11, go through immutableCopyOf rather than being
                // stored as given.
                this.resultList = immutableCopyOf((List) obj);
                break;
            case 5:
                this.deletedIds = immutableCopyOf((List) obj);
                break;
            case 6:
                this.version = (Long) obj;
                break;
            case 7:
                this.extVersion = (Long) obj;
                break;
            case 8:
                this.open = (Boolean) obj;
                break;
            case 9:
                this.welcomeList = immutableCopyOf((List) obj);
                break;
            case 10:
                this.syncMaxOpId = (String) obj;
                break;
            case 11:
                this.tagGroups = immutableCopyOf((List) obj);
                break;
            case 12:
                this.index = (String) obj;
                break;
            case TAG_LASTGETDATASTIME /*13*/:
                this.lastGetDatasTime = (Long) obj;
                break;
            case TAG_DELETEVERSION /*14*/:
                this.deleteVersion = (Long) obj;
                break;
            case TAG_FULLDOSE /*15*/:
                this.fullDose = (Boolean) obj;
                break;
            case TAG_FRIENDNUM /*16*/:
                this.friendNum = (Long) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // The result is cached in the inherited hashCode field, where 0 means not computed, so a
        // zero result is recomputed on every call. Each step multiplies the running value by 37
        // and adds the next field's hash, and int overflow wraps. With all fields null the first
        // steps give 0, 0, 0, 1, 38 and 1406, because each null list adds 1 and each null scalar
        // adds 0.
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            int i2 = 0;
            int i3 = 0;
            int hashCode2 = (this.success != null ? this.success.hashCode() : 0);
            hashCode2 = hashCode2 * 37 + (this.resultCode != null ? this.resultCode.hashCode() : 0);
            hashCode2 = hashCode2 * 37 + (this.resultDesc != null ? this.resultDesc.hashCode() : 0);
            hashCode2 = hashCode2 * 37 + (this.resultList != null ? this.resultList.hashCode() : 1);
            hashCode2 = hashCode2 * 37 + (this.deletedIds != null ? this.deletedIds.hashCode() : 1);
            hashCode2 = hashCode2 * 37 + (this.version != null ? this.version.hashCode() : 0);
            hashCode2 = hashCode2 * 37 + (this.extVersion != null ? this.extVersion.hashCode() : 0);
            hashCode2 = hashCode2 * 37 + (this.open != null ? this.open.hashCode() : 0);
            hashCode2 = hashCode2 * 37 + (this.welcomeList != null ? this.welcomeList.hashCode() : 1);
            hashCode2 = hashCode2 * 37 + (this.syncMaxOpId != null ? this.syncMaxOpId.hashCode() : 0);
            hashCode2 = hashCode2 * 37 + (this.tagGroups != null ? this.tagGroups.hashCode() : 1);
            hashCode2 = hashCode2 * 37 + (this.index != null ? this.index.hashCode() : 0);
            hashCode2 = hashCode2 * 37 + (this.lastGetDatasTime != null ? this.lastGetDatasTime.hashCode() : 0);
            hashCode2 = hashCode2 * 37 + (this.deleteVersion != null ? this.deleteVersion.hashCode() : 0);
            // The last two fields use the same fold, unrolled. i3 becomes (fullDose hash + running
            // value) times 37, and then friendNum's hash is added. Each term defaults to 0 when
            // its field is null.
            hashCode2 = hashCode2 * 37;
            if (this.fullDose != null) {
                i3 = this.fullDose.hashCode();
            }
            i3 = (i3 + hashCode2) * 37;
            if (this.friendNum != null) {
                i2 = this.friendNum.hashCode();
            }
            this.hashCode = i3 + i2;
            return this.hashCode;
        }
        return hashCode;
    }
}
