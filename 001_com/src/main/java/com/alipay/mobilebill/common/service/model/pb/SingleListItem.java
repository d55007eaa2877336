/*
 * Holds one bill list entry as a Wire protobuf message: twenty nullable fields, each bound to a
 * wire tag by its @ProtoField annotation, with matching DEFAULT_ and TAG_ constants beside them.
 * Values arrive either one tag at a time through fillTagValue or all at once by copying another
 * item. equals and hashCode then read the same twenty fields, and hashCode caches its result in
 * the hashCode field inherited from Message.
 */
package com.alipay.mobilebill.common.service.model.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class SingleListItem extends Message
{
    /**
     * Fields are declared out of tag order; the tag number in each annotation, not the position
     * here, binds a field to its protobuf slot, and it must agree with the TAG_ constant and the
     * fillTagValue case for that field.
     */
    @ProtoField(tag = 11, type = Message.Datatype.BOOL)
    public Boolean canDelete;
    @ProtoField(tag = 10, type = Message.Datatype.STRING)
    public String bizSubType;
    @ProtoField(tag = 9, type = Message.Datatype.STRING)
    public String bizType;
    /**
     * The only field with no type attribute: it holds a nested ActionParam message rather than a
     * scalar value.
     */
    @ProtoField(tag = 15)
    public ActionParam actionParam;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String bizInNo;
    /**
     * INT64 on the wire, kept as a boxed Long that stays null when unset.
     */
    @ProtoField(tag = 7, type = Message.Datatype.INT64)
    public Long gmtCreate;
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public String oppositeLogo;
    @ProtoField(tag = 20, type = Message.Datatype.STRING)
    public String oppositeMemGrade;
    @ProtoField(tag = 17, type = Message.Datatype.STRING)
    public String memo;
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String consumeStatus;
    @ProtoField(tag = 16, type = Message.Datatype.STRING)
    public String createTime;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String consumeTitle;
    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public String createDesc;
    @ProtoField(tag = 19, type = Message.Datatype.STRING)
    public String sceneId;
    @ProtoField(tag = 14, type = Message.Datatype.STRING)
    public String destinationUrl;
    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public String bizStateDesc;
    /**
     * Enum field holding a RecordType constant, with CONSUME as its declared default.
     */
    @ProtoField(tag = 12, type = Message.Datatype.ENUM)
    public RecordType recordType;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String consumeFee;
    @ProtoField(tag = 13, type = Message.Datatype.STRING)
    public String month;
    @ProtoField(tag = 18, type = Message.Datatype.BOOL)
    public Boolean isAggregatedRec;
    /**
     * Fallback values, one per field; every String default is empty, and neither constructor puts
     * any of them into the fields, which start null.
     */
    public static final String DEFAULT_BIZINNO = "";
    public static final String DEFAULT_CONSUMETITLE = "";
    public static final String DEFAULT_CONSUMEFEE = "";
    public static final String DEFAULT_CONSUMESTATUS = "";
    public static final String DEFAULT_OPPOSITELOGO = "";
    public static final String DEFAULT_BIZSTATEDESC = "";
    public static final Long DEFAULT_GMTCREATE = Long.valueOf(0L);
    public static final String DEFAULT_CREATEDESC = "";
    public static final String DEFAULT_BIZTYPE = "";
    public static final String DEFAULT_BIZSUBTYPE = "";
    /**
     * canDelete is the one Boolean default that is true; isAggregatedRec defaults to false.
     */
    public static final Boolean DEFAULT_CANDELETE = Boolean.valueOf(true);
    public static final RecordType DEFAULT_RECORDTYPE = RecordType.CONSUME;
    public static final String DEFAULT_MONTH = "";
    public static final String DEFAULT_DESTINATIONURL = "";
    public static final String DEFAULT_MEMO = "";
    public static final String DEFAULT_CREATETIME = "";
    public static final Boolean DEFAULT_ISAGGREGATEDREC = Boolean.valueOf(false);
    public static final String DEFAULT_SCENEID = "";
    public static final String DEFAULT_OPPOSITEMEMGRADE = "";
    /**
     * Tag numbers 1 to 20, one per field, matching the annotations above and the cases in
     * fillTagValue.
     */
    public static final int TAG_BIZINNO = 1;
    public static final int TAG_CONSUMETITLE = 2;
    public static final int TAG_CONSUMEFEE = 3;
    public static final int TAG_CONSUMESTATUS = 4;
    public static final int TAG_OPPOSITELOGO = 5;
    public static final int TAG_BIZSTATEDESC = 6;
    public static final int TAG_GMTCREATE = 7;
    public static final int TAG_CREATEDESC = 8;
    public static final int TAG_BIZTYPE = 9;
    public static final int TAG_BIZSUBTYPE = 10;
    public static final int TAG_CANDELETE = 11;
    public static final int TAG_RECORDTYPE = 12;
    public static final int TAG_MONTH = 13;
    public static final int TAG_DESTINATIONURL = 14;
    public static final int TAG_ACTIONPARAM = 15;
    public static final int TAG_CREATETIME = 16;
    public static final int TAG_MEMO = 17;
    public static final int TAG_ISAGGREGATEDREC = 18;
    public static final int TAG_SCENEID = 19;
    public static final int TAG_OPPOSITEMEMGRADE = 20;

    /**
     * Leaves every field null.
     */
    public SingleListItem()
    {
    }

    /**
     * Sets the one field whose tag is given and returns this, so calls chain: fillTagValue(1,
     * "A").fillTagValue(7, 5L) sets bizInNo and gmtCreate. The value is cast to that field's type,
     * so a mismatched type throws ClassCastException; a tag outside 1 to 20 matches no case and
     * leaves the item unchanged.
     */
    public final SingleListItem fillTagValue(int tag, Object value) {
        switch (tag) {
        case 1:
            this.bizInNo = ((String)value);
            break;
        case 2:
            this.consumeTitle = ((String)value);
            break;
        case 3:
            this.consumeFee = ((String)value);
            break;
        case 4:
            this.consumeStatus = ((String)value);
            break;
        case 5:
            this.oppositeLogo = ((String)value);
            break;
        case 6:
            this.bizStateDesc = ((String)value);
            break;
        case 7:
            // Tag 7 needs a Long; passing an Integer such as 5 fails this cast.
            this.gmtCreate = ((Long)value);
            break;
        case 8:
            this.createDesc = ((String)value);
            break;
        case 9:
            this.bizType = ((String)value);
            break;
        case 10:
            this.bizSubType = ((String)value);
            break;
        case 11:
            this.canDelete = ((Boolean)value);
            break;
        case 12:
            // Tag 12 takes the RecordType constant itself, not its numeric value.
            this.recordType = ((RecordType)value);
            break;
        case 13:
            this.month = ((String)value);
            break;
        case 14:
            this.destinationUrl = ((String)value);
            break;
        case 15:
            // Tag 15 stores the nested message object exactly as passed in.
            this.actionParam = ((ActionParam)value);
            break;
        case 16:
            this.createTime = ((String)value);
            break;
        case 17:
            this.memo = ((String)value);
            break;
        case 18:
            this.isAggregatedRec = ((Boolean)value);
            break;
        case 19:
            this.sceneId = ((String)value);
            break;
        case 20:
            this.oppositeMemGrade = ((String)value);
        }

        return this;
    }

    /**
     * Copies all twenty fields from another item; a null argument leaves every field null.
     * References are copied, so both items share the same ActionParam object. The cached hash is
     * not copied, so the new item computes its own.
     */
    public SingleListItem(SingleListItem builder)
    {
        super();
        if (builder == null) return;
        this.bizInNo = builder.bizInNo;
        this.consumeTitle = builder.consumeTitle;
        this.consumeFee = builder.consumeFee;
        this.consumeStatus = builder.consumeStatus;
        this.oppositeLogo = builder.oppositeLogo;
        this.bizStateDesc = builder.bizStateDesc;
        this.gmtCreate = builder.gmtCreate;
        this.bizType = builder.bizType;
        this.bizSubType = builder.bizSubType;
        this.canDelete = builder.canDelete;
        this.recordType = builder.recordType;
        this.month = builder.month;
        this.destinationUrl = builder.destinationUrl;
        this.actionParam = builder.actionParam;
        this.createDesc = builder.createDesc;
        this.createTime = builder.createTime;
        this.memo = builder.memo;
        this.isAggregatedRec = builder.isAggregatedRec;
        this.sceneId = builder.sceneId;
        this.oppositeMemGrade = builder.oppositeMemGrade;
    }

    /**
     * Two items are equal when all twenty fields match pair by pair through the base class's
     * null-safe equals helper, so null matches only null; the chain stops at the first mismatch.
     * An object of any other class, or null, gives false.
     */
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof SingleListItem)) return false;
        SingleListItem o = (SingleListItem)obj;
        return (equals(this.bizInNo, o.bizInNo)) && (equals(this.consumeTitle, o.consumeTitle)) && (equals(this.consumeFee, o.consumeFee)) && (equals(this.consumeStatus, o.consumeStatus)) && (equals(this.oppositeLogo, o.oppositeLogo)) && (equals(this.bizStateDesc, o.bizStateDesc)) && (equals(this.gmtCreate, o.gmtCreate)) && (equals(this.bizType, o.bizType)) && (equals(this.bizSubType, o.bizSubType)) && (equals(this.canDelete, o.canDelete)) && (equals(this.recordType, o.recordType)) && (equals(this.month, o.month)) && (equals(this.destinationUrl, o.destinationUrl)) && (equals(this.actionParam, o.actionParam)) && (equals(this.createDesc, o.createDesc)) && (equals(this.createTime, o.createTime)) && (equals(this.memo, o.memo)) && (equals(this.isAggregatedRec, o.isAggregatedRec)) && (equals(this.sceneId, o.sceneId)) && (equals(this.oppositeMemGrade, o.oppositeMemGrade));
    }

    /**
     * Builds the hash over the same twenty fields as equals, multiplying by 37 before each
     * addition and counting a null field as 0, then caches it. Example: with only bizInNo set,
     * hashing to h, the result is h times 37 to the 19th power, wrapped to int. A result of 0, as
     * when every field is null, looks uncomputed, so it is rebuilt on each call.
     */
    public final int hashCode() {
        int result = this.hashCode;
        if (result == 0) {
            result = this.bizInNo != null ? this.bizInNo.hashCode() : 0;
            result = result * 37 + (this.consumeTitle != null ? this.consumeTitle.hashCode() : 0);
            result = result * 37 + (this.consumeFee != null ? this.consumeFee.hashCode() : 0);
            result = result * 37 + (this.consumeStatus != null ? this.consumeStatus.hashCode() : 0);
            result = result * 37 + (this.oppositeLogo != null ? this.oppositeLogo.hashCode() : 0);
            result = result * 37 + (this.bizStateDesc != null ? this.bizStateDesc.hashCode() : 0);
            result = result * 37 + (this.gmtCreate != null ? this.gmtCreate.hashCode() : 0);
            result = result * 37 + (this.bizType != null ? this.bizType.hashCode() : 0);
            result = result * 37 + (this.bizSubType != null ? this.bizSubType.hashCode() : 0);
            result = result * 37 + (this.canDelete != null ? this.canDelete.hashCode() : 0);
            result = result * 37 + (this.recordType != null ? this.recordType.hashCode() : 0);
            result = result * 37 + (this.month != null ? this.month.hashCode() : 0);
            result = result * 37 + (this.destinationUrl != null ? this.destinationUrl.hashCode() : 0);
            result = result * 37 + (this.actionParam != null ? this.actionParam.hashCode() : 0);
            result = result * 37 + (this.createDesc != null ? this.createDesc.hashCode() : 0);
            result = result * 37 + (this.createTime != null ? this.createTime.hashCode() : 0);
            result = result * 37 + (this.memo != null ? this.memo.hashCode() : 0);
            result = result * 37 + (this.isAggregatedRec != null ? this.isAggregatedRec.hashCode() : 0);
            result = result * 37 + (this.sceneId != null ? this.sceneId.hashCode() : 0);
            result = result * 37 + (this.oppositeMemGrade != null ? this.oppositeMemGrade.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}
