/*
 * Serializable payment link with a description string.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model;

import java.io.Serializable;

public class PayInfo implements Serializable
{
    public String desc;
    public String payUrl;
}
