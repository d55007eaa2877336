/*
 * A ViewPager that can be frozen. In silent mode it refuses to intercept touches and consumes its
 * own without paging; otherwise it defers to ViewPager.
 */
package com.alipay.android.phone.businesscommon.advertisement.ui.banner;

import android.content.Context;
import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class BannerViewPager extends ViewPager {
	
	private boolean silentMode = false;

	public BannerViewPager(Context context) {
		super(context);
	}
	
	public BannerViewPager(Context context, AttributeSet attrs) {
	    super(context, attrs);
	}
	
    private PointF lastTouchPoint = new PointF();
    
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
    

    	// Returning false lets touches continue to the child views instead of starting a drag.
    	if(silentMode){
    		return false;
    	}
    	
    	if (ev.getAction() == MotionEvent.ACTION_DOWN) {
    		lastTouchPoint.set(ev.getX(), ev.getY());
    	}
    	

    	return super.onInterceptTouchEvent(ev);
    }
    
    
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Consuming the event while doing nothing with it blocks swiping.
		if(silentMode){
            try {
            	return true;
            } catch (Exception e) {
            	return false;
            }
    	}
        // Any exception from ViewPager's own handling is swallowed and reported as an unconsumed
        // event.
        try {
            return super.onTouchEvent(ev);
        } catch (Exception e) {
        	return false;
        }
	}

	public void setSlientMode(boolean slientMode) {
		this.silentMode = slientMode;
	}
}
