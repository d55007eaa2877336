/*
 * Holds one user's participation count for a campaign as a Wire message: a count, the campaign id
 * and three string type labels. Fields are public and start null, and are set by direct
 * assignment, the copy constructor or fillTagValue. equals and hashCode cover all five fields, and
 * hashCode is cached, so every field should be set before its first call.
 */
package com.alipay.promoprod.biz.campaign.rpc.response;

import com.squareup.wire.Message;

/**
 * 
 * @Description: 用户关联活动参与数信息
 **********************************************************************************/
public final class UserAccCampInfoRpcPB extends Message {

    /**
     * The DEFAULT_ values are not applied by any constructor here, so an unset field stays null
     * rather than 0 or empty.
     */
    public static final Long DEFAULT_COUNT = Long.valueOf(0);
    public static final Long DEFAULT_CAMPID = Long.valueOf(0);
    public static final String DEFAULT_ACCORWINTYPE = "";
    public static final String DEFAULT_BILLTYPE = "";
    public static final String DEFAULT_COUNTTYPE = "";

    public static final int TAG_COUNT = 1;
    public static final int TAG_CAMPID = 2;
    public static final int TAG_ACCORWINTYPE = 3;
    public static final int TAG_BILLTYPE = 4;
    public static final int TAG_COUNTTYPE = 5;

    public Long              count;

    public Long              campId;

    public String            accOrWinType;

    public String            billType;

    public String            countType;

    public UserAccCampInfoRpcPB() {

    }

    /**
     * A null argument returns early and leaves every field null; otherwise each field reference is
     * copied across one by one.
     */
    public UserAccCampInfoRpcPB(UserAccCampInfoRpcPB builder) {
        super();
        if (builder == null)
            return;
        this.count = builder.count;
        this.campId = builder.campId;
        this.accOrWinType = builder.accOrWinType;
        this.billType = builder.billType;
        this.countType = builder.countType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof UserAccCampInfoRpcPB))
            return false;
        UserAccCampInfoRpcPB other = (UserAccCampInfoRpcPB) obj;
        return equals(this.count, other.count) && equals(this.campId, other.campId)
               && equals(this.accOrWinType, other.accOrWinType)
               && equals(this.billType, other.billType) && equals(this.countType, other.countType);
    }

    /**
     * Stores value in the field chosen by tag and returns this so calls can chain. An unknown tag
     * changes nothing, and a value of the wrong type throws ClassCastException.
     */
    public final UserAccCampInfoRpcPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_COUNT:
                this.count = (Long) value;
                break;
            case TAG_CAMPID:
                this.campId = (Long) value;
                break;
            case TAG_ACCORWINTYPE:
                this.accOrWinType = (String) value;
                break;
            case TAG_BILLTYPE:
                this.billType = (String) value;
                break;
            case TAG_COUNTTYPE:
                this.countType = (String) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // Zero means not yet computed, so a message whose fields all hash to 0, such as one with
        // every field null, is recomputed on each call.
        int result = this.hashCode;
        if (result == 0) {
            result = (this.count != null ? this.count.hashCode() : 0);
            // For example, count 1 with the rest null goes 1, 37, 1369, 50653 and finally 1874161.
            result = result * 37 + (this.campId != null ? this.campId.hashCode() : 0);
            result = result * 37 + (this.accOrWinType != null ? this.accOrWinType.hashCode() : 0);
            result = result * 37 + (this.billType != null ? this.billType.hashCode() : 0);
            result = result * 37 + (this.countType != null ? this.countType.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

}
