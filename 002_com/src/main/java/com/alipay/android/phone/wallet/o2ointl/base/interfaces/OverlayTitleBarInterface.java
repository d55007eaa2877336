/*
 * A contract to turn a transparent title bar style on or off and to give the view it sits over.
 */
package com.alipay.android.phone.wallet.o2ointl.base.interfaces;

import android.view.View;

public interface OverlayTitleBarInterface {
	/** 设置Activity的标题栏是否采用透明背景, 如果采用透明则用户需要执行setOverlayView方法 */
	void switchTitleBarOverlayStyle(boolean overlay);
	
	void setOverlayView(View anchorView);
}
