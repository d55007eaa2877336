/*
 * Base for a floating view laid over an activity's window: it puts a tagged, transparent
 * FrameLayout host into the decor view and places one lazily built content view inside it. open
 * registers for screenshot and detach events on the UI thread; a screenshot event attaches the
 * layer to the event's activity and a detach event removes it. The content view is kept across
 * activities and moved into whichever host it attaches to, while only a weak reference to the
 * latest activity is held. close detaches, unregisters, drops the layer from the manager and calls
 * onDestroy.
 */
package com.alipay.mobile.security.feedback.floatlayer;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alipay.mobile.beehive.eventbus.EventBusManager;
import com.alipay.mobile.beehive.eventbus.IEventSubscriber;
import com.alipay.mobile.beehive.eventbus.ThreadMode;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.LogUtils;
import com.alipay.mobile.monitor.track.TrackIntegrator;
import com.alipay.mobile.security.feedback.FeedbackController;
import com.alipay.mobile.security.feedback.util.FeedbackUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public abstract class FloatLayerBase implements IEventSubscriber {

    public static final String PARAM_EXCLUDE = "exclude";
    public static final String PARAM_PERMANENT = "permanent";

    private View contentView;
    /**
     * Both events carry a WeakReference to an Activity; open registers and close unregisters this
     * same array.
     */
    private String[] events = {"event_page_screen_shot", "event_detch_float_view"};

    private WeakReference<Activity> hostActivityRef;

    private HashMap<String, String> params;

    /**
     * onCreate is called here, before any subclass field initializers have run, so an override
     * must not rely on subclass fields.
     */
    public FloatLayerBase() {
        onCreate();
    }

    private void addHostView(Activity activity) {
        try {
            View decorView = activity.getWindow().getDecorView();
            if (decorView instanceof FrameLayout) {
                FrameLayout decor = (FrameLayout) decorView;
                // A host is added only when the decor already has content and no child carries
                // this layer's tag, so repeated attaches reuse one host.
                if (decor.getChildCount() > 0 && findHostView(activity) == null) {
                    View hostView = createHostView();
                    hostView.setTag(getHostTag());
                    FrameLayout.LayoutParams lp = createHostViewLayoutParams(activity);
                    hostView.setClickable(false);
                    hostView.setFocusable(false);
                    decor.addView(hostView, lp);
                    // The host goes in as the decor's last child and is raised to the front so it
                    // draws above the activity's content.
                    hostView.bringToFront();
                }
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().warn("SCREEN_FEEDBACK", e);
        }
    }

    private void addToHostView(ViewGroup hostView, View contentView) {
        hostView.addView(contentView);
    }

    private void removeFromHostView(ViewGroup hostView, View contentView) {
        // Removal happens only when the content is currently a child of this host; content already
        // moved elsewhere is left in place.
        if (contentView != null && contentView.getParent() != null && contentView.getParent() == hostView) {
            FeedbackUtil.removeFromParent(contentView);
        }
    }

    private void removeHostView(Activity activity) {
        if (activity != null) {
            try {
                View decorView = activity.getWindow().getDecorView();
                if (!(decorView instanceof FrameLayout)) {
                    return;
                }
                if (((FrameLayout) decorView).getChildCount() > 0) {
                    ViewGroup hostView = findHostView(activity);
                    if (hostView == null) {
                        return;
                    }
                    FeedbackUtil.removeFromParent(hostView);
                }
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().warn("SCREEN_FEEDBACK", e);
            }
        }
    }

    public void attach(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            LoggerFactory.getTraceLogger().debug("SCREEN_FEEDBACK", getClass().getSimpleName() + " attach failed for context null");
            return;
        }
        addHostView(activity);
        ViewGroup hostView = findHostView(activity);
        if (hostView != null) {
            this.hostActivityRef = new WeakReference<>(activity);
            // Content is built once per layer, and onContentViewCreated runs only at that moment.
            if (this.contentView == null) {
                this.contentView = createContentView(hostView);
                onContentViewCreated();
            }
            if (this.contentView != null) {
                // Already in this host: return without re-adding and without logging the exposure
                // event again.
                if (this.contentView.getParent() == hostView) {
                    LoggerFactory.getTraceLogger().debug("SCREEN_FEEDBACK", "has attach");
                    return;
                }
                // The content must leave any previous host first, because Android refuses to add a
                // view that still has a parent.
                FeedbackUtil.removeFromParent(this.contentView);
                addToHostView(hostView, this.contentView);
                hostView.invalidate();
                // The exposure event carries the current page's spm, or an empty string when no
                // page info is available.
                TrackIntegrator.PageInfo page = TrackIntegrator.getInstance().getCurrentPageInfo();
                String spm = "";
                if (page != null) {
                    spm = page.spm;
                }
                LogUtils.event("UC-SCREENSHOT-170222-01", "screenshotshow", "y", FeedbackController.getInstance().getCurrentAppId(), spm, null);
            }
        }
    }

    /**
     * Detaches only from the most recently attached activity, and only while it has not been
     * collected.
     */
    public void close() {
        Activity context = getActivity();
        if (context != null) {
            detach(context);
        }
        EventBusManager.getInstance().unregister(this, this.events);
        FloatLayerManager.getInstance().remove(this);
        onDestroy();
    }

    protected abstract View createContentView(ViewGroup viewGroup);

    protected View createHostView() {
        FrameLayout hostView = new FrameLayout(FeedbackUtil.getApplicationContext());
        hostView.setBackgroundColor(0);
        return hostView;
    }

    protected FrameLayout.LayoutParams createHostViewLayoutParams(Activity activity) {
        FrameLayout.LayoutParams contentLp = new FrameLayout.LayoutParams(-1, -1);
        contentLp.gravity = Gravity.NO_GRAVITY;
        return contentLp;
    }

    public void detach(Activity activity) {
        // As in attach, nothing is removed from a finishing activity.
        synchronized (this) {
            if (activity == null || activity.isFinishing()) {
                return;
            }
            ViewGroup hostView = findHostView(activity);
            if (hostView == null) {
                return;
            }
            // The content is taken out of the host first, then the host itself is removed from the
            // decor.
            removeFromHostView(hostView, this.contentView);
            removeHostView(activity);
        }
    }

    /**
     * The search starts at index 1, skipping the decor's first child, so with fewer than two
     * children no host can exist; the first later child whose String tag equals getHostTag() is
     * returned.
     */
    protected final ViewGroup findHostView(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        if (decorView instanceof FrameLayout) {
            FrameLayout decor = (FrameLayout) decorView;
            if (decor.getChildCount() < 2) {
                return null;
            }
            for (int i = 1; i < decor.getChildCount(); i++) {
                View child = decor.getChildAt(i);
                if (child != null && (child.getTag() instanceof String) && TextUtils.equals(getHostTag(), (String) child.getTag())) {
                    return (ViewGroup) child;
                }
            }
        }
        return null;
    }

    public View findViewById(int id) {
        return this.contentView != null ? this.contentView.findViewById(id) : null;
    }

    protected Activity getActivity() {
        return this.hostActivityRef != null ? this.hostActivityRef.get() : null;
    }

    public View getContentView() {
        return this.contentView;
    }

    protected abstract String getHostTag();

    /**
     * Permanent only when params map "permanent" to exactly "true"; FloatLayerManager keeps such
     * layers when another layer starts with exclude.
     */
    public boolean isPermanent() {
        return this.params != null && TextUtils.equals("true", this.params.get(PARAM_PERMANENT));
    }

    protected void onContentViewCreated() {
    }

    protected void onCreate() {
    }

    protected void onDestroy() {
    }

    /**
     * If the weak reference has been cleared, the log call throws, the catch logs it as an error
     * and the activity is neither attached nor detached.
     */
    public void onEvent(String eventId, Object eventObject) {
        try {
            if (TextUtils.equals(eventId, "event_page_screen_shot")) {
                Activity activity = (Activity) ((WeakReference) eventObject).get();
                LoggerFactory.getTraceLogger().debug("SCREEN_FEEDBACK", "screenshot event:" + activity.getLocalClassName());
                attach(activity);
            } else if (TextUtils.equals(eventId, "event_detch_float_view")) {
                Activity dismissActivity = (Activity) ((WeakReference) eventObject).get();
                LoggerFactory.getTraceLogger().debug("SCREEN_FEEDBACK", "float layer dismiss:" + dismissActivity.getLocalClassName());
                detach(dismissActivity);
            }
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error("SCREEN_FEEDBACK", "onEvent error", t);
        }
    }

    /**
     * Registration happens here rather than in the constructor, so a layer gets no events until
     * the manager opens it; null params leave isPermanent false.
     */
    public void open(HashMap<String, String> params) {
        EventBusManager.getInstance().register(this, ThreadMode.UI, this.events);
        this.params = params;
    }
}
