/*
 * Shrinks the text size so the single-line text fits the view's width. A global layout listener,
 * added in the constructor and again on attach, calls setAutoTextSize on each layout pass, which
 * runs resizeText. currentTextSize keeps the last shrunk size, and only resetTextSize brings back
 * the size read from the paint at construction.
 */
package com.alipay.mobile.commonui.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewTreeObserver;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;

/**
 * 根据字符串长度计算出合适的字体大小，此文本框可限定宽度，不允许换行
 */
public class APAutoResizeTextView extends APTextView {
	// 字体修饰器
	private final Paint	paint;
	// 当前字体大小
	private float		currentTextSize;
	// 原字体大小
	private final float	originalTextSize;
	// 布局监听器
	private OnGlobalLayoutListener	layoutListener;

	/** @param context 参见 TextView 构造函数 */
	public APAutoResizeTextView(Context context) {
		super(context);
		this.paint = this.getPaint();
		this.currentTextSize = this.paint.getTextSize();
		this.originalTextSize = this.currentTextSize;
		this.setupLayoutListener();
	}

	/** @param context 参见 TextView 构造函数 */
	public APAutoResizeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.paint = this.getPaint();
		originalTextSize = currentTextSize = this.paint.getTextSize();
		this.setupLayoutListener();
	}

	// 设置响应监听,用于文本宽度改变时重新计算字号.
	private void setupLayoutListener() {
		// Added while attached and removed on detach, so every layout pass of the tree re-runs
		// the fit.
		final ViewTreeObserver viewTree = getViewTreeObserver();
		final OnGlobalLayoutListener listener = new OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				setAutoTextSize();
			}
		};
		viewTree.addOnGlobalLayoutListener(listener);
		this.layoutListener = listener;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		final ViewTreeObserver viewTree = getViewTreeObserver();
		// Removing before adding keeps the listener registered only once, even though the
		// constructor already added it.
		viewTree.removeGlobalOnLayoutListener(layoutListener);
		viewTree.addOnGlobalLayoutListener(layoutListener);
	}

	@Override
	protected void onDetachedFromWindow() {
		getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
		super.onDetachedFromWindow();
	}

	/** 根据字数自动调整字号大小 */
	private void resizeText(final int pixel) {
		// Measures the text plus one space with the view's own paint, so the estimate includes a
		// small margin.
		final float textLength = this.paint.measureText(this.getText() + " ");
		float measuredWidth = pixel;
		// The view's measured width wins; pixel is used only while the view has no measured width.
		if ((this.getMeasuredWidth() > 0)) {
			measuredWidth = this.getMeasuredWidth();
		}
		// 容器宽度为0时使用当前字号
		if (measuredWidth == 0f) {
			this.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentTextSize);
			return;
		}
		// Text that fits is set back to currentTextSize, which may already be a shrunk size, so
		// the text never grows again here.
		if (textLength > measuredWidth) {
			// Scales the current size by the width ratio with 2 px of extra slack: text 300 px
			// wide in a 200 px view gives a rate of 1.51, so size 30 becomes about 19.87.
			final float rate = (textLength + 2f) / measuredWidth;
			final float suggestSize = this.getTextSize() / rate;
			// 设置字体大小.
			this.setTextSize(TypedValue.COMPLEX_UNIT_PX, suggestSize);
			if (measuredWidth != 0) {
				this.currentTextSize = suggestSize;
			}
		} else {
			// 如果目标文字的宽度小于或者等于整个对象宽度,那么沿用当前的文字大小.
			this.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentTextSize);
		}
	}

	/** 重新计算文本大小 */
	public void reSizeText() {
		this.setAutoTextSize();
	}

	/** 恢复初始文本大小 */
	public void resetTextSize() {
		// Clears the shrunk size; the next layout pass shrinks it again if the text still does not
		// fit.
		this.currentTextSize = this.originalTextSize;
		this.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.currentTextSize);
	}

	/** 根据字数自动调整字号大小 */
	public void setAutoTextSize() {
		this.resizeText(0);
	}

	/**
	 * 根据字数自动调整字号大小
	 * @param pixel 屏幕像素
	 */
	public void setAutoTextSize(final int pixel) {
		// pixel is a fallback width in pixels, used only when the view's measured width is 0.
		this.resizeText(pixel);
	}

}
