/*
 * Row wrapper for a drag-sort list that sizes and places only its first child. The child is
 * measured with unlimited height. The row's own height comes from the parent's spec, a positive
 * layout-params height, or the child's height. The child is then pinned to the row's top or bottom
 * edge according to mGravity.
 */
package com.alipay.mobile.emotion.drag;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Used for drag drop sort dropview.
 * 
 */
public class DragSortItemView extends ViewGroup {

	// If mGravity == Gravity.TOP, the child is laid out at the top, else it is
	// laid out at the bottom.
	private int mGravity = Gravity.TOP;

	public DragSortItemView(Context context) {
		super(context);
		// Set layout params here temporarily, ListView will change the params
		// later.
		setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		// Only child 0 is laid out; any further children are left unplaced.
		View child = getChildAt(0);

		if (child == null) {
			return;
		}

		// Any gravity other than TOP takes the bottom branch, not only BOTTOM. For example, with a
		// 120px row and an 80px child, the child spans 40 to 120.
		if (mGravity == Gravity.TOP) {
			child.layout(0, 0, getMeasuredWidth(), child.getMeasuredHeight());
		} else {
			child.layout(0, getMeasuredHeight() - child.getMeasuredHeight(), getMeasuredWidth(), getMeasuredHeight());
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);

		View child = getChildAt(0);

		if (child == null) {
			setMeasuredDimension(widthSize, 0);
			return;
		}

		// The child is measured only when it requests layout; otherwise its last measured size is
		// reused. An UNSPECIFIED height lets it report its natural height.
		if (child.isLayoutRequested()) {
			measureChild(child, widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		}

		int height;
		// Under UNSPECIFIED, a positive layout-params height wins, so 150 gives a 150px row even
		// for an 80px child; otherwise the child's height is used. Under EXACTLY or AT_MOST, the
		// spec size is used as it is.
		if (heightMode == MeasureSpec.UNSPECIFIED) {
			ViewGroup.LayoutParams params = getLayoutParams();
			if (params.height > 0) {
				height = params.height;
			} else {
				height = child.getMeasuredHeight();
			}
		} else {
			height = heightSize;
		}
		setMeasuredDimension(widthSize, height);
	}

	/**
	 * Any int is accepted; onLayout only checks whether it equals Gravity.TOP.
	 */
	public void setGravity(int gravity) {
		mGravity = gravity;
	}

	public int getGravity() {
		return mGravity;
	}

}
