/*
 * Moves a scan-result marker to a code's position and then turns it into a centred loading
 * indicator over a dark backdrop. showBluePoint or showBluePointOpt places the marker through its
 * layout margins and sets STATE_POINT. showLoading then slides the marker from those margins to
 * the centre and swaps in an NLoadingContainerView once the slide ends. hide and hideLoading bring
 * the view back to STATE_IDLE. Each state change made by showBluePointOpt and showLoading is
 * reported to the StateCallback listener, and the animate flag decides whether the pop-in and
 * backdrop fade run.
 */
package com.alipay.mobile.scansdk.ui2;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

import com.alipay.android.phone.scancode.export.ui.UiResourceIds;
import com.alipay.mobile.bqcscanservice.Logger;

/**
 * 识别点缩放并定位到码位置的动画效果，随后平移居中显示 loading
 * <p>
 * 需要隐藏/显示点View
 */
public class NBluePointView extends RelativeLayout {
    private static final String TAG = "NBluePointView";

    public static final int STATE_IDLE = 0;
    //表示闪烁PointView状态
    public static final int STATE_POINT = 1;
    //表示loading状态
    public static final int STATE_LOADING = 2;

    //NBluePointView当前的状态
    private int state = STATE_IDLE;

    private MaPositionMarkView markView;
    /**
     * Created on first use in showLoadingView and reused after that, so hide has to null-check it.
     */
    private NLoadingContainerView loadingView;

    private AlphaAnimation alphaAnimation;
    /**
     * Held in a field so clearAnimations can detach its end listener.
     */
    private TranslateAnimation translateAnimation;
    private AnimationSet animationSet;
    /**
     * Turned off only for multi-code placements; hide and hideLoading turn it back on.
     */
    private boolean animate = true;

    private boolean degraded;

    /**
     * 识别点状态回调
     */
    public interface StateCallback {
        void stateCallback(int state);
    }

    private StateCallback listener;

    public void setListener(StateCallback listener) {
        this.listener = listener;
    }

    /**
     * Only this constructor sets degraded; the XML constructors leave it false for the loading
     * container.
     */
    public NBluePointView(Context context, boolean isDegraded) {
        super(context);
        this.degraded = isDegraded;
        initViews();
    }

    public NBluePointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public NBluePointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * The marker is a square whose side is the loading icon width, so it lines up with the icon
     * that later replaces it.
     */
    private void initViews() {
        //添加单个FP
        markView = new MaPositionMarkView(getContext());
        int w = getResources().getDimensionPixelSize(UiResourceIds.dimen.scan_loading_icon_width);
        RelativeLayout.LayoutParams loadingLp = new RelativeLayout.LayoutParams(w, w);
        addView(markView, loadingLp);

        hide();
    }

    public void hide() {
        animate = true;
        setVisibility(View.INVISIBLE);
        setBackgroundColor(Color.TRANSPARENT);
        markView.setVisibility(View.INVISIBLE);
        if (loadingView != null) {
            loadingView.stopLoading();
            loadingView.setVisibility(View.INVISIBLE);
        }
        clearAnimations();
        state = STATE_IDLE;
        Logger.d(TAG, "hideBluePointView,curState=", state);
    }

    public void showBluePoint(int x, int y) {
        //x,y是markView中心位置
        showBluePointOpt(x, y, false);
    }

    public void showBluePointOpt(int x, int y, boolean fromMultiCodes) {
        //x,y是markView中心位置
        animate = !fromMultiCodes;
        // Clamps the top-left corner at 0 so the marker never starts off-screen, e.g. x=30 with
        // width 120 gives 30-60=-30, which becomes 0. Before layout getWidth() is 0 and the margin
        // is just x.
        int leftMargin = x - markView.getWidth() / 2 <= 0 ? 0 : x - markView.getWidth() / 2;
        int topMargin = y - markView.getHeight() / 2 <= 0 ? 0 : y - markView.getHeight() / 2;
        Logger.d(TAG, "showBluePoint x=" + x + ",y=" + y + ",w=" + markView.getWidth() + ",h=" + markView.getHeight());
        Logger.d(TAG, " showBluePoint leftMargin=" + leftMargin + ",topMargin=" + topMargin);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) markView.getLayoutParams();
        layoutParams.leftMargin = leftMargin;
        layoutParams.topMargin = topMargin;
        markView.setLayoutParams(layoutParams);
        markView.setVisibility(View.VISIBLE);
        setVisibility(View.VISIBLE);
        // Stops the previous pop-in before a new position is animated.
        if (animationSet != null) {
            markView.clearAnimation();
        }
        // Fades from 0.4 to 1 while scaling from 0.6 to 1 about its centre, in 100 ms.
        if (animate) {
            animationSet = new AnimationSet(true);
            //透明动画
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.4f, 1.0f);
            animationSet.addAnimation(alphaAnimation);

            //缩放动画
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.6f, 1.0f, 0.6f, 1.0f,
                    ScaleAnimation.RELATIVE_TO_SELF, 0.5f,
                    ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
            animationSet.addAnimation(scaleAnimation);

            animationSet.setDuration(100);
            animationSet.setInterpolator(new AccelerateInterpolator());
            markView.startAnimation(animationSet);
        }
        state = STATE_POINT;
        if (listener != null) {
            listener.stateCallback(state);
        }
    }

    //扫描框以内的模糊背景
    private void showBackground() {
        setBackgroundColor(getResources().getColor(android.R.color.black));
        getBackground().setAlpha(160);//0~255透明度值

        // 0.627451 is 160/255, so the fade ends at the same opacity as the backdrop alpha set
        // above.
        if (animate) {
            //fading in
            alphaAnimation = new AlphaAnimation(0f, 0.627451f);
            alphaAnimation.setDuration(250);
            alphaAnimation.setInterpolator(new LinearInterpolator());
            startAnimation(alphaAnimation);
        }
    }

    /**
     * Returns 450 ms only while a marker is showing, so callers can wait for the slide before
     * loading; otherwise 0.
     */
    public int getLoadingNeedDelayDuration() {
        int result = 0;
        if (state == STATE_POINT) {
            result = 450;
        }
        Logger.d(TAG, "loadingNeedDelayDuration result=", result);
        return result;
    }

    public void showLoading(String msg, boolean checkState) {
        Logger.d(TAG, "showLoading checkState=", checkState + ",curState=", state);
        // With checkState set, loading is shown only if a marker is currently on screen.
        if (checkState && state != STATE_POINT) {
            return;
        }
        int containerWidht = getWidth();
        int containerHeight = getHeight();
        clearAnimations();
        //最终msg居中时, 记录查看是否有margin_top
        int marginTop = getResources().getDimensionPixelSize(UiResourceIds.dimen.scan_loading_text_margin_top);
        //如果没加过loading，则先进行平移动画，再显示loading
        int endX = (containerWidht - markView.getMeasuredWidth()) / 2;
        int endY = (containerHeight - markView.getMeasuredHeight() - marginTop) / 2;
        int startX = endX;
        int startY = endY;
        setVisibility(View.VISIBLE);
        // Only a placed marker slides from its own margins; from any other state start equals end
        // and no slide runs.
        if (state == STATE_POINT) {
            startX = ((RelativeLayout.LayoutParams) markView.getLayoutParams()).leftMargin;
            startY = ((RelativeLayout.LayoutParams) markView.getLayoutParams()).topMargin;
        }
        Logger.d(TAG, "showLoading: containerWidth=", containerWidht,
                "containerHeight=", containerHeight,
                ", endX=", endX, ", endY=", endY,
                ", curX=", startX, ", curY=", startY,
                ",curState=", state);
        state = STATE_LOADING;
        if (listener != null) {
            listener.stateCallback(state);
        }
        showBackground();
        animateToLoading(startX, startY, endX, endY, msg);
    }

    /**
     * The x and y arguments are not read; the loading view is centred by a layout rule.
     */
    private void showLoadingView(final int x, final int y, final String msg) {
        if (markView != null) {
            markView.setVisibility(View.INVISIBLE);
        }
        if (loadingView == null) {
            loadingView = new NLoadingContainerView(getContext(), degraded);
        }
        // Detached first because addView throws when the child already has a parent.
        if (loadingView.getParent() != null) {
            removeView(loadingView);
        }
        RelativeLayout.LayoutParams loadingLp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        loadingLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(loadingView, loadingLp);
        loadingView.setVisibility(View.VISIBLE);
        loadingView.startLoading();
        loadingView.setMessage(msg);
    }


    /**
     * The margins jump to the end point first, and the translation runs from the start-minus-end
     * offset back to 0. With start 100 and end 480 it begins at -380, so the marker still seems to
     * leave from where it was.
     */
    private void animateToLoading(int startX, int startY, final int endX, final int endY, final String msg) {
        //显示loading的时候，要刷新margin到目标的边框的mid点
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) markView.getLayoutParams();
        layoutParams.leftMargin = endX;
        layoutParams.topMargin = endY;
        markView.setLayoutParams(layoutParams);
        Logger.d(TAG, "showLoadingInner startX=" + startX + ",startY=" + startY + ",endX=" + endX + ",endY=" + endY);
        // When there is no distance to cover, the loading view appears at once without animation.
        if (startX == endX && startY == endY) {
            showLoadingView(endX, endY, msg);
            return;
        }
        translateAnimation = new TranslateAnimation(startX - endX, 0, startY - endY, 0);
        translateAnimation.setDuration(150);
        translateAnimation.setInterpolator(new LinearInterpolator());
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The loading view takes the marker's place only once the slide finishes.
                showLoadingView(endX, endY, msg);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        markView.startAnimation(translateAnimation);
    }

    public void hideLoading() {
        animate = true;
        Logger.d(TAG, "hideLoading curState=", state);
        //如果当前是state_loading，则hide自己，否则，则清理动画
        if (state == STATE_LOADING) {
            hide();
        } else if (state == STATE_POINT) {
            markView.clearAnimation();
            state = STATE_IDLE;
        } else {
            hide();
        }
    }

    public void setLoadingText(String newText) {
        if (loadingView != null) {
            loadingView.setMessage(newText);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        clearAnimations();
        Logger.d(TAG, "onDetachedFromWindow");
    }

    private void clearAnimations() {
        // The listener is removed before clearing, so a cancelled slide cannot reach
        // onAnimationEnd and show the loading view after a hide.
        if (translateAnimation != null) translateAnimation.setAnimationListener(null);
        markView.clearAnimation();
        clearAnimation();
    }

    public void setMaPositionMarkViewColor(String color) {
        if (markView != null) markView.setColor(color);
    }

}
