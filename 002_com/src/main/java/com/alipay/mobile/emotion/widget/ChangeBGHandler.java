/*
 * Lets a caller switch a view's background between pressed and normal.
 */
package com.alipay.mobile.emotion.widget;

import android.view.View;

/**
 * 切换viewBackground接口
 */
public interface ChangeBGHandler {
	public void setViewPressedBG(View v, boolean b);
}
