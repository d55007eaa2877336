/*
 * A title bar that inflates its layout into itself and exposes its back and more buttons, plus
 * helpers for a red dot and a progress indicator. Child references are looked up in
 * onFinishInflate(), so the getters and helpers depend on that callback having run.
 */
package com.alipay.mobile.onsitepay9.payer.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.alipay.mobile.onsitepay.IdResources;
import com.alipay.mobile.onsitepay.LayoutResources;

public class OspTitleBar extends RelativeLayout {
    public OspTitleBar(Context context) {
        super(context);
        initView(context);
    }

    public OspTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OspTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public OspTitleBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context c) {
        // attachToRoot true makes the layout's views children of this bar.
        LayoutInflater.from(c).inflate(LayoutResources.osp_title_bar, this, true);
    }

    public View getBackBtn() {
        return backBtn;
    }

    public View getMoreBtn() {
        return moreBtn;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        backBtn = findViewById(IdResources.title_bar_back_button);
        moreBtn = findViewById(IdResources.more);
        redPoint = findViewById(IdResources.red_point);
        progressBar = findViewById(IdResources.title_bar_progress);
    }

    /**
     * true shows the red point; false hides it with GONE, so it takes no space.
     */
    public void setRedVisiable(boolean visiable){
        redPoint.setVisibility(visiable ? View.VISIBLE : View.GONE);
    }

    /**
     * Posting runs the task on the UI thread through the progress bar's queue, so start and stop
     * can be called from any thread and run in call order.
     */
    public void startProgressBar() {
        progressBar.post(new ShowProgressTask(this));
    }

    public void stopProgressBar() {
        progressBar.post(new HideProgressTask(this));
    }

    View backBtn;
    View moreBtn;
    View redPoint;
    View progressBar;
}
