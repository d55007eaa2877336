/*
 * Serializable shop service entry with a display name, logo link and type, listed on O2oShopInfo.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model;

import java.io.Serializable;

public class O2oShopServiceData implements Serializable
{

	private static final long serialVersionUID = -2153473630541798677L;

	public String      showName;

	public String      logoUrl;

	public String      type;
}
