/*
 * Serializable recommended item with a description, a price string, extra text and both full and
 * thumbnail image links, listed by O2oExtendShopInfo.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model;

import java.io.Serializable;

public class O2oRecommendInfo implements Serializable
{

    private static final long serialVersionUID = 1285735747902927567L;

    public String recommendDescription;

    public String             price;

    public String             extraInfo;

    public String             originImageUrl;

    public String             thumbnailUrl;

}
