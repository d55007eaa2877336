/*
 * Holds the parameters for creating a group, as a Wire message: the initial member IDs, whether to
 * add friends, a business type and a product type. The member list is the one collection field. It
 * goes through copyOf in the copy constructor and through immutableCopyOf in fillTagValue, while
 * the other fields are assigned as they are. equals and hashCode cover all four fields in tag
 * order, where userIds is tag 1 even though it is declared last.
 */
package com.alipay.mobilechat.biz.group.rpc.request.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

/**
 *
 *  @Description: 创建群请求参数
 *
 */
public final class GroupCommonCreateReq extends Message {

    public static final Boolean DEFAULT_ADDFRIENDS = Boolean.valueOf(false);
    public static final String DEFAULT_BIZTYPE = "";
    public static final String DEFAULT_PRODUCTTYPE = "";
    public static final List DEFAULT_USERIDS = Collections.emptyList();
    /**
     * Tag numbers do not follow declaration order: userIds is 1, then addFriends, bizType and
     * productType are 2 to 4. hashCode folds the fields in that tag order.
     */
    public static final int TAG_ADDFRIENDS = 2;
    public static final int TAG_BIZTYPE = 3;
    public static final int TAG_PRODUCTTYPE = 4;
    public static final int TAG_USERIDS = 1;

    /**
     * 加好友
     */
    public Boolean addFriends;

    /**
     * 业务类型
     */
    public String bizType;

    /**
     * 产品标识
     */
    public String productType;

    /**
     * 初始化成员
     */
    public List<String> userIds;

    public GroupCommonCreateReq() {}

    /**
     * A null source leaves every field null, including the list.
     */
    public GroupCommonCreateReq(GroupCommonCreateReq groupCommonCreateReq) {
        super();
        if (groupCommonCreateReq != null) {
            this.userIds = copyOf(groupCommonCreateReq.userIds);
            this.addFriends = groupCommonCreateReq.addFriends;
            this.bizType = groupCommonCreateReq.bizType;
            this.productType = groupCommonCreateReq.productType;
        }
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GroupCommonCreateReq)) {
            return false;
        }
        GroupCommonCreateReq groupcommoncreatereq = (GroupCommonCreateReq) o;
        return equals(userIds, groupcommoncreatereq.userIds) && equals(addFriends, groupcommoncreatereq.addFriends) && equals(bizType, groupcommoncreatereq.bizType) && equals(productType, groupcommoncreatereq.productType);
    }

    /**
     * Tag 1 expects a List and passes it through immutableCopyOf before storing it. Tag 2 expects
     * a Boolean, and tags 3 and 4 expect Strings. Any other type throws ClassCastException.
     */
    public final GroupCommonCreateReq fillTagValue(int tag, Object obj) {
        switch (tag) {
        case TAG_USERIDS /* 1 */:
            userIds = immutableCopyOf((List) obj);
            break;
        case TAG_ADDFRIENDS /* 2 */:
            addFriends = (Boolean) obj;
            break;
        case TAG_BIZTYPE /* 3 */:
            bizType = (String) obj;
            break;
        case TAG_PRODUCTTYPE /* 4 */:
            productType = (String) obj;
            break;
        }
        return this;
    }

    /**
     * Folds the fields as ((u * 37 + a) * 37 + b) * 37 + p. With every field null this is ((1 * 37
     * + 0) * 37 + 0) * 37 + 0 = 50653, so even an empty request caches a nonzero hash. addFriends
     * false contributes 1237 and true contributes 1231, the Boolean hash values.
     */
    public final int hashCode() {
        int productTypePart = 0;
        int result = this.hashCode;
        if (result == 0) {
            int addFriendsPart;
            int bizTypePart;
            // an absent list hashes as 1
            int hashCode = (userIds != null ? userIds.hashCode() : 1) * 37;
            if (addFriends != null) {
                addFriendsPart = addFriends.hashCode();
            } else {
                addFriendsPart = 0;
            }
            addFriendsPart = (addFriendsPart + hashCode) * 37;
            if (bizType != null) {
                bizTypePart = bizType.hashCode();
            } else {
                bizTypePart = 0;
            }
            bizTypePart = (bizTypePart + addFriendsPart) * 37;
            if (productType != null) {
                productTypePart = productType.hashCode();
            }
            result = bizTypePart + productTypePart;
            this.hashCode = result;
        }
        return result;
    }
}
