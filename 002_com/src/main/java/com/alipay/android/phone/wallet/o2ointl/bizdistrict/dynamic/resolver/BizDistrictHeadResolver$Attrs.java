/*
 * Holds the three data keys that the district head holder reads from its bind data.
 */
package com.alipay.android.phone.wallet.o2ointl.bizdistrict.dynamic.resolver;

class BizDistrictHeadResolver$Attrs {
    public final static String label = "label";
    public final static String logoUrl = "logoUrl";
    public final static String hrefUrl = "hrefUrl";

    private BizDistrictHeadResolver$Attrs() {
    }
}
