/*
 * Carries the reply to an address upload: a success flag, an integer result code, a description
 * and an sns upload address, each under its own Wire tag 1 to 4. Fields are set through
 * fillTagValue, compared and hashed in tag order, and the computed hash is cached in the field
 * inherited from Message.
 */
package com.alipay.mobilerelation.rpc.protobuf.result;

import com.squareup.wire.Message;

public final class AddressUploadResult extends Message {
    public static final Boolean DEFAULT_SUCCESS = false;
    /**
     * The default result code here is 100, unlike BaseResult where it is 0.
     */
    public static final Integer DEFAULT_RESULTCODE = Integer.valueOf(100);
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_SNSUPLOADADDRESS = "";

    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_SNSUPLOADADDRESS = 4;

    public Boolean success;
    public Integer resultCode;
    public String resultDesc;
    public String snsUploadAddress;

    public AddressUploadResult() {
    }

    /**
     * A null source leaves every field null; all four fields are immutable value types, so the
     * copy shares references with the source.
     */
    public AddressUploadResult(AddressUploadResult other) {
        super();
        if (other == null) {
            return;
        }
        this.success = other.success;
        this.resultCode = other.resultCode;
        this.resultDesc = other.resultDesc;
        this.snsUploadAddress = other.snsUploadAddress;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof AddressUploadResult)) {
            return false;
        }
        AddressUploadResult o = (AddressUploadResult) other;
        // Null-safe field comparison in tag order, stopping at the first difference; the final
        // class means only another AddressUploadResult can match.
        return equals(this.success, o.success) && equals(this.resultCode, o.resultCode) && equals(this.resultDesc, o.resultDesc) && equals(this.snsUploadAddress, o.snsUploadAddress);
    }

    /**
     * Assigns the field for the given tag and returns this; other tags are ignored, and a
     * mismatched value type fails at the cast.
     */
    public final AddressUploadResult fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_SUCCESS:
                success = (Boolean) value;
                break;
            case TAG_RESULTCODE:
                resultCode = (Integer) value;
                break;
            case TAG_RESULTDESC:
                resultDesc = (String) value;
                break;
            case TAG_SNSUPLOADADDRESS:
                snsUploadAddress = (String) value;
                break;
            default:
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        // Zero doubles as "not computed", so a hash that truly comes out zero, such as for an
        // all-null message, is recomputed on each call.
        int result = this.hashCode;
        if (result != 0) {
            return result;
        }
        int i = 0;
        int hashCode1;
        if (this.success != null) {
            hashCode1 = this.success.hashCode();
        } else {
            hashCode1 = 0;
        }
        // Example with only success set to true: 1231*37 = 45547, then 45547*37 = 1685239, then
        // 1685239*37 = 62353843, plus 0 for the address.
        int result2 = hashCode1 * 37;
        int hashCode2;
        if (this.resultCode != null) {
            hashCode2 = this.resultCode.hashCode();
        } else {
            hashCode2 = 0;
        }
        int result3 = (result2 + hashCode2) * 37;
        int hashCode3;
        if (this.resultDesc != null) {
            hashCode3 = this.resultDesc.hashCode();
        } else {
            hashCode3 = 0;
        }
        int result4 = (result3 + hashCode3) * 37;
        if (this.snsUploadAddress != null) {
            i = this.snsUploadAddress.hashCode();
        }
        int result5 = result4 + i;
        this.hashCode = result5;
        return result5;
    }
}
