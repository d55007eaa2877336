/*
 * Holds one feed entry as a Wire protocol-buffer message: ids, template text, an extension string
 * and four list/count pairs for praises, rewards, replies and official rewards. Callers populate
 * it one field at a time through fillTagValue, keyed by the TAG_ numbers, or clone another
 * instance with the copy constructor, which passes each list through copyOf. equals compares all
 * eighteen fields, and hashCode folds the same eighteen in tag order. hashCode caches its result
 * in the inherited hashCode field, so every field should be set before the hash is first read.
 */
package com.alipay.mcomment.biz.lfc.rpc.vo.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class LFCPBFeed extends Message {
    /**
     * Declared defaults for each field; the instance fields below start as null, and nothing in
     * this class copies these values into them.
     */
    public static final String DEFAULT_BIZNO = "";
    public static final String DEFAULT_BIZTYPE = "";
    public static final String DEFAULT_CLIENTID = "";
    public static final Long DEFAULT_CREATETIME = 0L;
    public static final String DEFAULT_EXT = "";
    public static final String DEFAULT_FEEDID = "";
    /**
     * Left unassigned here and set in the static block below, which runs during class
     * initialisation after the inline initialisers above it.
     */
    public static final Integer DEFAULT_OFFICALREWARDCOUNT;
    public static final List DEFAULT_OFFICALREWARDLIST;
    public static final List DEFAULT_PRAISELIST = Collections.emptyList();
    public static final Integer DEFAULT_PRAISECOUNT;
    public static final Integer DEFAULT_REPLYCOUNT;
    public static final List DEFAULT_REPLYLIST;
    public static final Integer DEFAULT_REWARDCOUNT;
    public static final List DEFAULT_REWARDLIST;
    public static final String DEFAULT_SCENECODE = "";
    public static final String DEFAULT_TEMPLATEDATA = "";
    public static final String DEFAULT_TEMPLATEID = "";
    public static final String DEFAULT_USERID = "";
    /**
     * Field numbers used by fillTagValue; its switch names tags 1 to 16 by literal number and tags
     * 17 and 18 by these constants, so a renumbering must change both places.
     */
    public static final int TAG_BIZNO = 6;
    public static final int TAG_BIZTYPE = 5;
    public static final int TAG_CLIENTID = 2;
    public static final int TAG_CREATETIME = 3;
    public static final int TAG_EXT = 9;
    public static final int TAG_FEEDID = 1;
    public static final int TAG_OFFICALREWARDCOUNT = 18;
    public static final int TAG_OFFICALREWARDLIST = 17;
    public static final int TAG_PRAISECOUNT = 11;
    public static final int TAG_PRAISELIST = 10;
    public static final int TAG_REPLYCOUNT = 15;
    public static final int TAG_REPLYLIST = 14;
    public static final int TAG_REWARDCOUNT = 13;
    public static final int TAG_REWARDLIST = 12;
    public static final int TAG_SCENECODE = 4;
    public static final int TAG_TEMPLATEDATA = 8;
    public static final int TAG_TEMPLATEID = 7;
    public static final int TAG_USERID = 16;
    /**
     * Public and mutable, and every field starts null; the four List fields hold whatever copyOf
     * or immutableCopyOf returned.
     */
    public String bizNo;
    public String bizType;
    public String clientId;
    public Long createTime;
    public String ext;
    public String feedId;
    public Integer officalRewardCount;
    public List officalRewardList;
    public Integer praiseCount;
    public List praiseList;
    public Integer replyCount;
    public List replyList;
    public Integer rewardCount;
    public List rewardList;
    public String sceneCode;
    public String templateData;
    public String templateId;
    public String userId;

    static {
        // Integer counts default to 0 and lists to Collections.emptyList(), a shared list that
        // rejects modification.
        DEFAULT_PRAISECOUNT = 0;
        DEFAULT_REWARDLIST = Collections.emptyList();
        DEFAULT_REWARDCOUNT = 0;
        DEFAULT_REPLYLIST = Collections.emptyList();
        DEFAULT_REPLYCOUNT = 0;
        DEFAULT_OFFICALREWARDLIST = Collections.emptyList();
        DEFAULT_OFFICALREWARDCOUNT = 0;
    }

    /**
     * Leaves every field null; fill it with fillTagValue or direct assignment.
     */
    public LFCPBFeed() {
    }

    /**
     * Copy constructor: Strings and boxed numbers are immutable, so sharing their references is
     * enough, while each list goes through the inherited copyOf instead of being assigned
     * directly. A null argument yields a message with every field null.
     */
    public LFCPBFeed(LFCPBFeed builder) {
        super();
        if (builder != null) {
            this.feedId = builder.feedId;
            this.clientId = builder.clientId;
            this.createTime = builder.createTime;
            this.sceneCode = builder.sceneCode;
            this.bizType = builder.bizType;
            this.bizNo = builder.bizNo;
            this.templateId = builder.templateId;
            this.templateData = builder.templateData;
            this.ext = builder.ext;
            this.praiseList = copyOf(builder.praiseList);
            this.praiseCount = builder.praiseCount;
            this.rewardList = copyOf(builder.rewardList);
            this.rewardCount = builder.rewardCount;
            this.replyList = copyOf(builder.replyList);
            this.replyCount = builder.replyCount;
            this.userId = builder.userId;
            this.officalRewardList = copyOf(builder.officalRewardList);
            this.officalRewardCount = builder.officalRewardCount;
        }
    }

    /**
     * Identity returns true at once; null or any other type fails instanceof and returns false.
     * The remaining fields are compared with the inherited two-argument equals helper, and the
     * first mismatch ends the check.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LFCPBFeed)) {
            return false;
        }
        LFCPBFeed o = (LFCPBFeed) obj;
        if (!equals(this.feedId, o.feedId) || !equals(this.clientId, o.clientId) || !equals(this.createTime, o.createTime) || !equals(this.sceneCode, o.sceneCode) || !equals(this.bizType, o.bizType) || !equals(this.bizNo, o.bizNo) || !equals(this.templateId, o.templateId) || !equals(this.templateData, o.templateData) || !equals(this.ext, o.ext) || !equals(this.praiseList, o.praiseList) || !equals(this.praiseCount, o.praiseCount) || !equals(this.rewardList, o.rewardList) || !equals(this.rewardCount, o.rewardCount) || !equals(this.replyList, o.replyList) || !equals(this.replyCount, o.replyCount) || !equals(this.userId, o.userId) || !equals(this.officalRewardList, o.officalRewardList) || !equals(this.officalRewardCount, o.officalRewardCount)) {
            return false;
        }
        return true;
    }

    /**
     * Stores value in the field whose tag number is given and returns this, so calls can be
     * chained. The value must be the field's Java type (String, Long, Integer or List), or the
     * cast throws ClassCastException. An unknown tag matches no case and leaves the message
     * unchanged, and a repeated tag overwrites the earlier value.
     */
    public final LFCPBFeed fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.feedId = (String) value;
                break;
            case 2:
                this.clientId = (String) value;
                break;
            case 3:
                this.createTime = (Long) value;
                break;
            case 4:
                this.sceneCode = (String) value;
                break;
            case 5:
                this.bizType = (String) value;
                break;
            case 6:
                this.bizNo = (String) value;
                break;
            case 7:
                this.templateId = (String) value;
                break;
            case 8:
                this.templateData = (String) value;
                break;
            case 9:
                this.ext = (String) value;
                break;
            case 10:
                // List values go through immutableCopyOf instead of being stored as passed; the
                // other three list tags do the same.
                this.praiseList = immutableCopyOf((List) value);
                break;
            case 11:
                this.praiseCount = (Integer) value;
                break;
            case 12:
                this.rewardList = immutableCopyOf((List) value);
                break;
            case 13:
                this.rewardCount = (Integer) value;
                break;
            case 14:
                this.replyList = immutableCopyOf((List) value);
                break;
            case 15:
                this.replyCount = (Integer) value;
                break;
            case 16:
                this.userId = (String) value;
                break;
            case TAG_OFFICALREWARDLIST /*17*/:
                this.officalRewardList = immutableCopyOf((List) value);
                break;
            case TAG_OFFICALREWARDCOUNT /*18*/:
                this.officalRewardCount = (Integer) value;
                break;
        }
        return this;
    }

    /**
     * Returns the cached value when the inherited hashCode field is non-zero. Otherwise it folds
     * the fields in tag order as total = (total + fieldHash) * 37, and the last field is added
     * without a multiply. Null scalars and strings add 0, but null lists add 1, the same as an
     * empty list's List.hashCode, so the two hash alike. Example: with only feedId "a" (hash 97)
     * set, the first step gives 97 * 37 = 3589, and each later null field multiplies by 37 again,
     * wrapping on int overflow.
     */
    public final int hashCode() {
        int i = 0;
        int i2 = 0;
        int i3;
        int i4;
        int i5;
        int i6;
        int i7;
        int i8;
        int i9;
        int i10;
        int i11;
        int i12;
        int i13;
        int i14;
        int i15;
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            if (this.feedId != null) {
                i3 = this.feedId.hashCode();
            } else {
                i3 = 0;
            }
            i4 = i3 * 37;
            if (this.clientId != null) {
                i5 = this.clientId.hashCode();
            } else {
                i5 = 0;
            }
            i5 = (i5 + i4) * 37;
            if (this.createTime != null) {
                i6 = this.createTime.hashCode();
            } else {
                i6 = 0;
            }
            i5 = (i5 + i6) * 37;
            if (this.sceneCode != null) {
                i7 = this.sceneCode.hashCode();
            } else {
                i7 = 0;
            }
            i5 = (i5 + i7) * 37;
            if (this.bizType != null) {
                i8 = this.bizType.hashCode();
            } else {
                i8 = 0;
            }
            i5 = (i5 + i8) * 37;
            if (this.bizNo != null) {
                i9 = this.bizNo.hashCode();
            } else {
                i9 = 0;
            }
            i5 = (i5 + i9) * 37;
            if (this.templateId != null) {
                i10 = this.templateId.hashCode();
            } else {
                i10 = 0;
            }
            i5 = (i5 + i10) * 37;
            if (this.templateData != null) {
                i11 = this.templateData.hashCode();
            } else {
                i11 = 0;
            }
            i5 = (i5 + i11) * 37;
            if (this.ext != null) {
                i12 = this.ext.hashCode();
            } else {
                i12 = 0;
            }
            i5 = (i5 + i12) * 37;
            if (this.praiseList != null) {
                i13 = this.praiseList.hashCode();
            } else {
                i13 = 1;
            }
            i5 = (i5 + i13) * 37;
            if (this.praiseCount != null) {
                i14 = this.praiseCount.hashCode();
            } else {
                i14 = 0;
            }
            i5 = (i5 + i14) * 37;
            if (this.rewardList != null) {
                i15 = this.rewardList.hashCode();
            } else {
                i15 = 1;
            }
            // From here the temporaries are reused: i15, i3, i2, i5 and i6 each carry the running
            // total at different steps, so the order of these assignments is what keeps the chain
            // correct.
            i15 = (i15 + i5) * 37;
            if (this.rewardCount != null) {
                i2 = this.rewardCount.hashCode();
            }
            i3 = (i15 + i2) * 37;
            if (this.replyList != null) {
                i5 = this.replyList.hashCode();
            } else {
                i5 = 1;
            }
            i2 = (i5 + i3) * 37;
            if (this.replyCount != null) {
                i3 = this.replyCount.hashCode();
            } else {
                i3 = 0;
            }
            i3 = (i2 + i3) * 37;
            if (this.userId != null) {
                i6 = this.userId.hashCode();
            } else {
                i6 = 0;
            }
            i6 = (i3 + i6) * 37;
            if (this.officalRewardList != null) {
                hashCode = this.officalRewardList.hashCode();
            } else {
                hashCode = 1;
            }
            i12 = (hashCode + i6) * 37;
            if (this.officalRewardCount != null) {
                // i also starts at 0, which covers a null officalRewardCount.
                i = this.officalRewardCount.hashCode();
            }
            hashCode = i12 + i;
            // A total of exactly 0 looks the same as "not yet computed", so such a message
            // recomputes on every call. Fields changed after the value is cached are not reflected
            // in later calls.
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
