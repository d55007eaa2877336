/*
 * Holds one promotion's id, title and icon.
 */
package com.alipay.android.phone.wallet.o2ointl.base.data.model;

import java.io.Serializable;

public class O2oPromotion implements Serializable {
    public String icon;
    public String promotionId;
    public String title;
}
