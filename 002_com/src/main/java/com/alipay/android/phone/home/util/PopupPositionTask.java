/*
 * Builds window layout params that match the AsyncClick view's current size and sit at the
 * coordinates captured by PopupLayoutListener, then shows or moves the placeholder view. The
 * running flag on AsyncClick decides which happens. The first run sets the flag and adds the view
 * to the window manager, and later runs update its layout. When the window manager is null, the
 * window call is skipped, but the flag is still set.
 */
package com.alipay.android.phone.home.util;

import android.view.WindowManager;

/**
 * 页面位置任务类
 */
final class PopupPositionTask implements Runnable {
	/**
	 * 页面位置监听对象
	 */
	final PopupLayoutListener listener;
	/**
	 * x轴位置
	 */
	final int posX;
	/**
	 * y轴位置
	 */
	final int posY;
	
	PopupPositionTask(PopupLayoutListener listener, int posX, int posY) {
		this.listener = listener;
		this.posX = posX;
		this.posY = posY;
		
		
	}

	@Override
	public final void run() {
		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(2);
		layoutParams.flags |= 0x10108;
		layoutParams.gravity = 51;
		layoutParams.width = this.listener.asyncClick.view.getWidth();
		layoutParams.height = this.listener.asyncClick.view.getHeight();
		layoutParams.format = -2;
		layoutParams.x = this.posX;
		layoutParams.y = this.posY;
		if (!this.listener.asyncClick.running) {
			this.listener.asyncClick.running = true;
			if (this.listener.asyncClick.windowManager != null) {
				this.listener.asyncClick.windowManager.addView(this.listener.asyncClick.placeholderView, layoutParams);
			}
		} else if (this.listener.asyncClick.windowManager != null) {
			this.listener.asyncClick.windowManager.updateViewLayout(this.listener.asyncClick.placeholderView, layoutParams);
		}
	}



}
