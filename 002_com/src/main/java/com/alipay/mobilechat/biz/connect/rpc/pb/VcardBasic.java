/*
 * Holds one labelled vCard entry as a Wire protobuf message: a label string under tag 1, an
 * integer label type under tag 2 and a value string under tag 3. fillTagValue sets a field by tag,
 * and the copy constructor clones an entry field by field. equals and hashCode cover the three
 * fields in tag order, and the hash is cached in the inherited hashCode field.
 */
package com.alipay.mobilechat.biz.connect.rpc.pb;

import com.squareup.wire.Message;

public final class VcardBasic extends Message {
    public static final String DEFAULT_LABEL = "";
    public static final Integer DEFAULT_LABELTYPE = 0;
    public static final String DEFAULT_VALUE = "";
    public static final int TAG_LABEL = 1;
    public static final int TAG_LABELTYPE = 2;
    public static final int TAG_VALUE = 3;
    public String label;
    public Integer labelType;
    public String value;

    public VcardBasic() {
    }

    /**
     * A null source leaves label, labelType and value all null.
     */
    public VcardBasic(VcardBasic vcardBasic) {
        super();
        if (vcardBasic != null) {
            this.label = vcardBasic.label;
            this.labelType = vcardBasic.labelType;
            this.value = vcardBasic.value;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof VcardBasic)) {
            return false;
        }
        VcardBasic vcardBasic = (VcardBasic) obj;
        if (!equals(this.label, vcardBasic.label) || !equals(this.labelType, vcardBasic.labelType) || !equals(this.value, vcardBasic.value)) {
            return false;
        }
        return true;
    }

    /**
     * A value of the wrong type throws ClassCastException, and tags other than 1 to 3 are ignored.
     * Returns this for chaining.
     */
    public final VcardBasic fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.label = (String) obj;
                break;
            case 2:
                this.labelType = (Integer) obj;
                break;
            case 3:
                this.value = (String) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // A cached value of zero means the hash has not been computed yet. An all-null entry
        // hashes to 0, so it is computed again on every call.
        int i2 = this.hashCode;
        if (i2 != 0) {
            return i2;
        }
        int hashCode2;
        if (this.label != null) {
            hashCode2 = this.label.hashCode();
        } else {
            hashCode2 = 0;
        }
        i2 = hashCode2 * 37;
        if (this.labelType != null) {
            hashCode2 = this.labelType.hashCode();
        } else {
            hashCode2 = 0;
        }
        // With only labelType = 2 set, label gives 0, then (0 + 2) × 37 = 74, and a null value
        // adds 0, for a result of 74.
        i2 = ((i2 + hashCode2) * 37) + (this.value != null ? this.value.hashCode() : 0);
        this.hashCode = i2;
        return i2;
    }
}
