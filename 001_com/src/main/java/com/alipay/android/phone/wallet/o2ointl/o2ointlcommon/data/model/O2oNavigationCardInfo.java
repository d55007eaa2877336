/*
 * Serializable card data with a local shop name and local address, referenced from O2oShopInfo.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model;

import java.io.Serializable;

public class O2oNavigationCardInfo implements Serializable
{
    private static final long serialVersionUID = -3689310777085559279L;

    public String             localShopName;

    public String             localAddress;

}
