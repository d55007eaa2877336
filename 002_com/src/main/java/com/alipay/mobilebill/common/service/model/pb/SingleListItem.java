/*
 * Holds one record of 26 optional fields as a Wire protobuf message, with each field also named by
 * a numeric tag constant. Values arrive either one at a time through fillTagValue, keyed by tag
 * number, or all at once from another item through the copy constructor. equals compares all 26
 * fields with null-tolerant checks. hashCode folds the same fields in the same order and caches
 * the result in the hashCode field inherited from Message, so the first call does the work and
 * later calls reuse it.
 */
package com.alipay.mobilebill.common.service.model.pb;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class SingleListItem extends Message {
    /**
     * Per-field default values. None of the methods shown here ever assigns them, so a field that
     * was never set stays null rather than taking its default.
     */
    public static final String DEFAULT_BIZINNO = "";
    public static final String DEFAULT_BIZSTATEDESC = "";
    public static final String DEFAULT_BIZSUBTYPE = "";
    public static final String DEFAULT_BIZTYPE = "";
    /**
     * canDelete is the only Boolean field whose default is true; isAggregatedRec defaults to
     * false.
     */
    public static final Boolean DEFAULT_CANDELETE = true;
    public static final String DEFAULT_CATEGORYNAME = "";
    public static final String DEFAULT_CONSUMEFEE = "";
    public static final String DEFAULT_CONSUMESTATUS = "";
    public static final String DEFAULT_CONSUMETITLE = "";
    public static final Integer DEFAULT_CONTENTRENDER = 0;
    public static final String DEFAULT_CREATEDESC = "";
    public static final String DEFAULT_CREATETIME = "";
    public static final String DEFAULT_DESTINATIONURL = "";
    public static final Long DEFAULT_GMTCREATE = 0L;
    public static final Boolean DEFAULT_ISAGGREGATEDREC = false;
    public static final String DEFAULT_MEMO = "";
    public static final String DEFAULT_MONTH = "";
    public static final String DEFAULT_OPPOSITELOGO = "";
    public static final String DEFAULT_OPPOSITEMEMGRADE = "";
    /**
     * The default for recordType is an enum constant, not a string, so it must stay in step with
     * the RecordType type.
     */
    public static final RecordType DEFAULT_RECORDTYPE = RecordType.CONSUME;
    public static final String DEFAULT_SCENEID = "";
    public static final String DEFAULT_STATISTICS = "";
    public static final String DEFAULT_SUBCATEGORYNAME = "";
    /**
     * A raw, untyped empty list, matching the raw List type of tagNameList.
     */
    public static final List DEFAULT_TAGNAMELIST = Collections.emptyList();
    public static final Integer DEFAULT_TAGSTATUS = 0;
    /**
     * Protobuf field numbers, one for each of the 26 fields and covering 1 to 26 without gaps.
     * Each number must match the case label that sets its field in fillTagValue; for example,
     * TAG_ACTIONPARAM is 15 and case 15 assigns actionParam. Renumbering one of these without
     * changing the switch would send values to the wrong field.
     */
    public static final int TAG_ACTIONPARAM = 15;
    public static final int TAG_BIZINNO = 1;
    public static final int TAG_BIZSTATEDESC = 6;
    public static final int TAG_BIZSUBTYPE = 10;
    public static final int TAG_BIZTYPE = 9;
    public static final int TAG_CANDELETE = 11;
    public static final int TAG_CATEGORYNAME = 23;
    public static final int TAG_CONSUMEFEE = 3;
    public static final int TAG_CONSUMESTATUS = 4;
    public static final int TAG_CONSUMETITLE = 2;
    public static final int TAG_CONTENTRENDER = 26;
    public static final int TAG_CREATEDESC = 8;
    public static final int TAG_CREATETIME = 16;
    public static final int TAG_DESTINATIONURL = 14;
    public static final int TAG_GMTCREATE = 7;
    public static final int TAG_ISAGGREGATEDREC = 18;
    public static final int TAG_MEMO = 17;
    public static final int TAG_MONTH = 13;
    public static final int TAG_OPPOSITELOGO = 5;
    public static final int TAG_OPPOSITEMEMGRADE = 20;
    public static final int TAG_RECORDTYPE = 12;
    public static final int TAG_SCENEID = 19;
    public static final int TAG_STATISTICS = 25;
    public static final int TAG_SUBCATEGORYNAME = 24;
    public static final int TAG_TAGNAMELIST = 21;
    public static final int TAG_TAGSTATUS = 22;
    /**
     * Fields are public and mutable, and null means the field is absent; nothing here checks or
     * fills them.
     */
    public ActionParam actionParam;
    public String bizInNo;
    public String bizStateDesc;
    public String bizSubType;
    public String bizType;
    public Boolean canDelete;
    public String categoryName;
    public String consumeFee;
    public String consumeStatus;
    public String consumeTitle;
    public Integer contentRender;
    public String createDesc;
    public String createTime;
    public String destinationUrl;
    public Long gmtCreate;
    public Boolean isAggregatedRec;
    public String memo;
    public String month;
    public String oppositeLogo;
    public String oppositeMemGrade;
    public RecordType recordType;
    public String sceneId;
    public String statistics;
    public String subCategoryName;
    /**
     * The element type is not declared. fillTagValue stores this list through immutableCopyOf,
     * while the copy constructor stores it through copyOf.
     */
    public List tagNameList;
    public Integer tagStatus;

    /**
     * Leaves every field null and the cached hash at 0.
     */
    public SingleListItem() {
    }

    /**
     * A null argument gives an item with every field null, the same as the no-argument
     * constructor. Otherwise each field reference is assigned directly, so the new item shares the
     * same actionParam instance with its source. Only tagNameList goes through copyOf. Because
     * super() starts a fresh Message, the new item computes its own hash instead of inheriting the
     * source's cached value.
     */
    public SingleListItem(SingleListItem singleListItem) {
        super();
        if (singleListItem != null) {
            this.bizInNo = singleListItem.bizInNo;
            this.consumeTitle = singleListItem.consumeTitle;
            this.consumeFee = singleListItem.consumeFee;
            this.consumeStatus = singleListItem.consumeStatus;
            this.oppositeLogo = singleListItem.oppositeLogo;
            this.bizStateDesc = singleListItem.bizStateDesc;
            this.gmtCreate = singleListItem.gmtCreate;
            this.bizType = singleListItem.bizType;
            this.bizSubType = singleListItem.bizSubType;
            this.canDelete = singleListItem.canDelete;
            this.recordType = singleListItem.recordType;
            this.month = singleListItem.month;
            this.destinationUrl = singleListItem.destinationUrl;
            this.actionParam = singleListItem.actionParam;
            this.createDesc = singleListItem.createDesc;
            this.createTime = singleListItem.createTime;
            this.memo = singleListItem.memo;
            this.isAggregatedRec = singleListItem.isAggregatedRec;
            this.sceneId = singleListItem.sceneId;
            this.oppositeMemGrade = singleListItem.oppositeMemGrade;
            this.tagNameList = copyOf(singleListItem.tagNameList);
            this.tagStatus = singleListItem.tagStatus;
            this.categoryName = singleListItem.categoryName;
            this.subCategoryName = singleListItem.subCategoryName;
            this.statistics = singleListItem.statistics;
            this.contentRender = singleListItem.contentRender;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // The instanceof test also rejects a null argument, because null is never an instance of
        // any type.
        if (!(obj instanceof SingleListItem)) {
            return false;
        }
        SingleListItem singleListItem = (SingleListItem) obj;
        // Each comparison uses the two-argument equals helper from Message, so two null fields
        // count as equal. The fields are visited in the same order that hashCode uses, not in tag
        // order; createDesc (tag 8), for example, comes after actionParam (tag 15). Any field
        // added to the class has to be added both here and in hashCode.
        if (equals(this.bizInNo, singleListItem.bizInNo) && equals(this.consumeTitle, singleListItem.consumeTitle) && equals(this.consumeFee, singleListItem.consumeFee) && equals(this.consumeStatus, singleListItem.consumeStatus) && equals(this.oppositeLogo, singleListItem.oppositeLogo) && equals(this.bizStateDesc, singleListItem.bizStateDesc) && equals(this.gmtCreate, singleListItem.gmtCreate) && equals(this.bizType, singleListItem.bizType) && equals(this.bizSubType, singleListItem.bizSubType) && equals(this.canDelete, singleListItem.canDelete) && equals(this.recordType, singleListItem.recordType) && equals(this.month, singleListItem.month) && equals(this.destinationUrl, singleListItem.destinationUrl) && equals(this.actionParam, singleListItem.actionParam) && equals(this.createDesc, singleListItem.createDesc) && equals(this.createTime, singleListItem.createTime) && equals(this.memo, singleListItem.memo) && equals(this.isAggregatedRec, singleListItem.isAggregatedRec) && equals(this.sceneId, singleListItem.sceneId) && equals(this.oppositeMemGrade, singleListItem.oppositeMemGrade) && equals(this.tagNameList, singleListItem.tagNameList) && equals(this.tagStatus, singleListItem.tagStatus) && equals(this.categoryName, singleListItem.categoryName) && equals(this.subCategoryName, singleListItem.subCategoryName) && equals(this.statistics, singleListItem.statistics) && equals(this.contentRender, singleListItem.contentRender)) {
            return true;
        }
        return false;
    }

    // Sets the field identified by its protobuf tag number; unknown tags are ignored.
    public final SingleListItem fillTagValue(int tag, Object value) {
        // Each case casts value to its field's type, so a value of the wrong type, such as an
        // Integer for tag 7, throws ClassCastException. The method returns this so calls can be
        // chained, as in fillTagValue(1, "a").fillTagValue(7, 5L), which sets bizInNo and
        // gmtCreate.
        switch (tag) {
            case 1:
                this.bizInNo = (String) value;
                break;
            case 2:
                this.consumeTitle = (String) value;
                break;
            case 3:
                this.consumeFee = (String) value;
                break;
            case 4:
                this.consumeStatus = (String) value;
                break;
            case 5:
                this.oppositeLogo = (String) value;
                break;
            case 6:
                this.bizStateDesc = (String) value;
                break;
            case 7:
                // gmtCreate is boxed as a Long, so the caller must pass a long value and not an
                // int.
                this.gmtCreate = (Long) value;
                break;
            case 8:
                this.createDesc = (String) value;
                break;
            case 9:
                this.bizType = (String) value;
                break;
            case 10:
                this.bizSubType = (String) value;
                break;
            case 11:
                this.canDelete = (Boolean) value;
                break;
            case 12:
                // The value must already be a RecordType constant; a raw number or a string fails
                // the cast.
                this.recordType = (RecordType) value;
                break;
            case 13:
                this.month = (String) value;
                break;
            case 14:
                this.destinationUrl = (String) value;
                break;
            case 15:
                this.actionParam = (ActionParam) value;
                break;
            case 16:
                this.createTime = (String) value;
                break;
            case 17:
                this.memo = (String) value;
                break;
            case 18:
                this.isAggregatedRec = (Boolean) value;
                break;
            case 19:
                this.sceneId = (String) value;
                break;
            case 20:
                this.oppositeMemGrade = (String) value;
                break;
            case 21:
                // Unlike the copy constructor, this path stores the list through immutableCopyOf.
                this.tagNameList = immutableCopyOf((List) value);
                break;
            case 22:
                this.tagStatus = (Integer) value;
                break;
            case 23:
                this.categoryName = (String) value;
                break;
            case 24:
                this.subCategoryName = (String) value;
                break;
            case 25:
                this.statistics = (String) value;
                break;
            case 26:
                this.contentRender = (Integer) value;
                break;
            default:
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // A cached value of 0 means no hash has been computed yet. An item whose hash really comes
        // out to 0 is therefore recomputed on every call.
        int hash = this.hashCode;
        if (hash != 0) {
            return hash;
        }
        // Fold every field in tag order: (fieldHash + previous) * 37; a null list counts as 1.
        int next;
        // last holds only the contentRender term, which is added without a final multiplication by
        // 37; it stays 0 when contentRender is null.
        int last = 0;
        if (this.bizInNo != null) {
            next = this.bizInNo.hashCode();
        } else {
            next = 0;
        }
        // The two locals next and hash take turns as the running total, and each step computes
        // (fieldHash + total) * 37. For an item with every field null, the total stays 0 until
        // tagNameList, then runs 37, 1369, 50653, 1874161 and 69343957, and that last number is
        // what gets cached.
        next *= 37;
        if (this.consumeTitle != null) {
            hash = this.consumeTitle.hashCode();
        } else {
            hash = 0;
        }
        hash = (hash + next) * 37;
        if (this.consumeFee != null) {
            next = this.consumeFee.hashCode();
        } else {
            next = 0;
        }
        next = (next + hash) * 37;
        if (this.consumeStatus != null) {
            hash = this.consumeStatus.hashCode();
        } else {
            hash = 0;
        }
        hash = (hash + next) * 37;
        if (this.oppositeLogo != null) {
            next = this.oppositeLogo.hashCode();
        } else {
            next = 0;
        }
        next = (next + hash) * 37;
        if (this.bizStateDesc != null) {
            hash = this.bizStateDesc.hashCode();
        } else {
            hash = 0;
        }
        hash = (hash + next) * 37;
        if (this.gmtCreate != null) {
            next = this.gmtCreate.hashCode();
        } else {
            next = 0;
        }
        next = (next + hash) * 37;
        if (this.bizType != null) {
            hash = this.bizType.hashCode();
        } else {
            hash = 0;
        }
        hash = (hash + next) * 37;
        if (this.bizSubType != null) {
            next = this.bizSubType.hashCode();
        } else {
            next = 0;
        }
        next = (next + hash) * 37;
        if (this.canDelete != null) {
            hash = this.canDelete.hashCode();
        } else {
            hash = 0;
        }
        hash = (hash + next) * 37;
        if (this.recordType != null) {
            next = this.recordType.hashCode();
        } else {
            next = 0;
        }
        next = (next + hash) * 37;
        if (this.month != null) {
            hash = this.month.hashCode();
        } else {
            hash = 0;
        }
        hash = (hash + next) * 37;
        if (this.destinationUrl != null) {
            next = this.destinationUrl.hashCode();
        } else {
            next = 0;
        }
        next = (next + hash) * 37;
        if (this.actionParam != null) {
            hash = this.actionParam.hashCode();
        } else {
            hash = 0;
        }
        hash = (hash + next) * 37;
        if (this.createDesc != null) {
            next = this.createDesc.hashCode();
        } else {
            next = 0;
        }
        next = (next + hash) * 37;
        if (this.createTime != null) {
            hash = this.createTime.hashCode();
        } else {
            hash = 0;
        }
        hash = (hash + next) * 37;
        if (this.memo != null) {
            next = this.memo.hashCode();
        } else {
            next = 0;
        }
        next = (next + hash) * 37;
        if (this.isAggregatedRec != null) {
            hash = this.isAggregatedRec.hashCode();
        } else {
            hash = 0;
        }
        hash = (hash + next) * 37;
        if (this.sceneId != null) {
            next = this.sceneId.hashCode();
        } else {
            next = 0;
        }
        next = (next + hash) * 37;
        if (this.oppositeMemGrade != null) {
            hash = this.oppositeMemGrade.hashCode();
        } else {
            hash = 0;
        }
        hash = (hash + next) * 37;
        if (this.tagNameList != null) {
            next = this.tagNameList.hashCode();
        } else {
            // An empty List also hashes to 1 under the List contract, so a null tagNameList and an
            // empty one add the same term here.
            next = 1;
        }
        next = (next + hash) * 37;
        if (this.tagStatus != null) {
            hash = this.tagStatus.hashCode();
        } else {
            hash = 0;
        }
        hash = (hash + next) * 37;
        if (this.categoryName != null) {
            next = this.categoryName.hashCode();
        } else {
            next = 0;
        }
        next = (next + hash) * 37;
        if (this.subCategoryName != null) {
            hash = this.subCategoryName.hashCode();
        } else {
            hash = 0;
        }
        // The operands are in the opposite order from the earlier steps, but addition is
        // commutative, so the result is the same.
        hash = (next + hash) * 37;
        if (this.statistics != null) {
            next = this.statistics.hashCode();
        } else {
            next = 0;
        }
        next = (hash + next) * 37;
        if (this.contentRender != null) {
            last = this.contentRender.hashCode();
        }
        // Storing the total in the inherited field makes later calls return at the early exit
        // without refolding the fields.
        this.hashCode = next + last;
        return this.hashCode;
    }
}
