/*
 * Holds the outcome of an order delete call as a Wire protobuf message: a result code, a success
 * flag and a description. Values arrive by tag through fillTagValue, by copy from another
 * response, or by direct assignment. equals and hashCode both walk the three fields in tag order,
 * so equal responses hash alike.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.order;

import com.squareup.wire.Message;

public final class O2OMyLorrezoOrderDeleteResponse extends Message {
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final Boolean DEFAULT_SUCCESS = Boolean.valueOf(false);
    public static final int TAG_RESULTCODE = 1;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_SUCCESS = 2;
    public String resultCode;
    public String resultDesc;
    public Boolean success;

    /**
     * Copies the three field references one by one. A null argument leaves every field null.
     */
    public O2OMyLorrezoOrderDeleteResponse(O2OMyLorrezoOrderDeleteResponse o2OMyLorrezoOrderDeleteResponse) {
        super();
        if (o2OMyLorrezoOrderDeleteResponse != null) {
            this.resultCode = o2OMyLorrezoOrderDeleteResponse.resultCode;
            this.success = o2OMyLorrezoOrderDeleteResponse.success;
            this.resultDesc = o2OMyLorrezoOrderDeleteResponse.resultDesc;
        }
    }

    /**
     * The case numbers are literals that match the TAG_ constants, so renumbering a tag means
     * changing both. Unknown tags are ignored. A non-null value of the wrong type throws
     * ClassCastException.
     */
    public final O2OMyLorrezoOrderDeleteResponse fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.resultCode = (String) obj;
                break;
            case 2:
                this.success = (Boolean) obj;
                break;
            case 3:
                this.resultDesc = (String) obj;
                break;
        }
        return this;
    }

    public O2OMyLorrezoOrderDeleteResponse() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof O2OMyLorrezoOrderDeleteResponse)) {
            return false;
        }
        O2OMyLorrezoOrderDeleteResponse o2OMyLorrezoOrderDeleteResponse = (O2OMyLorrezoOrderDeleteResponse) obj;
        // Compares the fields in tag order and stops at the first one that differs.
        return equals(this.resultCode, o2OMyLorrezoOrderDeleteResponse.resultCode) && equals(this.success, o2OMyLorrezoOrderDeleteResponse.success) && equals(this.resultDesc, o2OMyLorrezoOrderDeleteResponse.resultDesc);
    }

    @Override
    public final int hashCode() {
        // Folds each field's hash, or 0 for null, into the result as running*37 + next. The result
        // is cached in the inherited field, and nothing here clears the cache, so the fields
        // should be set before the first call. Example: with only success = TRUE, the hash is (0 +
        // 1231)*37 + 0 = 45547.
        int i = this.hashCode;
        if (i == 0) {
            int i2;
            int hashCode = (this.resultCode != null ? this.resultCode.hashCode() : 0) * 37;
            if (this.success != null) {
                i2 = this.success.hashCode();
            } else {
                i2 = 0;
            }
            hashCode = (hashCode + i2) * 37;
            i2 = this.resultDesc != null ? this.resultDesc.hashCode() : 0;
            i = hashCode + i2;
            this.hashCode = i;
        }
        return i;
    }
}
