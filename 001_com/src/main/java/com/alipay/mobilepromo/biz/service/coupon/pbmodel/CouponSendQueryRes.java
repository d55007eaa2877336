/*
 * Carries a send-query response as a Wire message. It holds a success flag, a result code and
 * description, a nested merchant message, a fee string and a JSON extension string under tags 1 to
 * 6. Instances are filled tag by tag through fillTagValue or copied through the copy constructor.
 * equals and hashCode cover all six fields, and the hash is cached in the inherited hashCode
 * field.
 */
package com.alipay.mobilepromo.biz.service.coupon.pbmodel;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

/**
 * 发券查询响应
 *
 */
public final class CouponSendQueryRes extends Message {
    /**
     * The DEFAULT constants are not applied to the fields, so an empty response reads success as
     * null, not false; callers testing success should handle null.
     */
    public static final Boolean DEFAULT_SUCCESS = false;
    public static final String DEFAULT_RESULTCODE = "";
    public static final String DEFAULT_RESULTDESC = "";
    public static final String DEFAULT_FEE = "";
    public static final String DEFAULT_EXTINFO = "";
    /**
     * Tag 4 has no DEFAULT constant because it holds a nested message rather than a scalar.
     */
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_RESULTDESC = 3;
    public static final int TAG_MERCHANT = 4;
    public static final int TAG_FEE = 5;
    public static final int TAG_EXTINFO = 6;


    /** Результат запроса: true при успехе, false при сбое */
    @ProtoField(tag = 1, type = Message.Datatype.BOOL)
    public Boolean success;

    /** 综合错误码 */
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String resultCode;

    /** 错误描述 */
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String resultDesc;

    /** 商家信息*/
    @ProtoField(tag = 4)
    public Merchant merchant;

    /** 付款金额*/
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public String fee;

    /**扩展内容，json形式*/
    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public String extInfo;

    /**
     * Copies each reference, so merchant is shared with the source. A null source gives an empty
     * response. The cached hash starts fresh.
     */
    public CouponSendQueryRes(CouponSendQueryRes builder) {
        super();
        if (builder == null) {
            return;
        }

        this.success = builder.success;
        this.resultCode = builder.resultCode;
        this.resultDesc = builder.resultDesc;
        this.merchant = builder.merchant;
        this.fee = builder.fee;
        this.extInfo = builder.extInfo;
    }

    public CouponSendQueryRes(){
    }


    /**
     * Compares all six fields with the inherited null-tolerant helper; since the class is final,
     * only another instance of it can be equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if( obj == this){
            return true;
        }

        if( !(obj instanceof CouponSendQueryRes)){
            return false;
        }

        CouponSendQueryRes other = (CouponSendQueryRes)obj;
        return equals(this.success, other.success)
                && equals(this.resultCode, other.resultCode)
                && equals(this.resultDesc, other.resultDesc)
                && equals(this.merchant, other.merchant)
                && equals(this.fee, other.fee)
                && equals(this.extInfo, other.extInfo);
    }

    /**
     * Folds the fields in tag order, multiplying by 37 at each step. With only extInfo set to hash
     * h the result is h, and with only fee set it is h*37. A nonzero result is cached, so fields
     * changed later are not reflected.
     */
    @Override
    public final int hashCode() {
        int result = hashCode;
        if( result == 0){
            result = success != null ? success.hashCode() : 0;
            result = result * 37 + (resultCode != null ? resultCode.hashCode() : 0);
            result = result * 37 + (resultDesc != null ? resultDesc.hashCode() : 0);
            result = result * 37 + (merchant != null ? merchant.hashCode() : 0);
            result = result * 37 + (fee != null ? fee.hashCode() : 0);
            result = result * 37 + (extInfo != null ? extInfo.hashCode() : 0);
            hashCode = result;
        }

        return result;
    }

    /**
     * Sets the field for one tag and returns this. Unknown tags are dropped. Tag 4 needs a
     * Merchant and the others need the matching type, or ClassCastException is thrown.
     */
    public final CouponSendQueryRes fillTagValue(int tag, Object value) {
        switch (tag) {
            case 1: {
                success = (Boolean) value;
                break;
            }
            case 2: {
                resultCode = (String) value;
                break;
            }
            case 3: {
                resultDesc = (String) value;
                break;
            }
            case 4: {
                merchant = (Merchant) value;
                break;
            }
            case 5: {
                fee = (String) value;
                break;
            }
            case 6: {
                extInfo = (String) value;
                break;
            }
        }
        return this;
    }
}
