/*
 * Wire protobuf message for a reply with one Boolean field and five String fields under tags 1 to
 * 6. fillTagValue sets one field per tag, and the copy constructor duplicates another instance.
 * equals and hashCode use all six fields in tag order, and the hash is cached after the first
 * nonzero result. All fields should be set before the first hashCode call.
 */
package com.alipay.kabaoprod.biz.mwallet.pass.model.pb;

import com.squareup.wire.Message;

@SuppressWarnings("all")
public final class DqrCodeResult extends Message {
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_RESULTVIEW = "";
    public static final String DEFAULT_PASSID = "";
    public static final String DEFAULT_DQRCODE = "";
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_RESULTVIEW = 4;
    public static final int TAG_PASSID = 5;
    public static final int TAG_DQRCODE = 6;
    /**
     * Boxed, so success is null until set, which is different from false.
     */
    public Boolean success;
    public String resultCode;
    public String resultDesc;
    public String resultView;
    public String passId;
    public String dqrcode;

    public DqrCodeResult() {
    }

    /**
     * Copies the six references as they are; a null source leaves the instance empty.
     */
    public DqrCodeResult(DqrCodeResult dqrCodeResult) {
        super();
        if (dqrCodeResult == null) {
            return;
        }
        this.success = dqrCodeResult.success;
        this.resultCode = dqrCodeResult.resultCode;
        this.resultDesc = dqrCodeResult.resultDesc;
        this.resultView = dqrCodeResult.resultView;
        this.passId = dqrCodeResult.passId;
        this.dqrcode = dqrCodeResult.dqrcode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DqrCodeResult)) {
            return false;
        }
        DqrCodeResult dqrCodeResult = (DqrCodeResult) obj;
        return equals(this.success, dqrCodeResult.success) && equals(this.resultCode, dqrCodeResult.resultCode) && equals(this.resultDesc, dqrCodeResult.resultDesc) && equals(this.resultView, dqrCodeResult.resultView) && equals(this.passId, dqrCodeResult.passId) && equals(this.dqrcode, dqrCodeResult.dqrcode);
    }

    /**
     * Tag 1 takes a Boolean and tags 2 to 6 take Strings; wrong types throw ClassCastException,
     * and unknown tags are ignored.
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

    @Override
    public final int hashCode() {
        int result = this.hashCode;
        // Zero doubles as "not computed", so an instance with all fields null recomputes its hash
        // on every call.
        if (result == 0) {
            int hashCode = ((this.success != null ? this.success.hashCode() : 0) * 37) + (this.resultCode != null ? this.resultCode.hashCode() : 0);
            int hashCode2 = hashCode * 37;
            String desc = this.resultDesc;
            int hashCode3 = (hashCode2 + (desc != null ? desc.hashCode() : 0)) * 37;
            String view = this.resultView;
            // Carries the chain through resultView, passId and dqrcode, each adding its hash or 0
            // for null after a multiply by 37.
            int hashCode4 = ((((hashCode3 + (view != null ? view.hashCode() : 0)) * 37) + (this.passId != null ? this.passId.hashCode() : 0)) * 37) + (this.dqrcode != null ? this.dqrcode.hashCode() : 0);
            // The value is written to the cache before it is returned, so later calls skip the
            // computation.
            this.hashCode = hashCode4;
            result = hashCode4;
        }
        return result;
    }
}
