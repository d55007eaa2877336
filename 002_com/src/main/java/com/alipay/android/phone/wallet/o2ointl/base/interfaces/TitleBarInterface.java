/*
 * A contract for setting the title bar's text and its background colour id.
 */
package com.alipay.android.phone.wallet.o2ointl.base.interfaces;

public interface TitleBarInterface {
	void setTitle(String title);
	
	/** 设置标题栏的背景颜色 */
	void setTitleBarColor(int colorId);
	
}
