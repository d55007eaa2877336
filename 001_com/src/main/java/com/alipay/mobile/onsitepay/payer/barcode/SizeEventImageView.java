/*
 * ImageView that calls one RefreshListener whenever its size or visibility changes, and when
 * reFresh is called by hand. With no listener set, none of these does more than the base ImageView
 * behavior.
 */
package com.alipay.mobile.onsitepay.payer.barcode;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.alipay.android.hackbyte.ClassVerifier;

public class SizeEventImageView extends ImageView {
    protected RefreshListener listener = null;

    public SizeEventImageView(Context context) {
        super(context);
        // Never runs; keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public SizeEventImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SizeEventImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Runs after layout gives the view a new size, including the first layout, when the old size
     * is zero.
     */
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (this.listener != null) {
            this.listener.onRefresh();
        }
    }

    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (this.listener != null) {
            this.listener.onRefresh();
        }
    }

    public void reFresh() {
        if (this.listener != null) {
            this.listener.onRefresh();
        }
    }

    /**
     * Replaces any earlier listener; passing null turns the callbacks off.
     */
    public void setOnRefreshEventListener(RefreshListener listener) {
        this.listener = listener;
    }
}
