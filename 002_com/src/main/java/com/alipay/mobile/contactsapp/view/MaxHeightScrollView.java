/*
 * Caps a scroll view's height. Each constructor loads a pixel cap from a dimension resource, and
 * measuring always passes the parent an AT_MOST spec of that cap, so taller content scrolls inside
 * it.
 */
package com.alipay.mobile.contactsapp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.alipay.mobile.contactsapp.R;

public class MaxHeightScrollView extends ScrollView {
    private int maxHeight=450;
    public MaxHeightScrollView(Context context) {
        super(context);
        maxHeight=context.getResources().getDimensionPixelSize(R.dimen.dimen_450px_xxhdpi);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxHeight=context.getResources().getDimensionPixelSize(R.dimen.dimen_450px_xxhdpi);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        maxHeight=context.getResources().getDimensionPixelSize(R.dimen.dimen_450px_xxhdpi);
    }
    
    @Override  
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {  
        // The incoming height spec is discarded, so even an EXACTLY or UNSPECIFIED spec from the
        // parent becomes "at most maxHeight".
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)  ;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);  
    } 
}
