/*
 * Wire protobuf request with six fields under tags 1 to 6: a group id, a raw list of friends, a
 * needAddFriends flag, a business type, a trade number and extra business info. fillTagValue sets
 * one field per tag number, and the copy constructor copies another instance. equals and hashCode
 * cover all six fields, and the hash is cached in the inherited hashCode field.
 */
package com.alipay.mobilepromo.biz.service.payshare.pbmodels;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class ShareTriggerPbRequest extends Message {
    public static final String DEFAULT_GROUPID = "";
    /**
     * DEFAULT_FRIENDS is an empty list, but the friends field itself starts as null until set.
     */
    public static final List DEFAULT_FRIENDS = Collections.emptyList();
    public static final Boolean DEFAULT_NEEDADDFRIENDS = Boolean.valueOf(false);
    public static final String DEFAULT_BIZTYPE = "";
    public static final String DEFAULT_TRADENO = "";
    public static final String DEFAULT_BIZEXTINFO = "";
    public static final int TAG_GROUPID = 1;
    public static final int TAG_FRIENDS = 2;
    public static final int TAG_NEEDADDFRIENDS = 3;
    public static final int TAG_BIZTYPE = 4;
    public static final int TAG_TRADENO = 5;
    public static final int TAG_BIZEXTINFO = 6;
    public String groupId;
    public List friends;
    public Boolean needAddFriends;
    public String bizType;
    public String tradeNo;
    public String bizExtInfo;

    public ShareTriggerPbRequest() {
    }

    /**
     * A null reference leaves every field null. Otherwise the strings and the Boolean are assigned
     * directly and friends goes through copyOf.
     */
    public ShareTriggerPbRequest(final ShareTriggerPbRequest reference) {
        super();
        if (null != reference) {
            groupId = reference.groupId;
            friends = copyOf(reference.friends);
            needAddFriends = reference.needAddFriends;
            bizType = reference.bizType;
            tradeNo = reference.tradeNo;
            bizExtInfo = reference.bizExtInfo;
        }
    }

    @Override
    public final boolean equals(final Object obj) {
        return obj == this ? true : !(obj instanceof ShareTriggerPbRequest) ? false
            : equals(groupId, ((ShareTriggerPbRequest) obj).groupId)
                && equals(friends, ((ShareTriggerPbRequest) obj).friends)
                && equals(needAddFriends, ((ShareTriggerPbRequest) obj).needAddFriends)
                && equals(bizType, ((ShareTriggerPbRequest) obj).bizType)
                && equals(tradeNo, ((ShareTriggerPbRequest) obj).tradeNo)
                && equals(bizExtInfo, ((ShareTriggerPbRequest) obj).bizExtInfo);
    }

    /**
     * Case literals 1 to 6 match the TAG_ constants, and friends is stored via immutableCopyOf.
     * Unknown tags are ignored, and a wrongly typed value throws ClassCastException at its cast.
     */
    public final ShareTriggerPbRequest fillTagValue(final int tag, final Object value) {
        switch (tag) {
            case 1:
                groupId = (String) value;
                break;
            case 2:
                friends = immutableCopyOf((List) value);
                break;
            case 3:
                needAddFriends = (Boolean) value;
                break;
            case 4:
                bizType = (String) value;
                break;
            case 5:
                tradeNo = (String) value;
                break;
            case 6:
                bizExtInfo = (String) value;
                break;
        }

        return this;
    }

    @Override
    public final int hashCode() {
        int i = 0;
        if (hashCode == 0) {
            i = (null != groupId ? groupId.hashCode() : 0);
            // A null friends list adds 1, so with every field null the hash is 1 after this line.
            // The later steps then give 37, 1369, 50653 and finally 1874161. Once nonzero, the
            // hash is cached and later field changes do not alter it.
            i = (null != friends ? friends.hashCode() : 1) + i * 37;
            i = (null != needAddFriends ? needAddFriends.hashCode() : 0) + i * 37;
            i = (null != bizType ? bizType.hashCode() : 0) + i * 37;
            i = (null != tradeNo ? tradeNo.hashCode() : 0) + i * 37;
            i = (null != bizExtInfo ? bizExtInfo.hashCode() : 0) + i * 37;
            hashCode = i;
        }
        return hashCode;
    }
}
