/*
 * Holds one shop service's logo link, display name and type.
 */
package com.alipay.android.phone.wallet.o2ointl.base.data.model;

import java.io.Serializable;

public class O2oShopServiceData implements Serializable {
    public String logoUrl, showName, type;
}
