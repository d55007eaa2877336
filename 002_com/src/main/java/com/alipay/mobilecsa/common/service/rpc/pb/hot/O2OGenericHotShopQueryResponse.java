/*
 * Models a query reply: a result code, a success flag, a description and a raw list of entries,
 * tags 1 to 4. A decoder sets each field through fillTagValue, which hands the list to
 * immutableCopyOf. equals compares the four fields in tag order, and hashCode combines them with
 * multiplier 37, caching the result in the inherited hashCode field.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.hot;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class O2OGenericHotShopQueryResponse extends Message {

    public static final int TAG_RESULTCODE = 1;
    public static final int TAG_SUCCESS = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_SHOPLIST = 4;

    public static final String DEFAULT_RESULTCODE = "";
    /**
     * The field is declared without an initializer, so a newly built object has success null until
     * tag 2 is filled, whatever this default says.
     */
    public static final Boolean DEFAULT_SUCCESS = true;
    public static final String DEFAULT_RESULTDESC = "";
    public static final List DEFAULT_SHOPLIST = Collections.emptyList();

    public String resultCode;

    public Boolean success;

    public String resultDesc;

    /**
     * 热点列表
     */
    public List shopList;

    public O2OGenericHotShopQueryResponse() {
    }

    public O2OGenericHotShopQueryResponse(O2OGenericHotShopQueryResponse other) {
        super();
        if (other != null) {
            this.resultCode = other.resultCode;
            this.success = other.success;
            this.resultDesc = other.resultDesc;
            this.shopList = copyOf(other.shopList);
        }
    }

    /**
     * Unknown tags are ignored, and a value of the wrong type throws ClassCastException.
     */
    public O2OGenericHotShopQueryResponse fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_RESULTCODE:
                resultCode = (String) value;
                break;
            case TAG_SUCCESS:
                success = (Boolean) value;
                break;
            case TAG_RESULTDESC:
                resultDesc = (String) value;
                break;
            case TAG_SHOPLIST:
                shopList = immutableCopyOf((List) value);
                break;
            }
            return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof O2OGenericHotShopQueryResponse)) {
            return false;
        }
        O2OGenericHotShopQueryResponse o = (O2OGenericHotShopQueryResponse) obj;
        return equals(resultCode, o.resultCode)
            && equals(success, o.success)
            && equals(resultDesc, o.resultDesc)
            && equals(shopList, o.shopList);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = resultCode != null ? resultCode.hashCode() : 0;
            result = result * 37 + (success != null ? success.hashCode() : 0);
            result = result * 37 + (resultDesc != null ? resultDesc.hashCode() : 0);
            // Trace with success true and the rest null: 0, then 1231 (the hash of Boolean.TRUE),
            // then 45547, then 45547 × 37 + 1 = 1685240, because a null list adds 1.
            result = result * 37 + (shopList != null ? shopList.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }
}
