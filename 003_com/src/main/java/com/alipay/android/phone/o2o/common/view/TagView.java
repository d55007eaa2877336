/*
 * Draws a filled triangle spanning the view's bounds, pointing up for UP (the default) or down for
 * DOWN. It is painted gray and becomes half transparent while pressed. Width and height are cached
 * in onLayout for use in onDraw.
 */
package com.alipay.android.phone.o2o.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class TagView extends View{
	private Paint paint;
	private int height;
	private int width;
	/**
	 * Initial paint colour only; onDraw replaces it with gray on every draw.
	 */
	private int color = 0xfff85800;
	private Path path1;

	public TagView(Context context) {
		super(context);
		init();
	}

	public TagView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public TagView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(color);
		path1 = new Path();
	}

	public static final int UP = 0;
	public static final int DOWN = 1;
	/**
	 * Values other than UP or DOWN leave the path empty, so nothing is drawn.
	 */
	private int direction = 0;
	

	public void setDirection(int direction) {
		this.direction = direction;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if(isPressed()){
			paint.setAlpha(127);
		}else{
			paint.setAlpha(255);
		}
		
		if (getVisibility() == View.VISIBLE) {
			path1.reset();
			if(direction == UP){
				path1.moveTo(0, height);// 此点为多边形的起点
				path1.lineTo(width / 2, 0);
				path1.lineTo(width, height);
				path1.close(); // 使这些点构成封闭的多边形
			}else if(direction == DOWN){
				path1.moveTo(0, 0);// 此点为多边形的起点
				path1.lineTo(width / 2, height);
				path1.lineTo(width, 0);
				path1.close(); // 使这些点构成封闭的多边形
			}
			
			// Keeps the alpha chosen above and sets the RGB part to 0x888888; when pressed, for
			// example, this gives 0x7F888888.
			paint.setColor((paint.getAlpha() << 24) | 0x888888);
			canvas.drawPath(path1, paint);
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Updated only when the size changes; for example, a left of 10 and right of 34 give width
		// 24, which puts the apex at x 12.
		if (right - left != width || bottom - top != height) {
			width = right - left;
			height = bottom - top;
		}
	}
}
