/*
 * Mirrors FundAssetManageInfo as a Wire protobuf message, but numbers its fields 6 to 11 and nests
 * FundAssetProcessItemPB instead of FundAssetProcessItem. Because the numbers differ, bytes
 * encoded with one type do not land in the matching fields of the other. Data enters through the
 * public fields, the copying constructor or fillTagValue. equals compares all six fields, nested
 * items by their own equals. hashCode keeps its result in the inherited hashCode field, which
 * nothing here resets after a later field write.
 */
package com.alipay.mobilewealth.core.model.models.mfund;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class FundAssetManageInfoPB extends Message {
    public static final String DEFAULT_DEFAULTDESC = "";
    public static final String DEFAULT_MANAGEID = "";
    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_URL = "";
    public static final int TAG_DEFAULTDESC = 10;
    public static final int TAG_FINISHITEM = 8;
    public static final int TAG_MANAGEID = 6;
    public static final int TAG_TITLE = 7;
    public static final int TAG_TODOITEM = 9;
    public static final int TAG_URL = 11;
    @ProtoField(tag = 10, type = Datatype.STRING)
    public String defaultDesc;
    @ProtoField(tag = 8)
    public FundAssetProcessItemPB finishItem;
    @ProtoField(tag = 6, type = Datatype.STRING)
    public String manageId;
    @ProtoField(tag = 7, type = Datatype.STRING)
    public String title;
    @ProtoField(tag = 9)
    public FundAssetProcessItemPB todoItem;
    @ProtoField(tag = 11, type = Datatype.STRING)
    public String url;

    public FundAssetManageInfoPB() {
    }

    public FundAssetManageInfoPB(FundAssetManageInfoPB source) {
        super();
        if (source != null) {
            this.manageId = source.manageId;
            this.title = source.title;
            this.finishItem = source.finishItem;
            this.todoItem = source.todoItem;
            this.defaultDesc = source.defaultDesc;
            this.url = source.url;
        }
    }

    public final boolean equals(Object other) {
        return other == this || ((other instanceof FundAssetManageInfoPB) && equals(this.manageId, ((FundAssetManageInfoPB) other).manageId) && equals(this.title, ((FundAssetManageInfoPB) other).title) && equals(this.finishItem, ((FundAssetManageInfoPB) other).finishItem) && equals(this.todoItem, ((FundAssetManageInfoPB) other).todoItem) && equals(this.defaultDesc, ((FundAssetManageInfoPB) other).defaultDesc) && equals(this.url, ((FundAssetManageInfoPB) other).url));
    }

    /**
     * Routes a value to its field by tags 6 to 11 and returns this. Any other tag changes nothing,
     * and a mismatched value type fails the cast with ClassCastException.
     */
    public final FundAssetManageInfoPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case 6:
                this.manageId = (String) value;
                break;
            case 7:
                this.title = (String) value;
                break;
            case 8:
                this.finishItem = (FundAssetProcessItemPB) value;
                break;
            case 9:
                this.todoItem = (FundAssetProcessItemPB) value;
                break;
            case 10:
                this.defaultDesc = (String) value;
                break;
            case 11:
                this.url = (String) value;
                break;
        }
        return this;
    }

    public final int hashCode() {
        // Zero in the cache means not yet computed, so an all-null message, whose hash is 0, is
        // rehashed on every call.
        int result = this.hashCode;
        if (result == 0) {
            int hashCode;
            int hashCode2;
            int hashCode3;
            int hashCode4;
            int hashCode5;
            if (this.manageId != null) {
                hashCode = this.manageId.hashCode();
            } else {
                hashCode = 0;
            }
            // Each step multiplies the running total by 37 before adding the next field in tag
            // order. With only url set to "a" the result is just 97, while the same string in
            // manageId is multiplied by 37 five times and overflows int.
            int i = hashCode * 37;
            if (this.title != null) {
                hashCode2 = this.title.hashCode();
            } else {
                hashCode2 = 0;
            }
            int i2 = (hashCode2 + i) * 37;
            if (this.finishItem != null) {
                hashCode3 = this.finishItem.hashCode();
            } else {
                hashCode3 = 0;
            }
            int i3 = (hashCode3 + i2) * 37;
            if (this.todoItem != null) {
                hashCode4 = this.todoItem.hashCode();
            } else {
                hashCode4 = 0;
            }
            int i4 = (hashCode4 + i3) * 37;
            if (this.defaultDesc != null) {
                hashCode5 = this.defaultDesc.hashCode();
            } else {
                hashCode5 = 0;
            }
            int i5 = (hashCode5 + i4) * 37;
            if (this.url != null) {
                result = this.url.hashCode();
            } else {
                result = 0;
            }
            result = i5 + result;
            this.hashCode = result;
        }
        return result;
    }
}
