/*
 * Holds a shop detail reply as a Wire message with status fields, a list of channel params, five
 * nested messages for base, extended, promotion, comment and pay info, and an H5 jump address
 * prefix. Values arrive through fillTagValue, one tag per field, or through the constructor
 * copying another instance. equals compares all ten fields in order. hashCode folds them with a
 * multiplier of 37 and caches the result in the inherited hashCode field, so fields set after the
 * first hashCode call are not reflected in it.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.response;

import com.alipay.ap.apshopcenter.common.service.rpc.model.BaseShopInfoPB;
import com.alipay.ap.apshopcenter.common.service.rpc.model.CommentInfoPB;
import com.alipay.ap.apshopcenter.common.service.rpc.model.ExtendShopInfoPB;
import com.alipay.ap.apshopcenter.common.service.rpc.model.PayInfoPB;
import com.alipay.ap.apshopcenter.common.service.rpc.model.PromotionInfoPB;
import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class ShopDetailResponsePB extends Message {

    public static final Boolean DEFAULT_SUCCESS = false;

    public static final String DEFAULT_RESULTCODE = "";

    public static final String DEFAULT_DESC = "";

    public static final List DEFAULT_CHANNELPARAMS = Collections.emptyList();

    public static final String DEFAULT_H5JUMPADDRESSPREFIX = "";

    /**
     * There are ten tags, 1 to 10, one per field in declaration order; fillTagValue switches on
     * them.
     */
    public static final int TAG_SUCCESS = 1;
    public static final int TAG_RESULTCODE = 2;
    public static final int TAG_DESC = 3;
    public static final int TAG_CHANNELPARAMS = 4;
    public static final int TAG_BASESHOPINFO = 5;
    public static final int TAG_EXTENDSHOPINFO = 6;
    public static final int TAG_PROMOTIONINFO = 7;
    public static final int TAG_COMMENTINFO = 8;
    public static final int TAG_PAYINFO = 9;
    public static final int TAG_H5JUMPADDRESSPREFIX = 10;

    public Boolean success;

    public String resultCode;

    public String desc;

    public List channelParams;

    public BaseShopInfoPB baseShopInfo;

    public ExtendShopInfoPB extendShopInfo;

    public PromotionInfoPB promotionInfo;

    public CommentInfoPB commentInfo;

    public PayInfoPB payInfo;

    public String h5JumpAddressPrefix;

    public ShopDetailResponsePB() {
    }

    /**
     * Copies all ten fields, and a null argument yields a message with every field null.
     * channelParams passes through copyOf, but the five nested info messages are assigned by
     * reference, so the source and the copy share them.
     */
    public ShopDetailResponsePB(ShopDetailResponsePB builder) {
        super();
        if (builder == null)
            return;
        success = builder.success;
        resultCode = builder.resultCode;
        desc = builder.desc;
        channelParams = copyOf(builder.channelParams);
        baseShopInfo = builder.baseShopInfo;
        extendShopInfo = builder.extendShopInfo;
        promotionInfo = builder.promotionInfo;
        commentInfo = builder.commentInfo;
        payInfo = builder.payInfo;
        h5JumpAddressPrefix = builder.h5JumpAddressPrefix;
    }

    /**
     * Stores the value under the given tag and returns this for chaining. Tags outside 1 to 10
     * leave the message unchanged, and a value of the wrong class throws ClassCastException, for
     * example a String passed for TAG_PAYINFO.
     */
    public final ShopDetailResponsePB fillTagValue(int tag, Object value) {
        switch (tag) {
            case TAG_SUCCESS:
                success = (Boolean) value;
                break;
            case TAG_RESULTCODE:
                resultCode = (String) value;
                break;
            case TAG_DESC:
                desc = (String) value;
                break;
            case TAG_CHANNELPARAMS:
                // channelParams is the only list field and the only one stored through
                // immutableCopyOf instead of as given.
                channelParams = immutableCopyOf((List) value);
                break;
            case TAG_BASESHOPINFO:
                baseShopInfo = (BaseShopInfoPB) value;
                break;
            case TAG_EXTENDSHOPINFO:
                extendShopInfo = (ExtendShopInfoPB) value;
                break;
            case TAG_PROMOTIONINFO:
                promotionInfo = (PromotionInfoPB) value;
                break;
            case TAG_COMMENTINFO:
                commentInfo = (CommentInfoPB) value;
                break;
            case TAG_PAYINFO:
                payInfo = (PayInfoPB) value;
                break;
            case TAG_H5JUMPADDRESSPREFIX:
                h5JumpAddressPrefix = (String) value;
                break;
            default:
                break;
        }
        return this;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof ShopDetailResponsePB))
            return false;
        ShopDetailResponsePB o = (ShopDetailResponsePB) obj;
        // Fields are compared in declaration order, and the && chain stops at the first mismatch,
        // so the nested messages are compared only when the status fields and channelParams
        // already match.
        return equals(success, o.success) && equals(resultCode, o.resultCode)
                && equals(desc, o.desc) && equals(channelParams, o.channelParams)
                && equals(baseShopInfo, o.baseShopInfo) && equals(extendShopInfo, o.extendShopInfo)
                && equals(promotionInfo, o.promotionInfo) && equals(commentInfo, o.commentInfo)
                && equals(payInfo, o.payInfo) && equals(h5JumpAddressPrefix, o.h5JumpAddressPrefix);
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        // int arithmetic wraps silently. With every field null, channelParams adds 1 and the six
        // remaining fields multiply by 37 six times, giving 37^6 = 2565726409, which wraps to
        // -1729240887. A non-zero wrapped value is cached like any other.
        if (result == 0) {
            result = success != null ? success.hashCode() : 0;
            result = result * 37 + (resultCode != null ? resultCode.hashCode() : 0);
            result = result * 37 + (desc != null ? desc.hashCode() : 0);
            // A null channelParams adds 1 rather than 0, equal to an empty List's hashCode, so
            // null and empty lists hash alike.
            result = result * 37 + (channelParams != null ? channelParams.hashCode() : 1);
            result = result * 37 + (baseShopInfo != null ? baseShopInfo.hashCode() : 0);
            result = result * 37 + (extendShopInfo != null ? extendShopInfo.hashCode() : 0);
            result = result * 37 + (promotionInfo != null ? promotionInfo.hashCode() : 0);
            result = result * 37 + (commentInfo != null ? commentInfo.hashCode() : 0);
            result = result * 37 + (payInfo != null ? payInfo.hashCode() : 0);
            result = result * 37 + (h5JumpAddressPrefix != null ? h5JumpAddressPrefix.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

}
