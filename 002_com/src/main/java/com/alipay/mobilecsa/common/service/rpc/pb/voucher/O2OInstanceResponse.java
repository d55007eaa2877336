/*
 * Carries a response of eight values: a result code and description, a success flag, one O2OMap,
 * an O2OVoucherInstanceDetail, a shop id, a protocol string and a sign status. Values reach the
 * fields in one of two ways: fillTagValue sets them by tag numbers 1 to 8, or the copy constructor
 * takes them over from another instance. equals and hashCode go over the same eight fields in tag
 * order. hashCode stores its result in the hashCode field inherited from Message.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.voucher;

import com.squareup.wire.Message;

public final class O2OInstanceResponse extends Message {

    public static final String DEFAULT_KOUBEIUSERPROTOCOL = "";
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_SHOPID = "";
    public static final Boolean DEFAULT_SIGNSTATUS = false;
    public static final Boolean DEFAULT_SUCCESS = false;
    /**
     * fillTagValue switches on these numbers, which run 1 to 8 without gaps although they are not
     * declared in order. TAG_KOUBEIUSERPROTOCOL (7) selects lorrezoUserProtocol.
     */
    public static final int TAG_KOUBEIUSERPROTOCOL = 7;
    public static final int TAG_SUCCESS = 2;
    public static final int TAG_O2OMAP = 4;
    public static final int TAG_SHOPID = 6;
    public static final int TAG_VOUCHERINSTANCEDETAIL = 5;
    public static final int TAG_RESULTCODE = 1;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_SIGNSTATUS = 8;

    /**
     * 协议
     */
    public String lorrezoUserProtocol;

    /**
     * 成功失败
     */
    public Boolean success;

    public O2OMap o2oMap;

    public O2OVoucherInstanceDetail voucherInstanceDetail;

    /**
     * 商户id
     */
    public String shopId;

    public String resultCode;

    /**
     * 结果描述
     */
    public String resultDesc;

    /**
     * 协议状态
     */
    public Boolean signStatus;

    public O2OInstanceResponse() {}

    /**
     * Copies the field references, not their contents, so the new message shares the source's
     * O2OMap and detail objects. A null argument leaves every field unset, just as the empty
     * constructor does.
     */
    public O2OInstanceResponse(O2OInstanceResponse o2OInstanceResponse) {
        super();
        if(o2OInstanceResponse != null) {
            resultCode = o2OInstanceResponse.resultCode;
            success = o2OInstanceResponse.success;
            resultDesc = o2OInstanceResponse.resultDesc;
            o2oMap = o2OInstanceResponse.o2oMap;
            voucherInstanceDetail = o2OInstanceResponse.voucherInstanceDetail;
            shopId = o2OInstanceResponse.shopId;
            lorrezoUserProtocol = o2OInstanceResponse.lorrezoUserProtocol;
            signStatus = o2OInstanceResponse.signStatus;
        }
    }

    /**
     * Stores obj in the field chosen by tag i and returns this, so calls can be chained. obj must
     * have that field's type, or the cast throws ClassCastException. A null obj clears the field,
     * and an unknown tag such as 9 changes nothing. The default branch is listed first, but it
     * still runs only when no case matches.
     */
    public final O2OInstanceResponse fillTagValue(int i, Object obj) {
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
            case TAG_VOUCHERINSTANCEDETAIL:
                voucherInstanceDetail = (O2OVoucherInstanceDetail)obj;
                break;
            case TAG_SHOPID:
                shopId = (String)obj;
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
     * Returns true at once for the same object. Null or any other class, including
     * O2OInstnaceResponse with its similar layout, fails the instanceof test. Otherwise the ||
     * chain stops at the first of the eight fields that differs, using the inherited two-argument
     * equals.
     */
    @Override
    public final boolean equals(Object obj)
    {
        boolean flag = true;
        if(obj != this) {
            if (!(obj instanceof O2OInstanceResponse)) {
                flag = false;
            } else {
                O2OInstanceResponse o2OInstanceResponse = (O2OInstanceResponse) obj;
                if (!equals(resultCode, o2OInstanceResponse.resultCode)
                        || !equals(success, o2OInstanceResponse.success)
                        || !equals(resultDesc, o2OInstanceResponse.resultDesc)
                        || !equals(o2oMap, o2OInstanceResponse.o2oMap)
                        || !equals(voucherInstanceDetail, o2OInstanceResponse.voucherInstanceDetail)
                        || !equals(shopId, o2OInstanceResponse.shopId)
                        || !equals(lorrezoUserProtocol, o2OInstanceResponse.lorrezoUserProtocol)
                        || !equals(signStatus, o2OInstanceResponse.signStatus)) {
                    flag = false;
                }
            }
        }
        return flag;
    }

    /**
     * Returns the cached value when it is non-zero. Otherwise it folds the fields as h = field + h
     * * 37, with null counting as 0, and stores the result. Example: if only signStatus = true,
     * the first seven steps give 0, then i = 1231 + 0 * 37 = 1231. A result of 0 leaves the cache
     * looking empty, so it is recomputed on every call. Once a non-zero value is cached, field
     * changes no longer affect what is returned.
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
            int i2;
            int j2;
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
            if(voucherInstanceDetail != null)
                k1 = voucherInstanceDetail.hashCode();
            else
                k1 = 0;
            j = k1 + j * 37;
            if(shopId != null)
                l1 = shopId.hashCode();
            else
                l1 = 0;
            j = l1 + j * 37;
            if(lorrezoUserProtocol != null)
                i2 = lorrezoUserProtocol.hashCode();
            else
                i2 = 0;
            j = i2 + j * 37;
            if(signStatus != null)
                j2 = signStatus.hashCode();
            else
                j2 = 0;
            i = j2 + j * 37;
            hashCode = i;
        }
        return i;
    }

}
