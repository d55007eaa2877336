/*
 * Scroll view that reports every size change to one optional listener before the base class
 * handles it, so a helper can react when the visible height changes.
 */
package com.ali.user.mobile.util;

import android.content.Context;
import android.util.AttributeSet;

import com.alipay.mobile.antui.basic.AUScrollView;

public class ResizeScrollView extends AUScrollView{
	public ResizeScrollView(Context context) {
		super(context);

	}

	public ResizeScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public ResizeScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Only one listener is held: a later setOnSizeChangedListener call replaces it, and null turns
	 * reporting off.
	 */
	private OnSizeChangedListener sizeChangedListener;
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		if(sizeChangedListener!=null){
			sizeChangedListener.onSizeChanged(w, h, oldw, oldh);
		}
		super.onSizeChanged(w, h, oldw, oldh);
	}

	public void setOnSizeChangedListener(OnSizeChangedListener listener) {
		this.sizeChangedListener = listener;
	}

}
