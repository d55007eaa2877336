/*
 * Holds the bill bubble's two tintable lines and the container that receives its name/value rows.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatitem;

import android.view.View;
import android.widget.LinearLayout;

/**
 * 聊天BILL气泡视图容器
 */
final class BillViewHolder extends TodoViewHolder {
	public View firstLine;
	public View secondLine;
	public LinearLayout rowContainer;
}
