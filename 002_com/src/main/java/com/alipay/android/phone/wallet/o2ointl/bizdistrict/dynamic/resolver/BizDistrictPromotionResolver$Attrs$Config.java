/*
 * Names the resolver config keys that supply the three layout templates used to build promotion
 * rows.
 */
package com.alipay.android.phone.wallet.o2ointl.bizdistrict.dynamic.resolver;

class BizDistrictPromotionResolver$Attrs$Config {
    public final static String itemOne = "itemOne";
    public final static String itemTwo = "itemTwo";
    public final static String itemTwoItem = "itemTwoItem";

    private BizDistrictPromotionResolver$Attrs$Config() {}
}
