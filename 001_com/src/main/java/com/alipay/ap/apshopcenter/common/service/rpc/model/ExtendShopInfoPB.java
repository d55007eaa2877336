/*
 * A Wire protobuf message with eight optional fields: a BOOL at tag 1, strings at tags 2, 3 and 5
 * to 8, and a repeated RecommendedProductPB list at tag 4. Its fields are set only by the copy
 * constructor or by fillTagValue, and no constructor applies the DEFAULT_ constants, so unset
 * fields stay null. equals checks the fields in tag order and stops at the first mismatch.
 * hashCode folds the fields in the same order with a multiplier of 37 and caches the result in the
 * inherited hashCode field. A new field needs TAG_ and DEFAULT_ constants, a fillTagValue case,
 * and a term in the copy constructor, equals and hashCode.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.model;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class ExtendShopInfoPB extends Message {
    /**
     * These hold the default value declared for each field when it is absent. No code in this
     * class assigns them to the instance fields.
     */
    public static final Boolean DEFAULT_ISPAYSUPPORT = Boolean.valueOf(false);
    public static final String DEFAULT_TYPE = "";
    public static final String DEFAULT_SHOWMODE = "";
    public static final List<RecommendedProductPB> DEFAULT_RECOMMENDEDPRODUCTS = Collections.emptyList();
    public static final String DEFAULT_MAPURL = "";
    public static final String DEFAULT_RECOMMENDSLOGO = "";
    public static final String DEFAULT_LANDMARK = "";
    public static final String DEFAULT_FEEDBACKURL = "";
    /**
     * Each value must equal the ProtoField tag on its field and the fillTagValue case that sets
     * that field.
     */
    public static final int TAG_ISPAYSUPPORT = 1;
    public static final int TAG_TYPE = 2;
    public static final int TAG_SHOWMODE = 3;
    public static final int TAG_RECOMMENDEDPRODUCTS = 4;
    public static final int TAG_MAPURL = 5;
    public static final int TAG_RECOMMENDSLOGO = 6;
    public static final int TAG_LANDMARK = 7;
    public static final int TAG_FEEDBACKURL = 8;
    @ProtoField(tag = 1, type = Datatype.BOOL)
    public Boolean isPaySupport;
    @ProtoField(tag = 2, type = Datatype.STRING)
    public String type;
    @ProtoField(tag = 3, type = Datatype.STRING)
    public String showMode;
    @ProtoField(tag = 4, label = Label.REPEATED)
    public List<RecommendedProductPB> recommendedProducts;
    @ProtoField(tag = 5, type = Datatype.STRING)
    public String mapUrl;
    @ProtoField(tag = 6, type = Datatype.STRING)
    public String recommendsLogo;
    @ProtoField(tag = 7, type = Datatype.STRING)
    public String landMark;
    @ProtoField(tag = 8, type = Datatype.STRING)
    public String feedbackUrl;

    public ExtendShopInfoPB() {

    }

    public ExtendShopInfoPB(ExtendShopInfoPB shopInfoPB) {
        super();
        // A null source yields a message whose fields are all null.
        if (shopInfoPB != null) {
            this.isPaySupport = shopInfoPB.isPaySupport;
            this.type = shopInfoPB.type;
            this.showMode = shopInfoPB.showMode;
            // The list is passed through the inherited copyOf. The Boolean and String values are
            // immutable and are shared.
            this.recommendedProducts = ExtendShopInfoPB.copyOf(shopInfoPB.recommendedProducts);
            this.mapUrl = shopInfoPB.mapUrl;
            this.recommendsLogo = shopInfoPB.recommendsLogo;
            this.landMark = shopInfoPB.landMark;
            this.feedbackUrl = shopInfoPB.feedbackUrl;
        }
    }

    public final boolean equals(Object object) {
        boolean result = false;
        // Identity returns true at once. The instanceof check rejects null and other types, which
        // leaves result false.
        if (object != this) {
            if (object instanceof ExtendShopInfoPB) {
                final ExtendShopInfoPB shopInfoPB = (ExtendShopInfoPB) object;
                // This calls the inherited two-argument equals helper, which counts two nulls as
                // equal.
                if (!equals(isPaySupport, shopInfoPB.isPaySupport))
                    return false;
                if (!equals(type, shopInfoPB.type))
                    return false;
                if (!equals(showMode, shopInfoPB.showMode))
                    return false;
                if (!equals(recommendedProducts, shopInfoPB.recommendedProducts))
                    return false;
                if (!equals(mapUrl, shopInfoPB.mapUrl))
                    return false;
                if (!equals(recommendsLogo, shopInfoPB.recommendsLogo))
                    return false;
                if (!equals(landMark, shopInfoPB.landMark))
                    return false;
                if (equals(feedbackUrl, shopInfoPB.feedbackUrl)) {
                    result = true;
                }
            }
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Assigns the value for tag i and returns this. Tags outside 1 to 8 change nothing, and a
     * value of the wrong Java type throws ClassCastException.
     */
    public final ExtendShopInfoPB fillTagValue(int i, Object object) {
        switch (i) {
            case 1:
                isPaySupport = (Boolean) object;
                break;
            case 2:
                type = (String) object;
                break;
            case 3:
                showMode = (String) object;
                break;
            case 4:
                // The repeated field is stored through immutableCopyOf rather than as the raw list
                // passed in.
                recommendedProducts = immutableCopyOf((List) object);
                break;
            case 5:
                mapUrl = (String) object;
                break;
            case 6:
                recommendsLogo = (String) object;
                break;
            case 7:
                landMark = (String) object;
                break;
            case 8:
                feedbackUrl = (String) object;
                break;
        }
        return this;
    }

    public final int hashCode() {
        int result = hashCode;
        // A cached 0 is read as "not computed", so a message whose hash is 0 is rehashed on each
        // call.
        if (result == 0) {
            int i = 0;
            if (isPaySupport != null) {
                i = isPaySupport.hashCode();
            }
            int j = 0;
            if (type != null) {
                j = type.hashCode();
            }
            i = j + i * 37;
            int k = 0;
            if (showMode != null) {
                k = showMode.hashCode();
            }
            i = k + i * 37;
            // A null list contributes 1, which is also the hash of an empty List, while a null
            // scalar contributes 0. For example, with only isPaySupport set to true the sum starts
            // at 1231. Each of the seven later fields then multiplies the running value by 37
            // before adding its own hash.
            int l = 1;
            if (recommendedProducts != null) {
                l = recommendedProducts.hashCode();
            }
            i = l + i * 37;
            int i1 = 0;
            if (mapUrl != null) {
                i1 = mapUrl.hashCode();
            }
            i = i1 + i * 37;
            int i2 = 0;
            if (recommendsLogo != null) {
                i2 = recommendsLogo.hashCode();
            }
            i = i2 + i * 37;
            int i3 = 0;
            if (landMark != null) {
                i3 = landMark.hashCode();
            }
            i = i3 + i * 37;
            int i4 = 0;
            if (feedbackUrl != null) {
                i4 = feedbackUrl.hashCode();
            }
            result = i4 + i * 37;
            hashCode = result;
        }
        return result;
    }
}
