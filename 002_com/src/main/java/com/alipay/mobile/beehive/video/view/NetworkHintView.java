/*
 * Network hint control that only supplies its layout resource. Its inflation hook looks up no
 * child views and adds no listeners, so any behaviour beyond showing the layout comes from the
 * base class.
 */
package com.alipay.mobile.beehive.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.alipay.mobile.beehive.R;

/**
 * Network hint view.
 *
 */
public class NetworkHintView extends BaseControllerView {

    public NetworkHintView(Context context) {
        super(context);
    }

    public NetworkHintView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NetworkHintView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_network_hint;
    }

    @Override
    protected void viewInflated(Context context, View view) {

    }
}
