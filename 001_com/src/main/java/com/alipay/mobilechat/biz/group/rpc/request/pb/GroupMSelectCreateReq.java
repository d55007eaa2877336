/*
 * Carries a Wire protobuf request with a repeated list of UserInfoReq messages, two Boolean flags
 * and three strings. The fields and TAG_ constants are declared in name order, not tag order. The
 * copy constructor, equals, fillTagValue and hashCode, however, all walk tags 1 through 6 in
 * sequence. hashCode keeps its result in the inherited hashCode field.
 */
package com.alipay.mobilechat.biz.group.rpc.request.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GroupMSelectCreateReq extends Message {

    public static final String DEFAULT_BIZTYPE = "";
    /**
     * The Boolean.FALSE defaults are never written into addFriends or saveFailList here, so those
     * fields stay null, not false, until they are set.
     */
    public static final Boolean DEFAULT_ADDFRIENDS = Boolean.FALSE;
    public static final Boolean DEFAULT_SAVEFAILLIST = Boolean.FALSE;
    public static final String DEFAULT_DEVICEID = "";
    public static final String DEFAULT_SCENE = "";
    public static final List<UserInfoReq> DEFAULT_USERINFOREQS = Collections.emptyList();

    public static final int TAG_BIZTYPE = 4;
    public static final int TAG_ADDFRIENDS = 2;
    public static final int TAG_SAVEFAILLIST = 3;
    public static final int TAG_DEVICEID = 5;
    public static final int TAG_SCENE = 6;
    public static final int TAG_USERINFOREQS = 1;

    /**
     * The annotations use literal tag numbers that must equal their TAG_ constants; for example,
     * addFriends is tag 2 to match TAG_ADDFRIENDS.
     */
    @ProtoField(tag = 2, type = Message.Datatype.BOOL)
    public Boolean addFriends;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String bizType;

    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public String deviceId;

    @ProtoField(tag = 3, type = Message.Datatype.BOOL)
    public Boolean saveFailList;

    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public String scene;

    @ProtoField(tag = 1, label = Message.Label.REPEATED)
    public List<UserInfoReq> userInfoReqs;

    public GroupMSelectCreateReq() {
    }

    /**
     * A null source leaves every field null. Only userInfoReqs goes through copyOf; the Booleans
     * and strings are shared as references.
     */
    public GroupMSelectCreateReq(GroupMSelectCreateReq oth) {
        super();
        if (oth == null) {
            return;
        }
        this.userInfoReqs = copyOf(oth.userInfoReqs);
        this.addFriends = oth.addFriends;
        this.saveFailList = oth.saveFailList;
        this.bizType = oth.bizType;
        this.deviceId = oth.deviceId;
        this.scene = oth.scene;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GroupMSelectCreateReq)) {
            return false;
        }
        GroupMSelectCreateReq other = (GroupMSelectCreateReq) obj;
        return equals(this.userInfoReqs, other.userInfoReqs)
                && equals(this.addFriends, other.addFriends)
                && equals(this.saveFailList, other.saveFailList)
                && equals(this.bizType, other.bizType)
                && equals(this.deviceId, other.deviceId)
                && equals(this.scene, other.scene);
    }

    /**
     * Tag 1 is the only list field and is passed through immutableCopyOf. The Boolean and String
     * casts accept null, so a null value clears the field.
     */
    public final GroupMSelectCreateReq fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.userInfoReqs = immutableCopyOf((List) obj);
                break;
            case 2:
                this.addFriends = (Boolean) obj;
                break;
            case 3:
                this.saveFailList = (Boolean) obj;
                break;
            case 4:
                this.bizType = (String) obj;
                break;
            case 5:
                this.deviceId = (String) obj;
                break;
            case 6:
                this.scene = (String) obj;
                break;
        }
        return this;
    }

    public final int hashCode() {
        int i = this.hashCode;
        int i2 = i;
        if (i == 0) {
            int hashCode = this.userInfoReqs != null ? this.userInfoReqs.hashCode() : 1;
            int hashCode2 = this.addFriends != null ? this.addFriends.hashCode() : 0;
            int hashCode3 = this.saveFailList != null ? this.saveFailList.hashCode() : 0;
            int hashCode4 = this.bizType != null ? this.bizType.hashCode() : 0;
            int hashCode5 = this.deviceId != null ? this.deviceId.hashCode() : 0;
            // At this point i2 still holds 0, copied from the uncached hash, so a null scene adds
            // 0 without needing an else branch.
            if (this.scene != null) {
                i2 = this.scene.hashCode();
            }
            // Each field is folded in tag order, multiplying by 37 between steps; the "+ 0" terms
            // add nothing. With every field null, only the list contributes its 1, giving 1*37^5 =
            // 69343957.
            i = ((hashCode5 + (((hashCode4 + (((hashCode3 + (((hashCode2 + (hashCode * 37)) * 37) + 0)) * 37) + 0)) * 37) + 0)) * 37) + i2;
            this.hashCode = i;
            i2 = i;
        }
        return i2;
    }
}
