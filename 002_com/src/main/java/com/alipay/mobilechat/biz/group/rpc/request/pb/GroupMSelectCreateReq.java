/*
 * Holds a group-creation request as a Wire protobuf message: a list of user info entries, two
 * Boolean flags and the biz type, device id and scene strings, each tied to a tag from 1 to 6.
 * fillTagValue fills the fields by tag during decoding, and the copy constructor clones another
 * request. equals and hashCode both process the fields in tag order, and the hash is cached in the
 * field inherited from Message after the first call.
 */
package com.alipay.mobilechat.biz.group.rpc.request.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class GroupMSelectCreateReq extends Message
{
    /**
     * Both Boolean defaults are set to false in the static block; the instance fields still start
     * as null, so an unset flag stays distinct from an explicit false.
     */
    public static final Boolean DEFAULT_ADDFRIENDS;
    public static final String DEFAULT_BIZTYPE = "";
    public static final String DEFAULT_DEVICEID = "";
    public static final Boolean DEFAULT_SAVEFAILLIST;
    public static final String DEFAULT_SCENE = "";
    public static final List DEFAULT_USERINFOREQS = Collections.emptyList();
    /**
     * Tag numbers do not follow the field declaration order: userInfoReqs is 1 and scene is 6;
     * fillTagValue repeats these numbers as literals.
     */
    public static final int TAG_ADDFRIENDS = 2;
    public static final int TAG_BIZTYPE = 4;
    public static final int TAG_DEVICEID = 5;
    public static final int TAG_SAVEFAILLIST = 3;
    public static final int TAG_SCENE = 6;
    public static final int TAG_USERINFOREQS = 1;
    public Boolean addFriends;
    public String bizType;
    public String deviceId;
    public Boolean saveFailList;
    public String scene;
    public List userInfoReqs;
    
    static {
        DEFAULT_ADDFRIENDS = false;
        DEFAULT_SAVEFAILLIST = false;
    }
    
    public GroupMSelectCreateReq() {}
    
    /**
     * A null source leaves all fields null; the list goes through copyOf, while the Boolean and
     * String values are shared because they are immutable.
     */
    public GroupMSelectCreateReq(final GroupMSelectCreateReq groupMSelectCreateReq) {
        super();
        if (groupMSelectCreateReq != null) {
            this.userInfoReqs = (List)copyOf(groupMSelectCreateReq.userInfoReqs);
            this.addFriends = groupMSelectCreateReq.addFriends;
            this.saveFailList = groupMSelectCreateReq.saveFailList;
            this.bizType = groupMSelectCreateReq.bizType;
            this.deviceId = groupMSelectCreateReq.deviceId;
            this.scene = groupMSelectCreateReq.scene;
        }
    }
    
    @Override
    public final boolean equals(final Object o) {
        return o == this || (o instanceof GroupMSelectCreateReq && equals(this.userInfoReqs, ((GroupMSelectCreateReq)o).userInfoReqs) && equals(this.addFriends, ((GroupMSelectCreateReq)o).addFriends) && equals(this.saveFailList, ((GroupMSelectCreateReq)o).saveFailList) && equals(this.bizType, ((GroupMSelectCreateReq)o).bizType) && equals(this.deviceId, ((GroupMSelectCreateReq)o).deviceId) && equals(this.scene, ((GroupMSelectCreateReq)o).scene));
    }
    
    /**
     * Cases run from tag 5 down, but each ends in break, so their order has no effect; unknown
     * tags are ignored and this is returned.
     */
    public final GroupMSelectCreateReq fillTagValue(final int tag, final Object o) {
        switch (tag) {
            case 5: {
                this.deviceId = (String)o;
                break;
            }
            case 4: {
                this.bizType = (String)o;
                break;
            }
            case 6: {
                this.scene = (String)o;
                break;
            }
            case 3: {
                // The flags must arrive boxed as Boolean; any other type throws
                // ClassCastException.
                this.saveFailList = (Boolean)o;
                break;
            }
            case 2: {
                this.addFriends = (Boolean)o;
                break;
            }
            case 1: {
                // The repeated field is stored through immutableCopyOf rather than as the caller's
                // list.
                this.userInfoReqs = immutableCopyOf((List)o);
                break;
            }
        }
        return this;
    }
    
    @Override
    public final int hashCode() {
        int hashCode;
        // A cached value of 0 means not yet computed, so a true hash of 0 is recomputed on each
        // call, and fields set after the first call do not change the cached value.
        if ((hashCode = this.hashCode) == 0) {
            int sceneHash = 0;
            Object unused = null;
            int userInfoReqsHash;
            if (this.userInfoReqs != null) {
                userInfoReqsHash = this.userInfoReqs.hashCode();
            }
            else {
                // A null list counts as 1, while every other null field counts as 0.
                userInfoReqsHash = 1;
            }
            final int afterUserInfoReqs = userInfoReqsHash * 37;
            int addFriendsHash;
            if (this.addFriends != null) {
                // Boolean hashes are 1231 for true and 1237 for false, so an explicit false hashes
                // differently from an unset flag.
                addFriendsHash = this.addFriends.hashCode();
            }
            else {
                addFriendsHash = 0;
                unused = null;
            }
            final int afterAddFriends = (addFriendsHash + afterUserInfoReqs) * 37;
            int saveFailListHash;
            if (this.saveFailList != null) {
                saveFailListHash = this.saveFailList.hashCode();
            }
            else {
                saveFailListHash = 0;
                unused = null;
            }
            final int afterSaveFailList = (saveFailListHash + afterAddFriends) * 37;
            int bizTypeHash;
            if (this.bizType != null) {
                bizTypeHash = this.bizType.hashCode();
            }
            else {
                bizTypeHash = 0;
                unused = null;
            }
            final int afterBizType = (bizTypeHash + afterSaveFailList) * 37;
            int deviceIdHash;
            if (this.deviceId != null) {
                deviceIdHash = this.deviceId.hashCode();
            }
            else {
                deviceIdHash = 0;
                unused = null;
            }
            final int afterDeviceId = (deviceIdHash + afterBizType) * 37;
            if (this.scene != null) {
                sceneHash = this.scene.hashCode();
            }
            // With every field null the sum is 1*37^5 = 69343957.
            hashCode = afterDeviceId + sceneHash;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
