/*
 * Serializable payment link with accompanying display text.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model;

import java.io.Serializable;

public class O2oPayInfo implements Serializable
{
	private static final long serialVersionUID = -1344195555186169922L;
	public String payUrl;
	public String text;
}
