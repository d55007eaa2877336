/*
 * Describes one order entry as a Wire protobuf message. It holds order and shop identifiers, the
 * shop logo and name, two amount texts, a creation time as a Long, the integer isAlreadyComment, a
 * detail URL and a nested OrderExtendInfo. The ten fields, tagged 1 to 10 without gaps, are filled
 * by tag through fillTagValue or copied from another instance. The nested OrderExtendInfo takes
 * part in equals and hashCode through its own equals and cached hash. As a result, two details
 * match only when their extend infos also match field by field.
 */
package com.alipay.mobilecsa.common.service.rpc.pb.order;

import com.squareup.wire.Message;

public final class O2OMyLorrezoOrderDetail extends Message {
    /**
     * None of these DEFAULT_ values is assigned by the constructors, so an unset field reads as
     * null, not as 0 or the empty string.
     */
    public static final Integer DEFAULT_ISALREADYCOMMENT = Integer.valueOf(0);
    public static final String DEFAULT_ORDERCONSUMEAMOUNTTEXT = "";
    public static final Long DEFAULT_ORDERCREATEDATE = Long.valueOf(0);
    public static final String DEFAULT_ORDERDETAILURL = "";
    public static final String DEFAULT_ORDERID = "";
    public static final String DEFAULT_ORDERSAVEAMOUNTTEXT = "";
    public static final String DEFAULT_SHOPID = "";
    public static final String DEFAULT_SHOPLOGO = "";
    public static final String DEFAULT_SHOPNAME = "";
    /**
     * TAG_ORDEREXTENDINFO has no matching DEFAULT_ constant, since that tag holds a nested message
     * rather than a scalar.
     */
    public static final int TAG_ISALREADYCOMMENT = 8;
    public static final int TAG_ORDERCONSUMEAMOUNTTEXT = 5;
    public static final int TAG_ORDERCREATEDATE = 7;
    public static final int TAG_ORDERDETAILURL = 9;
    public static final int TAG_ORDEREXTENDINFO = 10;
    public static final int TAG_ORDERID = 1;
    public static final int TAG_ORDERSAVEAMOUNTTEXT = 6;
    public static final int TAG_SHOPID = 2;
    public static final int TAG_SHOPLOGO = 3;
    public static final int TAG_SHOPNAME = 4;
    public Integer isAlreadyComment;
    public String orderConsumeAmountText;
    public Long orderCreateDate;
    public String orderDetailUrl;
    /**
     * This nested message is stored under tag 10. The copy constructor shares this reference with
     * the source, so changing the nested object through one detail is visible through the other.
     */
    public OrderExtendInfo orderExtendInfo;
    public String orderId;
    public String orderSaveAmountText;
    public String shopId;
    public String shopLogo;
    public String shopName;

    /**
     * Makes a shallow copy: each field is assigned by reference in tag order. A null argument
     * leaves every field null.
     */
    public O2OMyLorrezoOrderDetail(O2OMyLorrezoOrderDetail o2OMyLorrezoOrderDetail) {
        super();
        if (o2OMyLorrezoOrderDetail != null) {
            this.orderId = o2OMyLorrezoOrderDetail.orderId;
            this.shopId = o2OMyLorrezoOrderDetail.shopId;
            this.shopLogo = o2OMyLorrezoOrderDetail.shopLogo;
            this.shopName = o2OMyLorrezoOrderDetail.shopName;
            this.orderConsumeAmountText = o2OMyLorrezoOrderDetail.orderConsumeAmountText;
            this.orderSaveAmountText = o2OMyLorrezoOrderDetail.orderSaveAmountText;
            this.orderCreateDate = o2OMyLorrezoOrderDetail.orderCreateDate;
            this.isAlreadyComment = o2OMyLorrezoOrderDetail.isAlreadyComment;
            this.orderDetailUrl = o2OMyLorrezoOrderDetail.orderDetailUrl;
            this.orderExtendInfo = o2OMyLorrezoOrderDetail.orderExtendInfo;
        }
    }

    /**
     * A tag outside 1 to 10 falls through and leaves the message unchanged. Each value is cast to
     * its field's type, so a non-null value of the wrong type throws ClassCastException. Tag 10
     * expects an OrderExtendInfo object that has already been built, not raw bytes. The method
     * returns this.
     */
    public final O2OMyLorrezoOrderDetail fillTagValue(int i, Object obj) {
        switch (i) {
            case 1:
                this.orderId = (String) obj;
                break;
            case 2:
                this.shopId = (String) obj;
                break;
            case 3:
                this.shopLogo = (String) obj;
                break;
            case 4:
                this.shopName = (String) obj;
                break;
            case 5:
                this.orderConsumeAmountText = (String) obj;
                break;
            case 6:
                this.orderSaveAmountText = (String) obj;
                break;
            case 7:
                this.orderCreateDate = (Long) obj;
                break;
            case 8:
                this.isAlreadyComment = (Integer) obj;
                break;
            case 9:
                this.orderDetailUrl = (String) obj;
                break;
            case 10:
                this.orderExtendInfo = (OrderExtendInfo) obj;
                break;
        }
        return this;
    }

    public O2OMyLorrezoOrderDetail() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof O2OMyLorrezoOrderDetail)) {
            return false;
        }
        // Checks all ten fields in tag order and stops at the first mismatch. The last check
        // delegates to OrderExtendInfo.equals.
        O2OMyLorrezoOrderDetail o2OMyLorrezoOrderDetail = (O2OMyLorrezoOrderDetail) obj;
        return equals(this.orderId, o2OMyLorrezoOrderDetail.orderId) && equals(this.shopId, o2OMyLorrezoOrderDetail.shopId) && equals(this.shopLogo, o2OMyLorrezoOrderDetail.shopLogo) && equals(this.shopName, o2OMyLorrezoOrderDetail.shopName) && equals(this.orderConsumeAmountText, o2OMyLorrezoOrderDetail.orderConsumeAmountText) && equals(this.orderSaveAmountText, o2OMyLorrezoOrderDetail.orderSaveAmountText) && equals(this.orderCreateDate, o2OMyLorrezoOrderDetail.orderCreateDate) && equals(this.isAlreadyComment, o2OMyLorrezoOrderDetail.isAlreadyComment) && equals(this.orderDetailUrl, o2OMyLorrezoOrderDetail.orderDetailUrl) && equals(this.orderExtendInfo, o2OMyLorrezoOrderDetail.orderExtendInfo);
    }

    @Override
    public final int hashCode() {
        // Each field's hash, or 0 when null, is folded in as running*37 + next, in tag order; int
        // overflow simply wraps. The value is stored in the inherited cache, so it is computed
        // once, unless the result is 0, in which case it is recomputed on every call.
        int i = this.hashCode;
        if (i == 0) {
            int i2;
            int hashCode = (this.orderId != null ? this.orderId.hashCode() : 0) * 37;
            if (this.shopId != null) {
                i2 = this.shopId.hashCode();
            } else {
                i2 = 0;
            }
            hashCode += i2;
            i = (hashCode * 37) + (this.shopLogo != null ? this.shopLogo.hashCode() : 0);
            hashCode = (i * 37) + (this.shopName != null ? this.shopName.hashCode() : 0);
            hashCode = (hashCode * 37) + (this.orderConsumeAmountText != null ? this.orderConsumeAmountText.hashCode() : 0);
            hashCode = (hashCode * 37) + (this.orderSaveAmountText != null ? this.orderSaveAmountText.hashCode() : 0);
            hashCode = (hashCode * 37) + (this.orderCreateDate != null ? this.orderCreateDate.hashCode() : 0);
            hashCode = (hashCode * 37) + (this.isAlreadyComment != null ? this.isAlreadyComment.hashCode() : 0);
            hashCode = (hashCode * 37) + (this.orderDetailUrl != null ? this.orderDetailUrl.hashCode() : 0);
            // The nested message contributes its own hashCode, which OrderExtendInfo caches the
            // same way. Changing the nested object after this detail is hashed therefore leaves
            // both caches stale.
            if (this.orderExtendInfo != null) {
                i2 = this.orderExtendInfo.hashCode();
            } else {
                i2 = 0;
            }
            i = (hashCode * 37) + i2;
            this.hashCode = i;
        }
        return i;
    }
}
