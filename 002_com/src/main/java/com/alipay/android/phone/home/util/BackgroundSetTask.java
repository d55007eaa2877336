/*
 * A Runnable that sets the stored drawable as the background of the AsyncClick's placeholder view;
 * the thread it runs on is decided by whoever posts it.
 */
package com.alipay.android.phone.home.util;

import android.graphics.drawable.Drawable;

/**
 * 背景设置任务类
 */
final class BackgroundSetTask implements Runnable {
	/**
	 * 异步点击对象
	 */
	final AsyncClick asyncClick;
	/**
	 * 图片可绘制元素
	 */
	final Drawable drawable;	
	
	BackgroundSetTask(AsyncClick asyncClick, Drawable drawable) { 
		this.asyncClick = asyncClick;
		this.drawable = drawable; 
	}

	@Override
	public final void run() {
		this.asyncClick.placeholderView.setBackgroundDrawable(this.drawable);
	}

}
