/*
 * Serializable bean holding the normal and pressed colors and image URLs for a tab, plus an open
 * flag.
 */
package com.alipay.android.phone.wallet.o2ointl.homepage.model;

import java.io.Serializable;

public class O2oIntlTabImgBean implements Serializable {
	public String normalColor;
	public String pressedColor;
	public String normalImgUrl;
	public String pressedImgUrl;
	public String openFlag;

}
