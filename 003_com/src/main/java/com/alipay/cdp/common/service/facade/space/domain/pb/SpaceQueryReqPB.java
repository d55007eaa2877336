/*
 * Carries a query request as a Wire message: a repeated list of space codes, a user id, a package
 * name and an extInfo map message. Fields are set through the copy constructor or by tag in
 * fillTagValue, and equals and hashCode both cover all four fields, with the hash cached in the
 * field inherited from Message.
 */
package com.alipay.cdp.common.service.facade.space.domain.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class SpaceQueryReqPB extends Message {

    public static final String     DEFAULT_USERID        = "";
    public static final String     DEFAULT_PACKAGENAME   = "";
    public static final List<String> DEFAULT_SPACECODELIST = Collections.emptyList();

    public static final int        TAG_SPACECODELIST     = 1;
    public static final int        TAG_USERID            = 2;
    public static final int        TAG_PACKAGENAME       = 3;
    public static final int        TAG_EXTINFO           = 4;

    @ProtoField(tag = 1, label = Message.Label.REPEATED, type = Message.Datatype.STRING)
    public List<String>            spaceCodeList;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String                  userId;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String                  packageName;

    /**
     * No datatype is named in this annotation, and unlike the other fields this one has no
     * DEFAULT_ constant.
     */
    @ProtoField(tag = 4)
    public MapStringString         extInfo;

    public SpaceQueryReqPB() {
    }

    public SpaceQueryReqPB(SpaceQueryReqPB builder) {
        super();
        if (builder == null)
            return;
        this.spaceCodeList = copyOf(builder.spaceCodeList);
        this.userId = builder.userId;
        this.packageName = builder.packageName;
        // Only the list goes through copyOf; extInfo is the same MapStringString object as in
        // builder, so changes to it show in both messages.
        this.extInfo = builder.extInfo;
    }

    @Override
    public final boolean equals(Object that) {
        if (that == this)
            return true;
        if (!(that instanceof SpaceQueryReqPB))
            return false;
        SpaceQueryReqPB o = (SpaceQueryReqPB) that;
        return (equals(this.spaceCodeList, o.spaceCodeList)) && (equals(this.userId, o.userId))
               && (equals(this.packageName, o.packageName)) && (equals(this.extInfo, o.extInfo));
    }

    /**
     * Tags 1 to 4 match the TAG_ constants; any other tag is ignored, and this is returned either
     * way.
     */
    public final SpaceQueryReqPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.spaceCodeList = immutableCopyOf((List) value);
                break;
            case 2:
                this.userId = ((String) value);
                break;
            case 3:
                this.packageName = ((String) value);
                break;
            case 4:
                this.extInfo = ((MapStringString) value);
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int i = this.hashCode;
        if (i == 0) {
            // Starts from 1 for a null list; with all four fields null the hash runs 1, 37, 1369,
            // 50653.
            i = this.spaceCodeList != null ? this.spaceCodeList.hashCode() : 1;
            i = i * 37 + (this.userId != null ? this.userId.hashCode() : 0);
            i = i * 37 + (this.packageName != null ? this.packageName.hashCode() : 0);
            i = i * 37 + (this.extInfo != null ? this.extInfo.hashCode() : 0);
            this.hashCode = i;
        }
        return i;
    }
}
