/*
 * Shows a screenshot-feedback layer on top of an activity by adding a transparent full-screen host
 * view to the activity's decor view and putting the subclass's content view inside it. open
 * registers the layer for the screenshot and detach events, which arrive on the UI thread. A
 * screenshot event attaches the layer to the activity it carries, and a detach event removes it.
 * close detaches from the last attached activity, unregisters the events, drops the layer from
 * FloatLayerManager and then calls onDestroy.
 */
package com.alipay.mobile.security.feedback.floatlayer;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.util.Pair;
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
import com.alipay.mobile.monitor.track.TrackIntegrator.PageInfo;
import com.alipay.mobile.security.feedback.FeedbackController;
import com.alipay.mobile.security.feedback.util.FeedbackUtil;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * 截屏反馈浮层
 */
public abstract class FloatLayerBase implements IEventSubscriber {
    /**
     * Params key whose value "true" makes isPermanent true, so exclusive starts in
     * FloatLayerManager leave this layer open.
     */
    public static final String PARAM_PERMANENT = "permanent";
    
    /**
     * Params key whose value "true" makes FloatLayerManager.start close every non-permanent layer
     * before this one opens.
     */
    public static final String PARAM_EXCLUDE = "exclude";
    
    /**
     * Created once by createContentView on the first successful attach and reused for every later
     * activity.
     */
    private View contentView;
    /**
     * Weak reference to the last activity attached to, so close can detach without keeping that
     * activity alive.
     */
    private WeakReference hostActivityRef;
    private long mId;
    /**
     * Both event names are used for registering in open and for unregistering in close, so the two
     * calls always cover the same pair.
     */
    private String[] events;
    private HashMap params;

    /**
     * onCreate runs inside this base constructor, so a subclass override runs before the
     * subclass's own field initializers.
     */
    public FloatLayerBase() {
        events = new String[] { "event_page_screen_shot", "event_detch_float_view" };
        onCreate();
    }
    
    private void addHostView(Activity activity) {
        try {
            View decorView = activity.getWindow().getDecorView();
            if (!(decorView instanceof FrameLayout)) {
                return;
            }

            FrameLayout hostView = (FrameLayout) decorView;
            // An empty decor view has no page content yet, so no host view is added.
            if (hostView.getChildCount() <= 0) {
                return;
            }
            
            // Makes the host view one per activity: a repeated attach reuses the host that
            // findHostView finds by its tag.
            if (findHostView(activity) == null) {
                View vg = createHostView();
                vg.setTag(getHostTag());
                FrameLayout.LayoutParams lp = createHostViewLayoutParams(activity);
                // The host view fills the screen, so it must not take clicks or focus away from
                // the page below it.
                vg.setClickable(false);
                vg.setFocusable(false);
                hostView.addView(vg, lp);
                // Puts the host above the page content and above later decor children added before
                // it.
                vg.bringToFront();
            }
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().warn("SCREEN_FEEDBACK", t);
        }
    }

    private void addToHostView(ViewGroup hostView, View contentView) {
        hostView.addView(contentView);
    }

    /**
     * content创建完成
     */
    protected void onContentViewCreated() {
    }

    /**
     * 将contentView添加到activity的host view中
     */
    public void attach(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            LoggerFactory.getTraceLogger().debug("SCREEN_FEEDBACK", getClass().getSimpleName() + " attach failed for context null");
            return;
        }

        // The host view is added first, and the lookup after it confirms the add worked, because
        // addHostView gives up silently on an unusual decor view.
        addHostView(activity);
        ViewGroup hostView = findHostView(activity);
        if (hostView == null) {
            return;
        }

        hostActivityRef = new WeakReference(activity);
        if (contentView == null) {
            contentView = createContentView(hostView);
            onContentViewCreated();
        }
        
        if(contentView != null) {
            onAttach();
            // A layer attached twice to the same activity only logs; moving it between activities
            // first takes it out of its old parent, because a view can have only one parent.
            if (contentView.getParent() == hostView) {
                LoggerFactory.getTraceLogger().debug("SCREEN_FEEDBACK", "has attach");
            } else {
                FeedbackUtil.removeFromParent(contentView);
                addToHostView(hostView, contentView);
                hostView.invalidate();
                // The spm id stays empty when no page info is available, and the show event is
                // still logged.
                PageInfo pi = TrackIntegrator.getInstance().getCurrentPageInfo();
                String spmid = "";
                if (pi != null) {
                    spmid = pi.spm;
                }
                
                LogUtils.event("UC-SCREENSHOT-170222-01", "screenshotshow", "y", FeedbackController.getInstance().getCurrentAppId(), spmid, null);
            }
        }
    }

    /**
     * contentView 绑定  activity后调用
     */
    protected void onAttach() {
    }

    /**
     * 关闭浮层：解绑activity、注销事件并从管理器中移除
     */
    public void close() {
        Activity ac = getActivity();
        if (ac != null) {
            detach(ac);
        }

        EventBusManager.getInstance().unregister(this, events);
        FloatLayerManager.getInstance().remove(this);
        onDestroy();
    }

    protected void onCreate() {
    }

    /**
     * 每次弹窗开启的时候调用
     * 
     * @param params 浮层参数
     */
    public void open(HashMap params) {
        EventBusManager.getInstance().register(this, ThreadMode.UI, events);
        this.params = params;
    }

    /**
     * 子类创建contentview，父类attach到findHostView()方法返回的容器；若没有contentView返回null
     */
    protected abstract View createContentView(ViewGroup hostView);
    
    /**
     * 将contentView从host view中移除
     * 
     * @param ac
     */
    public void detach(Activity ac) {
        View host = null;
        // Serializes detaches on this layer; an activity that is already finishing is left alone.
        synchronized (this) {
            if (ac == null || ac.isFinishing()) {
                return;
            }

            host = findHostView(ac);
            if (host == null) {
                return;
            }
            
            removeFromHostView((ViewGroup) host, contentView);
            // The host view is removed together with the content, so the next attach builds a new
            // host.
            removeHostView(ac);
        }    
    }

    /**
     * 寻找已添加的host view
     *
     * @param ac
     * @return host view
     */
    protected final ViewGroup findHostView(Activity ac) {
        View decorView = ac.getWindow().getDecorView();

        if (decorView instanceof FrameLayout) {
            FrameLayout fl = (FrameLayout) decorView;
            // Child 0 is the page's own content, so a host can only be at index 1 or later; fewer
            // than 2 children means no host is present.
            if (fl.getChildCount() < 2) {
                return null;
            }

            for (int i = 1; i < fl.getChildCount(); i++) {
                View v = fl.getChildAt(i);
                // A child is taken as the host only when its tag is a String equal to getHostTag,
                // which is the tag addHostView sets.
                if (v != null && v.getTag() instanceof String && TextUtils.equals(getHostTag(), (String) v.getTag())) {
                    return (ViewGroup) v;
                }
            }
        }

        return null;
    }

    protected View createHostView() {
        // Built on the application context, so the host view does not hold the activity.
        View hostView = new FrameLayout(FeedbackUtil.getApplicationContext());
        hostView.setBackgroundColor(Color.TRANSPARENT);
        return hostView;
    }

    public View findViewById(int id) {
        return contentView != null ? contentView.findViewById(id) : null;
    }

    /**
     * 获取contenview 的宿主activity
     */
    protected Activity getActivity() {
        return hostActivityRef != null ? (Activity) hostActivityRef.get() : null;
    }

    protected FrameLayout.LayoutParams createHostViewLayoutParams(Activity ac) {
        // Full-screen match-parent size, so the content view can be placed anywhere on the screen.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.NO_GRAVITY;
        return lp;
    }

    public View getContentView() {
        return contentView;
    }

    /**
     * 宿主view的tag
     */
    protected abstract String getHostTag();

    public boolean isPermanent() {
        // False before open is called or when params lack the key; only the exact string "true"
        // counts.
        return params != null && TextUtils.equals("true", (CharSequence) params.get(PARAM_PERMANENT));
    }

    protected void onDestroy() {
    }

    public void onEvent(String event, Object param) {
        try {
            if (TextUtils.equals(event, "event_page_screen_shot")) {
                // The payload must be a Pair of an id and a weak activity reference; a payload of
                // any other shape, or any other failure, is caught and logged below.
                Pair<Long, WeakReference<Activity>> pg = (Pair<Long, WeakReference<Activity>>) param;
                mId = pg.first;
                Activity activity = pg.second.get();
                LoggerFactory.getTraceLogger().debug("SCREEN_FEEDBACK", "screenshot event:" + activity.getLocalClassName());
                attach(activity);
            } else if (TextUtils.equals(event, "event_detch_float_view")) {
                Pair<Long, WeakReference<Activity>> pg = (Pair<Long, WeakReference<Activity>>) param;
                Activity activity = pg.second.get();
                LoggerFactory.getTraceLogger().debug("SCREEN_FEEDBACK", "float layer dismiss:" + activity.getLocalClassName());
                detach(activity);
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("SCREEN_FEEDBACK", "onEvent error", e);
        }
    }

    private void removeFromHostView(ViewGroup hostView, View contentView) {
        // Removes the content only when this exact host holds it, so a content view already moved
        // to another activity's host stays where it is.
        if (contentView == null || contentView.getParent() == null || contentView.getParent() != hostView) {
            return;
        }
        
        FeedbackUtil.removeFromParent(contentView);
    }

    /**
     * 如果已添加host view，则删除
     * 
     * @param ac
     */
    private void removeHostView(Activity ac) {
        if (ac != null) {
            try {
                View decorView = ac.getWindow().getDecorView();
                if (!(decorView instanceof FrameLayout)) {
                    return;
                }
                
                FrameLayout hostView = (FrameLayout) decorView;
                
                if (hostView.getChildCount() > 0) {
                    ViewGroup host = findHostView(ac);
                    if (host != null) {
                        // Removes the host view and, with it, anything still inside it.
                        FeedbackUtil.removeFromParent(host);
                    }
                }
            } catch (Exception t) {
                LoggerFactory.getTraceLogger().warn("SCREEN_FEEDBACK", t);
            }
        }
    }
}
