/*
 * Holds color ints and a no-line flag for a share view's look. It is serialized as the style
 * member of Ui.
 */
package com.alipay.mobile.personalbase.share.ui;

import java.io.Serializable;

public class Style implements Serializable{

	public int					mColor;
	public boolean				mWithoutLine;

	public int					dayIncreaseColor;
	public int					weekIncreaseColor;
	public int					priceColor;

	public int					midTitleColor;
	public int					timeColor;

	public int					tip1Color;
	public int					tip1BgColor;
	public int					tip2Color;
	public int					tip2BgColor;
	public int					tagBgColor;
}
