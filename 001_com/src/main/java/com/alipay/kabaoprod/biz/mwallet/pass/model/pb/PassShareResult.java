/*
 * Holds the outcome of a pass share call as a Wire protocol buffer message with eight optional
 * fields: a boolean success flag, result code, description and view text, and the share id, share
 * context, pass id and share URL. Each field is bound to a wire tag by its ProtoField annotation,
 * and fillTagValue sets a field by that same tag number. equals and hashCode both walk the fields
 * in tag order. hashCode caches its result in the inherited hashCode field, so the fields should
 * stay unchanged once the message has been hashed or put into a hash-based collection.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class PassShareResult extends Message {
    public static final String DEFAULT_PASSID = "";
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final String DEFAULT_SHARECONTEXT = "";
    public static final String DEFAULT_SHAREID = "";
    public static final String DEFAULT_SHAREURL = "";
    /**
     * The DEFAULT_ values are constants only; neither constructor assigns them, so an unset field
     * stays null rather than false or "".
     */
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    /**
     * The TAG_ constants repeat the numbers in the ProtoField annotations and the fillTagValue
     * cases; changing one without the others would route a tag to the wrong field.
     */
    public static final int TAG_PASSID = 7;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    public static final int TAG_SHARECONTEXT = 6;
    public static final int TAG_SHAREID = 5;
    public static final int TAG_SHAREURL = 8;
    public static final int TAG_SUCCESS = 1;
    @ProtoField(tag = 7, type = Datatype.STRING)
    public String passId;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public String resultCode;
    @ProtoField(tag = 3, type = Datatype.STRING)
    public String resultDesc;
    @ProtoField(tag = 4, type = Datatype.STRING)
    public String resultView;
    @ProtoField(tag = 6, type = Datatype.STRING)
    public String shareContext;
    @ProtoField(tag = 5, type = Datatype.STRING)
    public String shareId;
    @ProtoField(tag = 8, type = Datatype.STRING)
    public String shareUrl;
    @ProtoField(tag = 1, type = Datatype.BOOL)
    public Boolean success;

    public PassShareResult() {
    }

    /**
     * Copies each field reference from source, and a null source leaves every field null; all
     * fields are immutable Boolean or String values, so the copy shares no mutable state with the
     * source.
     */
    public PassShareResult(PassShareResult source) {
        super();
        if (source != null) {
            this.success = source.success;
            this.resultCode = source.resultCode;
            this.resultDesc = source.resultDesc;
            this.resultView = source.resultView;
            this.shareId = source.shareId;
            this.shareContext = source.shareContext;
            this.passId = source.passId;
            this.shareUrl = source.shareUrl;
        }
    }

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof PassShareResult)) {
            return false;
        }
        PassShareResult other = (PassShareResult) object;
        // Fields are compared in tag order 1 to 8, and the chain stops at the first mismatch.
        if (equals(this.success, other.success)
                && equals(this.resultCode, other.resultCode)
                && equals(this.resultDesc, other.resultDesc)
                && equals(this.resultView, other.resultView)
                && equals(this.shareId, other.shareId)
                && equals(this.shareContext, other.shareContext)
                && equals(this.passId, other.passId)
                && equals(this.shareUrl, other.shareUrl)) {
            return true;
        }
        return false;
    }

    /**
     * Sets the field for the given tag and returns this so calls can be chained; a tag outside 1
     * to 8 is ignored, and a value of the wrong type throws ClassCastException from the cast.
     */
    public final PassShareResult fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1:
                this.success = (Boolean) value;
                break;
            case 2:
                this.resultCode = (String) value;
                break;
            case 3:
                this.resultDesc = (String) value;
                break;
            case 4:
                this.resultView = (String) value;
                break;
            case 5:
                this.shareId = (String) value;
                break;
            case 6:
                this.shareContext = (String) value;
                break;
            case 7:
                this.passId = (String) value;
                break;
            case 8:
                this.shareUrl = (String) value;
                break;
        }
        return this;
    }

    public final int hashCode() {
        // A cached value of 0 counts as not yet computed, so a message whose hash really is 0 (for
        // example all fields null) recomputes it on every call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }

        // Folds the fields in tag order as h = h * 37 + fieldHash, with null fields counted as 0
        // and int overflow wrapping; for example success = TRUE (hash 1231) with all else null
        // gives 1231 * 37^7 before wrap-around.
        int hashCode = (((((((this.success != null ? this.success
                .hashCode() : 0) * 37 + (this.resultCode != null ? this.resultCode
                .hashCode() : 0)) * 37 + (this.resultDesc != null ? this.resultDesc
                .hashCode() : 0)) * 37 + (this.resultView != null ? this.resultView
                .hashCode() : 0)) * 37 + (this.shareId != null ? this.shareId
                .hashCode() : 0)) * 37 + (this.shareContext != null ? this.shareContext
                .hashCode() : 0)) * 37 + (this.passId != null ? this.passId
                .hashCode() : 0)) * 37 + (this.shareUrl != null ? this.shareUrl
                .hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }
}
