/*
 * APBladeView subclass that passes all three constructors to the parent and, on each draw, sets
 * the inherited field b to a fixed array before the parent draws.
 */
package com.ali.user.mobile.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.alipay.mobile.commonui.widget.APBladeView;

public class AUBladeView extends APBladeView {

	public AUBladeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public AUBladeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AUBladeView(Context context) {
		super(context);
	}

    /**
     * The assignment runs on every onDraw, so any other value put into b is replaced with these 27
     * entries (star, then A to Z) before super.onDraw, and a new array is allocated each frame.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // 优化字符顺序，把★号放在第一位
        b = new String[]{ "\u2605", "A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S","T", 
            "U", "V", "W", "X", "Y", "Z"};
        super.onDraw(canvas);
    }
	
	
}
