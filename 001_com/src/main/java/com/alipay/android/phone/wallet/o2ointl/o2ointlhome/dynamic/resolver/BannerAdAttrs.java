/*
 * JSON key names read from a banner ad item: the picture size, the click target, and the fields
 * sent with click tracking.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlhome.dynamic.resolver;

class BannerAdAttrs {

    public static final String picWidth = "picWidth";

    public static final String picHeight = "picHeight";

    /** 跳转action*/
    public static final String actionUrl = "actionUrl";

    /** cdp spaceCode */
    public static final String cdpSpaceCode = "cdpSpaceCode";

    /** cdp 资源位名*/
    public static final String name = "name";

    /** cdp 资源位objectId*/
    public static final String objectId = "objectId";

    /**
     * Private so the class only holds constants.
     */
    private BannerAdAttrs() {
    }
}
