/*
 * Holds a six-field response: a result code and description, a success flag, an O2OMap stored as
 * data, an O2OVoucherInstanceDetail and a shop id. fillTagValue fills one field for each tag
 * number from 1 to 6, and the copy constructor takes over another instance's references. equals
 * and hashCode use the six fields in tag order and cache the hash in the inherited hashCode field.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.voucher;

import com.squareup.wire.Message;

/**
 * Wire message with six fields. It has the same layout as O2OInstanceResponse without
 * lorrezoUserProtocol and signStatus, and the map sits under the name data at tag 4.
 */
public final class O2OInstnaceResponse extends Message {

    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_SHOPID = "";
    /**
     * This default is true, while DEFAULT_SUCCESS is false in both O2OInstanceResponse and
     * O2OPurchaseResponse.
     */
    public static final Boolean DEFAULT_SUCCESS = true;
    public static final int TAG_SUCCESS = 2;
    public static final int TAG_DATA = 4;
    public static final int TAG_SHOPID = 6;
    public static final int TAG_VOUCHERINSTANCEDETAIL = 5;
    public static final int TAG_RESULTCODE = 1;
    public static final int TAG_RESULTDESC = 3;

    /**
     * 成功标识
     */
    public Boolean success;

    public String resultCode;

    /**
     * 结果描述
     */
    public String resultDesc;

    public O2OMap data;

    /**
     * 券实例信息
     */
    public O2OVoucherInstanceDetail voucherInstanceDetail;

    /**
     * 商户id
     */
    public String shopId;

    public O2OInstnaceResponse() {}

    /**
     * Shares the source's data and voucherInstanceDetail objects rather than copying them. A null
     * source leaves all six fields unset.
     */
    public O2OInstnaceResponse(O2OInstnaceResponse o2OInstnaceResponse) {
        super();
        if(o2OInstnaceResponse != null) {
            resultCode = o2OInstnaceResponse.resultCode;
            success = o2OInstnaceResponse.success;
            resultDesc = o2OInstnaceResponse.resultDesc;
            data = o2OInstnaceResponse.data;
            voucherInstanceDetail = o2OInstnaceResponse.voucherInstanceDetail;
            shopId = o2OInstnaceResponse.shopId;
        }
    }

    /**
     * Casts obj to the type of the field named by tag i, stores it and returns this for chaining.
     * A mismatched type throws ClassCastException, a null obj clears the field, and tags outside 1
     * to 6 are ignored.
     */
    public final O2OInstnaceResponse fillTagValue(int i, Object obj) {
        switch (i) {
            default:
                break;
            case TAG_RESULTCODE:
                resultCode = (String)obj;
                break;
            case TAG_SUCCESS:
                success = (Boolean)obj;
                break;
            case TAG_RESULTDESC:
                resultDesc = (String)obj;
                break;
            case TAG_DATA:
                data = (O2OMap)obj;
                break;
            case TAG_VOUCHERINSTANCEDETAIL:
                voucherInstanceDetail = (O2OVoucherInstanceDetail)obj;
                break;
            case TAG_SHOPID:
                shopId = (String)obj;
                break;
        }
        return this;
    }

    /**
     * An O2OInstanceResponse holding the same six values still compares unequal here, because the
     * instanceof test requires this exact class.
     */
    @Override
    public final boolean equals(Object obj)
    {
        boolean flag = true;
        if(obj != this) {
            if (!(obj instanceof O2OInstnaceResponse)) {
                flag = false;
            } else {
                O2OInstnaceResponse o2OInstnaceResponse = (O2OInstnaceResponse) obj;
                if (!equals(resultCode, o2OInstnaceResponse.resultCode)
                        || !equals(success, o2OInstnaceResponse.success)
                        || !equals(resultDesc, o2OInstnaceResponse.resultDesc)
                        || !equals(data, o2OInstnaceResponse.data)
                        || !equals(voucherInstanceDetail, o2OInstnaceResponse.voucherInstanceDetail)
                        || !equals(shopId, o2OInstnaceResponse.shopId)) {
                    flag = false;
                }
            }
        }
        return flag;
    }

    /**
     * Folds h = field + h * 37 over the six fields, with null counting as 0, and caches any
     * non-zero result; later calls return it without reading the fields again. Example: if only
     * shopId = "a" is set, j is 0 before the last step, so i = 97 + 0 * 37 = 97.
     */
    @Override
    public final int hashCode() {
        int i = hashCode;
        if(i == 0)
        {
            int j = 0;
            int k;
            int l;
            int i1;
            int j1;
            int k1;
            int l1;
            if(resultCode != null)
                k = resultCode.hashCode();
            else
                k = 0;
            j = k + j * 37;
            if(success != null)
                l = success.hashCode();
            else
                l = 0;
            j = l + j * 37;
            if(resultDesc != null)
                i1 = resultDesc.hashCode();
            else
                i1 = 0;
            j = i1 + j * 37;
            if(data != null)
                j1 = data.hashCode();
            else
                j1 = 0;
            j = j1 + j * 37;
            if(voucherInstanceDetail != null)
                k1 = voucherInstanceDetail.hashCode();
            else
                k1 = 0;
            j = k1 + j * 37;
            if(shopId != null)
                l1 = shopId.hashCode();
            else
                l1 = 0;
            i = l1 + j * 37;
            hashCode = i;
        }
        return i;
    }

}
