/*
 * Holds the four fields of a protobuf reply that the Wire library reads and writes: a success
 * flag, a result code and description as strings, and a package id. Each field's @ProtoField tag
 * matches its TAG_ constant, and fillTagValue uses those constants to route a decoded value to its
 * field. equals and hashCode cover the same four fields in the same order, so equal messages hash
 * alike. hashCode caches its result in the inherited hashCode field.
 */
package com.alipay.mobilechat.biz.emotion.rpc.pb.resp;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class DecScoreEmotionPackageRespPB extends Message {
    /**
     * Defaults for absent fields. The fields are not initialised from these, so an unset field
     * stays null.
     */
    public static final String DEFAULT_PACKAGEID = "";
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    public static final int TAG_PACKAGEID = 4;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_SUCCESS = 1;
    /**
     * Tag 4 must match TAG_PACKAGEID, because fillTagValue dispatches on the constant while the
     * annotation drives the Wire encoding.
     */
    @ProtoField(tag = 4, type = Datatype.STRING)

    public String packageId;
    @ProtoField(tag = 2, type = Datatype.STRING)

    public String resultCode;
    @ProtoField(tag = 3, type = Datatype.STRING)

    public String resultDesc;
    @ProtoField(tag = 1, type = Datatype.BOOL)

    public Boolean success;

    /**
     * Copies each field reference from source; Boolean and String are immutable, so nothing
     * mutable is shared. A null source leaves every field null, the same as the no-argument
     * constructor.
     */
    public DecScoreEmotionPackageRespPB(DecScoreEmotionPackageRespPB source) {
        super();
        if (source != null) {
            this.success = source.success;
            this.resultCode = source.resultCode;
            this.resultDesc = source.resultDesc;
            this.packageId = source.packageId;
        }
    }

    public DecScoreEmotionPackageRespPB() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DecScoreEmotionPackageRespPB)) {
            return false;
        }
        DecScoreEmotionPackageRespPB decScoreEmotionPackageRespPB = (DecScoreEmotionPackageRespPB) obj;
        if (!equals(this.success, decScoreEmotionPackageRespPB.success) || !equals(this.resultCode, decScoreEmotionPackageRespPB.resultCode) || !equals(this.resultDesc, decScoreEmotionPackageRespPB.resultDesc) || !equals(this.packageId, decScoreEmotionPackageRespPB.packageId)) {
            return false;
        }
        return true;
    }

    /**
     * Sets the field whose tag matches and returns this so calls can chain. A tag outside 1 to 4
     * is ignored, a null value clears the field, and a value of the wrong class throws
     * ClassCastException at the cast.
     */
    public final DecScoreEmotionPackageRespPB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_SUCCESS:
                this.success = (Boolean) value;
                break;
            case TAG_RESULTCODE:
                this.resultCode = (String) value;
                break;
            case TAG_RESULTDESC:
                this.resultDesc = (String) value;
                break;
            case TAG_PACKAGEID:
                this.packageId = (String) value;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        // Zero means the hash is not yet computed, so a message whose hash really is zero
        // recomputes on each call. Nothing here clears the cache, so field writes after the first
        // nonzero result do not change it.
        if (result == 0) {
            int resultCodeHash;
            int resultDescHash;
            int packageIdHash;
            // Folds the fields as ((success*37 + resultCode)*37 + resultDesc)*37 + packageId,
            // where a null field adds 0 and int overflow wraps. For success = false (Boolean hash
            // 1237) with the rest null, the result is 1237*37*37*37 = 62,657,761.
            int afterSuccess = (this.success != null ? this.success.hashCode() : 0) * 37;
            if (this.resultCode != null) {
                resultCodeHash = this.resultCode.hashCode();
            } else {
                resultCodeHash = 0;
            }
            int afterResultCode = (resultCodeHash + afterSuccess) * 37;
            if (this.resultDesc != null) {
                resultDescHash = this.resultDesc.hashCode();
            } else {
                resultDescHash = 0;
            }
            int afterResultDesc = (resultDescHash + afterResultCode) * 37;
            if (this.packageId != null) {
                packageIdHash = this.packageId.hashCode();
            } else {
                packageIdHash = 0;
            }
            result = packageIdHash + afterResultDesc;
            this.hashCode = result;
        }
        return result;
    }
}
