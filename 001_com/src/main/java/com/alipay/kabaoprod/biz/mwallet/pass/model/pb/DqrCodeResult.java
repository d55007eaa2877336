/*
 * Holds the reply carrying a dqrcode string as a Wire protobuf message with six fields tagged 1 to
 * 6. They are a success flag, result code, description and view strings, a pass id and the dqrcode
 * itself. fillTagValue sets fields during decoding, and the copy constructor duplicates an
 * instance field by field. equals and hashCode cover all six fields in tag order, and the hash is
 * cached in the hashCode field inherited from Message.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class DqrCodeResult extends Message {
    /**
     * The defaults are empty strings and false. The fields start null, and nothing here assigns
     * these values to them.
     */
    public static final String DEFAULT_DQRCODE = "";
    public static final String DEFAULT_PASSID = "";
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    public static final int TAG_DQRCODE = 6;
    public static final int TAG_PASSID = 5;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    public static final int TAG_SUCCESS = 1;
    @ProtoField(tag = 6, type = Datatype.STRING)
    public String dqrcode;
    @ProtoField(tag = 5, type = Datatype.STRING)
    public String passId;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public String resultCode;
    @ProtoField(tag = 3, type = Datatype.STRING)
    public String resultDesc;
    @ProtoField(tag = 4, type = Datatype.STRING)
    public String resultView;
    @ProtoField(tag = 1, type = Datatype.BOOL)
    public Boolean success;

    public DqrCodeResult() {
    }

    /**
     * With a null source every field stays null; otherwise the references are copied without
     * cloning.
     */
    public DqrCodeResult(DqrCodeResult dqrCodeResult) {
        super();
        if (dqrCodeResult != null) {
            this.success = dqrCodeResult.success;
            this.resultCode = dqrCodeResult.resultCode;
            this.resultDesc = dqrCodeResult.resultDesc;
            this.resultView = dqrCodeResult.resultView;
            this.passId = dqrCodeResult.passId;
            this.dqrcode = dqrCodeResult.dqrcode;
        }
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DqrCodeResult)) {
            return false;
        }
        DqrCodeResult dqrCodeResult = (DqrCodeResult) obj;
        if (!equals(this.success, dqrCodeResult.success) || !equals(this.resultCode, dqrCodeResult.resultCode) || !equals(this.resultDesc, dqrCodeResult.resultDesc) || !equals(this.resultView, dqrCodeResult.resultView) || !equals(this.passId, dqrCodeResult.passId) || !equals(this.dqrcode, dqrCodeResult.dqrcode)) {
            return false;
        }
        return true;
    }

    /**
     * Tag 1 expects a Boolean and tags 2 to 6 expect a String. A wrong type throws
     * ClassCastException, and an unknown tag leaves the message unchanged and returns it.
     */
    public final DqrCodeResult fillTagValue(int tag, Object obj) {
        switch (tag) {
            case 1:
                this.success = (Boolean) obj;
                break;
            case 2:
                this.resultCode = (String) obj;
                break;
            case 3:
                this.resultDesc = (String) obj;
                break;
            case 4:
                this.resultView = (String) obj;
                break;
            case 5:
                this.passId = (String) obj;
                break;
            case 6:
                this.dqrcode = (String) obj;
                break;
        }
        return this;
    }

    public final int hashCode() {
        int dqrcodeHash = 0;
        int result = this.hashCode;
        // A cached zero means not computed yet, so a hash that works out to zero is redone on
        // every call. The cache is not reset when fields change.
        if (result != 0) {
            return result;
        }
        int hashCode;
        int fieldHash;
        if (this.success != null) {
            hashCode = this.success.hashCode();
        } else {
            hashCode = 0;
        }
        // Every field but the last is added and then multiplied by 37, and int overflow wraps
        // silently.
        hashCode *= 37;
        if (this.resultCode != null) {
            fieldHash = this.resultCode.hashCode();
        } else {
            fieldHash = 0;
        }
        result = (hashCode + fieldHash) * 37;
        if (this.resultDesc != null) {
            fieldHash = this.resultDesc.hashCode();
        } else {
            fieldHash = 0;
        }
        result = (result + fieldHash) * 37;
        if (this.resultView != null) {
            fieldHash = this.resultView.hashCode();
        } else {
            fieldHash = 0;
        }
        result = (result + fieldHash) * 37;
        if (this.passId != null) {
            fieldHash = this.passId.hashCode();
        } else {
            fieldHash = 0;
        }
        result = (result + fieldHash) * 37;
        // dqrcode is added last without a multiply. With only passId set to "a" (hash 97), the
        // result is 97*37 + 0 = 3589.
        if (this.dqrcode != null) {
            dqrcodeHash = this.dqrcode.hashCode();
        }
        result = result + dqrcodeHash;
        this.hashCode = result;
        return result;
    }
}
