/*
 * Holds one reward record as a mutable Wire message with fourteen public fields. All of them are
 * Strings, including rewardMoney, except timeResp, which is a Long. Fields are set one tag at a
 * time through fillTagValue or copied from another reward. equals compares all fourteen, and
 * hashCode folds them into a base-37 hash cached on the first call and never cleared, so fields
 * should be complete before then.
 */
package com.alipay.mcomment.rpc.model;

import com.squareup.wire.Message;

public final class Reward extends Message {

    /**
     * Fallback values that nothing in this class reads or assigns; a field that is never set
     * remains null.
     */
    public static final String DEFAULT_BILLNO = "";

    public static final String DEFAULT_BIZTYPE = "";

    public static final String DEFAULT_CLIENTID = "";

    public static final String DEFAULT_EXTEND = "";

    public static final String DEFAULT_LOGONID = "";

    public static final String DEFAULT_REWARDID = "";

    public static final String DEFAULT_REWARDMONEY = "";

    public static final String DEFAULT_SCENECODE = "";

    public static final Long DEFAULT_TIMERESP = 0L;

    public static final String DEFAULT_TOPIC = "";

    public static final String DEFAULT_TOREWARDID = "";

    public static final String DEFAULT_USERAVATAR = "";

    public static final String DEFAULT_USERID = "";

    public static final String DEFAULT_USERNAME = "";

    /**
     * Tags cover 1 to 14 once each, and fillTagValue dispatches on them.
     */
    public static final int TAG_BILLNO = 6;

    public static final int TAG_BIZTYPE = 9;

    public static final int TAG_CLIENTID = 8;

    public static final int TAG_EXTEND = 12;

    public static final int TAG_LOGONID = 3;

    public static final int TAG_REWARDID = 1;

    public static final int TAG_REWARDMONEY = 7;

    public static final int TAG_SCENECODE = 11;

    public static final int TAG_TIMERESP = 10;

    public static final int TAG_TOPIC = 5;

    public static final int TAG_TOREWARDID = 4;

    public static final int TAG_USERAVATAR = 14;

    public static final int TAG_USERID = 2;

    public static final int TAG_USERNAME = 13;

    /**
     * Each field is null until it is set directly, copied, or filled by tag.
     */
    public String billNo;

    public String bizType;

    public String clientId;

    public String extend;

    public String logonId;

    public String rewardId;

    public String rewardMoney;

    public String sceneCode;

    public Long timeResp;

    public String topic;

    public String toRewardId;

    public String userAvatar;

    public String userId;

    public String userName;

    public Reward() {

    }

    /**
     * Shallow copy of all fourteen immutable field references. A null argument produces an
     * all-null reward, and the new object computes its own hash.
     */
    public Reward(Reward message) {
        super();
        if (message != null) {
            this.rewardId = message.rewardId;
            this.userId = message.userId;
            this.logonId = message.logonId;
            this.toRewardId = message.toRewardId;
            this.topic = message.topic;
            this.billNo = message.billNo;
            this.rewardMoney = message.rewardMoney;
            this.clientId = message.clientId;
            this.bizType = message.bizType;
            this.timeResp = message.timeResp;
            this.sceneCode = message.sceneCode;
            this.extend = message.extend;
            this.userName = message.userName;
            this.userAvatar = message.userAvatar;
        }

    }

    /**
     * Equal when every field matches under the inherited two-argument equals helper. The same
     * reference is equal at once; null or any other type is not.
     */
    @Override
    public final boolean equals(Object other) {
        if (other != this) {
            boolean sameType = other instanceof Reward;
            boolean result = false;
            if (sameType) {
                com.alipay.mcomment.rpc.model.Reward reward = (com.alipay.mcomment.rpc.model.Reward) other;
                // Short-circuits at the first mismatch, beginning with rewardId.
                if (equals(this.rewardId, reward.rewardId) && equals(this.userId, reward.userId)
                        && equals(this.logonId, reward.logonId) && equals(this.toRewardId, reward.toRewardId)
                        && equals(this.topic, reward.topic) && equals(this.billNo, reward.billNo)
                        && equals(this.rewardMoney, reward.rewardMoney) && equals(this.clientId, reward.clientId)
                        && equals(this.bizType, reward.bizType) && equals(this.timeResp, reward.timeResp)
                        && equals(this.sceneCode, reward.sceneCode) && equals(this.extend, reward.extend)
                        && equals(this.userName, reward.userName) && equals(this.userAvatar, reward.userAvatar)) {
                    result = true;
                }
                return result;
            }
            return false;
        }
        return true;
    }

    /**
     * Sets the field for the given tag and returns this for chaining. A null value clears the
     * field, and the cached hash is left untouched.
     */
    public final Reward fillTagValue(int tag, Object value) {
        switch (tag) {
        case TAG_REWARDID:
            this.rewardId = (String) value;
        	break;
        case TAG_USERID:
            this.userId = (String) value;
        	break;
        case TAG_LOGONID:
            this.logonId = (String) value;
        	break;
        case TAG_TOREWARDID:
            this.toRewardId = (String) value;
        	break;
        case TAG_TOPIC:
            this.topic = (String) value;
        	break;
        case TAG_BILLNO:
            this.billNo = (String) value;
        	break;
        case TAG_REWARDMONEY:
            this.rewardMoney = (String) value;
        	break;
        case TAG_CLIENTID:
            this.clientId = (String) value;
        	break;
        case TAG_BIZTYPE:
            this.bizType = (String) value;
        	break;
        // This is the only tag that takes a Long. A String here, or a Long for any other tag,
        // throws ClassCastException.
        case TAG_TIMERESP:
            this.timeResp = (Long) value;
        	break;
        case TAG_SCENECODE:
            this.sceneCode = (String) value;
        	break;
        case TAG_EXTEND:
            this.extend = (String) value;
        	break;
        case TAG_USERNAME:
            this.userName = (String) value;
        	break;
        case TAG_USERAVATAR:
            this.userAvatar = (String) value;
        	break;
        // Unknown tags are ignored and the message is returned unchanged.
        default:
        	break;
        }

        return this;
    }

    /**
     * Computes the hash once and keeps it in the inherited field.
     */
    @Override
    public final int hashCode() {
        int result = this.hashCode;
        // 0 marks an uncomputed hash. A reward whose fields all hash to 0, such as an all-null
        // one, therefore recomputes on each call.
        if (result == 0) {
            Object value = this.rewardId;
            int lastHash = 0;
            if (value != null) {
                result = this.rewardId.hashCode();
            } else {
                result = 0;
            }
            // rewardId becomes the highest-order term: it is multiplied by 37 here and at each of
            // the twelve steps that follow, thirteen times in all.
            result *= 37;
            value = this.userId;
            // Null fields contribute 0 to the fold.
            int userId = value != null ? value.hashCode() : 0;
            value = this.logonId;
            int logonId = value != null ? value.hashCode() : 0;
            value = this.toRewardId;
            int toRewardId = value != null ? value.hashCode() : 0;
            value = this.topic;
            int topic = value != null ? value.hashCode() : 0;
            value = this.billNo;
            int billNo = value != null ? value.hashCode() : 0;
            value = this.rewardMoney;
            int rewardMoney = value != null ? value.hashCode() : 0;
            value = this.clientId;
            int clientId = value != null ? value.hashCode() : 0;
            value = this.bizType;
            int bizType = value != null ? value.hashCode() : 0;
            value = this.timeResp;
            int timeResp = value != null ? value.hashCode() : 0;
            value = this.sceneCode;
            int sceneCode = value != null ? value.hashCode() : 0;
            value = this.extend;
            int extend = value != null ? value.hashCode() : 0;
            value = this.userName;
            int userName = value != null ? value.hashCode() : 0;
            value = this.userAvatar;
            if (value != null) {
                lastHash = value.hashCode();
            }
            // Folds the field hashes in tag order: multiply by 37, then add the next field's hash,
            // with silent int overflow. Example: with only timeResp = 2L set, the value is 2 after
            // the timeResp step, then four more steps (sceneCode, extend, userName, userAvatar)
            // give 2 * 37^4 = 3748322.
            result = ((((((((((((userId + result) * 37 + logonId) * 37 + toRewardId) * 37 + topic) * 37 + billNo) * 37 + rewardMoney) * 37 + clientId) * 37 + bizType) * 37 + timeResp) * 37 + sceneCode) * 37 + extend) * 37 + userName) * 37 + lastHash;
            // Caches the result so later calls skip the computation.
            this.hashCode = result;
        }
        return result;
    }

}
