/*
 * Hosts a web page, built by an H5Adapter, as a layer that floats over its parent's other views,
 * and decides when that layer becomes visible. loadConfig stores a copy of a Config and asks the
 * adapter to build the web view asynchronously. onViewCreated then places the web view inside a
 * PenetrateFrameLayout and registers this view as its JS listener. Showing needs both a page-side
 * request (show) and either auto-show, a forced call or onNativeReady, and the host activity must
 * be resumed. Page calls arrive through onJsApi and can hide, close, tune the config, or run
 * selector-based tasks that track, mirror or measure the parent's views. Each stage is timestamped
 * and logged through BehavorUtil, and close resets the per-config state.
 */
package com.alipay.android.phone.o2o.maya.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.maya.Config;
import com.alipay.android.phone.o2o.maya.H5Adapter;
import com.alipay.android.phone.o2o.maya.Selector;
import com.alipay.android.phone.o2o.maya.drawable.AvatarDrawable;
import com.alipay.android.phone.o2o.maya.util.BehavorUtil;
import com.alipay.mobile.nebula.util.H5NetworkUtil;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MayaView extends FrameLayout implements H5Adapter.JsListener, H5Adapter.ViewListener {
    Config mConfig;
    H5Adapter mAdapter;
    View mWebView;
    /**
     * Set from loadConfig's showImmediate; it lets a non-forced show display at once instead of
     * waiting for onNativeReady.
     */
    private boolean mAutoShow = false;
    /**
     * Set by onNativeReady. Together with mH5Ready it makes whichever of show and onNativeReady
     * arrives second be the one that displays the view.
     */
    private boolean mNativeReady = false;
    /**
     * Set whenever the page asks to be shown, even if that show is refused, and cleared by hide
     * and close. onNativeReady and onActivityResumed read it to replay a pending show.
     */
    private boolean mH5Ready = false;
    private boolean mHasShown = false;
    /**
     * Starts true; onActivityPaused and onActivityResumed change it only for the activity that is
     * this view's context.
     */
    private boolean mActivityResumed = true;
    /**
     * Long.MIN_VALUE means no load is pending. It is stamped when web view creation starts and
     * reset on display and on close, so isTimeout measures only the wait before the first display.
     */
    private long mLoadStartTime = Long.MIN_VALUE;
    /**
     * Used only as a field in the behaviour log events.
     */
    private String mMatchedUri;

    /**
     * Built lazily by selectViews from the parent and then kept, so selectors search the parent's
     * view tree rather than this view's children.
     */
    private Selector mSelector;
    /**
     * Created lazily by getOverlayLayout and inserted at child index 0, below the web view
     * container.
     */
    private MayaOverlay mOverlayLayout;
    /**
     * Null until addListener is called. close notifies every listener and then drops the whole
     * list, so listeners must register again after a close.
     */
    private List<Listener> mListeners;

    /**
     * Result keys used by every JS reply and task result.
     */
    private static final String KEY_SUCCESS = "success";
    private static final String KEY_MESSAGE = "message";

    /**
     * Load timeouts in milliseconds, chosen by isTimeout from the network class; for example,
     * Wi-Fi allows 5000.
     */
    private static final int TIMEOUT_WIFI = 1000 * 5;
    private static final int TIMEOUT_4G = 1000 * 10;
    private static final int TIMEOUT_3G = 1000 * 20;
    private static final int TIMEOUT_2G = 1000 * 30;

    /**
     * Holds the web view. Its modal threshold is kept in step with Config.modalThreshold by
     * loadConfig, updateConfig and maya_setModalThreshold.
     */
    private PenetrateFrameLayout mPenetrateFrameLayout;

    /**
     * Static, so every MayaView shares these scratch arrays; each use reads them back within the
     * same call.
     */
    private static final int[] TmpLocation = new int[2], TmpLocation2 = new int[2];

    public MayaView(Context context) {
        this(context, null);
    }

    public MayaView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MayaView(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
        // Focus lets this view receive the back key in onKeyDown and onKeyUp when closeOnBack is
        // set.
        setFocusable(true);
        setFocusableInTouchMode(true);

        // Added first, so it starts as child 0; once getOverlayLayout inserts the overlay at index
        // 0, this container sits above the overlay.
        mPenetrateFrameLayout = new PenetrateFrameLayout(context);
        addView(mPenetrateFrameLayout);
    }

    /**
     * Acts only when the view is visible, so listeners and adapter.onHidden fire once for each
     * visible period. mH5Ready is cleared in every case, so a later resume or native-ready signal
     * will not reshow the view. Always returns true.
     */
    public boolean hide() {
        O2OLog.getInstance().info("o2omaya", "MayaView: " + this.hashCode() + ", hide");
        mH5Ready = false;
        if (getVisibility() == View.VISIBLE) {
            setVisibility(View.INVISIBLE);
            if (mListeners != null) {
                for (Listener l : mListeners) {
                    l.onHidden(this);
                }
            }
            mAdapter.onHidden(mWebView);
        }
        return true;
    }

    /**
     * Records that the page wants to be shown, then displays only when the activity is resumed, a
     * web view exists and the view is not yet visible, and at least one of auto-show, forced or
     * native-ready holds. It returns true when it displays now or was already visible. For
     * example, maya_display with mAutoShow and mNativeReady both false returns false but leaves
     * mH5Ready set, so onNativeReady displays the view later.
     */
    public boolean show(boolean forced) {
        O2OLog.getInstance().info(
            "o2omaya",
            "MayaView: " + this.hashCode() + ", show, force: " + forced + ", mActivityResumed: "
                + mActivityResumed + ", mAutoShow: " + mAutoShow + ", mNativeReady: "
                + mNativeReady);
        mH5Ready = true;
        if (mActivityResumed && (mAutoShow || forced || mNativeReady)
            && mWebView != null && getVisibility() != View.VISIBLE) {
            // Raises this view above its siblings in the parent, so the layer covers them.
            bringToFront();
            setVisibility(View.VISIBLE);
            requestFocus();
            mHasShown = true;
            // Clearing the load start stops isTimeout from firing once the page is on screen.
            mLoadStartTime = Long.MIN_VALUE;

            mAdapter.onDisplayed(mWebView);

            // A negative stamp means this is the first display for the config, so MAYA_DISPLAYED
            // is logged once. It carries the delays since the page's display request and since the
            // config became valid, or 0 for a stage that was never stamped.
            if (mTime_DISPLAYED < 0) {
                mTime_DISPLAYED = System.currentTimeMillis();
                BehavorUtil.openPage(
                    "MAYA_DISPLAYED",
                    mConfig.objectId,
                    mConfig.url,
                    mMatchedUri,
                    mTime_DISPLAY > 0 ? (mTime_DISPLAYED - mTime_DISPLAY) : 0,
                    mTime_VALID > 0 ? (mTime_DISPLAYED - mTime_VALID) : 0);
            }

            if (mListeners != null) {
                for (Listener l : mListeners) {
                    l.onShown(this);
                }
            }
            return true;
        }
        return getVisibility() == View.VISIBLE;
    }

    /**
     * The overlay fills this view but is pushed down by the gap between the visible window frame's
     * top and this view's screen y. For example, a frame top of 72 with this view at y 0 gives a
     * topMargin of 72. It is inserted at index 0, beneath the web view container.
     */
    private MayaOverlay getOverlayLayout() {
        if (mOverlayLayout == null) {
            mOverlayLayout = new MayaOverlay(getContext());

            Rect rect = new Rect();
            this.getWindowVisibleDisplayFrame(rect);
            this.getLocationOnScreen(TmpLocation);
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
            lp.topMargin = rect.top - TmpLocation[1];
            this.addView(mOverlayLayout, 0, lp);
        }
        return mOverlayLayout;
    }

    /**
     * Tears down in a fixed order: detach from the parent, release the web view through the
     * adapter, log the close, clear overlays, notify listeners, then reset the config and
     * timestamps. onBack is true for page-requested closes. It only changes the logged event when
     * the view was never shown: MAYA_CLOSE_NO_NEED instead of MAYA_CLOSE_NOT_DISPLAYED. Always
     * returns true.
     */
    private boolean close(boolean onBack) {
        O2OLog.getInstance().info("o2omaya", "MayaView: " + this.hashCode() + ", close");
        ViewParent parent = this.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }

        if (mWebView != null) {
            mPenetrateFrameLayout.removeView(mWebView);

            if (mAdapter != null) {
                // The JS listener is cleared before destroy so the dying page cannot call back
                // into onJsApi. The closed notice goes out while the page is still mapped.
                mAdapter.onClosed(mWebView);
                mAdapter.setJsListener(mWebView, null);
                mAdapter.destroy(mWebView);
            }
            mWebView = null;
        }

        // Logged before mConfig is cleared, because the event needs objectId and url. The
        // durations are since display and since validity, or 0 when unset.
        if (mConfig != null) {
            long now = System.currentTimeMillis();
            BehavorUtil.openPage(
                hasShown() ? "MAYA_CLOSE" : (onBack ? "MAYA_CLOSE_NO_NEED"
                    : "MAYA_CLOSE_NOT_DISPLAYED"), mConfig.objectId, mConfig.url, mMatchedUri,
                mTime_DISPLAYED > 0 ? (now - mTime_DISPLAYED) : 0, mTime_VALID > 0 ? (now
                    - mTime_VALID) : 0);
        }

        mH5Ready = false;
        mAutoShow = false;
        mHasShown = false;

        // Drawable mode detaches each drawable from its view and clears its image. Overlay mode
        // removes the overlay's children but keeps the overlay itself.
        if (mViewOverlay) {
            if (mViewOverlayDrawables != null) {
                for (AvatarDrawable drawable : mViewOverlayDrawables) {
                    drawable.setView(null);
                    drawable.loadUrl(null);
                }
                mViewOverlayDrawables.clear();
            }
        } else {
            if (mOverlayLayout != null) {
                mOverlayLayout.removeAllViews();
            }
        }

        this.setVisibility(View.INVISIBLE);

        // Listeners run before mConfig is cleared, so getConfig still returns the closing config
        // inside onClose.
        if (mListeners != null) {
            for (Listener l : mListeners) {
                l.onClose(this);
            }
            mListeners = null;
        }

        // With mConfig null, a late onViewCreated closes at once, and loadConfig treats any next
        // config as new.
        mConfig = null;
        mLoadStartTime = Long.MIN_VALUE;

        // Resetting to Long.MIN_VALUE re-arms the one-time "< 0" log guards for the next config.
        mTime_DISPLAYED = Long.MIN_VALUE;
        mTime_DISPLAY = Long.MIN_VALUE;
        mTime_CREATE_SUCCESS = Long.MIN_VALUE;
        mTime_VALID = Long.MIN_VALUE;

        return true;
    }

    /**
     * Host-side and back-key close; when the view was never shown it is logged as
     * MAYA_CLOSE_NOT_DISPLAYED.
     */
    public boolean close() {
        return close(false);
    }

    public boolean hasShown() {
        return mHasShown;
    }

    public void setMatchedUri(String uri) {
        mMatchedUri = uri;
    }

    /**
     * Native side signals readiness. If the page has already asked to be shown and a web view
     * exists, the same display steps as show run here: bring to front, focus, mark shown, log
     * once, and notify listeners.
     */
    public void onNativeReady() {
        O2OLog.getInstance().info("o2omaya", "MayaView: " + this.hashCode() + ", onNativeReady");
        mNativeReady = true;
        if (mH5Ready && mWebView != null) {
            if (getVisibility() != View.VISIBLE) {
                this.bringToFront();
                this.setVisibility(View.VISIBLE);
                requestFocus();
                mHasShown = true;
                mLoadStartTime = Long.MIN_VALUE;

                mAdapter.onDisplayed(mWebView);

                // Same once-per-config MAYA_DISPLAYED log as in show.
                if (mTime_DISPLAYED < 0) {
                    mTime_DISPLAYED = System.currentTimeMillis();
                    BehavorUtil.openPage(
                        "MAYA_DISPLAYED",
                        mConfig.objectId,
                        mConfig.url,
                        mMatchedUri,
                        mTime_DISPLAY > 0 ? (mTime_DISPLAYED - mTime_DISPLAY) : 0,
                        mTime_VALID > 0 ? (mTime_DISPLAYED - mTime_VALID) : 0);
                }

                if (mListeners != null) {
                    for (Listener l : mListeners) {
                        l.onShown(this);
                    }
                }
            }
        }
    }

    /**
     * True only while a load is pending and has run longer than the limit for the current network.
     * A null or unknown network falls back to the 20000 ms 3G limit. For example, on
     * NETWORK_MOBILE_FAST a load started 12 s ago gives 12000 > 10000, so it returns true.
     */
    public boolean isTimeout() {
        if (mLoadStartTime != Long.MIN_VALUE) {
            long now = System.currentTimeMillis();
            H5NetworkUtil.Network nm = H5NetworkUtil.getInstance().getNetworkType();
            if (nm == null) {
                return now - mLoadStartTime > TIMEOUT_3G;
            } else {
                switch (nm) {
                    case NETWORK_WIFI:
                        return now - mLoadStartTime > TIMEOUT_WIFI;

                    case NETWORK_MOBILE_FAST:
                        return now - mLoadStartTime > TIMEOUT_4G;

                    case NETWORK_MOBILE_MIDDLE:
                        return now - mLoadStartTime > TIMEOUT_3G;

                    case NETWORK_MOBILE_SLOW:
                        return now - mLoadStartTime > TIMEOUT_2G;

                    default:
                        return now - mLoadStartTime > TIMEOUT_3G;
                }
            }
        }
        return false;
    }

    /**
     * True unless the config sets continuously; with no config it returns true.
     */
    public boolean shouldCloseOnStop() {
        return !(mConfig != null && mConfig.continuously);
    }

    public Config getConfig() {
        return mConfig;
    }

    /**
     * Duplicates are kept, so adding the same listener twice makes it receive each callback twice.
     */
    public void addListener(Listener listener) {
        if (mListeners == null) {
            mListeners = new ArrayList<>();
        }
        mListeners.add(listener);
    }

    /**
     * ArrayList.remove drops only the first matching entry.
     */
    public void removeListener(Listener listener) {
        if (mListeners != null) {
            mListeners.remove(listener);
        }
    }

    /**
     * Fills result only when it is non-null. An empty selector gives "Invalid arguments!", and no
     * match gives a message quoting the selector. Otherwise each match is mirrored in the overlay,
     * which is created if needed.
     */
    void mirrorView(OperationTask task, JSONObject result) {
        if (!TextUtils.isEmpty(task.selector)) {
            List<View> views = selectViews(task.selector);
            if (views != null && !views.isEmpty()) {
                MayaOverlay overlay = getOverlayLayout();
                for (View v : views) {
                    overlay.mirrorForView(v);
                }
                if (result != null) {
                    result.put(KEY_SUCCESS, true);
                }
            } else if (result != null) {
                result.put(KEY_SUCCESS, false);
                result.put(KEY_MESSAGE, "No view been found by selector: \"" + task.selector
                    + "\"");
            }
        } else if (result != null) {
            result.put(KEY_SUCCESS, false);
            result.put(KEY_MESSAGE, "Invalid arguments!");
        }
    }

    /**
     * With no overlay there is nothing to undo, so it reports success without running the
     * selector.
     */
    void unmirrorView(OperationTask task, JSONObject result) {
        if (!TextUtils.isEmpty(task.selector)) {
            if (mOverlayLayout != null) {
                List<View> views = selectViews(task.selector);
                if (views != null && !views.isEmpty()) {
                    for (View v : views) {
                        mOverlayLayout.unmirrorForView(v);
                    }
                    if (result != null) {
                        result.put(KEY_SUCCESS, true);
                    }
                } else if (result != null) {
                    result.put(KEY_SUCCESS, false);
                    result.put(KEY_MESSAGE, "No view been found by selector: \"" + task.selector
                        + "\"");
                }
            } else if (result != null) {
                result.put(KEY_SUCCESS, true);
            }
        } else if (result != null) {
            result.put(KEY_SUCCESS, false);
            result.put(KEY_MESSAGE, "Invalid arguments!");
        }
    }

    /**
     * Filled only in drawable mode, where AvatarDrawable instances are attached to the target
     * views instead of adding overlay children; untrackView and close release them.
     */
    private List<AvatarDrawable> mViewOverlayDrawables;
    /**
     * Chooses between drawable mode and overlay mode for trackView, untrackView and the cleanup in
     * close.
     */
    private boolean mViewOverlay = false;

    /**
     * Needs a selector, an operation with params and a non-empty imageUrl; otherwise it reports
     * invalid arguments. Each matched view gets the image either as an attached drawable or as an
     * overlay item. Overlay items also get the click listener built below.
     */
    void trackView(OperationTask task, JSONObject result) {
        if (!TextUtils.isEmpty(task.selector) && task.operation != null
            && task.operation.params != null
            && !TextUtils.isEmpty(task.operation.params.imageUrl)) {
            List<View> views = selectViews(task.selector);
            if (views != null && !views.isEmpty()) {
                String url = task.operation.params.imageUrl;
                // Can be null when contentMode is missing or not one of the known strings.
                ImageView.ScaleType scaleType = task.operation.getScaleType();
                float modalThreshold = task.operation.modalThreshold;

                // Built once and shared by every click listener of this task, so all of the task's
                // tracked views report the same groupId and the event name "clicked".
                final JSONObject eventParams = new JSONObject();
                if (!TextUtils.isEmpty(task.groupId)) {
                    eventParams.put("groupId", task.groupId);
                }
                eventParams.put("eventName", "clicked");

                OnClickListener onClickListener = new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // mWebView is read when the click happens, not when tracking starts, so
                        // the event goes to whichever web view is current.
                        mAdapter.sendToWeb(mWebView, "Maya.Task.Event", eventParams, null);
                    }
                };

                if (mViewOverlay) {
                    if (mViewOverlayDrawables == null) {
                        mViewOverlayDrawables = new ArrayList<>();
                    }

                    for (View v : views) {
                        AvatarDrawable drawable = new AvatarDrawable(modalThreshold);
                        drawable.setView(v);
                        drawable.setScaleType(scaleType);
                        drawable.loadUrl(url);
                        mViewOverlayDrawables.add(drawable);
                    }
                } else {
                    MayaOverlay overlay = getOverlayLayout();
                    for (View v : views) {
                        overlay
                            .trackForView(v, url, scaleType, modalThreshold, onClickListener);
                    }
                }

                if (result != null) {
                    result.put(KEY_SUCCESS, true);
                }
            } else if (result != null) {
                result.put(KEY_SUCCESS, false);
                result.put(KEY_MESSAGE, "No view been found by selector: \"" + task.selector
                    + "\"");
            }
        } else if (result != null) {
            result.put(KEY_SUCCESS, false);
            result.put(KEY_MESSAGE, "Invalid arguments!");
        }
    }

    /**
     * Removes the tracking from every matched view. When nothing has been tracked yet (no drawable
     * list, or no overlay), it reports success without running the selector. Only an empty
     * selector gets the distinct "no view has been tracked" message.
     */
    void untrackView(OperationTask task, JSONObject result) {
        if (!TextUtils.isEmpty(task.selector)) {
            if (mViewOverlay) {
                if (mViewOverlayDrawables != null) {
                    List<View> views = selectViews(task.selector);
                    if (views != null && !views.isEmpty()) {
                        for (View v : views) {
                            // Removing through the iterator lets entries be dropped during the
                            // scan without a ConcurrentModificationException; all drawables
                            // attached to the same view are removed.
                            Iterator<AvatarDrawable> it = mViewOverlayDrawables.iterator();
                            while (it.hasNext()) {
                                AvatarDrawable drawable = it.next();
                                if (drawable.getView() == v) {
                                    drawable.setView(null);
                                    drawable.loadUrl(null);
                                    it.remove();
                                }
                            }
                        }
                        if (result != null) {
                            result.put(KEY_SUCCESS, true);
                        }
                    } else if (result != null) {
                        result.put(KEY_SUCCESS, false);
                        result.put(KEY_MESSAGE, "No view been found by selector: \""
                            + task.selector + "\"");
                    }
                } else if (result != null) {
                    result.put(KEY_SUCCESS, true);
                }
            } else if (mOverlayLayout != null) {
                List<View> views = selectViews(task.selector);
                if (views != null && !views.isEmpty()) {
                    for (View v : views) {
                        mOverlayLayout.untrackForView(v);
                    }
                    if (result != null) {
                        result.put(KEY_SUCCESS, true);
                    }
                } else if (result != null) {
                    result.put(KEY_SUCCESS, false);
                    result.put(KEY_MESSAGE, "No view been found by selector: \"" + task.selector
                        + "\"");
                }
            } else if (result != null) {
                result.put(KEY_SUCCESS, true);
            }
        } else if (result != null) {
            result.put(KEY_SUCCESS, false);
            result.put(KEY_MESSAGE, "Invalid arguments or no view has been tracked.");
        }
    }

    void mayaTrackView(OperationTask task, JSONObject result) {
    }

    void mayaUntrackView(OperationTask task, JSONObject result) {
    }

    /**
     * Converts each entry of args.params into an OperationTask and runs it. In sync mode, each
     * task result is collected in order under "results", with an empty object for an entry that
     * fails to convert. In async mode, each result is sent to the page as an event named after the
     * operation; unknown operations return no name and send nothing. Overall success only means
     * the list was non-empty.
     */
    private void operateViews(boolean sync, JSONObject args, JSONObject result) {
        JSONArray params = args == null ? null : args.getJSONArray("params");
        if (params != null && !params.isEmpty()) {
            JSONArray taskResults = null;
            if (sync) {
                taskResults = new JSONArray();
            }

            for (int i = 0; i < params.size(); i++) {
                JSONObject param = params.getJSONObject(i);
                OperationTask oper = JSON.toJavaObject(param, OperationTask.class);
                if (oper != null) {
                    JSONObject taskResult = new JSONObject();
                    // groupId goes in first, so the page can match each result or event to its
                    // task even when the task fails.
                    taskResult.put("groupId", oper.groupId);
                    String eventName = executeOperationTask(oper, taskResult);
                    if (taskResults != null) {
                        taskResults.add(taskResult);
                    } else if (!TextUtils.isEmpty(eventName)) {
                        mAdapter.sendToWeb(mWebView, eventName, taskResult, null);
                    }
                } else if (taskResults != null) {
                    taskResults.add(new JSONObject());
                }
            }

            if (taskResults != null) {
                result.put("results", taskResults);
            }
            result.put(KEY_SUCCESS, true);
        } else {
            result.put(KEY_SUCCESS, false);
            result.put(KEY_MESSAGE, "Empty parmas.");
        }
    }

    /**
     * Returns null while the view has no ViewGroup parent. Once built, the Selector is kept and
     * reused for later calls.
     */
    private List<View> selectViews(String selector) {
        if (mSelector == null) {
            ViewParent parent = getParent();
            if (parent instanceof ViewGroup) {
                mSelector = new Selector((ViewGroup) parent);
            }
        }

        return mSelector != null ? mSelector.select(selector) : null;
    }

    /**
     * Dispatches on operationName and returns the event name used for async reporting. A null
     * task, or an unknown name, returns null; an unknown name also writes an error into result.
     */
    private String executeOperationTask(OperationTask task, JSONObject result) {
        if (task != null) {
            if ("track".equals(task.operationName)) {
                trackView(task, result);
                return "Maya.Task.Track";

            } else if ("untrack".equals(task.operationName)) {
                untrackView(task, result);
                return "Maya.Task.Untrack";

            } else if ("mirror".equals(task.operationName)) {
                mirrorView(task, result);
                return "Maya.Task.Mirror";

            } else if ("unmirror".equals(task.operationName)) {
                unmirrorView(task, result);
                return "Maya.Task.Unmirror";

            } else if ("info".equals(task.operationName)) {
                infoView(task, result);
                return "Maya.Task.Info";

            } else if ("mayaTrack".equals(task.operationName)) {
                mayaTrackView(task, result);
                return "Maya.Task.MayaTrack";

            } else if ("mayaUntrack".equals(task.operationName)) {
                mayaUntrackView(task, result);
                return "Maya.Task.MayaUntrack";

            } else if (result != null) {
                result.put(KEY_SUCCESS, false);
                result.put(KEY_MESSAGE, "Unknown operationName: "
                    + (task.operationName == null ? "null" : task.operationName));
            }
        }

        return null;
    }

    /**
     * Reports each match's position relative to this view's screen position, plus its size. For
     * example, this view at screen (0, 72) and a match at (40, 272) sized 100x50 gives x 40, y
     * 200, width 100, height 50. Does nothing when result is null.
     */
    void infoView(OperationTask task, JSONObject result) {
        if (result != null) {
            if (TextUtils.isEmpty(task.selector)) {
                result.put(KEY_SUCCESS, false);
                result.put(KEY_MESSAGE, "Invalid arguments!");
            } else {
                List<View> views = selectViews(task.selector);
                if (views != null && !views.isEmpty()) {
                    JSONArray datas = new JSONArray();
                    // This view's own screen position is read once and then reused as the origin
                    // for every match.
                    this.getLocationOnScreen(TmpLocation);
                    for (View v : views) {
                        v.getLocationOnScreen(TmpLocation2);
                        JSONObject data = new JSONObject();
                        data.put("x", TmpLocation2[0] - TmpLocation[0]);
                        data.put("y", TmpLocation2[1] - TmpLocation[1]);
                        data.put("width", v.getWidth());
                        data.put("height", v.getHeight());
                        datas.add(data);
                    }
                    result.put(KEY_SUCCESS, true);
                    result.put("datas", datas);

                } else {
                    result.put(KEY_SUCCESS, false);
                    result.put(KEY_MESSAGE, "No view been found by selector: \"" + task.selector
                        + "\"");
                }
            }
        }
    }

    /**
     * Reads overrides from the url's "maya" query parameter, parsed as a JSON object. For example,
     * ?maya={"closeOnBack":true} turns closeOnBack on. Does nothing when no config is loaded or
     * the parameter is empty.
     */
    private void updateConfig(String url) {
        if (mConfig != null) {
            Uri uri = Uri.parse(url);
            String maya = uri.getQueryParameter("maya");
            if (!TextUtils.isEmpty(maya)) {
                JSONObject object = JSONObject.parseObject(maya);
                if (object != null) {
                    updateConfig(object);
                }
            }
        }
    }

    /**
     * Applies only the keys present, so absent keys keep their current values; modalThreshold is
     * also pushed to the penetrate layout.
     */
    private void updateConfig(JSONObject config) {
        if (mConfig != null && config != null) {
            Float modalThreshold = config.getFloat("modalThreshold");
            if (modalThreshold != null) {
                mConfig.modalThreshold = modalThreshold;
                mPenetrateFrameLayout.setModalThreshold(modalThreshold);
            }

            Boolean continuously = config.getBoolean("continuously");
            if (continuously != null) {
                mConfig.continuously = continuously;
            }

            Boolean closeOnBack = config.getBoolean("closeOnBack");
            if (closeOnBack != null) {
                mConfig.closeOnBack = closeOnBack;
            }
        }
    }

    /**
     * Entry point for calls from the page, always returning a new result object. Unknown methods
     * get success false. maya_display asks for a normal show, while O2O_POP_SHOW forces one.
     * maya_close and O2O_POP_CLOSE both close with onBack true. A postO2ONotification with any
     * other name returns an object without a success key.
     */
    @Override
    public JSONObject onJsApi(String method, final JSONObject params) {
        O2OLog.getInstance().info(
            "o2omaya",
            "MayaView: " + this.hashCode() + ", onJsApi method: " + method + ", params: "
                + (params == null ? "null" : params));
        JSONObject result = new JSONObject();
        if ("maya_display".equals(method)) {
            // MAYA_H5_DISPLAY is logged once per config, with the delays since web view creation
            // and since validity, or 0 when those stages were never stamped.
            if (mTime_DISPLAY < 0) {
                mTime_DISPLAY = System.currentTimeMillis();
                BehavorUtil.openPage(
                    "MAYA_H5_DISPLAY",
                    mConfig.objectId,
                    mConfig.url,
                    mMatchedUri,
                    mTime_CREATE_SUCCESS > 0 ? (mTime_DISPLAY - mTime_CREATE_SUCCESS) : 0,
                    mTime_VALID > 0 ? (mTime_DISPLAY - mTime_VALID) : 0);
            }
            result.put(KEY_SUCCESS, show(false));
        } else if ("maya_hide".equals(method)) {
            result.put(KEY_SUCCESS, hide());
        } else if ("maya_close".equals(method)) {
            result.put(KEY_SUCCESS, close(true));
        } else if ("maya_embedded".equals(method)) {
            result.put(KEY_SUCCESS, true);
        } else if ("maya_setModalThreshold".equals(method)) {
            // A missing value gives success false and leaves the threshold unchanged.
            Float modalThreshold = params == null ? null : params.getFloat("modalThreshold");
            if (modalThreshold == null) {
                result.put(KEY_SUCCESS, false);
            } else {
                if (mConfig != null) {
                    mConfig.modalThreshold = modalThreshold;
                }
                // The layout is updated even when no config is loaded.
                mPenetrateFrameLayout.setModalThreshold(modalThreshold);
                result.put(KEY_SUCCESS, true);
            }
        } else if ("maya_updateConfig".equals(method)) {
            if (mConfig == null) {
                result.put(KEY_SUCCESS, false);
            } else {
                updateConfig(params);
                result.put(KEY_SUCCESS, true);
            }
        } else if ("maya_syncOperateViews".equals(method)) {
            // Sync mode returns the per-task results in this reply; the async form below sends
            // them as separate events.
            operateViews(true, params, result);
        } else if ("maya_operateViews".equals(method)) {
            operateViews(false, params, result);
        } else if ("postO2ONotification".equals(method)) {
            String name = params == null ? null : params.getString("name");
            if ("O2O_POP_SHOW".equals(name)) {
                // Same once-per-config log as maya_display, but the show that follows is forced.
                if (mTime_DISPLAY < 0) {
                    mTime_DISPLAY = System.currentTimeMillis();
                    BehavorUtil.openPage(
                        "MAYA_H5_DISPLAY",
                        mConfig.objectId,
                        mConfig.url,
                        mMatchedUri,
                        mTime_CREATE_SUCCESS > 0 ? (mTime_DISPLAY - mTime_CREATE_SUCCESS) : 0,
                        mTime_VALID > 0 ? (mTime_DISPLAY - mTime_VALID) : 0);
                }

                result.put(KEY_SUCCESS, show(true));
            } else if ("O2O_POP_CLOSE".equals(name)) {
                result.put(KEY_SUCCESS, close(true));
            }
        } else {
            result.put(KEY_SUCCESS, false);
        }

        O2OLog.getInstance().info("o2omaya", "onJsApi result: " + result);
        return result;
    }

    /**
     * A config equal to the current one is ignored, so repeated calls do not recreate the web
     * view. Otherwise it stores config.clone(), or the object itself when clone throws, and then
     * applies url overrides and the threshold. It logs MAYA_VALID once and starts async creation
     * when an adapter is already set; otherwise setH5Adapter starts it later. A null config only
     * clears mConfig, and a web view delivered afterwards is closed in onViewCreated.
     */
    public void loadConfig(Config config, boolean showImmediate) {
        O2OLog.getInstance().info(
            "o2omaya",
            "MayaView: " + this.hashCode() + ", loadConfig, config: "
                + (config == null ? "null" : JSON.toJSONString(config)));
        if (mConfig == null || !mConfig.equals(config)) {
            mAutoShow = showImmediate;
            mHasShown = false;
            if (config == null) {
                mConfig = null;

            } else {
                try {
                    mConfig = config.clone();
                } catch (CloneNotSupportedException e) {
                    mConfig = config;
                }
            }

            if (mConfig != null && !TextUtils.isEmpty(mConfig.url)) {
                updateConfig(mConfig.url);

                mPenetrateFrameLayout.setModalThreshold(mConfig.modalThreshold);

                if (mTime_VALID < 0) {
                    mTime_VALID = System.currentTimeMillis();
                    BehavorUtil.openPage("MAYA_VALID", mConfig.objectId, mConfig.url, mMatchedUri);
                }

                if (mAdapter != null) {
                    // Requires this view's context to be an Activity; the cast fails otherwise.
                    mAdapter.createWebViewAsync((Activity) getContext(), mConfig.url, this);
                    mLoadStartTime = System.currentTimeMillis();
                }
            }
        }
    }

    /**
     * The adapter can be set only while none is held; any call after a non-null adapter is set
     * throws, even with the same adapter. If a config with a url is already loaded, creation
     * starts here, which covers loadConfig having run first.
     */
    public void setH5Adapter(H5Adapter adapter) {
        O2OLog.getInstance().info(
            "o2omaya",
            "MayaView: " + this.hashCode() + ", setH5Adapter, adapter: "
                + (adapter == null ? "null" : adapter));
        if (mAdapter != null) {
            throw new IllegalStateException("H5Adapter can not be changed.");
        }

        mAdapter = adapter;
        if (mAdapter != null && mConfig != null && !TextUtils.isEmpty(mConfig.url)) {
            mAdapter.createWebViewAsync((Activity) getContext(), mConfig.url, this);
            mLoadStartTime = System.currentTimeMillis();
        }
    }

    /**
     * Stage stamps in milliseconds, with Long.MIN_VALUE meaning not reached. VALID is set by
     * loadConfig, CREATE_SUCCESS by onViewCreated, DISPLAY by the page's display request, and
     * DISPLAYED when the view is actually shown. Each logged event reports its gap to earlier
     * stages.
     */
    private long mTime_VALID = Long.MIN_VALUE, mTime_CREATE_SUCCESS = Long.MIN_VALUE,
            mTime_DISPLAY = Long.MIN_VALUE, mTime_DISPLAYED = Long.MIN_VALUE;

    /**
     * Adapter callback after async creation. If the config was cleared meanwhile, the view is kept
     * only so close can destroy it through the adapter. Otherwise any previous web view is
     * destroyed first, and the new one is attached and made the JS target. A null view logs
     * MAYA_CREATE_ERROR and closes.
     */
    @Override
    public void onViewCreated(View view) {
        O2OLog.getInstance().info(
            "o2omaya",
            "MayaView onViewCreated, view: " + (view == null ? "null" : view) + ", mConfig: "
                + (mConfig == null ? "null" : JSON.toJSONString(mConfig)));
        if (mConfig == null) {
            mWebView = view;
            O2OLog.getInstance().warn(
                "o2omaya",
                "MayaView onViewCreated, view: " + (view == null ? "null" : view)
                    + ", mConfig: null, close MayaView.");
            close();

        } else {
            // Keeps a single web view when creation has been requested more than once.
            if (mWebView != null) {
                mPenetrateFrameLayout.removeView(mWebView);
                if (mAdapter != null) {
                    mAdapter.setJsListener(mWebView, null);
                    mAdapter.destroy(mWebView);
                }
                mWebView = null;
            }

            mWebView = view;

            long now = System.currentTimeMillis();

            if (mWebView != null) {
                mTime_CREATE_SUCCESS = now;
                // Both duration slots carry the same gap since the config became valid.
                BehavorUtil.openPage("MAYA_CREATE_SUCCESS", mConfig.objectId, mConfig.url,
                    mMatchedUri, mTime_VALID > 0 ? (now - mTime_VALID) : 0, mTime_VALID > 0
                        ? (now - mTime_VALID) : 0);
                mPenetrateFrameLayout.addView(mWebView);

                // Moving focus to the web view triggers requestChildFocus, which installs the
                // back-key listener on it.
                mWebView.requestFocus();

                if (mAdapter != null) {
                    mAdapter.setJsListener(mWebView, this);
                }

            } else {
                BehavorUtil.openPage("MAYA_CREATE_ERROR", mConfig.objectId, mConfig.url,
                    mMatchedUri, mTime_VALID > 0 ? (now - mTime_VALID) : 0, mTime_VALID > 0
                        ? (now - mTime_VALID) : 0);
                O2OLog.getInstance().warn(
                    "o2omaya",
                    "MayaView onViewCreated, view: null, mConfig:"
                        + (mConfig == null ? "null" : JSON.toJSONString(mConfig))
                        + ", close MayaView.");
                close();
            }
        }
    }

    /**
     * Reached from onKeyUp on a tracked back release; closes with onBack false.
     */
    protected void onBackPressed() {
        close();
    }

    /**
     * Installed on whichever descendant gains focus, so back presses handled there still reach
     * this view. When closeOnBack holds, the event is dispatched to this view's onKeyDown and
     * onKeyUp using its dispatcher state. Otherwise it returns false and the focused view handles
     * the key normally.
     */
    private final OnKeyListener mOnKeyListener = new OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            return keyCode == KeyEvent.KEYCODE_BACK
                && (mConfig != null && mConfig.closeOnBack) ? event.dispatch(MayaView.this,
                MayaView.this.getKeyDispatcherState(), this) : false;
        }
    };

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);

        // Each newly focused descendant gets the back-key listener.
        if (focused != null) {
            focused.setOnKeyListener(mOnKeyListener);
        }
    }

    @Override
    public void clearChildFocus(View child) {
        super.clearChildFocus(child);

        // Removes the listener from the direct child that is losing focus.
        if (child != null) {
            child.setOnKeyListener(null);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // startTracking marks the press so that onKeyUp sees isTracking; returning true claims the
        // event.
        if (keyCode == KeyEvent.KEYCODE_BACK && (mConfig != null && mConfig.closeOnBack)) {
            event.startTracking();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Closes only on a tracked release that was not canceled.
        if (keyCode == KeyEvent.KEYCODE_BACK && (mConfig != null && mConfig.closeOnBack)
            && event.isTracking() && !event.isCanceled()) {
            onBackPressed();
            return true;
        }

        return super.onKeyUp(keyCode, event);
    }

    /**
     * Acts only for the activity that is this view's context, and only on a paused-to-resumed
     * change. It replays a show the page asked for while paused, which still needs auto-show or
     * native-ready to display.
     */
    public void onActivityResumed(Activity activity) {
        if (activity == getContext() && !mActivityResumed) {
            mActivityResumed = true;
            if (mH5Ready) {
                show(false);
            }
        }
    }

    /**
     * Pauses of other activities are ignored.
     */
    public void onActivityPaused(Activity activity) {
        if (activity == getContext()) {
            mActivityResumed = false;
        }
    }

    /**
     * Touches that reach this view itself go to the overlay. With no overlay it returns false, so
     * the touches are not consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mOverlayLayout != null ? mOverlayLayout.dispatchTouchEvent(event) : false;
    }

    /**
     * Visibility callbacks. onClose fires once per close, after which the listener list is
     * dropped.
     */
    public interface Listener {

        void onClose(MayaView view);

        void onHidden(MayaView view);

        void onShown(MayaView view);

    }

    /**
     * Shape of one entry in a JS params array, filled by fastjson from the page's JSON by field
     * name.
     */
    public static class OperationTask {
        public String groupId;
        public Operation operation;
        public String operationName;
        public String selector;

        public static class Operation {
            /**
             * Passed to the drawable or overlay item that shows the tracked image.
             */
            public float modalThreshold;
            public Params params;
            public String type;

            /**
             * Maps the page's content-mode strings to ImageView scale types; any other value,
             * including null, gives null.
             */
            private static ImageView.ScaleType getScaleType(String contentMode) {
                ImageView.ScaleType scaleType = null;
                if ("scale-aspect-fill".equals(contentMode)) {
                    scaleType = ImageView.ScaleType.CENTER_CROP;

                } else if ("scale-aspect-fit".equals(contentMode)) {
                    scaleType = ImageView.ScaleType.FIT_CENTER;

                } else if ("scale-to-fill".equals(contentMode)) {
                    scaleType = ImageView.ScaleType.FIT_XY;

                } else if ("center".equals(contentMode)) {
                    scaleType = ImageView.ScaleType.CENTER;
                }
                return scaleType;
            }

            /**
             * Dereferences params, which trackView checks for null before calling.
             */
            ImageView.ScaleType getScaleType() {
                return getScaleType(params.contentMode);
            }

            /**
             * imageUrl is required by track; contentMode chooses the scale type.
             */
            public static class Params {
                public String contentMode;
                public String imageUrl;
            }
        }
    }

}
