/*
 * Click listener base that tags its view for spm tracking when it is built and logs each accepted
 * click. The log call uses the stored tag, a fixed "FORTUNEAPP" argument and the params map.
 */
package com.alipay.android.render.engine.listener;

import android.view.View;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.android.render.engine.utils.OnValidClickListener;

import java.util.Map;

public abstract class OnClickListenerWithLog extends OnValidClickListener {

    private String spmTag;
    public Map params;

    public OnClickListenerWithLog(View view, String spmTag, Map params) {
        this(view,spmTag,params,false);
    }

    /**
     * The tag is registered on the view immediately, so the view carries it before any click.
     * justViewEvent goes straight to SpmTracker; the shorter constructor passes false.
     */
    public OnClickListenerWithLog(View view, String spmTag, Map params,boolean justViewEvent) {
        this.spmTag = spmTag;
        this.params = params;
        SpmTracker.setViewSpmTag(view, spmTag,justViewEvent);
    }

    @Override
    protected void onClickAccepted(View view) {
        SpmTracker.click(view.getContext(), spmTag, "FORTUNEAPP", params);
    }

    /**
     * Keeps the first non-null map object for the listener's life. A different map replaces its
     * contents in place, null just empties it, and passing the same object does nothing.
     */
    public void setParams(Map params) {
        if (this.params == null) {
            this.params = params;
        } else if (this.params != params) {
            this.params.clear();
            if (params != null) {
                this.params.putAll(params);
            }
        }
    }
}
