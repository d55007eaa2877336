/*
 * Serializable coupon entry with a name, icon and type string.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model;

import java.io.Serializable;

public class O2oCommonItemCoupon implements Serializable
{
	public String name;
	public String icon;
	public String type;
}
