/*
 * Serializable promotion entry with an id, title and icon, listed on O2oShopInfo.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model;

import java.io.Serializable;

public class O2oPromotion implements Serializable
{

    private static final long serialVersionUID = -5308633280840009649L;

    public String             promotionId;

    public String             title;

    public String             icon;

}
