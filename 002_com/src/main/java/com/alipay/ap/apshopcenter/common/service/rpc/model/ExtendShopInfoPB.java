/*
 * Holds extra shop details as one Wire protobuf message: a pay-support flag, several strings and a
 * product list, each a public field numbered by a TAG_ constant. Callers set it one field at a
 * time through fillTagValue, which dispatches on the tag number. The copy constructor clones an
 * instance, and equals and hashCode cover all eight fields. hashCode caches its result in the
 * inherited hashCode field, so fields should be set before it is first called.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.model;

import com.squareup.wire.Message;

import java.util.Collections;
import java.util.List;

public final class ExtendShopInfoPB extends Message {
    /**
     * Fields start null, and no shown method assigns these DEFAULT_ values, so null is what code
     * sees when a value was never set.
     */
    public static final List DEFAULT_RECOMMENDEDPRODUCTS = Collections.emptyList();

    public static final Boolean DEFAULT_ISPAYSUPPORT = Boolean.valueOf(false);

    public static final String DEFAULT_TYPE = "";
    public static final String DEFAULT_SHOWMODE = "";
    public static final String DEFAULT_MAPURL = "";
    public static final String DEFAULT_RECOMMENDSLOGO = "";
    public static final String DEFAULT_LANDMARK = "";
    public static final String DEFAULT_FEEDBACKURL = "";

    /**
     * Each TAG_ number equals the case label fillTagValue uses for the same field, so renumbering
     * one means changing the other.
     */
    public static final int TAG_ISPAYSUPPORT = 1;
    public static final int TAG_TYPE = 2;
    public static final int TAG_SHOWMODE = 3;
    public static final int TAG_RECOMMENDEDPRODUCTS = 4;
    public static final int TAG_MAPURL = 5;
    public static final int TAG_RECOMMENDSLOGO = 6;
    public static final int TAG_LANDMARK = 7;
    public static final int TAG_FEEDBACKURL = 8;

    public Boolean isPaySupport;

    public String type;

    public String showMode;

    public List recommendedProducts;

    public String mapUrl;

    public String recommendsLogo;

    public String landMark;

    public String feedbackUrl;

    public ExtendShopInfoPB()
    {
    }

    /**
     * A null source leaves every field null. The list goes through the base class copyOf, while
     * Boolean and String values are shared, which is harmless because both types are immutable.
     */
    public ExtendShopInfoPB(ExtendShopInfoPB extendshopinfopb)
    {
        super();
        if (extendshopinfopb != null)
        {
            isPaySupport = extendshopinfopb.isPaySupport;
            type = extendshopinfopb.type;
            showMode = extendshopinfopb.showMode;
            recommendedProducts = copyOf(extendshopinfopb.recommendedProducts);
            mapUrl = extendshopinfopb.mapUrl;
            recommendsLogo = extendshopinfopb.recommendsLogo;
            landMark = extendshopinfopb.landMark;
            feedbackUrl = extendshopinfopb.feedbackUrl;
        }
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (obj != this)
        {
            if (!(obj instanceof ExtendShopInfoPB))
                return false;
            ExtendShopInfoPB extendshopinfopb = (ExtendShopInfoPB)obj;
            if (!equals(isPaySupport, extendshopinfopb.isPaySupport) || !equals(type, extendshopinfopb.type) || !equals(showMode, extendshopinfopb.showMode) || !equals(recommendedProducts, extendshopinfopb.recommendedProducts) || !equals(mapUrl, extendshopinfopb.mapUrl) || !equals(recommendsLogo, extendshopinfopb.recommendsLogo) || !equals(landMark, extendshopinfopb.landMark) || !equals(feedbackUrl, extendshopinfopb.feedbackUrl))
                return false;
        }
        return true;
    }

    /**
     * Unknown tags fall to default and are ignored, and a value of the wrong type makes the cast
     * throw ClassCastException. Returns this so calls can be chained.
     */
    public final ExtendShopInfoPB fillTagValue(int tag, Object value)
    {
        switch(tag)
        {
        case 1:
            isPaySupport = (Boolean)value;
            break;

        case 2:
            type = (String)value;
            break;

        case 3:
            showMode = (String)value;
            break;

        case 4:
            recommendedProducts = immutableCopyOf((List)value);
            break;

        case 5:
            mapUrl = (String)value;
            break;

        case 6:
            recommendsLogo = (String)value;
            break;

        case 7:
            landMark = (String)value;
            break;

        case 8:
            feedbackUrl = (String)value;
            break;

        default:
            break;
        }
        return this;
    }

    /**
     * A stored 0 means the hash is not yet computed, and field changes made after caching don't
     * reach the cached value. With every field null the fold gives 0, 0, 0, then 1 for the list,
     * then 37, 1369, 50653 and 1874161, which is cached.
     */
    @Override
    public final int hashCode()
    {
        int result = hashCode;
        if (result == 0)
        {
            result = isPaySupport != null ? isPaySupport.hashCode() : 0;
            result = result * 37 + (type != null ? type.hashCode() : 0);
            result = result * 37 + (showMode != null ? showMode.hashCode() : 0);
            // a missing list hashes as 1, like an empty one
            result = result * 37 + (recommendedProducts != null ? recommendedProducts.hashCode() : 1);
            result = result * 37 + (mapUrl != null ? mapUrl.hashCode() : 0);
            result = result * 37 + (recommendsLogo != null ? recommendsLogo.hashCode() : 0);
            result = result * 37 + (landMark != null ? landMark.hashCode() : 0);
            result = result * 37 + (feedbackUrl != null ? feedbackUrl.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

}
