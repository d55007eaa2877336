/*
 * Holds the fields of a Wire protobuf request: a repeated list of group ids plus version, token
 * and user id strings, on tags 1 to 4. Each field's @ProtoField tag is the number fillTagValue
 * switches on, so the annotation, the TAG_ constant and the switch case must stay in step. The
 * copy constructor, equals and hashCode all walk the same four fields in tag order. hashCode
 * stores its result in the inherited hashCode field so later calls reuse it.
 */
package com.alipay.mobilechat.biz.group.rpc.request.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class GroupCommonQueryGroupInfoReq extends Message {

    /**
     * The DEFAULT_ values are never assigned to the fields in this class, so a new instance holds
     * null in every field until something sets it.
     */
    public static final List<String> DEFAULT_GROUPIDS = Collections.emptyList();
    public static final String DEFAULT_VERSION = "";
    public static final String DEFAULT_TOKEN = "";
    public static final String DEFAULT_USERID = "";

    public static final int TAG_GROUPIDS = 1;
    public static final int TAG_VERSION = 2;
    public static final int TAG_TOKEN = 3;
    public static final int TAG_USERID = 4;

    @ProtoField(tag = TAG_GROUPIDS, label = Message.Label.REPEATED, type = Message.Datatype.STRING)
    public List<String> groupIds;

    @ProtoField(tag = TAG_VERSION, type = Message.Datatype.STRING)
    public String version;

    @ProtoField(tag = TAG_TOKEN, type = Message.Datatype.STRING)
    public String token;

    @ProtoField(tag = TAG_USERID, type = Message.Datatype.STRING)
    public String userId;

    public GroupCommonQueryGroupInfoReq() {
    }

    /**
     * A null source returns early and leaves all four fields null, the same state the no-argument
     * constructor gives. The list goes through the inherited copyOf helper, while the strings are
     * shared as references.
     */
    public GroupCommonQueryGroupInfoReq(GroupCommonQueryGroupInfoReq oth) {
        super();
        if (oth == null) {
            return;
        }
        this.groupIds = copyOf(oth.groupIds);
        this.version = oth.version;
        this.token = oth.token;
        this.userId = oth.userId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GroupCommonQueryGroupInfoReq)) {
            return false;
        }
        GroupCommonQueryGroupInfoReq other = (GroupCommonQueryGroupInfoReq) obj;
        return equals(this.groupIds, other.groupIds)
                && equals(this.version, other.version)
                && equals(this.token, other.token)
                && equals(this.userId, other.userId);
    }

    /**
     * Sets the field named by proto tag i and returns this so calls can chain. A tag outside 1 to
     * 4 is ignored, and a value of the wrong type makes the cast throw ClassCastException.
     */
    public final GroupCommonQueryGroupInfoReq fillTagValue(int i, Object obj) {
        switch (i) {
            case TAG_GROUPIDS:
                this.groupIds = immutableCopyOf((List) obj);
                break;
            case TAG_VERSION:
                this.version = (String) obj;
                break;
            case TAG_TOKEN:
                this.token = (String) obj;
                break;
            case TAG_USERID:
                this.userId = (String) obj;
                break;
        }
        return this;
    }

    public final int hashCode() {
        int i = 0;
        // Zero in the inherited hashCode field means the hash has not been computed yet; if the
        // fields themselves fold to zero, the work is repeated on every call.
        int i2 = this.hashCode;
        int i3 = i2;
        if (i2 == 0) {
            int hashCode = this.groupIds != null ? this.groupIds.hashCode() : 1;
            i3 = this.version != null ? this.version.hashCode() : 0;
            int hashCode2 = this.token != null ? this.token.hashCode() : 0;
            if (this.userId != null) {
                i = this.userId.hashCode();
            }
            // Folds the fields in tag order with multiplier 37, counting a null list as 1 and a
            // null string as 0. With every field null: ((1*37+0)*37+0)*37+0 = 50653.
            i2 = ((hashCode2 + (((i3 + (hashCode * 37)) * 37) + 0)) * 37) + i;
            this.hashCode = i2;
            i3 = i2;
        }
        return i3;
    }
}
