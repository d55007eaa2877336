/*
 * Switches a view's background between its pressed and normal look.
 */
package com.alipay.mobile.emotion.widget;

import android.view.View;

public interface ChangeBGHandler {
	public void setViewPressedBG(View view, boolean pressedState);
}
