/*
 * ImageView that notifies its RefreshListener when its size changes, when its own or an ancestor's
 * visibility changes, and when reFresh is called. It holds only one listener, a new one replaces
 * the old, and with no listener set every event is ignored.
 */
package com.alipay.mobile.onsitepay.payer.barcode;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

public class SizeEventImageView extends ImageView {
    protected RefreshListener listener = null;

    public SizeEventImageView(Context context) {
        super(context);
    }

    public SizeEventImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public SizeEventImageView(Context context, AttributeSet attrs, int style) {
    	super(context, attrs, style);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Calls super first so the new size is in place before the listener reacts.
        super.onSizeChanged(w, h, oldw, oldh);
        if (this.listener != null) {
            this.listener.onRefresh();
        }

    }

    /**
     * changedView can be this view or any of its ancestors, so hiding a parent also triggers a
     * refresh.
     */
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if(this.listener != null){
            this.listener.onRefresh();
        }
        
    }
    
    public void reFresh(){
    	if(this.listener != null){
            this.listener.onRefresh();
        }
    }

    public void setOnRefreshEventListener(RefreshListener _listener) {
        this.listener = _listener;
    }    
}
