package com.alipay.android.phone.mobilecommon.multimedia.voice.data;

/**
 * A request to speak an amount: the kind of business message, the amount in yuan, and the
 * business that asks.
 */
public class APTTSReq {
    public int businessType;
    public double amount;
    public String businessId;
}
