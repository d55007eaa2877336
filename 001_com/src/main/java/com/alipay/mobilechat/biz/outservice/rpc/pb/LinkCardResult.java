/*
 * Holds a five-field Wire protobuf result: a boolean flag (tag 1), an integer code and description
 * (tags 2 and 3), and template code and data strings (tags 4 and 5). fillTagValue sets fields by
 * tag number, equals compares all five in tag order, and hashCode folds them into a value cached
 * in the inherited hashCode field.
 */
package com.alipay.mobilechat.biz.outservice.rpc.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class LinkCardResult extends Message {
    public static final Integer DEFAULT_RESULTCODE = 0;
    public static final String DEFAULT_RESULTDESC = "";
    /**
     * Declared defaults. The field itself starts null, so code reading success must handle null as
     * well as true and false.
     */
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    public static final String DEFAULT_TEMPLATECODE = "";
    public static final String DEFAULT_TEMPLATEDATA = "";
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_TEMPLATECODE = 4;
    public static final int TAG_TEMPLATEDATA = 5;
    @ProtoField(tag = 2, type = Datatype.INT32)
    public Integer resultCode;
    @ProtoField(tag = 3, type = Datatype.STRING)
    public String resultDesc;
    @ProtoField(tag = 1, type = Datatype.BOOL)
    public Boolean success;
    /**
     * A string here, whereas CommonChatMessageReq carries templateCode as a 32-bit integer.
     */
    @ProtoField(tag = 4, type = Datatype.STRING)
    public String templateCode;
    @ProtoField(tag = 5, type = Datatype.STRING)
    public String templateData;

    public LinkCardResult() {
    }

    /**
     * Copies the five references in tag order. A null argument leaves every field null.
     */
    public LinkCardResult(LinkCardResult linkCardResult) {
        super();
        if (linkCardResult != null) {
            this.success = linkCardResult.success;
            this.resultCode = linkCardResult.resultCode;
            this.resultDesc = linkCardResult.resultDesc;
            this.templateCode = linkCardResult.templateCode;
            this.templateData = linkCardResult.templateData;
        }
    }

    /**
     * Equal for the same object, or another LinkCardResult whose five fields match pairwise
     * through the inherited two-argument equals helper, checked from success to templateData.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkCardResult)) {
            return false;
        }
        LinkCardResult linkCardResult = (LinkCardResult) obj;
        if (equals(this.success, linkCardResult.success) && equals(this.resultCode, linkCardResult.resultCode) && equals(this.resultDesc, linkCardResult.resultDesc) && equals(this.templateCode, linkCardResult.templateCode) && equals(this.templateData, linkCardResult.templateData)) {
            return true;
        }
        return false;
    }

    /**
     * Sets the field for tag i after a cast and returns this. Tag 1 needs a Boolean and tag 2 an
     * Integer, tags 3 to 5 need Strings, and any other tag is ignored.
     */
    public final LinkCardResult fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.success = (Boolean) obj;
                break;
            case 2:
                this.resultCode = (Integer) obj;
                break;
            case 3:
                this.resultDesc = (String) obj;
                break;
            case 4:
                this.templateCode = (String) obj;
                break;
            case 5:
                this.templateData = (String) obj;
                break;
        }
        return this;
    }

    /**
     * Returns the cached hash if nonzero. Otherwise it folds the five field hashes, null as 0, as
     * h = h * 37 + next in tag order and caches the result. A result of 0 is not kept and is
     * recomputed on each call.
     */
    public final int hashCode() {
        int i = 0;
        int i2 = this.hashCode;
        if (i2 != 0) {
            return i2;
        }
        int hashCode;
        int hashCode2;
        int hashCode3;
        if (this.success != null) {
            hashCode = this.success.hashCode();
        } else {
            hashCode = 0;
        }
        // Example: success true (Boolean hash 1231) with the rest null gives 45547, 1685239 and
        // 62353843, then 62353843 * 37 = 2307092191. That exceeds the int range and wraps to
        // -1987875105, the stored hash.
        hashCode *= 37;
        if (this.resultCode != null) {
            hashCode2 = this.resultCode.hashCode();
        } else {
            hashCode2 = 0;
        }
        hashCode2 = (hashCode2 + hashCode) * 37;
        if (this.resultDesc != null) {
            hashCode3 = this.resultDesc.hashCode();
        } else {
            hashCode3 = 0;
        }
        hashCode3 = (hashCode3 + hashCode2) * 37;
        if (this.templateCode != null) {
            hashCode = this.templateCode.hashCode();
        } else {
            hashCode = 0;
        }
        hashCode = (hashCode + hashCode3) * 37;
        if (this.templateData != null) {
            i = this.templateData.hashCode();
        }
        i2 = hashCode + i;
        this.hashCode = i2;
        return i2;
    }
}
