/*
 * Holds the local address and local shop name for a navigation card.
 */
package com.alipay.android.phone.wallet.o2ointl.base.data.model;

import java.io.Serializable;

public class O2oNavigationCardInfo implements Serializable {
    public String localAddress;
    public String localShopName;
}
