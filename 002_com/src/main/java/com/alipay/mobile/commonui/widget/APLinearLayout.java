/*
 * LinearLayout that returns itself as the view for APViewGroupInterface and passes every click
 * listener through APViewEventHelper.wrapClickListener before registering it.
 */
package com.alipay.mobile.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class APLinearLayout extends LinearLayout implements APViewGroupInterface {

    public APLinearLayout(Context context) {
        super(context);
    }

    public APLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addView(View child, int index, LinearLayout.LayoutParams params) {
        super.addView(child, index, params);
    }

    public void addView(View child, LinearLayout.LayoutParams params) {
        super.addView(child, params);
    }

    @Override
    public View getView() {
        return this;
    }

    public int getVisibility(){
        return super.getVisibility();
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Every listener set on this layout or on a subclass, including null, goes through the
        // wrapper.
        super.setOnClickListener(APViewEventHelper.wrapClickListener(l));
    }
    
    
}
