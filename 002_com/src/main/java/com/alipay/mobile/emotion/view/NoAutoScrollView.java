/*
 * A scroll view that never scrolls itself to bring a focused child into view, and that can be told
 * to stop taking over touch gestures so its children keep them.
 */
package com.alipay.mobile.emotion.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.alipay.mobile.commonui.widget.APScrollView;
import com.alipay.mobile.emotion.widget.Interceptable;

public class NoAutoScrollView extends APScrollView  implements Interceptable {

	private boolean intercept_able=false;
	public NoAutoScrollView(Context context) {
		super(context);
	}

	public NoAutoScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NoAutoScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	// 禁止子view获取焦点时自动滚动
	@Override
	protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
		// Returning zero means focus changes compute no scroll offset, so the scroll position
		// stays where it is.
		return 0;
	}

	@Override
	public boolean isIntercept() {
		return intercept_able;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// While the flag is set the view never intercepts, so children handle drags; otherwise
		// normal ScrollView interception applies.
		if(isIntercept())
			return false;
		else
			return super.onInterceptTouchEvent(ev);
	}
	
	@Override
	public void setIntercept(boolean intercept_able)
	{
		this.intercept_able=intercept_able;
	}
}
