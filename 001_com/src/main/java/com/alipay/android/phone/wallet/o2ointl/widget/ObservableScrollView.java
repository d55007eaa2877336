/*
 * Scroll view that reports every scroll change and every layout pass to one optional listener,
 * passing itself so the listener can read its state. getDescendantOffset gives a descendant's top
 * edge in the scroll content's coordinates, which a listener can compare with getScrollY.
 */
package com.alipay.android.phone.wallet.o2ointl.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.alipay.mobile.commonui.widget.APScrollView;

public class ObservableScrollView extends APScrollView {
	public static interface OnScrollChangedListener {
		public void onScrollChanged(ObservableScrollView scrollView);
		public void onLayout(ObservableScrollView scrollView);
	}
	
	private OnScrollChangedListener mOnScrollChangedListener;
	/**
	 * A reused scratch rect, so getDescendantOffset allocates nothing; it is meant for UI-thread
	 * use only.
	 */
	private final Rect mRect = new Rect();
	
	public ObservableScrollView(Context context) {
		super(context);
	}
	
	public ObservableScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public ObservableScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	/**
	 * The drawing rect starts in the descendant's own coordinates, and the offset adds each
	 * ancestor's position up to this view. The result ignores this view's own scroll: a child laid
	 * out 300 px down returns 300 at any scroll position.
	 */
	public int getDescendantOffset(View descendant) {
		descendant.getDrawingRect(mRect);
		offsetDescendantRectToMyCoords(descendant, mRect);
		return mRect.top;
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// super runs first, so the listener sees the finished layout.
		super.onLayout(changed, l, t, r, b);
		
		if (mOnScrollChangedListener != null) {
			mOnScrollChangedListener.onLayout(this);
		}
	}
	
	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		// super runs first, so getScrollY already holds the new value when the listener runs.
		super.onScrollChanged(l, t, oldl, oldt);
		
		if (mOnScrollChangedListener != null) {
			mOnScrollChangedListener.onScrollChanged(this);
		}
	}
	
	public void setOnScrollChangedListener(OnScrollChangedListener listener) {
		mOnScrollChangedListener = listener;
	}
}
