/*
 * Linear layout manager whose vertical scrolling can be switched off at runtime.
 * canScrollVertically returns false while the flag is cleared, and the flag starts true.
 */
package com.alipay.android.phone.discovery.o2ohome.lorrezo.fragment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public class CustomLayoutManager extends LinearLayoutManager {

    private boolean scrollEnabled;

    public CustomLayoutManager(Context context) {
        super(context);
        scrollEnabled = true;
    }

    public void setScrollEnabled(boolean flag) {
        this.scrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }
}
