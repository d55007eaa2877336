/*
 * Holds a response of nine values: a result code and description, a success flag, one O2OMap, an
 * O2OVoucherDetail, a shop id and a shop name, a protocol string and a sign status. fillTagValue
 * fills one field for each tag from 1 to 9, and the copy constructor takes over another instance's
 * references. equals and hashCode go over all nine fields in tag order, keeping the hash in the
 * inherited hashCode field.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.voucher;

import com.squareup.wire.Message;

/**
 * Wire response with nine fields. Like O2OInstanceResponse, but it carries an O2OVoucherDetail and
 * a shopName, which move lorrezoUserProtocol to tag 8 and signStatus to tag 9.
 */
public final class O2OPurchaseResponse extends Message {

    public static final String DEFAULT_KOUBEIUSERPROTOCOL = "";
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_SHOPID = "";
    public static final String DEFAULT_SHOPNAME = "";
    /**
     * Both Boolean defaults are false, unlike O2OInstnaceResponse, where DEFAULT_SUCCESS is true.
     */
    public static final Boolean DEFAULT_SIGNSTATUS = false;
    public static final Boolean DEFAULT_SUCCESS = false;
    /**
     * The same field names use other numbers in O2OInstanceResponse (lorrezoUserProtocol 8 here vs
     * 7, signStatus 9 vs 8). A value therefore cannot be copied between the two classes by tag.
     */
    public static final int TAG_KOUBEIUSERPROTOCOL = 8;
    /**
     * Tag 5 here carries an O2OVoucherDetail, where O2OInstanceResponse carries an
     * O2OVoucherInstanceDetail under the same number. TAG_SHOPNAME takes 7, so the numbering from
     * 1 to 9 has no gaps.
     */
    public static final int TAG_SUCCESS = 2;
    public static final int TAG_SHOPNAME = 7;
    public static final int TAG_O2OMAP = 4;
    public static final int TAG_SHOPID = 6;
    public static final int TAG_VOUCHERDETAIL = 5;
    public static final int TAG_RESULTCODE = 1;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_SIGNSTATUS = 9;
    /**
     * 协议
     */
    public String lorrezoUserProtocol;

    /**
     * 成功or失败
     */
    public Boolean success;

    public O2OMap o2oMap;

    public O2OVoucherDetail voucherDetail;

    /**
     * 商户id
     */
    public String shopId;

    /**
     * 商户名字
     */
    public String shopName;

    public String resultCode;

    /**
     * 结果描述
     */
    public String resultDesc;

    /**
     * 协议状态
     */
    public Boolean signStatus;

    public O2OPurchaseResponse() {}

    /**
     * Shares the source's o2oMap and voucherDetail objects rather than copying them. A null source
     * leaves all nine fields unset.
     */
    public O2OPurchaseResponse(O2OPurchaseResponse o2OPurchaseResponse) {
        super();
        if(o2OPurchaseResponse != null) {
            resultCode = o2OPurchaseResponse.resultCode;
            success = o2OPurchaseResponse.success;
            resultDesc = o2OPurchaseResponse.resultDesc;
            o2oMap = o2OPurchaseResponse.o2oMap;
            voucherDetail = o2OPurchaseResponse.voucherDetail;
            shopId = o2OPurchaseResponse.shopId;
            shopName = o2OPurchaseResponse.shopName;
            lorrezoUserProtocol = o2OPurchaseResponse.lorrezoUserProtocol;
            signStatus = o2OPurchaseResponse.signStatus;
        }
    }

    /**
     * Stores obj in the field that tag i selects and returns this. obj must match that field's
     * type, or the cast throws ClassCastException. A null obj clears the field, and tags outside 1
     * to 9 are ignored.
     */
    public final O2OPurchaseResponse fillTagValue(int i, Object obj) {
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
            case TAG_O2OMAP:
                o2oMap = (O2OMap)obj;
                break;
            case TAG_VOUCHERDETAIL:
                voucherDetail = (O2OVoucherDetail)obj;
                break;
            case TAG_SHOPID:
                shopId = (String)obj;
                break;
            case TAG_SHOPNAME:
                shopName = (String)obj;
                break;
            case TAG_KOUBEIUSERPROTOCOL:
                lorrezoUserProtocol = (String)obj;
                break;
            case TAG_SIGNSTATUS:
                signStatus = (Boolean)obj;
                break;
        }
        return this;
    }

    /**
     * Returns true for the same object and false for anything that is not an O2OPurchaseResponse,
     * null included. Otherwise all nine fields must match; they are checked in tag order and the
     * check stops at the first mismatch.
     */
    @Override
    public final boolean equals(Object obj)
    {
        boolean flag = true;
        if(obj != this) {
            if (!(obj instanceof O2OPurchaseResponse)) {
                flag = false;
            } else {
                O2OPurchaseResponse o2OPurchaseResponse = (O2OPurchaseResponse) obj;
                if (!equals(resultCode, o2OPurchaseResponse.resultCode)
                        || !equals(success, o2OPurchaseResponse.success)
                        || !equals(resultDesc, o2OPurchaseResponse.resultDesc)
                        || !equals(o2oMap, o2OPurchaseResponse.o2oMap)
                        || !equals(voucherDetail, o2OPurchaseResponse.voucherDetail)
                        || !equals(shopId, o2OPurchaseResponse.shopId)
                        || !equals(shopName, o2OPurchaseResponse.shopName)
                        || !equals(lorrezoUserProtocol, o2OPurchaseResponse.lorrezoUserProtocol)
                        || !equals(signStatus, o2OPurchaseResponse.signStatus)) {
                    flag = false;
                }
            }
        }
        return flag;
    }

    /**
     * Computes h = field + h * 37 over the nine fields, with null counting as 0. It then caches a
     * non-zero result in the inherited field, so later calls skip the work and do not see later
     * field changes. Example: if only signStatus = false is set, the hash is 1237; if only
     * signStatus = true, it is 1231.
     */
    @Override
    public final int hashCode()
    {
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
            int i2;
            int j2;
            int k2;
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
            if(o2oMap != null)
                j1 = o2oMap.hashCode();
            else
                j1 = 0;
            j = j1 + j * 37;
            if(voucherDetail != null)
                k1 = voucherDetail.hashCode();
            else
                k1 = 0;
            j = k1 + j * 37;
            if(shopId != null)
                l1 = shopId.hashCode();
            else
                l1 = 0;
            j = l1 + j * 37;
            if(shopName != null)
                i2 = shopName.hashCode();
            else
                i2 = 0;
            j = i2 + j * 37;
            if(lorrezoUserProtocol != null)
                j2 = lorrezoUserProtocol.hashCode();
            else
                j2 = 0;
            j = j2 + j * 37;
            if(signStatus != null)
                k2 = signStatus.hashCode();
            else
                k2 = 0;
            // signStatus is added last without a further multiply by 37, so when it is the only
            // field set, the result equals the Boolean's own hash.
            i = k2 + j * 37;
            hashCode = i;
        }
        return i;
    }

}
