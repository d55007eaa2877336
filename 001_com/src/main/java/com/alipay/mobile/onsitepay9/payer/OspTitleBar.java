/*
 * Custom title bar that inflates its own layout into itself and exposes a back button, a more
 * button, a red dot and a progress bar. Every constructor inflates the layout with this view as
 * parent. The child references are looked up only in onFinishInflate, which the framework calls
 * after this view is inflated from XML, so the getters and the methods below depend on that having
 * run.
 */
package com.alipay.mobile.onsitepay9.payer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.onsitepay.Id;
import com.alipay.mobile.onsitepay.Layout2;

public class OspTitleBar extends RelativeLayout {
    View                backBtn;
    View                moreBtn;
    View                redPoint;
    View                progressBar;

    public OspTitleBar(Context context) {
        super(context);
        inflateLayout(context);
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public OspTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);

    }

    public OspTitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflateLayout(context);
    }

    @SuppressLint("NewApi")
    public OspTitleBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        // attachToRoot true adds the layout's views as children of this RelativeLayout.
        LayoutInflater.from(context).inflate(Layout2.osp_title_bar, this, true);
    }

    public View getBackBtn() {
        return backBtn;
    }

    public View getMoreBtn() {
        return moreBtn;
    }

    @Override
    protected void onFinishInflate() {
        // The four fields are assigned only here. onFinishInflate runs after XML inflation, not
        // after construction in code, so a bar created with new keeps them null.
        super.onFinishInflate();
        backBtn = findViewById(Id.title_bar_back_button);
        moreBtn = findViewById(Id.more);
        redPoint = findViewById(Id.red_point);
        progressBar = findViewById(Id.title_bar_progress);
    }

    public void setRedVisiable(boolean visiable) {
        // GONE removes the red dot from layout rather than just hiding it as INVISIBLE would.
        redPoint.setVisibility(visiable ? View.VISIBLE : View.GONE);
    }

    public void startProgressBar() {
        // Posting queues the task on the progress bar's message queue, so it runs on the UI thread
        // after work already queued there.
        progressBar.post(new ProgressShowTask(this));
    }

    public void stopProgressBar() {
        progressBar.post(new ProgressHideTask(this));
    }
}
