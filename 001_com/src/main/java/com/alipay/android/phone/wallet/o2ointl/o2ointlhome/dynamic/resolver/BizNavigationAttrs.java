/*
 * JSON keys of the navigation block and its items: the item list, each item's row number, the
 * image, the jump target and the tracking fields.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlhome.dynamic.resolver;

class BizNavigationAttrs {
    /** 业务位列表*/
    public static final String itemList = "itemList";
    /** 所在行 */
    public static final String rowIndex = "rowIndex";
    /** 图片 url */
    public static final String imageUrl = "imageUrl";
    /** 跳转action*/
    public static final String jumpUrl = "jumpUrl";

    /** cdp spaceCode */
    public static final String cdpSpaceCode = "cdpSpaceCode";

    /** cdp 资源位名*/
    public static final String name = "name";

    /** cdp 资源位objectId*/
    public static final String objectId = "objectId";

    /**
     * Private so the class only holds constants.
     */
    private BizNavigationAttrs(){}
}
