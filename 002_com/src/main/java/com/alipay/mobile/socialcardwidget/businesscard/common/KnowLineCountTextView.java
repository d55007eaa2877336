/*
 * A rich text view that reports its laid-out text to a listener after every layout pass, so line
 * counts and ellipsis can be checked against the real layout.
 */
package com.alipay.mobile.socialcardwidget.businesscard.common;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;

/**
 * 自己处理文本的行数的TextView
 */
public class KnowLineCountTextView extends RichTextView {
	/**
	 * One runnable is reused for every post.
	 */
	private Runnable lineCountRunnable = new KnowLineCountRunnable(this);
	/**
	 * Package-private so the runnable can reach it.
	 */
	KnowLineCountTextView.OnLineCountMeasureListener lineCountListener;

	public KnowLineCountTextView(Context context) {
		super(context);
	}

	public KnowLineCountTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public KnowLineCountTextView(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);

		// Posted rather than called directly, so the listener runs after this layout pass and can
		// change max lines or request layout outside it.
		post(lineCountRunnable);
	}

	public void setOnLineCountMeasureListener(
			KnowLineCountTextView.OnLineCountMeasureListener lineCountListener) {
		this.lineCountListener = lineCountListener;
	}

	public interface OnLineCountMeasureListener {
		public abstract void onLineCountMeasure(Layout layout);
	}
}
