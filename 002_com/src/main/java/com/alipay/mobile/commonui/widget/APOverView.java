package com.alipay.mobile.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The view an APPullRefreshView shows above its content while it is pulled down. The pull view
 * tells it the pull's progress and state: onOpen when a pull starts, onPullto while it is short of
 * the view's height (state 0), onOver once it is past it (state 1), onLoad when released there and
 * the refresh runs (state 2), and onFinish when the refresh is done.
 */
public abstract class APOverView extends FrameLayout {

    /** Pulled, but not far enough to refresh. */
    public static final byte STATE_NORMAL = 0;
    /** Pulled far enough: releasing refreshes. */
    public static final byte STATE_OVER = 1;
    /** Refreshing. */
    public static final byte STATE_LOAD = 2;

    protected byte mState = STATE_NORMAL;

    protected View mNormalShadowView;
    protected View mLoadingShadowView;
    protected ImageView mNormalLogo;
    protected ImageView mLoadingLogo;

    public APOverView(Context context) {
        super(context);
    }

    public APOverView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public APOverView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Called when the pull view takes this view. */
    public abstract void init();

    /** Height in pixels the content must be pulled to refresh. */
    public abstract int getOverViewHeight();

    public abstract void onOpen();

    public abstract void onOver();

    public abstract void onLoad();

    public abstract void onFinish();

    /**
     * The pull reached topPercent of the view's height.
     */
    public void onPullto(double topPercent, byte state) {
        mState = state;
    }

    public byte getState() {
        return mState;
    }

    public void setState(byte state) {
        mState = state;
    }

    public View getNormalShadowView() {
        return mNormalShadowView;
    }

    public View getLoadingShadowView() {
        return mLoadingShadowView;
    }

    public ImageView getNormalLogo() {
        return mNormalLogo;
    }

    public ImageView getLoadingLogo() {
        return mLoadingLogo;
    }
}
