/*
 * Holds a multi-select creation request as a Wire protobuf message: a list of user entries, two
 * Boolean flags, a biz type and a scene, on tags 1 to 5. fillTagValue assigns fields by tag while
 * decoding, and the copy constructor clones another request. equals and hashCode handle the fields
 * in tag order, with the hash cached in the hashCode field inherited from Message.
 */
package com.alipay.mobilechat.biz.group.rpc.request.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class MultiSelectCreateReq extends Message
{
    /**
     * Both flag defaults become false in the static block, but the instance fields start as null,
     * so unset and false stay distinguishable.
     */
    public static final Boolean DEFAULT_ADDFRIENDS;
    public static final String DEFAULT_BIZTYPE = "";
    public static final Boolean DEFAULT_SAVEFAILLIST;
    public static final String DEFAULT_SCENE = "";
    public static final List DEFAULT_USERREQS = Collections.emptyList();
    public static final int TAG_ADDFRIENDS = 2;
    public static final int TAG_BIZTYPE = 4;
    public static final int TAG_SAVEFAILLIST = 3;
    public static final int TAG_SCENE = 5;
    public static final int TAG_USERREQS = 1;
    public Boolean addFriends;
    public String bizType;
    public Boolean saveFailList;
    public String scene;
    public List userReqs;
    
    static {
        DEFAULT_ADDFRIENDS = false;
        DEFAULT_SAVEFAILLIST = false;
    }
    
    public MultiSelectCreateReq() {}
    
    /**
     * A null source leaves all fields null; only the list goes through copyOf, and the immutable
     * values are shared.
     */
    public MultiSelectCreateReq(final MultiSelectCreateReq multiSelectCreateReq) {
        super();
        if (multiSelectCreateReq != null) {
            this.userReqs = (List)copyOf(multiSelectCreateReq.userReqs);
            this.addFriends = multiSelectCreateReq.addFriends;
            this.saveFailList = multiSelectCreateReq.saveFailList;
            this.bizType = multiSelectCreateReq.bizType;
            this.scene = multiSelectCreateReq.scene;
        }
    }
    
    @Override
    public final boolean equals(final Object o) {
        return o == this || (o instanceof MultiSelectCreateReq && equals(this.userReqs, ((MultiSelectCreateReq)o).userReqs) && equals(this.addFriends, ((MultiSelectCreateReq)o).addFriends) && equals(this.saveFailList, ((MultiSelectCreateReq)o).saveFailList) && equals(this.bizType, ((MultiSelectCreateReq)o).bizType) && equals(this.scene, ((MultiSelectCreateReq)o).scene));
    }
    
    /**
     * Cases are listed from tag 5 down; since each breaks, the order does not matter. Unknown tags
     * are ignored, and a wrongly typed value throws ClassCastException.
     */
    public final MultiSelectCreateReq fillTagValue(final int tag, final Object o) {
        switch (tag) {
            case 5: {
                this.scene = (String)o;
                break;
            }
            case 4: {
                this.bizType = (String)o;
                break;
            }
            case 3: {
                this.saveFailList = (Boolean)o;
                break;
            }
            case 2: {
                this.addFriends = (Boolean)o;
                break;
            }
            case 1: {
                // The repeated field is stored through immutableCopyOf rather than as the list
                // passed in.
                this.userReqs = immutableCopyOf((List)o);
                break;
            }
        }
        return this;
    }
    
    @Override
    public final int hashCode() {
        int hashCode;
        // 0 doubles as the marker for not yet computed, so a genuine 0 hash is recomputed each
        // time, and field writes after the first call leave the cached value stale.
        if ((hashCode = this.hashCode) == 0) {
            int sceneHash = 0;
            Object unused = null;
            int userReqsHash;
            if (this.userReqs != null) {
                userReqsHash = this.userReqs.hashCode();
            }
            else {
                // A null list counts as 1 and other null fields as 0; Boolean true and false hash
                // to 1231 and 1237, so false differs from unset.
                userReqsHash = 1;
            }
            final int afterUserReqs = userReqsHash * 37;
            int addFriendsHash;
            if (this.addFriends != null) {
                addFriendsHash = this.addFriends.hashCode();
            }
            else {
                addFriendsHash = 0;
                unused = null;
            }
            final int afterAddFriends = (addFriendsHash + afterUserReqs) * 37;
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
            if (this.scene != null) {
                sceneHash = this.scene.hashCode();
            }
            // With every field null the result is 1*37^4 = 1874161.
            hashCode = afterBizType + sceneHash;
            this.hashCode = hashCode;
        }
        return hashCode;
    }
}
