/*
 * Buffering indicator overlay whose whole content comes from its layout resource. It wires nothing
 * after inflation, so showing, hiding and auto-hide come entirely from BaseControllerView.
 */
package com.alipay.mobile.beehive.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.alipay.mobile.beehive.R;

public class BufferingHintView extends BaseControllerView {
    public BufferingHintView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BufferingHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BufferingHintView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_buffering_view;
    }

    @Override
    protected void viewInflated(Context cxt, View v) {
    }
}
