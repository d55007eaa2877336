package com.alipay.mobile.commonui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * The default pull-to-refresh view: an indicator that points down while pulling and up once
 * releasing would refresh, and a progress wheel while refreshing. The children are built in code.
 */
public class APDefaultPullRefreshOverView extends APOverView {

    private ProgressBar mProgressBar;
    private Drawable mIndicatorDownDrawable;
    private Drawable mIndicatorUpDrawable;

    public APDefaultPullRefreshOverView(Context context) {
        super(context);
        initViews(context);
    }

    public APDefaultPullRefreshOverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public APDefaultPullRefreshOverView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(Context context) {
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
        int size = height / 2;
        FrameLayout normal = new FrameLayout(context);
        mNormalLogo = new ImageView(context);
        normal.addView(mNormalLogo, new LayoutParams(size, size, Gravity.CENTER));
        addView(normal, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        mNormalShadowView = normal;
        FrameLayout loading = new FrameLayout(context);
        mProgressBar = new ProgressBar(context);
        loading.addView(mProgressBar, new LayoutParams(size, size, Gravity.CENTER));
        loading.setVisibility(View.GONE);
        addView(loading, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        mLoadingShadowView = loading;
    }

    public void setProgressDrawable(Drawable drawable) {
        mProgressBar.setIndeterminateDrawable(drawable);
    }

    public void setIndicatorDownDrawable(Drawable drawable) {
        mIndicatorDownDrawable = drawable;
        mNormalLogo.setImageDrawable(drawable);
    }

    public void setIndicatorUpDrawable(Drawable drawable) {
        mIndicatorUpDrawable = drawable;
    }

    @Override
    public void init() {
        showLoading(false);
    }

    @Override
    public int getOverViewHeight() {
        int spec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        measure(spec, spec);
        return getMeasuredHeight();
    }

    @Override
    public void onOpen() {
        showLoading(false);
    }

    @Override
    public void onPullto(double topPercent, byte state) {
        super.onPullto(topPercent, state);
        mNormalLogo.setImageDrawable(mIndicatorDownDrawable);
    }

    @Override
    public void onOver() {
        mState = STATE_OVER;
        mNormalLogo.setImageDrawable(mIndicatorUpDrawable != null ? mIndicatorUpDrawable : mIndicatorDownDrawable);
    }

    @Override
    public void onLoad() {
        mState = STATE_LOAD;
        showLoading(true);
    }

    @Override
    public void onFinish() {
        mState = STATE_NORMAL;
        showLoading(false);
    }

    private void showLoading(boolean loading) {
        mNormalShadowView.setVisibility(loading ? View.GONE : View.VISIBLE);
        mLoadingShadowView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }
}
