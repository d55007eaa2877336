package com.alipay.android.phone.alice.internal;

/**
 * Gesture codes as sent by AliceTouchListener: 0 is touch state (delta 0 down, 2 move, 1 up), 1 is
 * tap, 2 is swipe with direction 1/2/4/8, and 3 is zoom ratio.
 */
public interface TouchProcessor {
    /**
     * 缩放
     */
	public void onScale (float scale);
	
	/**
	 * 旋转
	 * @param dx
	 * @param dy
	 */
	public void onRotate (float dx, float dy);
	
	/**
	 * 触摸点事件处理
	 * @param code 
	 * @param x
	 * @param y
	 */
	public void onGesture (int code, float x, float y, float delta);
	
	/**
	 * 移动
	 * @param dx
	 * @param dy
	 */
	public void onMove (float dx, float dy);
	
	/**
	 * 点击node节点
	 * @param x
	 * @param y
	 * @return node名字
	 */
	public String onNodePick (float x, float y);
	
}
