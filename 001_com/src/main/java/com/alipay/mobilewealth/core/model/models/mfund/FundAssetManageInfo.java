/*
 * Holds one protobuf message on the Wire Message base class: an id, title, description, URL and
 * two nested FundAssetProcessItem entries, under field tags 1 to 6. Values arrive through the
 * public fields, the copying constructor or fillTagValue, which routes a tag number to its field.
 * equals and hashCode both cover all six fields. hashCode stores its result in the inherited
 * hashCode field, so every field should be set before the first hashCode call, because later
 * writes do not update the stored value.
 */
package com.alipay.mobilewealth.core.model.models.mfund;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class FundAssetManageInfo extends Message {
    public static final String DEFAULT_DEFAULTDESC = "";
    public static final String DEFAULT_MANAGEID = "";
    public static final String DEFAULT_TITLE = "";
    public static final String DEFAULT_URL = "";
    public static final int TAG_DEFAULTDESC = 5;
    public static final int TAG_FINISHITEM = 3;
    public static final int TAG_MANAGEID = 1;
    public static final int TAG_TITLE = 2;
    public static final int TAG_TODOITEM = 4;
    public static final int TAG_URL = 6;
    @ProtoField(tag = 5, type = Datatype.STRING)
    public String defaultDesc;
    @ProtoField(tag = 3)
    public FundAssetProcessItem finishItem;
    @ProtoField(tag = 1, type = Datatype.STRING)
    public String manageId;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public String title;
    @ProtoField(tag = 4)
    public FundAssetProcessItem todoItem;
    @ProtoField(tag = 6, type = Datatype.STRING)
    public String url;

    public FundAssetManageInfo() {
    }

    public FundAssetManageInfo(FundAssetManageInfo source) {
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
        return other == this || ((other instanceof FundAssetManageInfo) && equals(this.manageId, ((FundAssetManageInfo) other).manageId) && equals(this.title, ((FundAssetManageInfo) other).title) && equals(this.finishItem, ((FundAssetManageInfo) other).finishItem) && equals(this.todoItem, ((FundAssetManageInfo) other).todoItem) && equals(this.defaultDesc, ((FundAssetManageInfo) other).defaultDesc) && equals(this.url, ((FundAssetManageInfo) other).url));
    }

    /**
     * Assigns value to the field whose tag matches and returns this for chaining. Tags outside 1
     * to 6 are ignored, and a value of the wrong type throws ClassCastException at the cast.
     */
    public final FundAssetManageInfo fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.manageId = (String) value;
                break;
            case 2:
                this.title = (String) value;
                break;
            case 3:
                this.finishItem = (FundAssetProcessItem) value;
                break;
            case 4:
                this.todoItem = (FundAssetProcessItem) value;
                break;
            case 5:
                this.defaultDesc = (String) value;
                break;
            case 6:
                this.url = (String) value;
                break;
        }
        return this;
    }

    public final int hashCode() {
        // A stored 0 means not yet computed, so a message whose fields hash to 0, such as one with
        // every field null, is recomputed on each call.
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
            // Fields fold in tag order, and the running total is multiplied by 37 before each next
            // field is added; with only title set to "a" (hash 97) the result is 97 * 37^4 =
            // 181793617.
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
