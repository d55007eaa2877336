/*
 * Carries one promotion as four optional strings, each numbered by a TAG_ constant that matches a
 * case in fillTagValue. Instances are filled field by field through fillTagValue, cloned with the
 * copy constructor, and compared and hashed over all four strings. The hash is cached in the
 * inherited hashCode field on first use.
 */
package com.alipay.ap.apshopcenter.common.service.rpc.model;

import com.squareup.wire.Message;

public final class HotPromotionVOPB extends Message
{

    public static final String DEFAULT_PROMOTIONID = "";

    public static final String DEFAULT_PROMOTIONTITLE = "";

    public static final String DEFAULT_PROMOTIONTYPE = "";

    public static final String DEFAULT_PROMOTIONICON = "";

    public static final int TAG_PROMOTIONID = 1;

    public static final int TAG_PROMOTIONTITLE = 2;

    public static final int TAG_PROMOTIONTYPE = 3;

    public static final int TAG_PROMOTIONICON = 4;

    public String promotionId;

    public String promotionTitle;

    public String promotionType;

    public String promotionIcon;

    public HotPromotionVOPB()
    {
    }

    /**
     * A null source gives an empty message. The strings are shared rather than copied, since
     * String is immutable.
     */
    public HotPromotionVOPB(HotPromotionVOPB hotpromotionvopb)
    {
        super();
        if (hotpromotionvopb != null)
        {
            promotionId = hotpromotionvopb.promotionId;
            promotionTitle = hotpromotionvopb.promotionTitle;
            promotionType = hotpromotionvopb.promotionType;
            promotionIcon = hotpromotionvopb.promotionIcon;
        }
    }

    /**
     * Identity short-circuits the check. A null or foreign argument fails the instanceof test, and
     * because the class is final that test is an exact type check, which keeps equals symmetric.
     */
    @Override
    public final boolean equals(Object obj)
    {
        if (obj != this)
        {
            if (!(obj instanceof HotPromotionVOPB))
                return false;
            HotPromotionVOPB hotpromotionvopb = (HotPromotionVOPB)obj;
            if (!equals(promotionId, hotpromotionvopb.promotionId) || !equals(promotionTitle, hotpromotionvopb.promotionTitle) || !equals(promotionType, hotpromotionvopb.promotionType) || !equals(promotionIcon, hotpromotionvopb.promotionIcon))
                return false;
        }
        return true;
    }

    /**
     * Tags outside 1 to 4 are ignored, and a non-String value makes the cast throw
     * ClassCastException.
     */
    public final HotPromotionVOPB fillTagValue(int tag, Object value)
    {
        switch(tag)
        {
        case 1:
            promotionId = (String)value;
            break;

        case 2:
            promotionTitle = (String)value;
            break;

        case 3:
            promotionType = (String)value;
            break;

        case 4:
            promotionIcon = (String)value;
            break;

        default:
            break;
        }
        return this;
    }

    /**
     * The result is cached only when nonzero. With all fields null the fold stays 0, so nothing is
     * stored and the four-step computation reruns on each call.
     */
    @Override
    public final int hashCode()
    {
        int result = hashCode;
        if (result == 0)
        {
            result = promotionId != null ? promotionId.hashCode() : 0;
            result = result * 37 + (promotionTitle != null ? promotionTitle.hashCode() : 0);
            result = result * 37 + (promotionType != null ? promotionType.hashCode() : 0);
            result = result * 37 + (promotionIcon != null ? promotionIcon.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

}
