/*
 * Draws the header shown above pulled content: an indicator that animates as the pull crosses its
 * open and close points, a loading view with a progress spinner, and captions with the last update
 * time. The base APOverView calls init, onOpen, onOver, onLoad and onFinish as the pull moves.
 * These switch between the normal and loading views and run the indicator animations. Drawables
 * come from styled attributes at construction, and onFinishInflate fills in defaults and finds the
 * child views the other methods use, so the layout must be inflated before they run.
 */
package com.belrovia.wealth.uiwidget.alipayui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APOverView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.belrovia.wealth.stockcommon.R;
import com.belrovia.wealth.uiwidget.OverViewInterface;
import com.belrovia.wealth.uiwidget.theme.ThemeManager;
import com.belrovia.wealth.uiwidget.wealthui.AFLogoLoadingView.AnimDoneListener;

public class AFDefaultPullRefreshOverView extends APOverView implements OverViewInterface{

    private static final String TAG = "AFDefaultPullRefreshOverView";
    Drawable mIndicatorDownDrawable;
    Drawable mIndicatorUpDrawable;
    ImageView mIndicator;
    private ProgressBar mProgressBar;
    /**
     * Compared by identity in the shared animation listener to tell which animation ended.
     */
    Animation mCloseAnimation;
    private Animation mOpenAnimation;
    private AnimationListener mAnimationListener;

    private View mNormalView;
    private View mLoadingView;
    private APTextView mIndicatorText;
    private APTextView mLoadingText;
    private Drawable mProgressDrawable;

    private boolean isLoadingTextVisible = true;//上次更新时间默认显示
    /**
     * Raw time and suffix set by callers; getTime joins them into the caption.
     */
    private String mTime;
    private String mTimeSuffix;

    /**
     * Skips styled attributes, so all drawables start null. onFinishInflate later supplies
     * defaults for the up and down drawables, but not for progress.
     */
    public AFDefaultPullRefreshOverView(Context context) {
        super(context);
    }

    public AFDefaultPullRefreshOverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs, 0);
    }

    public AFDefaultPullRefreshOverView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(context, attrs, defStyle);
    }

    private String getTime() {
        // Builds the caption tail: a time of "10:30" with suffix "ago" gives " 10:30 ago". The
        // suffix is dropped when there is no time, and an empty time still yields a single space.
        String time = TextUtils.isEmpty(mTime) ? "" : (" " + mTime);
        String timeSuffix = (!TextUtils.isEmpty(time) && !TextUtils.isEmpty(mTimeSuffix)) ? mTimeSuffix : "";
        return time + " " + timeSuffix;
    }

    private void initAttrs(Context context, AttributeSet attrs, int defStyle){
        // Reads the three drawables from the overview styleable, with the
        // framework_pullrefresh_overview style as fallback; any left unset stay null until
        // onFinishInflate.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.framework_pullrefresh_overview, defStyle,
                R.style.framework_pullrefresh_overview);
        
        
        // styleable indices: 1 = up indicator, 0 = down indicator, 2 = progress
        mIndicatorUpDrawable = a.getDrawable(1);
        mIndicatorDownDrawable = a.getDrawable(0);
        mProgressDrawable = a.getDrawable(2);

        // Must come after the reads, since a recycled TypedArray cannot be used.
        a.recycle();
    }

    @SuppressWarnings("ResourceType")
    @Override
    public void changeThemeColor() {
        // Picks the caption colour by theme; setTextColor uses both text views, so this works only
        // after onFinishInflate has found them.
        if (ThemeManager.getInstance().isNightTheme()) {
            setTextColor(Color.parseColor("#899198"));
        } else {
            setTextColor(Color.parseColor("#808080"));
        }
    }

    public  void setTime(String time) {
        this.mTime = time;
    }

    public void setTimeSuffix(String timeSuffix) {
        this.mTimeSuffix = timeSuffix;
    }

    public  void dismissTime() {
        this.isLoadingTextVisible = false;
    }
    @Override
    public ImageView getLoadingLogo() {
        // Looked up on each call rather than cached; findViewById returns null if the layout lacks
        // the id.
        return (ImageView)findViewById(R.id.pull_refresh_logo_loading);
    }

    @Override
    public View getLoadingShadowView() {
        return findViewById(R.id.framework_pullrefresh_shadow_loading);
    }

    @Override
    public ImageView getNormalLogo() {
        return (ImageView)findViewById(R.id.pull_refresh_logo_normal);
    }

    @Override
    public View getNormalShadowView() {
        return findViewById(R.id.framework_pullrefresh_shadow_normal);
    }

    public View getNormalView() {
        return this.mNormalView;
    }

    @Override
    public int getOverViewHeight() {
        // Uses the loading view's measured height. Before the first layout pass that height is 0,
        // so the view is measured with unspecified specs to get its natural height.
        View loadingView = findViewById(R.id.framework_pullrefresh_loading);

        int height=loadingView.getMeasuredHeight();

        if(height<=0)
        {
            loadingView.measure(0,0);
            height=loadingView.getMeasuredHeight();

        }

        return height;
    }

    @Override
    public void init() {
        // Both indicator animations last 350 ms and share one listener, which picks the end image
        // by which animation finished.
        final int ANIM_DURATION = 350;
        mAnimationListener = new AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            // Clears this view's animation, then sets the indicator image: the up drawable after
            // the close animation, or the down drawable at full level 10000 after the open one.
            public void onAnimationEnd(Animation animation) {
                clearAnimation();

                if (animation == mCloseAnimation) {
                    if (mIndicatorUpDrawable != null) {
                        mIndicator.setImageDrawable(mIndicatorUpDrawable);
                    }
                } else {
                    if (mIndicatorDownDrawable != null) {
                        mIndicator.setImageDrawable(mIndicatorDownDrawable);
                        mIndicatorDownDrawable.setLevel(10000);
                    }
                }
            }
        };
        
        // Rotates from 0 to 0, so it does not turn the indicator; it only holds for 350 ms before
        // the listener swaps in the down drawable.
        mOpenAnimation = new RotateAnimation(0, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mOpenAnimation.setInterpolator(new LinearInterpolator());
        mOpenAnimation.setDuration(ANIM_DURATION);
        mOpenAnimation.setAnimationListener(mAnimationListener);
        mOpenAnimation.setFillAfter(true);

        // One full turn; fill-after keeps the end state until the next clearAnimation.
        mCloseAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mCloseAnimation.setInterpolator(new LinearInterpolator());
        mCloseAnimation.setDuration(ANIM_DURATION);
        mCloseAnimation.setFillAfter(true);
        mCloseAnimation.setAnimationListener(mAnimationListener);
    }

    public void notifyDone(AnimDoneListener listener) {

    }
    @Override
    public void onFinish() {
        LoggerFactory.getTraceLogger().debug("AFDefaultPullRefreshOverView", "onLoad called");
        // The caption is the update prefix plus getTime() unless dismissTime was called. In that
        // case both captions receive an empty string and the setters hide them.
        String time = "";
        if (isLoadingTextVisible) {
            time = "上次更新" + getTime();
        }
        setIndicatorText(time);
        setLoadingText(time);

        // Stops any running indicator animation and switches from the loading view back to the
        // normal view.
        mIndicator.clearAnimation();
        mNormalView.setVisibility(View.VISIBLE);
        mLoadingView.setVisibility(View.GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // An overview inflated without an id is rejected.
        if(getId() == View.NO_ID) {
            throw new RuntimeException("must set id");
        }

        // Caches the child views for the other methods, several of which use them without null
        // checks, so each id has to exist in the inflated layout.
        this.mNormalView = this.findViewById(R.id.framework_pullrefresh_normal);
        this.mLoadingView = this.findViewById(R.id.framework_pullrefresh_loading);
        this.mProgressBar = (ProgressBar)this.findViewById(R.id.framework_pullrefresh_progress);
        this.mIndicator=(ImageView)this.findViewById(R.id.framework_pullrefresh_indicator);
        this.mIndicatorText = (APTextView) this.findViewById(R.id.pullrefresh_indicator_text);
        this.mLoadingText = (APTextView) this.findViewById(R.id.pullrefresh_loading_text);

        // Supplies default drawables only where the styled attributes left null; the up drawable
        // is the first image shown.
        if (mIndicatorUpDrawable == null) {
            mIndicatorUpDrawable = getResources().getDrawable(R.drawable.title_progress_bar);
        }

        if (mIndicatorDownDrawable == null) {
            mIndicatorDownDrawable = getResources().getDrawable(R.drawable.framework_pull_arrow_down);
        }

        if (mIndicatorUpDrawable != null) {
            mIndicator.setImageDrawable(mIndicatorUpDrawable);
        }

        if (mProgressDrawable != null) {
            mProgressBar.setIndeterminateDrawable(mProgressDrawable);
        }
    }

    @Override
    public void onLoad() {
        // Shows the loading view while the refresh runs; onFinish switches back.
        this.mNormalView.setVisibility(View.GONE);
        this.mLoadingView.setVisibility(View.VISIBLE);
        LoggerFactory.getTraceLogger().debug("AFDefaultPullRefreshOverView", "onLoad called");

    }
    
    @Override
    public void onOpen() {
        mIndicator.clearAnimation();
        // Clearing first restarts the open animation from its beginning even if one was running;
        // onOver does the same for the close animation.
        mIndicator.startAnimation(mOpenAnimation);
    }
    
    @Override
    public void onOver() {
        LoggerFactory.getTraceLogger().debug("AFDefaultPullRefreshOverView", "onOver called");

        mIndicator.clearAnimation();
        mIndicator.startAnimation(mCloseAnimation);
    }

    public void setIndicatorDownDrawable(Drawable d) {
        this.mIndicatorDownDrawable = d;
    }

    /**
     * Shows non-empty text and hides the view otherwise, so an empty caption takes no space; does
     * nothing if the view was not found.
     */
    public void setIndicatorText(String text) {
        if (this.mIndicatorText != null && !TextUtils.isEmpty(text)) {
            this.mIndicatorText.setVisibility(View.VISIBLE);
            this.mIndicatorText.setText(text);
        } else if (this.mIndicatorText != null) {
            this.mIndicatorText.setVisibility(View.GONE);
        }
    }

    /**
     * Unlike setIndicatorDownDrawable, this applies the image at once when the indicator exists,
     * since the up drawable is the resting image.
     */
    public void setIndicatorUpDrawable(Drawable d) {
        this.mIndicatorUpDrawable = d;
        if (mIndicator != null) {
            mIndicator.setImageDrawable(mIndicatorUpDrawable);
        }
    }

    public void setLoadingText(String loadingText) {
        if (this.mLoadingText != null && !TextUtils.isEmpty(loadingText)) {
            this.mLoadingText.setVisibility(View.VISIBLE);
            this.mLoadingText.setText(loadingText);
        } else if (this.mLoadingText != null) {
            this.mLoadingText.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the bar directly without storing the drawable, so a call before onFinishInflate has no
     * effect.
     */
    public void setProgressDrawable(Drawable d) {
        if (mProgressBar != null) {
            mProgressBar.setIndeterminateDrawable(d);
        }
    }

    public void setTextColor(int color) {
        this.mIndicatorText.setTextColor(color);
        this.mLoadingText.setTextColor(color);
    }
}
