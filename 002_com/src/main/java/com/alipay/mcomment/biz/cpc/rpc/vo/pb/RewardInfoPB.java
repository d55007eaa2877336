/*
 * Carries one reward record as a Wire protobuf message with eleven nullable public fields: a
 * nested CPCUserInfoPB, nine strings and a Long timestamp. The amount travels as text in
 * rewardMoney, not as a number, so callers must parse it themselves. Fields can be set one at a
 * time through fillTagValue, which uses the same numbers as the TAG_ constants, or a whole record
 * can be copied with the copy constructor. equals and hashCode walk all eleven fields in the same
 * order, so they agree on when two rewards count as equal.
 */
package com.alipay.mcomment.biz.cpc.rpc.vo.pb;

import com.squareup.wire.Message;

/**
 * <pre>
 * 打赏信息
 * </pre>
 */
public final class RewardInfoPB extends Message {

    /**
     * 打赏ID
     */
    public String rewardId;

    /**
     * 客户端打赏ID
     */
    public String rewardClientId;

    /**
     * 打赏发起人信息
     */
    public CPCUserInfoPB userInfo;

    /**
     * 打赏关联的话题
     */
    public String topic;

    /**
     * 打赏记录的billno
     */
    public String billNo;

    /**
     * 打赏的金额
     */
    public String rewardMoney;

    /**
     * 被打赏人的ID
     */
    public String toRewardId;

    /**
     * 打赏的bizType
     */
    public String bizType;

    /**
     * 打赏的sceneCode
     */
    public String sceneCode;

    /**
     * 扩展信息
     */
    public String ext;

    /**
     * 时间戳
     */
    public Long timeResp;

    /**
     * Field numbers 1 to 11. fillTagValue repeats them as literal case labels, so keep the two in
     * step when adding or renumbering a field.
     */
    public static final int TAG_REWARDID = 1;
    public static final int TAG_REWARDCLIENTID = 2;
    public static final int TAG_USERINFO = 3;
    public static final int TAG_TOPIC = 4;
    public static final int TAG_BILLNO = 5;
    public static final int TAG_REWARDMONEY = 6;
    public static final int TAG_TOREWARDID = 7;
    public static final int TAG_BIZTYPE = 8;
    public static final int TAG_SCENECODE = 9;
    public static final int TAG_EXT = 10;
    public static final int TAG_TIMERESP = 11;

    public RewardInfoPB() {
    }

    /**
     * Shallow copy: userInfo is shared with builder, not duplicated. A null builder leaves all
     * eleven fields null.
     */
    public RewardInfoPB(RewardInfoPB builder) {
        super();
        if (builder == null) {
            return;
        }
        this.rewardId = builder.rewardId;
        this.rewardClientId = builder.rewardClientId;
        this.userInfo = builder.userInfo;
        this.topic = builder.topic;
        this.billNo = builder.billNo;
        this.rewardMoney = builder.rewardMoney;
        this.toRewardId = builder.toRewardId;
        this.bizType = builder.bizType;
        this.sceneCode = builder.sceneCode;
        this.ext = builder.ext;
        this.timeResp = builder.timeResp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RewardInfoPB)) {
            return false;
        }
        RewardInfoPB other = (RewardInfoPB) obj;
        // Compares through the two-argument equals helper inherited from Message and stops at the
        // first field that differs. Because timeResp takes part, two records that differ only in
        // timestamp are unequal.
        return equals(rewardId, other.rewardId)
                && equals(rewardClientId, other.rewardClientId)
                && equals(userInfo, other.userInfo)
                && equals(topic, other.topic)
                && equals(billNo, other.billNo)
                && equals(rewardMoney, other.rewardMoney)
                && equals(toRewardId, other.toRewardId)
                && equals(bizType, other.bizType)
                && equals(sceneCode, other.sceneCode)
                && equals(ext, other.ext)
                && equals(timeResp, other.timeResp);
    }

    @Override
    public final int hashCode() {
        // Reuses the hash cached in the hashCode field inherited from Message. A result of 0 is
        // not treated as cached, so it is recomputed on each call.
        int result = hashCode;
        if (result == 0) {
            // Null fields add 0, and each later field multiplies the running result by 37.
            // Example: if only ext is set to "x" (hash 120), the result is 120, then 120*37 = 4440
            // after timeResp. If only timeResp is set to 5L, the result is Long.hashCode(5) = 5.
            result = rewardId != null ? rewardId.hashCode() : 0;
            result = result * 37 + (rewardClientId != null ? rewardClientId.hashCode() : 0);
            result = result * 37 + (userInfo != null ? userInfo.hashCode() : 0);
            result = result * 37 + (topic != null ? topic.hashCode() : 0);
            result = result * 37 + (billNo != null ? billNo.hashCode() : 0);
            result = result * 37 + (rewardMoney != null ? rewardMoney.hashCode() : 0);
            result = result * 37 + (toRewardId != null ? toRewardId.hashCode() : 0);
            result = result * 37 + (bizType != null ? bizType.hashCode() : 0);
            result = result * 37 + (sceneCode != null ? sceneCode.hashCode() : 0);
            result = result * 37 + (ext != null ? ext.hashCode() : 0);
            result = result * 37 + (timeResp != null ? timeResp.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Sets the field numbered tag and returns this so calls can be chained; tags outside 1 to 11
     * are ignored. value is cast to the field's type, so a value of the wrong type throws
     * ClassCastException, and null clears the field.
     */
    public final RewardInfoPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.rewardId = (String) value;
                break;
            case 2:
                this.rewardClientId = (String) value;
                break;
            case 3:
                this.userInfo = (CPCUserInfoPB) value;
                break;
            case 4:
                this.topic = (String) value;
                break;
            case 5:
                this.billNo = (String) value;
                break;
            case 6:
                this.rewardMoney = (String) value;
                break;
            case 7:
                this.toRewardId = (String) value;
                break;
            case 8:
                this.bizType = (String) value;
                break;
            case 9:
                this.sceneCode = (String) value;
                break;
            case 10:
                this.ext = (String) value;
                break;
            case 11:
                this.timeResp = (Long) value;
                break;
            default:
                break;
        }
        return this;
    }

    /**
     * Defaults exist for every field except userInfo. The constructors do not apply them, so unset
     * fields stay null.
     */
    public final static String DEFAULT_REWARDID = "";
    public final static String DEFAULT_REWARDCLIENTID = "";
    public final static String DEFAULT_TOPIC = "";
    public final static String DEFAULT_BILLNO = "";
    public final static String DEFAULT_REWARDMONEY = "";
    public final static String DEFAULT_TOREWARDID = "";
    public final static String DEFAULT_BIZTYPE = "";
    public final static String DEFAULT_SCENECODE = "";
    public final static String DEFAULT_EXT = "";
    public final static Long DEFAULT_TIMERESP = 0L;
}
