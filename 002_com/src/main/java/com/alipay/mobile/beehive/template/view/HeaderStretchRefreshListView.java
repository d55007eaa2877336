/*
 * Adds touch-driven stretching of a header image and a refresh state to a list. setHeaderView
 * wraps the header content and a hidden progress bar in one frame container added as the list
 * header, and setStretchImageView picks the image whose height changes. Touches reach a
 * HeaderTouchHandler before normal list handling. Each layout pass refits the image matrix to the
 * view's current height, enlarging the picture in MODE_ZOOM and keeping its scale in MODE_STRETCH.
 * startRefresh grows the header and sets isRefreshing, which layout uses to show the progress bar;
 * finishRefresh hides it and animates back to the baseline height.
 */
package com.alipay.mobile.beehive.template.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alipay.mobile.beehive.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APFrameLayout;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.commonui.widget.APProgressBar;

/**
 * Support header stretch while move down and all the way down. Support header pull refresh.
 * <p/>
 * Usage: Call {@link #setStretchImageView(android.widget.ImageView)} at first to set which view is
 * to be stretched.
 * <p/>
 * Refresh can be started by {@link #startRefresh()}; callbacks are delivered to the listener set by
 * {@link #setRefreshListener(HeaderStretchRefreshListView.RefreshListener)}.
 * <p/>
 * Stretch Mode: Two modes are supported, constant{@link #MODE_STRETCH} keeps the image scale fixed, while
 * constant{@link #MODE_ZOOM} will zoom image around it's center with the header height.
 */

public class HeaderStretchRefreshListView extends APListView implements AbsListView.OnScrollListener {
    public static final int MODE_ZOOM = 0;
    public static final int MODE_STRETCH = 1;
    public static final double NO_ZOOM = 1.0;
    /**
     * MAX_ZOOM_RATIO is the default mZoomRatio; REFRESH_ZOOM_RATIO sets the height startRefresh
     * gives the header.
     */
    public static final double MAX_ZOOM_RATIO = 2.3;
    public static final double REFRESH_ZOOM_RATIO = 1.2;
    private static final String TAG = "HeaderStretchRefreshListView";
    /**
     * -1 marks no active pointer or start position; reset() restores both.
     */
    float firstMotionY = -1;
    int activePointerId = -1;
    /**
     * Derived heights stay -1 until the image view first reports a positive height;
     * mImageViewHeight is that baseline.
     */
    int mDrawableMaxHeight = -1;
    int mDrawableRefreshHeight = -1;
    int mImageViewHeight = -1;
    APProgressBar progressView;
    RefreshListener refreshListener;
    boolean isStretching = false;
    boolean isRefreshing = false;
    protected ImageView headerImageView;
    private double mZoomRatio = MAX_ZOOM_RATIO;
    private boolean needRefresh = false;
    private APFrameLayout headerContainer;
    private Drawable headerDrawable;
    /**
     * MODE_ZOOM by default; FloridListView switches to MODE_STRETCH.
     */
    private int mode = MODE_ZOOM;
    /**
     * One matrix shared with the image view and recomputed in each layout.
     */
    private Matrix matrix = new Matrix();
    /**
     * Gets first refusal on every touch event in onTouchEvent.
     */
    private HeaderTouchListener touchListener = new HeaderTouchHandler(this);
    private int mDefaultMarginTop;
    public HeaderStretchRefreshListView(Context context) {
        super(context);
        init(context);
    }

    public HeaderStretchRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HeaderStretchRefreshListView(Context context, AttributeSet attrs,
                                        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOverScrollMode(OVER_SCROLL_NEVER);
        headerContainer = new APFrameLayout(context);
        // A newly created view has no params, so this sets AbsListView.LayoutParams, the type a
        // list header needs.
        ViewGroup.LayoutParams layoutParams = headerContainer.getLayoutParams();
        if (layoutParams == null)
            layoutParams = new AbsListView.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        headerContainer.setLayoutParams(layoutParams);
        progressView = new APProgressBar(getContext());
        // Hidden until a refresh; onLayout shows it while isRefreshing.
        progressView.setVisibility(View.INVISIBLE);
        mDefaultMarginTop = getResources().getDimensionPixelSize(R.dimen.header_stretch_refresh_icon_top_margin);
    }

    /**
     * Records the baseline only once, the first time the height is positive; later size changes or
     * setZoomRatio calls do not update it. A ratio below 1 counts as 1. Example: a 300 px header
     * with ratio 2.0 gives a max of 600 px and a refresh height of 360 px.
     */
    private void initViewsBounds(double ratio) {
        if (mImageViewHeight <= 0 && headerImageView != null) {
            mImageViewHeight = headerImageView.getHeight();
            if (mImageViewHeight > 0) {
                mDrawableMaxHeight = (int) (mImageViewHeight * (ratio > 1 ? ratio : 1));
                mDrawableRefreshHeight = (int) (mImageViewHeight * REFRESH_ZOOM_RATIO);
            }
        }
    }

    /**
     * With no data, true when there are no children or the first child's -top plus position times
     * height is 0. With data, position 0 is the header container and 1 the first row; either must
     * show its top at or below the top padding.
     */
    final boolean isFirstItemVisible() {
        final Adapter adapter = getAdapter();
        if (null == adapter || adapter.isEmpty()) {
            return (getChildCount() > 0 ? -getChildAt(0).getTop() + getFirstVisiblePosition() * getChildAt(0).getHeight() == 0
                    : true);
        } else {
            if (getFirstVisiblePosition() <= 1) {
                final View firstVisibleChild = getChildAt(0);
                if (firstVisibleChild != null) {
                    return (firstVisibleChild.getTop() >= getPaddingTop());
                }
            }
        }

        return false;
    }

    final void reset() {
        activePointerId = -1;
        firstMotionY = -1;
    }

    /**
     * 请确保在接口onRefresh中耗时操作结束后调用
     */
    public void finishRefresh() {
        LoggerFactory.getTraceLogger().debug(TAG, "call finishRefresh, isRefreshing:" + isRefreshing);
        if (progressView != null)
            progressView.setVisibility(GONE);
        // Both flags are cleared before the height check, so the refreshing state ends even when
        // nothing is animated.
        isRefreshing = false;
        isStretching = false;
        progressView.setVisibility(GONE);
        // Nothing to animate when no image view is set or it is already at or below its baseline.
        if (headerImageView == null || headerImageView.getHeight() <= mImageViewHeight) {
            LoggerFactory.getTraceLogger().warn(TAG, "leave finishRefresh, header height:"
                    + (headerImageView != null ? String.valueOf(headerImageView.getHeight()) : "null")
                    + ",target height:" + mImageViewHeight);
            return;
        }
        //finish stretching
        LoggerFactory.getTraceLogger().debug(TAG, "start finishRefresh, current height:" + headerImageView.getHeight()
                + ",target height:" + mImageViewHeight);
        // Shrinks from the current height to the baseline over 300 ms; the start is posted to the
        // image view's queue.
        ResetAnimation resetAnimation = new ResetAnimation(headerImageView, mImageViewHeight);
        resetAnimation.setDuration(300);
        headerImageView.post(new HeaderAnimationStarter(this, resetAnimation));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Runs every layout but only does work until a positive baseline is found.
        initViewsBounds(mZoomRatio);
        if (headerImageView != null) {
            // Picks up a drawable set on the image view since the last layout.
            if (headerImageView.getDrawable() != null && headerDrawable != headerImageView.getDrawable())
                headerDrawable = headerImageView.getDrawable();
            if (headerDrawable != null && mImageViewHeight > 0) {
                // In MODE_ZOOM the image is enlarged by current height over baseline, e.g. 450 /
                // 300 = 1.5; MODE_STRETCH forces 1.
                float scale = (float) headerImageView.getHeight() / mImageViewHeight;
                if (mode == MODE_STRETCH)
                    scale = 1f;
                int drawableWidth = headerDrawable.getIntrinsicWidth();
                int drawableHeight = headerDrawable.getIntrinsicHeight();
                final int imageViewWidth = headerImageView.getWidth();
                final int imageViewHeight = headerImageView.getHeight();
                float cropScale;
                float cropOffsetX;
                float cropOffsetY;
                // A cross-multiplied aspect check: a relatively wider drawable is scaled to the
                // view height, otherwise to the width, so it covers the view. Example with scale
                // 1: a 900x450 drawable in a 400x450 view gives cropScale 1.0, offsetX (400 - 900)
                // / 2 = -250, offsetY 0.
                if (drawableWidth * imageViewHeight > imageViewWidth * drawableHeight) {
                    cropScale = ((float) imageViewHeight / (float) drawableHeight) * scale;
                    cropOffsetX = (imageViewWidth - drawableWidth * cropScale) * 0.5f;
                    cropOffsetY = (imageViewHeight - drawableHeight * cropScale) * 0.5f;
                } else {
                    cropScale = ((float) imageViewWidth / (float) drawableWidth) * scale;
                    cropOffsetX = (imageViewWidth - drawableWidth * cropScale) * 0.5f;
                    cropOffsetY = (imageViewHeight - drawableHeight * cropScale) * 0.5f;
                }
                // Scaling first and translating after applies the offsets in view pixels,
                // centering the scaled drawable.
                matrix.setScale(cropScale, cropScale);
                matrix.postTranslate(
                        (int) (cropOffsetX + 0.5f), (int) (cropOffsetY + 0.5f));
                headerImageView.setImageMatrix(matrix);
            }
            // Completes a startRefresh that arrived before the baseline was known; the flag is
            // cleared first so later layouts do not post again.
            if (needRefresh && headerImageView.getLayoutParams() != null && mImageViewHeight > 0) {
                needRefresh = false;
                post(new HeaderHeightUpdater(this));
            }
            if (isRefreshing && progressView != null && !progressView.isShown())
                progressView.setVisibility(VISIBLE);
        }
    }

    /**
     * Empty here; FloridListView overrides both scroll callbacks and calls super.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (isRefreshing)
            return;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A consumed touch never reaches the list's own scrolling.
        if (touchListener.onTouchEvent(event))
            return true;

        return super.onTouchEvent(event);
    }

    public void setHeaderView(View view) {
        // A null view still adds the progress bar and the container.
        if (view != null) {
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            headerContainer.addView(view, lp);
        }

        FrameLayout.LayoutParams progressLayoutParams = new FrameLayout.LayoutParams(
                getResources().getDimensionPixelSize(R.dimen.header_stretch_refresh_icon_size),
                getResources().getDimensionPixelSize(R.dimen.header_stretch_refresh_icon_size));
        // setProgressBarMargin later adds a title bar's height to this default.
        progressLayoutParams.topMargin = mDefaultMarginTop;//default value
        progressLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        headerContainer.addView(progressView, progressLayoutParams);
        addHeaderView(headerContainer);//use new container to support MATCH_PARENT
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * 为progress bar指定margin top
     */
    public void setProgressBarMargin(int titleBarVieHeight) {
        // The cast needs the FrameLayout params from setHeaderView. The margin is rebuilt from the
        // default on each call, not added to the current value.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) progressView.getLayoutParams();
        layoutParams.topMargin = mDefaultMarginTop + titleBarVieHeight;
        progressView.setLayoutParams(layoutParams);
    }

    public void setRefreshListener(RefreshListener listener) {
        this.refreshListener = listener;
    }

    /**
     * set {@link android.widget.ImageView} to be stretched when move down
     */
    public void setStretchImageView(ImageView imageView) {
        headerImageView = imageView;
        // MATRIX scale type makes the view draw with the matrix onLayout computes; imageView must
        // not be null.
        headerImageView.setScaleType(ImageView.ScaleType.MATRIX);
        headerImageView.setImageMatrix(matrix);
    }

    /**
     * zoom ratio for the maximum stretched header height
     */
    public void setZoomRatio(double zoomRatio) {
        // Only takes effect if set before the first layout with a measured header records the
        // baseline.
        this.mZoomRatio = zoomRatio;
    }

    /**
     * start animating refreshing automatically
     */
    public void startRefresh() {
        // Repeated calls while refreshing are ignored; headerImageView must already be set.
        if (isRefreshing)
            return;
        // Before the baseline is known the resize is deferred to onLayout through needRefresh.
        if (headerImageView.getLayoutParams() == null || mImageViewHeight <= 0) {
            needRefresh = true;
        } else {
            headerImageView.getLayoutParams().height = mDrawableRefreshHeight;
            headerImageView.requestLayout();
        }
        // Set in both branches, so onLayout shows the progress bar either way.
        isRefreshing = true;
        // StartRefreshRunnable is posted 300 ms later, and only if a listener is set now.
        if (refreshListener != null)
            postDelayed(new StartRefreshRunnable(this), 300);
    }

    /**
     * Listener for {@link HeaderStretchRefreshListView#setRefreshListener(HeaderStretchRefreshListView.RefreshListener)}
     */
    public interface RefreshListener {
        /**
         * triggered while header should be refreshed
         */
        void onRefresh();

        /**
         * triggered when the header starts stretching
         */
        void onStartStretch();

        /**
         * triggered while user canceled refreshing
         */
        void onCancel();
    }

    /**
     * Changes the height linearly from its value at construction to targetHeight; each frame sets
     * the layout height and requests layout, which reruns onLayout and refits the matrix.
     */
    public class ResetAnimation extends Animation {
        View mView;
        int targetHeight;
        int originalHeight;
        int extraHeight;

        protected ResetAnimation(View view, int targetHeight) {
            mView = view;
            this.targetHeight = targetHeight;
            originalHeight = view.getHeight();
            extraHeight = this.targetHeight - originalHeight;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // Example: going from 360 to 300 px, extraHeight is -60; at interpolatedTime 0.5 the
            // height is 330, reaching 300 at 1.
            final int newHeight = (int) (targetHeight - extraHeight * (1 - interpolatedTime));
            mView.getLayoutParams().height = newHeight;
            mView.requestLayout();
        }
    }
}
