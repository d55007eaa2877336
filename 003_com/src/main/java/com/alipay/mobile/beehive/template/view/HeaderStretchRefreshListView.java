/*
 * Pull-to-refresh list whose header image grows as the user drags down at the top of the list and
 * springs back on release. Every touch event first goes through touchListener, which resizes
 * headerImageView between a rest height, a refresh height and a maximum height. onLayout captures
 * the rest height on the first pass with a positive size and recomputes the image matrix after
 * every resize. Releasing at or past the refresh height enters the refreshing state and calls
 * RefreshListener.onRefresh, and callers end it with finishRefresh, which animates the header
 * back. setStretchImageView must run before startRefresh, and setHeaderView before
 * setProgressBarMargin, because those methods dereference what the setters install.
 */
package com.alipay.mobile.beehive.template.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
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
import android.view.Gravity;

public class HeaderStretchRefreshListView extends APListView implements AbsListView.OnScrollListener {

    /**
     * Animates a view's layout height linearly from its height at construction to targetHeight,
     * requesting a layout on every frame.
     */
    public class ResetAnimation extends Animation {
        int extraHeight;
        int originalHeight;
        int targetHeight;
        View view;

        protected ResetAnimation(View view, int targetHeight) {
            this.view = view;
            this.targetHeight = targetHeight;
            this.originalHeight = view.getHeight();
            this.extraHeight = this.targetHeight - this.originalHeight;
        }

        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // Example: with originalHeight 360 and targetHeight 300, extraHeight is -60, so t=0
            // gives 360, t=0.5 gives 330 and t=1 gives 300.
            this.view.getLayoutParams().height = (int) (((float) this.targetHeight) - (((float) this.extraHeight) * (1.0f - interpolatedTime)));
            this.view.requestLayout();
        }
    }

    /**
     * Returning true means the stretch handled the event and the list must not scroll for it.
     */
    interface OnTouchEventListener {
        boolean onTouchEvent(MotionEvent motionEvent);
    }

    /**
     * onStartStretch fires on the first resizing move of a drag. onRefresh fires 300 ms after a
     * release at or past the refresh height, or after startRefresh. onCancel fires 300 ms after a
     * short release, or at once when a stretch is cancelled.
     */
    public interface RefreshListener {
        void onCancel();

        void onRefresh();

        void onStartStretch();
    }

    /**
     * Default factor for mDrawableMaxHeight. NO_ZOOM is the floor any zoom is raised to, and
     * REFRESH_ZOOM_RATIO sets the release threshold for refreshing.
     */
    public static final double MAX_ZOOM_RATIO = 2.3d;
    /**
     * MODE_ZOOM is the default, since mode starts at 0, and lets the matrix scale grow with the
     * stretch. MODE_STRETCH ties the scale to the view size only.
     */
    public static final int MODE_STRETCH = 1;
    public static final int MODE_ZOOM = 0;
    public static final double NO_ZOOM = 1.0d;
    public static final double REFRESH_ZOOM_RATIO = 1.2d;
    private static final String TAG = "HeaderStretchRefreshListView";
    /**
     * -1 means no pointer is tracked. reset restores it, and the next move then adopts pointer 0.
     */
    int activePointerId = -1;
    private APFrameLayout headerContainer;
    private Drawable headerDrawable;
    protected ImageView headerImageView;
    /**
     * While true, touchListener ignores every event, so the header holds its refresh height until
     * finishRefresh.
     */
    boolean isRefreshing;
    boolean isStretching;
    private int mDefaultMarginTop;
    /**
     * These heights stay -1 until initViewsBounds sees a positive measured height.
     * mImageViewHeight is the rest height, and the other two are derived from it.
     */
    int mDrawableMaxHeight = -1;
    int mDrawableRefreshHeight = -1;
    int mImageViewHeight = -1;
    private int mode;
    private boolean needRefresh;
    APProgressBar progressView;
    RefreshListener refreshListener;
    /**
     * Y of the gesture start, or -1 while unset. The stretch amount is measured from here.
     */
    float firstMotionY = -1.0f;
    private double mZoomRatio = MAX_ZOOM_RATIO;
    private Matrix matrix = new Matrix();
    /**
     * Runs the stretch state machine: DOWN records the start, MOVE resizes the header, UP chooses
     * between refresh and cancel, and CANCEL snaps the header back.
     */
    private OnTouchEventListener touchListener = new OnTouchEventListener() {
        public boolean onTouchEvent(MotionEvent event) {
            if (!HeaderStretchRefreshListView.this.isRefreshing && HeaderStretchRefreshListView.this.headerImageView != null) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    HeaderStretchRefreshListView.this.reset();
                    // Only a header taller than its rest height needs animating. Otherwise it is
                    // set to the rest height directly in the else branch.
                    if (HeaderStretchRefreshListView.this.mImageViewHeight < HeaderStretchRefreshListView.this.headerImageView.getHeight()) {
                        ResetAnimation resetAnimation;
                        // A release below the refresh height, or one not preceded by a stretching
                        // move, animates back and cancels. Otherwise the header settles at the
                        // refresh height and refreshing starts.
                        if (HeaderStretchRefreshListView.this.headerImageView.getHeight() < HeaderStretchRefreshListView.this.mDrawableRefreshHeight || !HeaderStretchRefreshListView.this.isStretching) {
                            if (HeaderStretchRefreshListView.this.headerImageView.getHeight() > HeaderStretchRefreshListView.this.mImageViewHeight) {
                                resetAnimation = new ResetAnimation(HeaderStretchRefreshListView.this.headerImageView, HeaderStretchRefreshListView.this.mImageViewHeight);
                                resetAnimation.setDuration(300);
                                HeaderStretchRefreshListView.this.headerImageView.startAnimation(resetAnimation);
                                if (HeaderStretchRefreshListView.this.refreshListener != null) {
                                    // The callback is delayed by the animation's 300 ms so it runs
                                    // after the header has settled. The listener is read again
                                    // inside the runnable because setRefreshListener may have
                                    // replaced it in the meantime.
                                    HeaderStretchRefreshListView.this.postDelayed(new Runnable() {
                                        public void run() {
                                            if (HeaderStretchRefreshListView.this.refreshListener != null) {
                                                HeaderStretchRefreshListView.this.refreshListener.onCancel();
                                            }
                                        }
                                    }, 300);
                                }
                            }
                        } else {
                            resetAnimation = new ResetAnimation(HeaderStretchRefreshListView.this.headerImageView, HeaderStretchRefreshListView.this.mDrawableRefreshHeight);
                            resetAnimation.setDuration(300);
                            HeaderStretchRefreshListView.this.headerImageView.startAnimation(resetAnimation);
                            // Setting this makes touchListener ignore further touches until
                            // finishRefresh clears it.
                            HeaderStretchRefreshListView.this.isRefreshing = true;
                            if (HeaderStretchRefreshListView.this.refreshListener != null) {
                                HeaderStretchRefreshListView.this.postDelayed(new Runnable() {
                                    public void run() {
                                        if (HeaderStretchRefreshListView.this.refreshListener != null) {
                                            HeaderStretchRefreshListView.this.refreshListener.onRefresh();
                                        }
                                    }
                                }, 300);
                            }
                        }
                    } else {
                        HeaderStretchRefreshListView.this.headerImageView.getLayoutParams().height = HeaderStretchRefreshListView.this.mImageViewHeight;
                        HeaderStretchRefreshListView.this.headerImageView.requestLayout();
                    }
                    // Cleared on every release, so the next drag fires onStartStretch again.
                    HeaderStretchRefreshListView.this.isStretching = false;
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // A move without a preceding DOWN, for example after reset, adopts the first
                    // pointer.
                    if (HeaderStretchRefreshListView.this.activePointerId == -1) {
                        HeaderStretchRefreshListView.this.activePointerId = event.getPointerId(0);
                    }
                    int pointerIndex = event.findPointerIndex(HeaderStretchRefreshListView.this.activePointerId);
                    // If the tracked pointer is not in this event, the move is only logged and
                    // falls through to return false, so the list handles it.
                    if (pointerIndex == -1) {
                        LoggerFactory.getTraceLogger().warn(HeaderStretchRefreshListView.TAG, "Invalid pointerId=" + HeaderStretchRefreshListView.this.activePointerId + " in onTouchEvent");
                    } else {
                        if (HeaderStretchRefreshListView.this.firstMotionY == -1.0f) {
                            HeaderStretchRefreshListView.this.firstMotionY = event.getY(pointerIndex);
                        }
                        // Stretching only happens when the list is at its top. Otherwise the move
                        // goes to normal scrolling.
                        if (HeaderStretchRefreshListView.this.isFirstItemVisible()) {
                            // Header follows the finger at half the drag distance
                            int height = (int) ((((float) HeaderStretchRefreshListView.this.mImageViewHeight) + ((event.getY(pointerIndex) - HeaderStretchRefreshListView.this.firstMotionY) / 2.0f)));
                            // Example: with a rest height of 300, a finger 120 px below the start
                            // gives 300+60=360. An upward drag gives 300 or less, so the event is
                            // left to the list to scroll.
                            if (height <= HeaderStretchRefreshListView.this.mImageViewHeight) {
                                return false;
                            }
                            // Caps the height at zoom times the rest height, e.g. 600 for a rest
                            // height of 300 and a zoom of 2.0.
                            if (height >= HeaderStretchRefreshListView.this.mDrawableMaxHeight) {
                                height = HeaderStretchRefreshListView.this.mDrawableMaxHeight;
                            }
                            HeaderStretchRefreshListView.this.headerImageView.getLayoutParams().height = height;
                            HeaderStretchRefreshListView.this.headerImageView.requestLayout();
                            // Fires once per drag, on the first move that actually enlarges the
                            // header.
                            if (!HeaderStretchRefreshListView.this.isStretching && HeaderStretchRefreshListView.this.refreshListener != null) {
                                HeaderStretchRefreshListView.this.refreshListener.onStartStretch();
                            }
                            HeaderStretchRefreshListView.this.isStretching = true;
                            // getHeight reflects the last layout pass, not the height just
                            // requested. Because isStretching was just set, only the
                            // refresh-height comparison matters here.
                            if (HeaderStretchRefreshListView.this.headerImageView.getHeight() < HeaderStretchRefreshListView.this.mDrawableRefreshHeight || (!HeaderStretchRefreshListView.this.isStretching && !HeaderStretchRefreshListView.this.isRefreshing)) {
                                // Below the threshold the spinner is hidden again, so dragging
                                // back up withdraws the refresh cue.
                                if (HeaderStretchRefreshListView.this.headerImageView.getHeight() < HeaderStretchRefreshListView.this.mDrawableRefreshHeight && HeaderStretchRefreshListView.this.progressView.isShown()) {
                                    HeaderStretchRefreshListView.this.progressView.setVisibility(View.GONE);
                                }
                            } else if (!HeaderStretchRefreshListView.this.progressView.isShown()) {
                                LoggerFactory.getTraceLogger().debug(HeaderStretchRefreshListView.TAG, "show progress, current height:" + HeaderStretchRefreshListView.this.headerImageView.getHeight() + ",refreshHeight:" + HeaderStretchRefreshListView.this.mDrawableRefreshHeight);
                                HeaderStretchRefreshListView.this.progressView.setVisibility(View.VISIBLE);
                            }
                            // Consuming the move keeps the list itself from scrolling while the
                            // header is being stretched.
                            return true;
                        }
                    }
                } else if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    // DOWN fixes the reference point and the pointer used by the moves that
                    // follow.
                    HeaderStretchRefreshListView.this.firstMotionY = event.getY();
                    HeaderStretchRefreshListView.this.activePointerId = event.getPointerId(0);
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    int actionIndex = event.getActionIndex();
                    if (actionIndex >= 0) {
                        HeaderStretchRefreshListView.this.firstMotionY = event.getY(actionIndex);
                        HeaderStretchRefreshListView.this.activePointerId = event.getPointerId(actionIndex);
                    }
                    // A cancelled stretch returns the header to its rest height and tells the listener.
                    if (HeaderStretchRefreshListView.this.isStretching) {
                        HeaderStretchRefreshListView.this.headerImageView.getLayoutParams().height = HeaderStretchRefreshListView.this.mImageViewHeight;
                        HeaderStretchRefreshListView.this.headerImageView.requestLayout();
                        HeaderStretchRefreshListView.this.isStretching = false;
                        HeaderStretchRefreshListView.this.progressView.setVisibility(View.GONE);
                        if (HeaderStretchRefreshListView.this.refreshListener != null) {
                            HeaderStretchRefreshListView.this.refreshListener.onCancel();
                        }
                    }
                }
                // UP, CANCEL and non-stretching moves return false, so super.onTouchEvent still
                // receives them.
                return false;
            }
            return false;
        }
    };

    public HeaderStretchRefreshListView(Context context) {
        super(context);
        init(context);
    }

    public HeaderStretchRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HeaderStretchRefreshListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Builds the header container and the spinner once. They are only attached to the list by
     * setHeaderView.
     */
    private void init(Context context) {
        // 2 is View.OVER_SCROLL_NEVER, so the list shows no overscroll effect at its edges.
        setOverScrollMode(2);
        this.headerContainer = new APFrameLayout(context);
        ViewGroup.LayoutParams lp = this.headerContainer.getLayoutParams();
        // A freshly created container has no layout params. List headers take
        // AbsListView.LayoutParams, here full width with wrapped height.
        if (lp == null) {
            lp = new AbsListView.LayoutParams(-1, -2);
        }
        this.headerContainer.setLayoutParams(lp);
        this.progressView = new APProgressBar(getContext());
        // Starts INVISIBLE until a stretch passes the refresh height.
        this.progressView.setVisibility(View.INVISIBLE);
        this.mDefaultMarginTop = getResources().getDimensionPixelSize(R.dimen.header_stretch_refresh_icon_top_margin);
    }

    /**
     * Runs on every layout but only acts while mImageViewHeight is not positive. The rest height
     * and the limits derived from it are therefore captured once, from the first positive measured
     * height.
     */
    private void initViewsBounds(double zoom) {
        if (this.mImageViewHeight <= 0 && this.headerImageView != null) {
            this.mImageViewHeight = this.headerImageView.getHeight();
            if (this.mImageViewHeight > 0) {
                double d = (double) this.mImageViewHeight;
                // Written as !(zoom > 1) so that values below 1, and NaN, fall back to NO_ZOOM and
                // the maximum never drops below the rest height.
                if (!(zoom > NO_ZOOM)) {
                    zoom = NO_ZOOM;
                }
                this.mDrawableMaxHeight = (int) (zoom * d);
                // Example: a rest height of 300 with zoom 2.0 gives a maximum of 600 and a refresh
                // height of 360.
                this.mDrawableRefreshHeight = (int) (((double) this.mImageViewHeight) * REFRESH_ZOOM_RATIO);
            }
        }
    }

    /**
     * Decides whether the list is at its very top, the only position where a drag may stretch the
     * header.
     */
    final boolean isFirstItemVisible() {
        boolean visible = true;
        Adapter adapter = getAdapter();
        // With no data, the list counts as at the top when it has no children. It also counts as
        // at the top when the first child's top and position sum to offset zero, e.g. position 0
        // with top 0.
        if (adapter == null || adapter.isEmpty()) {
            int top;
            if (getChildCount() > 0) {
                View firstVisibleChild = getChildAt(0);
                top = firstVisibleChild.getTop();
                visible = (-top) + (firstVisibleChild.getHeight() * getFirstVisiblePosition()) == 0;
            }
            return visible;
        } else if (getFirstVisiblePosition() > 1) {
            return false;
        } else {
            View firstVisibleChild2 = getChildAt(0);
            if (firstVisibleChild2 != null) {
                // A first child pushed above the top padding means the list has scrolled.
                if (firstVisibleChild2.getTop() < getPaddingTop()) {
                    return false;
                }
                return true;
            }
            return false;
        }
    }

    /**
     * Clears pointer tracking so the next gesture takes a fresh start point and pointer.
     */
    final void reset() {
        this.activePointerId = -1;
        this.firstMotionY = -1.0f;
    }

    /**
     * Ends a refresh started by a release or by startRefresh. It clears both flags so touches are
     * handled again, hides the spinner and animates the header back to its rest height.
     */
    public void finishRefresh() {
        LoggerFactory.getTraceLogger().debug(TAG, "call finishRefresh, isRefreshing:" + this.isRefreshing);
        if (this.progressView != null) {
            this.progressView.setVisibility(View.GONE);
        }
        this.isRefreshing = false;
        this.isStretching = false;
        this.progressView.setVisibility(View.GONE);
        if (this.headerImageView != null && this.headerImageView.getHeight() > this.mImageViewHeight) {
            LoggerFactory.getTraceLogger().debug(TAG, "start finishRefresh, current height:" + this.headerImageView.getHeight() + ",target height:" + this.mImageViewHeight);
            final ResetAnimation resetAnimation = new ResetAnimation(this.headerImageView, this.mImageViewHeight);
            resetAnimation.setDuration(300);
            // Posting starts the animation on a later pass of the header's message queue rather
            // than inside this call.
            this.headerImageView.post(new Runnable() {
                public void run() {
                    HeaderStretchRefreshListView.this.headerImageView.startAnimation(resetAnimation);
                }
            });
            return;
        }
        // Reached when there is nothing to animate back, including when headerImageView is null.
        LoggerFactory.getTraceLogger().warn(TAG, "leave finishRefresh, header height:" + (this.headerImageView != null ? String.valueOf(this.headerImageView.getHeight()) : "null") + ",target height:" + this.mImageViewHeight);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Captures the rest height on the first layout where the image has a positive size.
        initViewsBounds(this.mZoomRatio);
        if (this.headerImageView != null) {
            // Caches the current drawable so that a replaced image is picked up on the next
            // layout.
            if (!(this.headerImageView.getDrawable() == null || this.headerDrawable == this.headerImageView.getDrawable())) {
                this.headerDrawable = this.headerImageView.getDrawable();
            }
            if (!(this.headerDrawable == null || this.mImageViewHeight <= 0)) {
                // In zoom mode the ratio grows with the stretch, e.g. 360 over a rest height of
                // 300 gives 1.2. Stretch mode fixes the ratio at 1.
                float heightRatio = ((float) this.headerImageView.getHeight()) / ((float) this.mImageViewHeight);
                if (this.mode == MODE_STRETCH) {
                    heightRatio = 1.0f;
                }
                int drawableWidth = this.headerDrawable.getIntrinsicWidth();
                int drawableHeight = this.headerDrawable.getIntrinsicHeight();
                int actualWidth = this.headerImageView.getWidth();
                int actualHeight = this.headerImageView.getHeight();
                // Scale the drawable to cover the view and center it
                float scale;
                float dx;
                float dy;
                // The branch compares aspect ratios by cross-multiplying. Example: a 100x50
                // drawable in a 400x300 view compares 30000 with 20000, so it is fitted to the
                // height. The scale is 6, the drawable becomes 600x300, dx is -100 and dy is 0.
                if (drawableWidth * actualHeight > drawableHeight * actualWidth) {
                    scale = (((float) actualHeight) / ((float) drawableHeight)) * heightRatio;
                    dx = 0.5f * (((float) actualWidth) - (((float) drawableWidth) * scale));
                    dy = 0.5f * (((float) actualHeight) - (((float) drawableHeight) * scale));
                } else {
                    scale = (((float) actualWidth) / ((float) drawableWidth)) * heightRatio;
                    dx = 0.5f * (((float) actualWidth) - (((float) drawableWidth) * scale));
                    dy = 0.5f * (((float) actualHeight) - (((float) drawableHeight) * scale));
                }
                this.matrix.setScale(scale, scale);
                // The int cast truncates toward zero after adding 0.5, so dx -100 becomes -99
                // while 10.4 becomes 10.
                this.matrix.postTranslate((float) ((int) (0.5f + dx)), (float) ((int) (0.5f + dy)));
                this.headerImageView.setImageMatrix(this.matrix);
            }
            // Applies a startRefresh that arrived before the rest height was known. The flag is
            // cleared first so this happens only once. The resize is posted so its requestLayout
            // comes after this layout pass.
            if (this.needRefresh && this.headerImageView.getLayoutParams() != null && this.mImageViewHeight > 0) {
                this.needRefresh = false;
                post(new Runnable() {
                    public void run() {
                        HeaderStretchRefreshListView.this.headerImageView.getLayoutParams().height = HeaderStretchRefreshListView.this.mDrawableRefreshHeight;
                        HeaderStretchRefreshListView.this.headerImageView.requestLayout();
                    }
                });
            }
            // Keeps the spinner visible across layouts while refreshing.
            if (this.isRefreshing && this.progressView != null && !this.progressView.isShown()) {
                this.progressView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The scroll callbacks add no behavior. The stretch is driven only from onTouchEvent.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (this.isRefreshing) {
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * The stretch handler sees every event first, and the list handles an event only when the
     * handler declines it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!this.touchListener.onTouchEvent(event)) {
            return super.onTouchEvent(event);
        }
        return true;
    }

    /**
     * Adds the optional view, then the spinner, into the container, and installs the container as
     * a list header.
     */
    public void setHeaderView(View headview) {
        if (headview != null) {
            ViewGroup.LayoutParams headParam = new ViewGroup.LayoutParams(-1, -2);
            this.headerContainer.addView(headview, headParam);
        }
        // Width and height both use the same icon-size dimension.
        FrameLayout.LayoutParams progressParam = new FrameLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.header_stretch_refresh_icon_size), getResources().getDimensionPixelSize(R.dimen.header_stretch_refresh_icon_size));
        progressParam.topMargin = this.mDefaultMarginTop;
        progressParam.gravity = Gravity.CENTER_HORIZONTAL;
        // setProgressBarMargin depends on this call having run, since it casts and edits the
        // FrameLayout params installed here.
        this.headerContainer.addView(this.progressView, progressParam);
        addHeaderView(this.headerContainer);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * The margin is added to the default margin, so repeated calls replace the offset rather than
     * accumulate it.
     */
    public void setProgressBarMargin(int margin) {
        FrameLayout.LayoutParams progressParam = (FrameLayout.LayoutParams) this.progressView.getLayoutParams();
        progressParam.topMargin = this.mDefaultMarginTop + margin;
        this.progressView.setLayoutParams(progressParam);
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * startRefresh dereferences headerImageView, so this must run first. Touch handling stays
     * inactive while headerImageView is null.
     */
    public void setStretchImageView(ImageView imageView) {
        this.headerImageView = imageView;
        // MATRIX scale type makes the view draw with the matrix that onLayout computes.
        this.headerImageView.setScaleType(ImageView.ScaleType.MATRIX);
        this.headerImageView.setImageMatrix(this.matrix);
    }

    /**
     * Only takes effect before the rest height is captured, because initViewsBounds derives
     * mDrawableMaxHeight just once.
     */
    public void setZoomRatio(double zoomRatio) {
        this.mZoomRatio = zoomRatio;
    }

    /**
     * Starts a refresh from code and is ignored while one is already running.
     */
    public void startRefresh() {
        if (!this.isRefreshing) {
            // Before the first sized layout the refresh height is unknown, so needRefresh lets
            // onLayout apply it later.
            if (this.headerImageView.getLayoutParams() == null || this.mImageViewHeight <= 0) {
                this.needRefresh = true;
            } else {
                // The header jumps to the refresh height without animation.
                this.headerImageView.getLayoutParams().height = this.mDrawableRefreshHeight;
                this.headerImageView.requestLayout();
            }
            this.isRefreshing = true;
            if (this.refreshListener != null) {
                // Uses the same 300 ms delay as a refresh triggered by a release.
                postDelayed(new Runnable() {
                    public void run() {
                        if (HeaderStretchRefreshListView.this.refreshListener != null) {
                            HeaderStretchRefreshListView.this.refreshListener.onRefresh();
                        }
                    }
                }, 300);
            }
        }
    }
}
