/*
 * Text view that, whichever constructor runs, paints itself with the bubble background drawable
 * and opaque white text, so bubbles built in code and bubbles inflated from layouts look the same.
 */
package com.alipay.android.render.engine.viewcommon;

import android.content.Context;
import android.util.AttributeSet;

import com.alipay.android.widget.fortunehome.R;
import com.alipay.mobile.antui.basic.AUTextView;

public class AssetBubbleView extends AUTextView {
	public AssetBubbleView(Context context) {
		super(context);
		applyStyle();
	}

	public AssetBubbleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyStyle();
	}

	public AssetBubbleView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		applyStyle();
	}

	private void applyStyle() {
		setBackgroundResource(R.drawable.bubble_background);
		// 0xffffffff is ARGB with full alpha, so the text is opaque white.
		setTextColor(0xffffffff);
	}

}
