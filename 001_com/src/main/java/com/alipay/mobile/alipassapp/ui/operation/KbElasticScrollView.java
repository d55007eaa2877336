/*
 * Handles touches before the ScrollView does. On a press it records the start y and which edges
 * are reached. On a move at an edge it shifts the child by half the finger travel. On release, or
 * when a touch reaches the view's top or bottom edge, it sends the child back to the rect saved at
 * the last layout. The scrollable flag turns off both pulling and normal scrolling.
 */
package com.alipay.mobile.alipassapp.ui.operation;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

/**
 * Scroll view whose content can be pulled past its edges and springs back on release.
 */
public class KbElasticScrollView extends ScrollView {

	private View contentView;
	private Rect contentRect = new Rect();
	private boolean atTop = false;
	private boolean atBottom = false;
	private boolean pulled = false;

	private float touchDownY;

	private boolean scrollable = true;

	public KbElasticScrollView(Context context) {
		super(context);
	}

	public KbElasticScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * If the content fits within the view, both flags are set. A move from that state pulls in
	 * either direction.
	 */
	private void updateEdgeState() {
		// atTop holds while the scroll offset is zero or the content no longer reaches past the
		// visible bottom. atBottom holds once scrollY plus the view height reaches the content
		// height; e.g. view 500, content 1200, scrollY 700 gives 1200 > 1200 false, so atBottom is
		// true.
		atTop = !(getScrollY() != 0 && contentView.getHeight() >= getHeight()
				+ getScrollY());
		atBottom = !(contentView.getHeight() > getHeight() + getScrollY());

		if (contentView.getHeight() <= getHeight()) {
			atTop = true;
			atBottom = true;
		}
	}

	private void restoreContent() {
		if (!pulled) {
			return;
		}

		// layout() snaps the child back at once, while the 300 ms animation draws it moving from
		// its pulled top to the saved top.
		TranslateAnimation moveAnim = new TranslateAnimation(0, 0,
				contentView.getTop(), contentRect.top);
		moveAnim.setDuration(300);
		contentView.startAnimation(moveAnim);
		contentView.layout(contentRect.left, contentRect.top, contentRect.right, contentRect.bottom);
		atTop = false;
		atBottom = false;
		pulled = false;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Returning false here skips super as well, so neither pulling nor scrolling happens.
		if (!scrollable) {
			return false;
		}

		if (contentView == null) {
			return super.dispatchTouchEvent(ev);
		}

		boolean outOfTheBounds = (ev.getY() >= getHeight())
				|| (ev.getY() <= 0);

		// A touch at or beyond the top or bottom edge ends any pull and is consumed without
		// reaching super.
		if (outOfTheBounds) {
			if (pulled) {
				restoreContent();
			}
			return true;
		}

		switch (ev.getAction()) {

		case MotionEvent.ACTION_DOWN:
			updateEdgeState();
			touchDownY = ev.getY();
			break;

		case MotionEvent.ACTION_MOVE:
			if (atTop || atBottom) {
				int currentY = (int) (ev.getY() - touchDownY);

				boolean shouldPull = false;

				if (atTop && (currentY > 0) || (atBottom && (currentY < 0))) {
					shouldPull = true;
				} else if (atBottom && atTop) {
					shouldPull = true;
				}

				if (shouldPull) {
					// Half the drag, truncated toward zero; e.g. dragging 81 px down at the top
					// moves the child 40 px.
					final int elasticDistance = (int) (0.5f * currentY); 
					contentView.layout(contentRect.left, contentRect.top + elasticDistance,
							contentRect.right, contentRect.bottom + elasticDistance);
					pulled = true;
				}
			} else {
				// Until an edge is reached, the start point follows the finger, so a pull counts
				// only from where the edge was hit.
				touchDownY = ev.getY();
				updateEdgeState();
			}
			break;

		case MotionEvent.ACTION_UP:
			restoreContent();
			break;
		}

		return super.dispatchTouchEvent(ev);

	}

	@Override
	protected void onFinishInflate() {
		// Only the first child is tracked. With no child, contentView stays null and every touch
		// goes straight to super.
		if (getChildCount() > 0) {
			contentView = getChildAt(0);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (contentView == null) {
			return;
		}
		// The rest position is saved after each layout pass of this view, and pulls are offset
		// from it.
		contentRect.set(contentView.getLeft(), contentView.getTop(),
				contentView.getRight(), contentView.getBottom());
	}

	public void setScrollable(boolean enable) {
		scrollable = enable;
	}

}
