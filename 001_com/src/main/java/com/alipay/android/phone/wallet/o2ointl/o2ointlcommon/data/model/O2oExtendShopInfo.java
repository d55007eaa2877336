/*
 * Serializable extra shop details: a type, landmark, pay-support flag, map and feedback links, and
 * recommended items with a logo and display mode.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model;

import java.io.Serializable;
import java.util.List;

public class O2oExtendShopInfo implements Serializable
{

    private static final long serialVersionUID = 5948907823998699377L;

    /**
     * Values for type and, below, for recommendsShowMode; both fields are plain strings and are
     * not checked against these.
     */
    public static final String TYPE_RESTAURANT = "CATER";

    public static final String TYPE_MALL       = "OTHER";

    public static final String SHOW_MODE_NORMAL = "IMAGE";

    public static final String SHOW_MODE_NO_IMAGE = "NO_IMAGE";

    public String              type;

    public String              landMark;

    public boolean             isPaySupport;

    public String              mapUrl;

    public String              feedbackUrl;

    public List<O2oRecommendInfo>   recommends;

    public String recommendsLogoUrl;

    public String      recommendsShowMode;

}
