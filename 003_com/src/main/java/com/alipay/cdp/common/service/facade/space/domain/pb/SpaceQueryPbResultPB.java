/*
 * Holds a query result as a Wire protocol-buffer message: a success flag, a result code and
 * description, three int64 ids and a repeated list of SpaceInfoPbPB entries. Fields are filled
 * either by the copy constructor or one tag at a time through fillTagValue, whose tag numbers
 * match the ProtoField annotations and the TAG_ constants. equals compares all seven fields
 * through the null-safe helper inherited from Message. hashCode folds the same seven fields and
 * caches the result in the inherited hashCode field, so fields must not change once the hash has
 * been taken.
 */
package com.alipay.cdp.common.service.facade.space.domain.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class SpaceQueryPbResultPB extends Message {

    public static final Boolean  DEFAULT_SUCCESS       = false;
    public static final String   DEFAULT_RESULTCODE    = "";
    public static final String   DEFAULT_RESULTDESC    = "";
    public static final Long     DEFAULT_ID            = 0l;
    public static final Long     DEFAULT_USEROPLOGID   = 0l;
    public static final Long     DEFAULT_GLOBALOPLOGID = 0l;
    /**
     * Empty-list default for the repeated field; neither constructor assigns this or any other
     * DEFAULT_ value, so unset fields stay null.
     */
    public static final List<SpaceInfoPbPB> DEFAULT_SPACEINFOLIST = Collections
                                                                      .emptyList();

    public static final int      TAG_SUCCESS           = 1;
    public static final int      TAG_RESULTCODE        = 2;
    public static final int      TAG_RESULTDESC        = 3;
    public static final int      TAG_ID                = 4;
    public static final int      TAG_USEROPLOGID       = 5;
    public static final int      TAG_GLOBALOPLOGID     = 6;
    public static final int      TAG_SPACEINFOLIST     = 7;

    @ProtoField(tag = 1, type = Message.Datatype.BOOL)
    public Boolean               success;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String                resultCode;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String                resultDesc;

    @ProtoField(tag = 4, type = Message.Datatype.INT64)
    public Long                  id;

    @ProtoField(tag = 5, type = Message.Datatype.INT64)
    public Long                  userOpLogId;

    @ProtoField(tag = 6, type = Message.Datatype.INT64)
    public Long                  globalOpLogId;

    @ProtoField(tag = 7, label = Message.Label.REPEATED)
    public List<SpaceInfoPbPB>   spaceInfoList;

    public SpaceQueryPbResultPB() {
    }

    /**
     * A null builder returns early and leaves every field null; otherwise scalars are assigned
     * directly and only the list goes through copyOf.
     */
    public SpaceQueryPbResultPB(SpaceQueryPbResultPB builder) {
        super();
        if (builder == null)
            return;
        this.success = builder.success;
        this.resultCode = builder.resultCode;
        this.resultDesc = builder.resultDesc;
        this.id = builder.id;
        this.userOpLogId = builder.userOpLogId;
        this.globalOpLogId = builder.globalOpLogId;
        this.spaceInfoList = copyOf(builder.spaceInfoList);
    }

    @Override
    public final boolean equals(Object that) {
        if (that == this)
            return true;
        if (!(that instanceof SpaceQueryPbResultPB))
            return false;
        SpaceQueryPbResultPB o = (SpaceQueryPbResultPB) that;
        return (equals(this.success, o.success)) && (equals(this.resultCode, o.resultCode))
               && (equals(this.resultDesc, o.resultDesc)) && (equals(this.id, o.id))
               && (equals(this.userOpLogId, o.userOpLogId))
               && (equals(this.globalOpLogId, o.globalOpLogId))
               && (equals(this.spaceInfoList, o.spaceInfoList));
    }

    /**
     * Sets the one field bound to tag and returns this so calls can chain; a tag outside 1 to 7
     * changes nothing, and a value of the wrong type fails with ClassCastException.
     */
    public final SpaceQueryPbResultPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.success = ((Boolean) value);
                break;
            case 2:
                this.resultCode = ((String) value);
                break;
            case 3:
                this.resultDesc = ((String) value);
                break;
            case 4:
                this.id = ((Long) value);
                break;
            case 5:
                this.userOpLogId = ((Long) value);
                break;
            case 6:
                this.globalOpLogId = ((Long) value);
                break;
            case 7:
                // The list is stored through immutableCopyOf rather than as passed in.
                this.spaceInfoList = immutableCopyOf((List) value);
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // Zero means not yet computed, so a message whose fields fold to 0 is rehashed on every
        // call.
        int i = this.hashCode;
        if (i == 0) {
            i = this.success != null ? this.success.hashCode() : 0;
            i = i * 37 + (this.resultCode != null ? this.resultCode.hashCode() : 0);
            i = i * 37 + (this.resultDesc != null ? this.resultDesc.hashCode() : 0);
            i = i * 37 + (this.id != null ? this.id.hashCode() : 0);
            i = i * 37 + (this.userOpLogId != null ? this.userOpLogId.hashCode() : 0);
            i = i * 37 + (this.globalOpLogId != null ? this.globalOpLogId.hashCode() : 0);
            // A null list adds 1, the same as an empty list's hashCode, so null and empty lists
            // hash alike; with every field null the result is 0*37+1 = 1.
            i = i * 37 + (this.spaceInfoList != null ? this.spaceInfoList.hashCode() : 1);
            this.hashCode = i;
        }
        return i;
    }
}
