/*
 * Carries a repeated list of user id strings, a boxed Boolean flag and two strings as a Wire
 * protobuf message with tags 1 to 4. The list field goes through the inherited copyOf helper in
 * the copy constructor and through immutableCopyOf in fillTagValue. The other fields are assigned
 * directly. equals compares all four fields. hashCode mixes them with factor 37, counts a null
 * list as 1 and caches the result in the inherited hashCode field.
 */
package com.alipay.mobilechat.biz.group.rpc.request.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

/**
 * 
 * 创建群聊
 * 
 */
public final class GroupCommonCreateReq extends Message {

    /**
     * The constructors never assign this shared empty list, so userIds stays null until the copy
     * constructor or fillTagValue sets it.
     */
    public static final List<String>  DEFAULT_USERIDS     = Collections.emptyList();

    /**
     * addFriends is a boxed Boolean and can be null. In hashCode, null adds 0, true adds 1231 and
     * false adds 1237.
     */
    public static final Boolean       DEFAULT_ADDFRIENDS = false;

    public static final String        DEFAULT_BIZTYPE    = "";

    public static final String        DEFAULT_PRODUCTTYPE = "";

    public static final int           TAG_USERIDS         = 1;

    public static final int           TAG_ADDFRIENDS      = 2;

    public static final int           TAG_BIZTYPE         = 3;

    public static final int           TAG_PRODUCTTYPE     = 4;

    /**
     * 
     * 建群时初始选中人列表
     * 
     */
    @ProtoField(label = Message.Label.REPEATED, tag = 1, type = Message.Datatype.STRING)
    public List<String>               userIds;

    /**
     * 
     * 建群时是否互为好友
     * 
     */
    @ProtoField(tag = 2, type = Message.Datatype.BOOL)
    public Boolean                    addFriends;

    /**
     * 
     * 业务类型
     * 
     */
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String                     bizType;

    /**
     * 
     * 产品类型
     * 
     */
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String                     productType;

    public GroupCommonCreateReq() {
    }

    public GroupCommonCreateReq(GroupCommonCreateReq groupCommonCreateReq) {
        super();
        // A null source gives an instance with all four fields null.
        if (groupCommonCreateReq == null) {
            return;
        }
        // Only the list goes through copyOf; the strings and the Boolean are immutable values and
        // are assigned directly.
        this.userIds = copyOf(groupCommonCreateReq.userIds);
        this.addFriends = groupCommonCreateReq.addFriends;
        this.bizType = groupCommonCreateReq.bizType;
        this.productType = groupCommonCreateReq.productType;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GroupCommonCreateReq)) {
            return false;
        }
        GroupCommonCreateReq groupCommonCreateReq = (GroupCommonCreateReq) obj;
        return equals(this.userIds, groupCommonCreateReq.userIds) && equals(this.addFriends, groupCommonCreateReq.addFriends)
               && equals(this.bizType, groupCommonCreateReq.bizType)
               && equals(this.productType, groupCommonCreateReq.productType);
    }

    public final GroupCommonCreateReq fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                // The raw List cast accepts any list, and the value passes through immutableCopyOf
                // before it is stored. Any other tag is ignored, and the method returns this.
                this.userIds = immutableCopyOf((List) value);
                break;
            case 2:
                this.addFriends = (Boolean) value;
                break;
            case 3:
                this.bizType = (String) value;
                break;
            case 4:
                this.productType = (String) value;
                break;
        }
        return this;
    }

    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            int hashCode2;
            if (this.userIds != null) {
                hashCode2 = this.userIds.hashCode();
            } else {
                // A null list adds 1, the same value List.hashCode gives for an empty list, so a
                // null userIds and an empty one hash the same.
                hashCode2 = 1;
            }
            int hashCode3;
            if (this.addFriends != null) {
                hashCode3 = this.addFriends.hashCode();
            } else {
                hashCode3 = 0;
            }
            int hashCode4;
            if (this.bizType != null) {
                hashCode4 = this.bizType.hashCode();
            } else {
                hashCode4 = 0;
            }
            int hashCode5 = 0;
            if (this.productType != null) {
                hashCode5 = this.productType.hashCode();
            }
            // Example: userIds null (1), addFriends true (1231) and both strings null give
            // ((1*37+1231)*37+0)*37+0 = 1735892.
            hashCode = ((((((hashCode2 * 37) + hashCode3) * 37) + hashCode4) * 37) + hashCode5);
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
