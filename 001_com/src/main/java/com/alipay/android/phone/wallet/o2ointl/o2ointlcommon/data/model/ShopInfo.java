/*
 * Serializable basic shop record used by the detail response: id, logo, name, address, average
 * price and score.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model;

import java.io.Serializable;

public class ShopInfo implements Serializable
{
    public String shopId;
    public String shopLogoUrl;
    public String shopName;
    public String address;
    public String averagePrice;
    public double shopScore;
}
