/*
 * ViewPager for a banner inside a scrolling list view. It records where a touch went down, and
 * once a move is clearly horizontal it asks the list not to intercept, so sideways swipes stay
 * with the pager while vertical drags still scroll the list.
 */
package com.alipay.android.phone.home.ui;

import android.content.Context;
import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;

public class BannerViewPager extends ViewPager {

	private PointF downPoint = new PointF();
	private AbsListView listView;

	public BannerViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	
	
	public BannerViewPager(Context context) {
		super(context);
	}


	
	public BannerViewPager(Context context,AbsListView listView) {
		super(context);
		this.listView = listView;
	}
    

	
	
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
    	if (event.getAction() == MotionEvent.ACTION_DOWN) {
    		downPoint.set(event.getX(), event.getY());
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			// For example, down at (100,100) and a move to (108,103) gives dx 8 > 5 and 8 > 3, so
			// the list is blocked; a move to (103,110) gives dx 3 < dy 10, so the list keeps the
			// gesture.
			if ((Math.abs(event.getX() - downPoint.x) > 5 || Math.abs(event
					.getY() - downPoint.y) > 5)
					&& Math.abs(event.getX() - downPoint.x) > Math.abs(event.getY()
							- downPoint.y)) {
				// Pagers built without a list view never block the parent.
				if (listView != null) {
					listView.requestDisallowInterceptTouchEvent(true);
				}
			}
		}
    	return super.onInterceptTouchEvent(event);
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Exceptions thrown by the ViewPager's touch handling are swallowed instead of crashing.
        try {
            return super.onTouchEvent(ev);
        } catch (Exception e) {
        }
        // Reached only after an exception, and then the event is reported as not handled.
        return false;
    }
}
