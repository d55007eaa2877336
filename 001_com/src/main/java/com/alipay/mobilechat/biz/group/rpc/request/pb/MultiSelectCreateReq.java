/*
 * Carries a Wire protobuf request with a repeated list of UserReq messages, two Boolean flags
 * (tags 2 and 3), bizType (tag 4) and scene (tag 5). The declarations are in name order, but the
 * copy constructor, equals, fillTagValue and hashCode all process tags 1 to 5 in sequence. The
 * computed hash is cached in the inherited hashCode field.
 */
package com.alipay.mobilechat.biz.group.rpc.request.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class MultiSelectCreateReq extends Message {

    /**
     * None of these defaults is assigned to a field here, so a new instance holds null everywhere,
     * including both Boolean flags.
     */
    public static final Boolean DEFAULT_ADDFRIENDS = Boolean.FALSE;
    public static final String DEFAULT_BIZTYPE = "";
    public static final Boolean DEFAULT_SAVEFAILLIST = Boolean.FALSE;
    public static final String DEFAULT_SCENE = "";
    public static final List<UserReq> DEFAULT_USERREQS = Collections.emptyList();

    public static final int TAG_ADDFRIENDS = 2;
    public static final int TAG_BIZTYPE = 4;
    public static final int TAG_SAVEFAILLIST = 3;
    public static final int TAG_SCENE = 5;
    public static final int TAG_USERREQS = 1;

    /**
     * The literal tag numbers in these annotations must match the TAG_ constants above and the
     * cases in fillTagValue.
     */
    @ProtoField(tag = 2, type = Message.Datatype.BOOL)
    public Boolean addFriends;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String bizType;

    @ProtoField(tag = 3, type = Message.Datatype.BOOL)
    public Boolean saveFailList;

    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public String scene;

    @ProtoField(tag = 1, label = Message.Label.REPEATED)
    public List<UserReq> userReqs;

    public MultiSelectCreateReq() {
    }

    /**
     * A null source leaves every field null. userReqs goes through copyOf, and the remaining
     * fields are shared as references.
     */
    public MultiSelectCreateReq(MultiSelectCreateReq oth) {
        super();
        if (oth == null) {
            return;
        }
        this.userReqs = copyOf(oth.userReqs);
        this.addFriends = oth.addFriends;
        this.saveFailList = oth.saveFailList;
        this.bizType = oth.bizType;
        this.scene = oth.scene;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MultiSelectCreateReq)) {
            return false;
        }
        MultiSelectCreateReq other = (MultiSelectCreateReq) obj;
        return equals(this.userReqs, other.userReqs)
                && equals(this.addFriends, other.addFriends)
                && equals(this.saveFailList, other.saveFailList)
                && equals(this.bizType, other.bizType)
                && equals(this.scene, other.scene);
    }

    /**
     * Unknown tags fall through the switch and change nothing. Tag 1 is run through
     * immutableCopyOf, and the other casts throw ClassCastException on a value of the wrong type.
     */
    public final MultiSelectCreateReq fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.userReqs = immutableCopyOf((List) obj);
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
                this.scene = (String) obj;
                break;
        }
        return this;
    }

    public final int hashCode() {
        int i = this.hashCode;
        int i2 = i;
        if (i == 0) {
            int hashCode = this.userReqs != null ? this.userReqs.hashCode() : 1;
            int hashCode2 = this.addFriends != null ? this.addFriends.hashCode() : 0;
            int hashCode3 = this.saveFailList != null ? this.saveFailList.hashCode() : 0;
            int hashCode4 = this.bizType != null ? this.bizType.hashCode() : 0;
            // i2 is still 0 here, so a null scene contributes 0.
            if (this.scene != null) {
                i2 = this.scene.hashCode();
            }
            // Folds the fields in tag order with multiplier 37, counting a null list as 1. With
            // every field null the hash is 37^4 = 1874161. If only addFriends is Boolean.TRUE
            // (hash 1231), it is (1*37+1231)*37^3 = 64228004.
            i = ((hashCode4 + ((hashCode3 + ((hashCode2 + (hashCode * 37)) * 37)) * 37)) * 37) + i2;
            this.hashCode = i;
            i2 = i;
        }
        return i2;
    }
}
