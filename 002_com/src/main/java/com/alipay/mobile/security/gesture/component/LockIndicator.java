/*
 * Draws a read-only grid of dots, three by three by default, in which the dots named by a digit
 * string are shown with the selected drawable. setPath turns the digits into a bit mask, onDraw
 * picks a drawable for each cell from that mask, and onMeasure sizes the view from the drawable's
 * dimensions.
 */
package com.alipay.mobile.security.gesture.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.alipay.mobile.gesturebiz.R;

/**
 * <p>密码小Pattern用于表示绘制的图形密码，不可操作。</p>
 */
public class LockIndicator extends View {
	/**
	 * The bit mask is an int, so a grid with more than 32 cells is not drawn.
	 */
	public static int MAXTOTAL = 32;

	/** 横纵行数 */
	private int columns = 3, rows = 3;
	
	/** 绘制Pattern的mask */
	private int pathMask = 0;
	
	private int cellWidth = 40, cellHeight = 40;
	private int spacingX = 5, spacingY = 5;
	private int strokeWidth = 3;
	private Paint paint = null;
	private Drawable selectedDrawable = null;
	private Drawable normalDrawable = null;
	
	public LockIndicator(Context context) {
		super(context);
	}

	public LockIndicator(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.LockIndicator);
		selectedDrawable = attributes.getDrawable(0);
		normalDrawable = attributes.getDrawable(1);
		attributes.recycle();
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStrokeWidth(strokeWidth);
		paint.setStyle(Paint.Style.STROKE);
		if (normalDrawable != null) {
			// Width and height both come from the normal drawable's intrinsic height, so cells are
			// square. With 30 px, spacing is 15 px across and 7 px down.
			cellWidth = normalDrawable.getIntrinsicHeight();
		    cellHeight = normalDrawable.getIntrinsicHeight();
		    spacingX = cellWidth / 2;
		    spacingY = cellHeight / 4;
		    normalDrawable.setBounds(0, 0, cellWidth, cellHeight);
		    selectedDrawable.setBounds(0, 0, cellWidth, cellHeight);
		}
	}

	/**
	 * 清除Pattern数据
	 */
	public void clear(){
		if(pathMask != 0){
			pathMask = 0;
			invalidate();
		}
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		if (columns * rows > MAXTOTAL || normalDrawable == null || selectedDrawable == null) {
			return;
		}
		for (int i = 0; i < columns; i++) {
			for (int j = 0; j < rows; j++) {
				paint.setColor(Color.BLACK);
				// Cells are laid out column by column. For example, digit 5 sets bit 5, which is
				// i=2 and j=1: the third column of the second row.
				int offsetX = cellWidth * i + spacingX * i;
				int offsetY = cellHeight * j + spacingY * j;
				canvas.save();
				canvas.translate(offsetX, offsetY);
				//检查是否选中，选中绘制选中的Drawable
				if ((pathMask & (1 << (i + j * columns))) != 0) {
					selectedDrawable.draw(canvas);
				} else {
					normalDrawable.draw(canvas);
				}
				canvas.restore();
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (normalDrawable != null) {
			// With 30 px cells, the view measures 3*30 + 2*15 = 120 px wide and 3*30 + 2*7 = 104
			// px high.
			setMeasuredDimension(cellWidth * columns + spacingX * (columns - 1), cellHeight * rows + spacingY * (rows - 1));
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}
	
	/**
	 *  绘制Pattern
	 * @param pattern 由数字组成的Pattern
	 */
	public void setPath(String pattern) {
		pathMask = 0;
		for (int i = 0, len = pattern.length(); i < len; i++) {
			// Subtraction binds tighter than the shift, so each character c sets bit (c - '0');
			// for example, "0125" gives the mask 39 (binary 100111). Repeated digits set the same
			// bit again.
			pathMask |= 1 << pattern.charAt(i) - '0';
		}
		// An empty pattern leaves the mask at 0, and no redraw is requested in that case.
		if(pathMask > 0){
			invalidate();
		}
	}

}
