/*
 * Lays out children left to right in rows with a 7 dp gap, wrapping to a new row when a child
 * would reach the available width, and shows at most three rows. onMeasure computes each child's
 * rectangle into the childBounds table and sets the height to the last placed child's bottom;
 * onLayout then only applies those stored rectangles, so it relies on a measure pass having run
 * first.
 */
package com.alipay.mobile.alipassapp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.alipassapp.util.DensityUtil2;

import java.util.Hashtable;

public class FlowLayout extends RelativeLayout {
	Hashtable<View, ChildBounds> childBounds = new Hashtable<View, ChildBounds>();
	int childLeft;
	int childRight;
	int rowTop;
	int rowBottom;

	public FlowLayout(Context context) {
		super(context);
	}

	public FlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	/**
	 * Returns the x offset of child childCount - 1's successor in its row: the widths of the pos
	 * children before it, each plus the 7 dp gap. For a row starting at index 0, child 2 sits at
	 * width0 + width1 + 2 gaps.
	 */
	private int sumChildWidths(int pos, int childCount) {
		if (pos > 0) {
			return sumChildWidths((pos - 1), (childCount - 1))
					+ getChildAt((childCount - 1)).getMeasuredWidth()
					+ DensityUtil2.dip2px(getContext(),7f);
		}
		return 0;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int childCount = getChildCount();
		for (int i = 0; i < childCount; i++) {
			View child = getChildAt(i);
			ChildBounds p = childBounds.get(child);
			if (p != null) {
			    child.layout(p.left, p.top, p.right, p.bottom);
			} else {
			    // Children with no stored bounds get an empty frame, so none stays at an old place.
			    child.layout(0, 0, 0, 0);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
		int rows = 0;
		int rowStartPanelIdx = 0; 
		childLeft = 0;
		childRight = 0;
		rowTop = 0;
		rowBottom = 0;
		childBounds.clear();
		int childCount = getChildCount();
		for (int i = 0; i < childCount; i++) {
			ChildBounds props = new ChildBounds(this);
			View child = getChildAt(i);
			childLeft = sumChildWidths((i - rowStartPanelIdx), i);
			childRight = childLeft + child.getMeasuredWidth();
			if (childRight >= maxWidth) { // 超过本行最大宽度，需要进入下一行
				rows++;
				// rows counts wraps, so the third wrap stops the loop; that child and every later
				// one get no stored bounds.
				if (rows > 2) { // 超过3行的不适配
					break;
				} else {
					rowStartPanelIdx = i;
					childLeft = sumChildWidths((i - rowStartPanelIdx), i);
					childRight = childLeft + child.getMeasuredWidth();
					rowTop += getChildAt(i).getMeasuredHeight()
							+ 5
							+ DensityUtil2.dip2px(getContext(), 7f);
				}
			}
			rowBottom = rowTop + child.getMeasuredHeight();
			props.left = childLeft;
			props.top = rowTop;
			props.right = childRight;
			props.bottom = rowBottom;
			childBounds.put(child, props);
		}
		setMeasuredDimension(maxWidth, rowBottom);
	}
}
