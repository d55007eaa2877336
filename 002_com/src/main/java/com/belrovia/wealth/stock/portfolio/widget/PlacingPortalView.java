/*
 * Floats a small inflated content view over an activity by putting a transparent, full-window
 * FrameLayout, tagged with getHostTag, into the window's decor view and adding the content to it.
 * attach adds the host through addHostView, looks it up again by tag with findHostView, inflates
 * the content once, and adds it hidden. A one-shot global layout listener then sets the host's
 * margins toward the bottom-right and makes the content visible. show either makes attached
 * content visible again or goes through attachIfNot, which attaches only to one specific activity
 * class. detach and close take the content out first and then the host, and the activity is held
 * only through a weak reference.
 */
package com.belrovia.wealth.stock.portfolio.widget;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alipay.android.phone.wallet.spmtracker.SpmTracker;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.belrovia.wealth.stock.portfolio.R;
import com.belrovia.wealth.stockcommon.constant.Constants;
import com.belrovia.wealth.uiwidget.util.Utils;

import java.lang.ref.WeakReference;

public class PlacingPortalView {
    /**
     * Inflated on the first attach that finds a host and reused after that, so a later attach to
     * another activity moves this same view; null until then.
     */
    View contentView;

    /**
     * Weak, so this helper does not keep a finished activity alive; getActivity returns null once
     * the activity is collected.
     */
    private WeakReference hostActivityRef;
    private TextView mTextView;
    private View.OnClickListener onClickListener;

    private static final String TAG = "PlacingPortalView";

    /**
     * Adds at most one tagged host per activity. It does nothing when the decor view is not a
     * FrameLayout or has no children yet, and it logs and swallows any exception, which leaves
     * attach with no host so it returns early.
     */
    private void addHostView(Activity activity) {
        //add host view
        try {
            View topView = activity.getWindow().getDecorView();
            if (!(topView instanceof FrameLayout)) return;
            FrameLayout topViewGroup = (FrameLayout) topView;
            if (topViewGroup.getChildCount() > 0) {
                // An existing host with the same tag means this activity already has one, so a
                // second host is not stacked on top.
                ViewGroup hostRootView = findHostView(activity);
                if (hostRootView != null) {
                    return;
                }
                View hostView = createHostView();
                // The tag is the only link back to this view; findHostView and removeHostView find
                // it by the tag.
                hostView.setTag(getHostTag());

                ViewGroup.LayoutParams rootLayoutParams = createHostViewLayoutParams();

                // position the host view in the bottom-right corner once the decor view is laid out
                final View view = topView;
                final Activity ac = activity;
                final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rootLayoutParams;
                // Registered before the host is added, so the margins are set on the next layout
                // pass of the decor view.
                topView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removed first so the placement runs once for this host and not on every
                        // later layout.
                        view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        int screenHeight = view.getMeasuredHeight();
                        int viewSize = Utils.dip2px(ac, 45);
                        int screenWidth = (int) Utils.getScreenWidth(ac);
                        int tabHeight = Utils.dip2px(ac, 60);
                        int toolbarHeight = Utils.dip2px(ac, 40);
                        int paddingBottom = Utils.dip2px(ac, 10);
                        int margin = Utils.dip2px(ac, 10);
                        // Taking one pixel per dip for simplicity, a decor height of 800 and a
                        // screen width of 480 give topMargin 800-60-40-45-10 = 645, bottomMargin
                        // 60+40+10 = 110, leftMargin 480-45-10 = 425 and rightMargin 10.
                        params.topMargin = screenHeight - tabHeight - toolbarHeight - viewSize - paddingBottom;
                        params.bottomMargin = tabHeight + toolbarHeight + paddingBottom;
                        params.leftMargin = screenWidth - viewSize - margin;
                        params.rightMargin = margin;
                        LoggerFactory.getTraceLogger().debug(TAG, "placing... contentSize: " + viewSize);
                        LoggerFactory.getTraceLogger().debug(TAG, "placing... width: " + screenWidth + ", height: " + screenHeight);
                        LoggerFactory.getTraceLogger().debug(TAG, "placing... left: " + (screenWidth - viewSize - margin) + ", top: " + params.topMargin);
                        LoggerFactory.getTraceLogger().debug(TAG, "placing... bottom: " + + params.bottomMargin + ", right: " + margin);

                        // attach adds the content as GONE, and it is made visible here once the
                        // margins are known.
                        if (contentView != null) contentView.setVisibility(View.VISIBLE);
                    }
                });
                // The host spans the whole window, so it takes no clicks or focus itself; only the
                // content inside it handles taps.
                hostView.setClickable(false);
                hostView.setFocusable(false);

                LoggerFactory.getTraceLogger().debug(TAG, "placing... add host view to deco view");
                topViewGroup.addView(hostView, rootLayoutParams);
                // Keeps the host above the other decor children so the content draws over the
                // activity.
                hostView.bringToFront();
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().warn(TAG, e);
        }
    }

    private void addToHostView(ViewGroup hostRootView, View contentView) {
        hostRootView.addView(contentView);
    }

    private View createContentView() {
        // Inflated with the top activity as context and no parent, so the layout root's own layout
        // attributes are not applied; addToHostView then adds it using the host's default params.
        return LayoutInflater.from(getTopActivity()).inflate(R.layout.stock_placing_portal, null, false);
    }

    /**
     * Display height in pixels from the default display's metrics; the activity is needed only to
     * reach its WindowManager.
     */
    public static float getScreenHeight(Activity activity) {
        DisplayMetrics outMetrics = new DisplayMetrics();

        WindowManager wm = activity.getWindowManager();

        wm.getDefaultDisplay().getMetrics(outMetrics);

        return outMetrics.heightPixels;

    }

    /**
     * Null when the framework reports no top activity or its weak reference has been cleared, so
     * callers must check.
     */
    public static Activity getTopActivity() {
        WeakReference topActivityRef = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopActivity();

        return topActivityRef != null ? (Activity) topActivityRef.get() : null;
    }

    /**
     * True only when the content exists, has some parent, and the host activity is still
     * reachable.
     */
    private boolean isAttached() {
        return contentView != null && contentView.getParent() != null && getActivity() != null;
    }

    private void removeFromHostView(ViewGroup hostRootView, View contentView) {
        // Leaves the content alone if it is already parented somewhere other than this host.
        if (contentView.getParent() != null && contentView.getParent() == hostRootView) {
            removeFromParent(contentView);
        }
    }

    /**
     * Does nothing for a null view or one without a parent; the cast assumes the parent is a
     * ViewGroup.
     */
    public static void removeFromParent(View v) {
        if (v != null && v.getParent() != null) {
            ViewGroup currentGroup = (ViewGroup) v.getParent();
            currentGroup.removeView(v);
        }
    }

    /**
     * Counterpart of addHostView: finds the tagged host and takes it out of the decor view,
     * logging and ignoring any exception.
     */
    private void removeHostView(Activity activity) {
        if (activity == null) return;
        //remove host view
        try {
            View topView = activity.getWindow().getDecorView();
            if (!(topView instanceof FrameLayout)) return;
            FrameLayout topViewGroup = (FrameLayout) topView;
            if (topViewGroup.getChildCount() > 0) {
                View hostView = findHostView(activity);
                if (hostView != null) {
                    removeFromParent(hostView);
                }
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().warn(TAG, e);
        }
    }

    /**
     * Order matters: the host is added and then looked up by tag, and if no host is found nothing
     * else changes, not even hostActivityRef.
     */
    public void attach(Activity activity) {
        if (activity == null) {
            LoggerFactory.getTraceLogger().debug(TAG, "attach failed for context null");
            return;
        }
        addHostView(activity);
        ViewGroup hostRootView = findHostView(activity);
        if (hostRootView == null) {
            return;
        }
        hostActivityRef = new WeakReference(activity);
        // The click listener is copied onto the content only here, so setOnClickListener must be
        // called before the first attach that creates the content.
        if (contentView == null) {
            contentView = createContentView();
            if (onClickListener != null) {
                contentView.setOnClickListener(onClickListener);
            }
            onContentViewCreated();
        }
        // Content still sitting in another activity's host is moved into this one and set GONE.
        if (contentView != null && contentView.getParent() != hostRootView) {
            removeFromParent(contentView);
            addToHostView(hostRootView, contentView);
            contentView.setVisibility(View.GONE);
            hostRootView.requestLayout();
            hostRootView.invalidate();
        }
    }

    /**
     * Falls back to the framework's top activity when the held one is gone, and attaches only when
     * that activity's canonical class name is the stock MainActivity; with any other top activity
     * the view stays detached.
     */
    protected void attachIfNot() {
        if (!isAttached()) {
            Activity activity = getActivity();
            if (activity == null) {
                activity = getTopActivity();
            }
            if (activity == null) {
                return;
            }
            String topActivityName = activity.getClass().getCanonicalName();
            if (!TextUtils.equals(topActivityName, "com.belrovia.wealth.stock.MainActivity")) {
                LoggerFactory.getTraceLogger().debug(TAG, "placing... top activity is not MainActivity, " + topActivityName + ", return");
                return;
            }
            attach(activity);
        }
    }

    /**
     * Does nothing when no activity was held or it has been collected.
     */
    public void close() {
        Activity activity = getActivity();
        if (activity != null) {
            detach(activity);
        }
    }

    protected View createHostView() {
        // Uses the top activity as context, which is not necessarily the activity passed to
        // attach.
        FrameLayout contentView = new FrameLayout(getTopActivity());
        contentView.setBackgroundColor(Color.TRANSPARENT);
        return contentView;
    }

    /**
     * Full-window size with no gravity, so the host's position comes only from the margins set in
     * the layout listener.
     */
    protected FrameLayout.LayoutParams createHostViewLayoutParams() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.NO_GRAVITY;
        return layoutParams;
    }

    /**
     * Removes the content before the host. Without a tagged host nothing is removed, and
     * contentView is kept either way for reuse by a later attach.
     */
    public void detach(Activity activity) {
        synchronized (this) {
            final ViewGroup hostRootView = findHostView(activity);
            if (hostRootView == null) {
                return;
            }
            removeFromHostView(hostRootView, contentView);
            removeHostView(activity);
        }
    }

    /**
     * Index 0 is skipped, so the decor view needs at least two children. The first later child
     * whose String tag equals getHostTag is returned, cast to ViewGroup.
     */
    protected final ViewGroup findHostView(Activity activity) {
        ViewGroup hostRootView = null;

        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        if (!(decorView instanceof FrameLayout)) {
            return null;
        }
        FrameLayout topFrameLayout = (FrameLayout) decorView;
        if (topFrameLayout.getChildCount() < 2) {
            return null;
        }
        for (int i = 1; i < topFrameLayout.getChildCount(); i++) {
            View child = topFrameLayout.getChildAt(i);
            if (child != null) {
                if (child.getTag() instanceof String && TextUtils.equals(getHostTag(), (String) child.getTag())) {
                    hostRootView = (ViewGroup) child;
                    break;
                }
            }
        }
        return hostRootView;
    }

    public View findViewById(int id) {
        return contentView != null ? contentView.findViewById(id) : null;
    }

    protected Activity getActivity() {
        return hostActivityRef != null ? (Activity) hostActivityRef.get() : null;
    }

    /**
     * Overridable, so a subclass can keep a separate host in the same decor view.
     */
    protected String getHostTag() {
        return HOST_TAG;
    }

    /**
     * Only hides; the content and host stay in place, so show can make the content visible again
     * without attaching.
     */
    public void hide() {
        if (contentView != null) {
            contentView.setVisibility(View.GONE);
        }
    }

    /**
     * Runs right after inflation, so findViewById already sees the new content; the layout must
     * contain this id or the next call fails.
     */
    protected void onContentViewCreated() {
        mTextView = (TextView) findViewById(R.id.stock_placing_portal);
        mTextView.setBackgroundResource(R.drawable.stock_placing_portal);
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Ignored until the first attach has created the content.
     */
    public void setText(String text) {
        if (mTextView == null) {
            return;
        }
        mTextView.setText(text);
    }

    /**
     * If the content is attached it is only made visible. Otherwise attachIfNot runs, and the content
     * shows after layout. Exposure is logged on every call, even when attaching returns early.
     */
    public void show() {
        if (isAttached()) {
            contentView.setVisibility(View.VISIBLE);
        } else {
            attachIfNot();
        }
        SpmTracker.expose(this, "SJS64.b1896.c12241.d22352", Constants.MONITOR_BIZ_CODE);
    }

    /**
     * Default tag that marks the host view among the decor view's children.
     */
    public static final String HOST_TAG = "placing_portal";
}
