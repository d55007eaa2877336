/*
 * Draggable floating layout that follows the finger and stays within the screen bounds read at
 * construction. It reports a tap through a ClickCallback when the finger moved less than 15 pixels
 * between down and up. On release it stores its position as layout margins, so a later layout pass
 * keeps it where it was dropped.
 */
package com.alipay.mobile.group.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.alipay.mobile.framework.AlipayApplication;

/**
 * 浮动按钮布局。
 */
public class GroupFloatView extends RelativeLayout {
	/**
	 * Screen size is read once when the view is created, and clamping uses those values from then
	 * on.
	 */
	private int								screenWidth				= getResources().getDisplayMetrics().widthPixels;
	private int								screenHeight			= getResources().getDisplayMetrics().heightPixels;
	private int								downX;
	private int								downY;
	public boolean							dragging;

	private float downRawX;
	private float downRawY;
	private float upRawX;
	private float upRawY;
	private ClickCallback floatingClickListener;
	private static float sDensity = -1f;

	public GroupFloatView(Context context, AttributeSet attrs) {  
		   super(context, attrs);			
	}

	/**
	 * 拖动
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		int moveX = 0;
		int moveY = 0;
		int margin = 0;
		int l, r, t, b;
		int x = (int) event.getX();
		int y = (int) event.getY();

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			dragging = true;
			downRawX = event.getRawX(); 
			downRawY = event.getRawY();
			downX = x;
			downY = y;
			break;
		case MotionEvent.ACTION_MOVE:
			dragging = true;
			// downX and downY hold the finger's offset inside the view. Because each move lays the
			// view out again, measuring the delta from that offset keeps the view under the
			// finger.
			moveX = x - downX;
			moveY = y - downY;
			l = getLeft() + moveX;
			r = getRight() + moveX;
			t = getTop() + moveY;
			b = getBottom() + moveY;
			// 横向拖拽到边界的处理
			if (l < margin) {
				// Going past an edge snaps that side to the edge and keeps the view's width; for
				// example, l of -20 with width 100 becomes 0 to 100.
				l = 0;
				r = getWidth();
			}
			if (r > screenWidth - margin) {
				r = screenWidth;
				l = screenWidth - getWidth();
			}
			// 竖向拖拽到边界的处理
			if (t < 0) {
				t = 0;
				b = getHeight();
			}
			if (b > screenHeight) {
				b = screenHeight;
				t = screenHeight - getHeight();
			}
			layout(l, t, r, b);
			break;
		case MotionEvent.ACTION_UP:
			dragging = false;
			upRawX = event.getRawX(); 
			upRawY = event.getRawY();  
			// The tap test uses raw screen coordinates. Down at (100,200) and up at (109,212)
			// gives a distance of exactly 15, which is not below 15, so no click is reported.
			if (Math
				.sqrt((Math.abs(downRawX - upRawX) * Math.abs(downRawX - upRawX)) + (Math.abs(downRawY - upRawY) * Math.abs(downRawY - upRawY))) < 15) {

			if(floatingClickListener!=null) {
				floatingClickListener.onClick();
			}
			}
			
			android.widget.RelativeLayout.LayoutParams lp = new android.widget.RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			lp.leftMargin = this.getLeft();
			lp.topMargin = this.getTop();
			// Density is read once and cached for all instances, and a value of 0 falls back to
			// 1.5. The height is 40 times that density, rounded; density 3 gives 120.
			if (sDensity <= 0) {
			    float density = AlipayApplication.getInstance().getApplicationContext().getResources().getDisplayMetrics().density;
			    if (density == 0f) {
			        density = 1.5f;
                }
			    sDensity = density;
			}
			lp.height=(int) (40 * sDensity + 0.5f);
			lp.setMargins(this.getLeft(), this.getTop(), 0, 0);
			this.setLayoutParams(lp);
			break;
		}

		// Every touch is consumed, so this view keeps receiving the rest of each gesture and its
		// parent does not handle it.
		return true;
	}
    /**
     * A null callback is ignored and the previous one is kept.
     */
    public void setOnFloatingClickListener(ClickCallback callback) {
		if(callback!=null) {
			this.floatingClickListener=callback;
		}
	}
}
