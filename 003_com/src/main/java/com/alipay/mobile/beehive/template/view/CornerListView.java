/*
 * On each touch-down the list sees in onInterceptTouchEvent, it finds the row under the finger and
 * swaps the selector drawable. The pressed highlight gets rounded top corners on the first row,
 * rounded bottom corners on the last, all round corners on a lone row, and a plain shape in
 * between.
 */
package com.alipay.mobile.beehive.template.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AdapterView;

import com.alipay.mobile.beehive.R;
import com.alipay.mobile.commonui.widget.APListView;

public class CornerListView extends APListView {
	public CornerListView(Context context) {
		super(context);
	}

	public CornerListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CornerListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * The case is chosen by comparing position with the adapter count. With 3 rows, position 0
	 * gets the top shape, 1 the middle shape and 2 the bottom shape; with 1 row, position 0 is
	 * also the last and gets the fully rounded shape. INVALID_POSITION (a touch outside any row)
	 * leaves the selector as it was.
	 */
	private void chooseBackground(final int position) {
	switch (position) {
	case AdapterView.INVALID_POSITION:
		break;
	case 0:	
		if (position != getAdapter().getCount() - 1) {			
			setSelector(R.drawable.pop_list_corner_round_top);
		} else {
			setSelector(R.drawable.pop_list_corner_round);
		}
		break;
	default:
		if (position == getAdapter().getCount() - 1) {
			setSelector(R.drawable.pop_list_corner_round_bottom);
		} else {
			setSelector(R.drawable.pop_list_corner_shape);
		}
		break;
	}
	}

	@Override
	public boolean onInterceptTouchEvent(final MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			final int position = pointToPosition((int) ev.getX(),
					(int) ev.getY());
			chooseBackground(position);
			break;			
		}

		// The superclass alone decides interception, so the selector swap never changes it.
		return super.onInterceptTouchEvent(ev);
	}
}
