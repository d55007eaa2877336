/*
 * Header view for pull-to-refresh, showing a tip line and an animated logo. onFinishInflate binds
 * the child views, so the other callbacks must run only after inflation. The parent's pull
 * callbacks then drive the view: onPullto and onOver update the tip text, onLoad starts the logo
 * animation and sets the loading flag, and onFinish clears both. The tip text ends with the time
 * and suffix stored by setTime and setTimeSuffix. setPercent passes pull progress on to the logo.
 */
package com.belrovia.wealth.uiwidget.wealthui;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APOverView;
import com.belrovia.wealth.stockcommon.R;
import com.belrovia.wealth.uiwidget.OverViewInterface;
import com.belrovia.wealth.uiwidget.theme.ThemeManager;
import com.belrovia.wealth.uiwidget.util.MobileUtil;

public class AFDefaultPullRefreshOverView extends APOverView implements OverViewInterface {

    private static final String TAG = "AFDefaultPullRefreshOverView";
    private Context mContext;
    /**
     * Starts at MATCH_PARENT, which is negative, so the first getOverViewHeight call measures the
     * view and caches the result.
     */
    private int mHeight = android.view.ViewGroup.LayoutParams.MATCH_PARENT;

    protected TextView mTip;
    protected AFLogoLoadingView loadingLayout;
    protected FrameLayout mInnerLayout;
    private boolean isLoading = false;
    private boolean isLoadingTextVisible = true;

    private String mTime;
    private String mTimeSuffix;

    public AFDefaultPullRefreshOverView(Context context) {
        super(context);
        mContext = context;
    }

    public AFDefaultPullRefreshOverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public AFDefaultPullRefreshOverView(Context context, AttributeSet attrs,
                                        int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }

    /**
     * Example: time "T" with suffix "S" gives " T S". With no time the result is a single space,
     * and the suffix is dropped even if set.
     */
    private String getTime() {
        String time = "";
        if (TextUtils.isEmpty(mTime)) {
            time = "";
        } else {
            time = " " + mTime;
        }

        String timeSuffix = "";
        if (!TextUtils.isEmpty(time) && !TextUtils.isEmpty(mTimeSuffix)){
            timeSuffix = mTimeSuffix;
        }
        return time + " " + timeSuffix;
    }

    /**
     * Needs mTip, so it must not run before onFinishInflate.
     */
    public void changeThemeColor(){
        if (ThemeManager.getInstance().isNightTheme()){
            mTip.setTextColor(Color.parseColor("#899198"));
        }else {
            mTip.setTextColor(Color.parseColor("#808080"));
        }
    }

    public void dismissTime(){
        isLoadingTextVisible = false;
        LoggerFactory.getTraceLogger().info(TAG,"isLoadingTextVisible" + isLoadingTextVisible);
    }

    private void updateTime() {
        // Uses the state field inherited from APOverView; the tip changes only when that state is
        // 1.
        if (mState == 1) {
            mTip.setText("\u6700\u540e\u66f4\u65b0" + getTime());
        }
    }

    @Override
    public ImageView getLoadingLogo() {
        return super.getLoadingLogo();
    }

    @Override
    public View getLoadingShadowView() {
        return super.getLoadingShadowView();
    }

    @Override
    public ImageView getNormalLogo() {
        return super.getNormalLogo();
    }

    @Override
    public View getNormalShadowView() {
        return super.getNormalShadowView();
    }

    @Override
    public int getOverViewHeight() {
        // Measures with unspecified size in both directions to get the natural height. A measured
        // height of 0 is not cached, so the view is measured again on the next call.
        if (mHeight <= 0) {
            int widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            measure(widthSpec, heightSpec);
            mHeight = getMeasuredHeight();
        }

        LoggerFactory.getTraceLogger().debug(TAG, "height = " + mHeight);
        LoggerFactory.getTraceLogger().debug(TAG, "79dp == " + MobileUtil.dpToPx(mContext, 79) + "px");
        return mHeight;
    }

    @Override
    public void init() {
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void notifyDone(AFLogoLoadingView.AnimDoneListener listener) {
        mTip.setText("\u6700\u540e\u66f4\u65b0" + getTime());
        // This check fails only when loadingLayout is null, for example before inflation; in that
        // case the listener is not passed on.
        if (loadingLayout instanceof AFLogoLoadingView) {
            loadingLayout.notifyDone(listener);
        }
    }

    @Override
    public void onFinish() {
        LoggerFactory.getTraceLogger().debug(TAG, "onFinish called");
        isLoading = false;
        loadingLayout.stopAnimation();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // A view without an id is rejected at inflation time.
        if (getId() == -1) {
            throw new RuntimeException("must set id");
        }
        mInnerLayout = (FrameLayout) findViewById(R.id.fl_inner);
        loadingLayout = (AFLogoLoadingView) findViewById(R.id.wealth_loading);
        mTip = (TextView) findViewById(R.id.tv_loading_tip);
        // Marks the logo as a header rather than a footer before the theme colour is applied.
        loadingLayout.setFooter(false);
        changeThemeColor();
    }

    @Override
    public void onLoad() {
        LoggerFactory.getTraceLogger().debug(TAG, "onLoad called");
        isLoading = true;
        // Sets a fixed text without the time, then starts the logo animation; onFinish stops it.
        mTip.setText("\u66f4\u65b0\u4e2d");
        loadingLayout.startAnimation();
    }

    @Override
    public void onOpen() {
    }

    @Override
    public void onOver() {
        LoggerFactory.getTraceLogger().debug(TAG, "onOver called");
        mTip.setText("\u91ca\u653e\u5237\u65b0" + getTime());
    }

    @Override
    public void onPullto(double topPercent, byte state) {
        super.onPullto(topPercent, state);
        LoggerFactory.getTraceLogger().debug(TAG, "onPullto called");
        // Resets the tip with the latest time only when the parent reports state 0.
        if (state == 0) {
            mTip.setText("\u6700\u540e\u66f4\u65b0" + getTime());
        }
    }

    /**
     * Only the second half of the pull moves the logo: 0 to 0.5 maps to 0, and 0.5 to 1 is
     * stretched to 0 to 1. Example: 0.75 becomes 0.5, and anything from 1 up is capped at 1.
     */
    public void setPercent(float percent) {
        //percent 0~1

        if (percent-0.5f<0)
            percent = 0.0f;
        else
            percent = (percent-0.5f)*2;
        if(percent>=1)
            loadingLayout.setPercent(1);
        else
            loadingLayout.setPercent(percent);
    }

    /**
     * Stored value only; it is shown on the next tip update.
     */
    public void setTime(String time) {
        mTime = time;
    }

    public void setTimeSuffix(String timeSuffix) {
        mTimeSuffix = timeSuffix;
    }

}
