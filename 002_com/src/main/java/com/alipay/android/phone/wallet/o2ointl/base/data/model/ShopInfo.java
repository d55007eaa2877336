/*
 * Holds basic shop data and can tell whether a source string names the Yelp source.
 */
package com.alipay.android.phone.wallet.o2ointl.base.data.model;

import android.text.TextUtils;

import java.io.Serializable;

public class ShopInfo implements Serializable {
    public static final String SHOP_SOURCE_YELP = "Yelp";

    public String shopId;
    public String shopSource;
    public String shopLogoUrl;
    public double shopScore;
    public String shopName;
    public String address;
    public String reportErrorUrl;
    public String averagePrice;
    public String shopCodeUrl;

    /**
     * Does an exact, case-sensitive match through the null-safe TextUtils.equals. "Yelp" gives
     * true, while "yelp" or null gives false.
     */
    public static boolean isYelp(String str) {
        return TextUtils.equals(str, SHOP_SOURCE_YELP);
    }
}
