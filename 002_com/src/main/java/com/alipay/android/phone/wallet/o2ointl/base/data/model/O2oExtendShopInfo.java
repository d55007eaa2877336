/*
 * Holds extra shop details beyond the basic info: a landmark, map and feedback links, whether
 * payment is supported, and the recommended dishes with the mode used to show them.
 */
package com.alipay.android.phone.wallet.o2ointl.base.data.model;

import java.io.Serializable;
import java.util.List;

public class O2oExtendShopInfo implements Serializable {
    /**
     * These are the expected values of type. TYPE_MALL holds the string OTHER, which is the
     * "other" category in the field comment.
     */
    public static final String TYPE_RESTAURANT = "CATER";
    public static final String TYPE_MALL = "OTHER";
    public static final String SHOW_MODE_NORMAL = "IMAGE";
    public static final String SHOW_MODE_NO_IMAGE = "NO_IMAGE";

    public boolean isPaySupport;// 是否支持支付宝支付
    public String landMark;// 标志性建筑
    public String type;// CATER：餐饮，OTHER：其他
    public String mapUrl;
    public String feedbackUrl;
    public List recommends; // 推荐菜列表
    public String recommendsShowMode; // 推荐菜展示模式，IMAGE：有图片；NO_IMAGE：无图片；
    public String recommendsLogoUrl; // 推荐菜图标
}
