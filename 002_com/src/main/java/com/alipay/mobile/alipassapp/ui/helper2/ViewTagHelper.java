/*
 * Stores or clears a view's original text as a tag under the id_original_text key; a null view is
 * ignored, and clearing sets that tag to null.
 */
package com.alipay.mobile.alipassapp.ui.helper2;

import android.view.View;

import com.alipay.mobile.alipassapp.R;

/**
 * View工具类。主要提供View.setTag一些包装。
 */
public final class ViewTagHelper {
	
	/**
	 * 设置View原始文本值。
	 * @param view
	 * @param text
	 */
	public static void setOriginalText(View view, String text){
		if(view == null) return;
		view.setTag(R.id.id_original_text, text);
	}
	
	/**
	 * 清理原始文本。
	 * @param view
	 */
	public static void clearOriginalText(View view){
		if(view == null) return;
		view.setTag(R.id.id_original_text, null);
	}
}
