/*
 * Request message carrying campInfoList (repeated, tag 1) and queryBizType (string, tag 2). List
 * values pass through copyOf in the copy constructor and through immutableCopyOf in fillTagValue,
 * while the string is assigned directly. equals needs both fields to match, and hashCode mixes
 * them in the same order.
 */
package com.alipay.promoprod.biz.campaign.rpc.request;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class UserAccessCampQueryRpcRequestPB extends Message {
    public static final List DEFAULT_CAMPINFOLIST = Collections.emptyList();
    public static final String DEFAULT_QUERYBIZTYPE = "";
    public static final int TAG_CAMPINFOLIST = 1;
    public static final int TAG_QUERYBIZTYPE = 2;
    public List campInfoList;
    public String queryBizType;

    public UserAccessCampQueryRpcRequestPB(UserAccessCampQueryRpcRequestPB userAccessCampQueryRpcRequestPB) {
        super();
        if (userAccessCampQueryRpcRequestPB != null) {
            this.campInfoList = copyOf(userAccessCampQueryRpcRequestPB.campInfoList);
            this.queryBizType = userAccessCampQueryRpcRequestPB.queryBizType;
        }
    }

    public UserAccessCampQueryRpcRequestPB() {
    }

    @Override // com.squareup.wire.Message
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof UserAccessCampQueryRpcRequestPB)) {
            return false;
        }
        UserAccessCampQueryRpcRequestPB userAccessCampQueryRpcRequestPB = (UserAccessCampQueryRpcRequestPB) obj;
        if (!equals(this.campInfoList, userAccessCampQueryRpcRequestPB.campInfoList) || !equals(this.queryBizType, userAccessCampQueryRpcRequestPB.queryBizType)) {
            return false;
        }
        return true;
    }

    /**
     * Tag 1 replaces campInfoList and tag 2 replaces queryBizType. Other tags are ignored, and the
     * method returns this for chaining.
     */
    public final UserAccessCampQueryRpcRequestPB fillTagValue(int i, Object obj) {
        if (i != 1) {
            if (i == 2) {
                this.queryBizType = (String) obj;
            }
        } else {
            this.campInfoList = immutableCopyOf((List) obj);
        }
        return this;
    }

    @Override // com.squareup.wire.Message
    public final int hashCode() {
        // A null list counts as 1 and a null string as 0, so hash = listHash * 37 + stringHash. An
        // empty message gives 1 * 37 + 0 = 37. With only queryBizType set to "a" it becomes 37 +
        // 97 = 134. The result is cached in the inherited field.
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        List list = this.campInfoList;
        int hashCode = (list != null ? list.hashCode() : 1) * 37;
        String str = this.queryBizType;
        int hashCode2 = hashCode + (str != null ? str.hashCode() : 0);
        this.hashCode = hashCode2;
        return hashCode2;
    }
}
