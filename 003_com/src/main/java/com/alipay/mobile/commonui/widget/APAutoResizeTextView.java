package com.alipay.mobile.commonui.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewTreeObserver;

/**
 * Text View that shrinks its text size so that the text fits within the view's width.
 *  为防止字号抖动，保持字号切换的结果为最终字号
 */
public class APAutoResizeTextView extends APTextView {

	// Paint used to measure the text
	private final Paint paint;

	// Text size used when the text fits; keeps the last scaled size
	private float currentTextSize;

	private final float originalTextSize;

	public APAutoResizeTextView(Context context) {
		super(context);
		this.paint = getPaint();
		this.currentTextSize = this.paint.getTextSize();
		this.originalTextSize = currentTextSize;

		registerLayoutListener();
	}

	public APAutoResizeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.paint = getPaint();
		this.currentTextSize = this.paint.getTextSize();
		this.originalTextSize = currentTextSize;

		registerLayoutListener();
	}

	/**
	 * The listener removes itself after the first global layout, so resizing happens once. Later
	 * text changes need an explicit setAutoTextSize call.
	 */
	private void registerLayoutListener() {
		ViewTreeObserver vto = getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				setAutoTextSize();

				//remove listener after resizing text
				ViewTreeObserver vto = getViewTreeObserver();
				vto.removeGlobalOnLayoutListener(this);
			}
		});
	}

	private void resizeText(int width){

		// calc text width
		float targetWidth;
		// The trailing space leaves a small margin in the measured width.
		float textWidth = paint.measureText(getText() + " ");//带上最后一个空格
		if(getMeasuredWidth() > 0){
			targetWidth = getMeasuredWidth();
		}else{
			targetWidth = width;
		}

		// With no measured or given width, the last fitted size is kept.
		if(targetWidth == 0){//skip paint with 0 measuredWidth
			setTextSize(TypedValue.COMPLEX_UNIT_PX, currentTextSize);
		}else if(textWidth > targetWidth){//check target width
			// Scales by the overflow ratio. For example, 220 px of text in 200 px at size 20 gives
			// 20 / (222 / 200), about 18.
			float textSize = getTextSize() / ((textWidth + 2) / targetWidth);
			setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
			if(targetWidth != 0){
				currentTextSize = textSize;//keep scaled text size as result;
			}
		}else{//back size
			// Text that fits gets the last scaled size, not the original one, so the size does not
			// bounce. Use resetTextSize to restore the original.
			setTextSize(TypedValue.COMPLEX_UNIT_PX, currentTextSize);
		}
	}
	/**
	 * Resize the text size with default width=measuredwidth
	 */
	@Deprecated
	public void reSizeText() {
		setAutoTextSize();
	}

	/**
	 * reset text size to the original size
	 */
	public void resetTextSize(){
		this.currentTextSize = originalTextSize;
		setTextSize(TypedValue.COMPLEX_UNIT_PX, currentTextSize);
	}

	/**
	 * Resize the text size with default width=measuredwidth
	 */
	public void setAutoTextSize() {
		resizeText(0);
	}
	/**
	 * Resize the text size with specified width
	 */
	public void setAutoTextSize(int width) {
		resizeText(width);
	}

}
