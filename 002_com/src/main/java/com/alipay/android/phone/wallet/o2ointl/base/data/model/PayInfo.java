/*
 * Holds a payment entry: a description, an icon, a payment link and exchange rate text.
 */
package com.alipay.android.phone.wallet.o2ointl.base.data.model;

import java.io.Serializable;

public class PayInfo implements Serializable {
    public String desc;
    public String iconUrl;
    public String payUrl;
    public String exchangeRateInfo; // 汇率
}
