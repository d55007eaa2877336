/*
 * Shows a floating back button over pages that were opened from an outside source, and sends the
 * user back to that source when tapped. The source name, id and callback scheme are read from the
 * Bundle given to doStartApp, or else from a nested Bundle in a resumed activity's intent extras;
 * either read sets the enabled flag. On each base-activity onResume, the "buoyshow_android"
 * whitelist is loaded into FloatDataController. The button is added as an overlay window only when
 * the activity is listed under the source id. onPause removes the window. onBackPressed on the
 * launch activity, or resuming an unlisted page, clears all source state. In FloatGestureListener,
 * a tap fires the callback scheme and a vertical drag moves the window.
 */
package com.alipay.mobile.aspect.advice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.aspect.Advice;
import com.alipay.mobile.base.commonbiz.R;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ActivityApplication;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 悬浮返回按钮方案
 *
 */
public class FloatSchemeAdvice implements Advice {
    /**
     * 已启用标志
     */
    boolean enabled = true;

    /**
     * 来源组件
     */
    private String launchActivity;

    /**
     * 当前组件
     */
    String activityName;

    /**
     * 来源唯一标识
     */
    String sourceId;

    /**
     * 回退Scheme
     */
    String callback;

    /**
     * 来源标题
     */
    String sourceName;
    //屏幕宽度
    private int screenWidth;
    //浮标尺寸
    int floatButtonSize;
    //屏幕高度
    int screenHeight;
    //浮标距顶部高度
    int topOffset;
    //浮标布局参数
    WindowManager.LayoutParams layoutParams;
    //浮标view
    View floatView;
    //浮标文字
    private TextView backTextView;
    //系统窗口管理器
    WindowManager windowManager;
    //上下文
    Context context;
    /**
     * Created once, when the button is first prepared, with a FloatGestureListener. reset does not
     * clear it, so it outlives a source session.
     */
    GestureDetector gestureDetector;

    @Override
    public void onCallBefore(String pointcut, Object target, Object[] params) {

    }

    @Override
    public void onCallAfter(String pointcut, Object target, Object[] params) {

    }

    @Override
    public Pair onCallAround(String pointcut, Object target, Object[] params) {
        return null;
    }

    /**
     * Dispatches on the exact pointcut signature string. A signature with any other spelling
     * matches no branch, and the call does nothing.
     */
    @SuppressWarnings({
            "unchecked", "rawtypes"
    })
    @Override
    public void onExecutionBefore(String pointcut, Object target, Object[] params) {
        try {
            if ("void com.alipay.mobile.core.impl.MicroApplicationContextImpl.doStartApp(String, String, Bundle)".equals(pointcut)) {
                // Every Bundle argument is tried. A later Bundle that holds valid source data
                // overwrites the fields read from an earlier one.
                for (Object param : params) {
                    if (param instanceof Bundle) {
                        Bundle bundle = (Bundle) param;
                        if (readSourceParams(bundle)) {
                            this.enabled = true;
                        }
                    }
                }
                return;
            }

            // Every branch below needs an Activity target; other targets are ignored.
            if (!(target instanceof Activity)) {
                return;
            }
            Activity activity = (Activity) target;
            // The onCreate and onNewIntent pointcuts of both base classes are matched but do
            // nothing.
            if ("void com.alipay.mobile.framework.app.ui.BaseActivity.onCreate(Bundle)".equals(pointcut)) {

                return;
            }
            if ("void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.onCreate(Bundle)".equals(pointcut)) {
                return;
            }
            if ("void com.alipay.mobile.framework.app.ui.BaseActivity.onNewIntent(Intent)".equals(pointcut)) {
                return;
            }
            if ("void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.onNewIntent(Intent)".equals(pointcut)) {
                return;
            }
            // Activity 的 onResume() 生命周期
            if ("void com.alipay.mobile.framework.app.ui.BaseActivity.onResume()".equals(pointcut)
                    || "void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.onResume()".equals(pointcut)) {
                // 未启用时，从当前Activity的启动参数中查找来源参数
                if (!this.enabled && activity != null) {
                    // This fallback runs only when no source is active. Only extras whose values
                    // are themselves Bundles are checked. A match also records this activity as
                    // the launch activity.
                    Intent intent = activity.getIntent();
                    if (null == intent) {
                        return;
                    }
                    Bundle bundle = intent.getExtras();
                    if (null == bundle) {
                        return;
                    }
                    Set<String> keys = bundle.keySet();
                    if (null == keys) {
                        return;
                    }
                    Iterator<String> iterator = keys.iterator();
                    while (iterator.hasNext()) {
                        Object obj = null;
                        String key = iterator.next();
                        try {
                            obj = bundle.get(key);
                            if (null == obj) {
                                continue;
                            }

                            if (obj instanceof Bundle) {
                                if (readSourceParams((Bundle) obj)) {
                                    this.launchActivity = activity.getClass().getName();
                                    this.enabled = true;
                                }
                            }
                        } catch (Exception e) {
                            // An exception on any key turns the flag off, even if an earlier key
                            // had just enabled it.
                            this.enabled = false;
                        }
                    }
                }

                if (!this.enabled) {
                    return;
                }

                if (!this.enabled) {
                    return;
                }

                // The application context is fetched again after reset clears it.
                if (null == this.context) {
                    this.context = AlipayApplication.getInstance().getMicroApplicationContext().getApplicationContext();
                }

                try {
                    DisplayMetrics dm = this.context.getResources().getDisplayMetrics();
                    // Metrics are taken once and kept, because reset does not clear them. For
                    // example, a 1080x1920 screen at density 3.0 gives a button size of 75 px and
                    // a top offset of 1920/6 = 320 px.
                    if (this.screenWidth == 0 || this.floatButtonSize == 0 || this.screenHeight == 0) {
                        this.screenWidth = dm.widthPixels;
                        this.floatButtonSize = (int) (25.0f * dm.density);
                        this.screenHeight = dm.heightPixels;

                        this.topOffset = screenHeight / 6;
                    }
                } catch (Exception e) {
                    LoggerFactory.getTraceLogger().error("FloatSchemeAdvice",
                            "initPixels Exception : " + e.getMessage());
                }

                //读取来源页面白名单配置
                FloatDataController controller = FloatDataController.getInstance();
                try {
                    MicroApplicationContext microContext = AlipayApplication.getInstance().getMicroApplicationContext();
                    // The config is parsed again on every resume. It is expected to be a JSON
                    // object that maps a source id to a list of activity class names. A non-object
                    // value fails the Map cast and is logged, which leaves the previous config in
                    // place.
                    String config = ((ConfigService) microContext.findServiceByInterface(ConfigService.class.getName()))
                            .getConfig("buoyshow_android");
                    if (!TextUtils.isEmpty(config)) {
                        controller.config = (Map) JSON.parse(config);
                    }
                } catch (Exception e) {
                    LoggerFactory.getTraceLogger().error(controller.tag, e.getMessage());
                }

                if (!this.enabled) {
                    return;
                }

                //当前Activity在来源页面白名单中？
                String id = this.sourceId;
                String currentActivity = activity.getClass().getName();
                boolean isCurrentActivityInWhitelist = false;
                // With config {"s1":["a.B"]}, the button shows only when sourceId is "s1" and the
                // resumed activity's class name is "a.B". An empty sourceId never matches.
                if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(currentActivity)
                        && null != controller.config && controller.config.containsKey(id)) {
                    if (controller.config.containsKey(id)) {
                        controller.pageActivities = (List) controller.config.get(id);
                        if (null != controller.pageActivities) {
                            if (controller.pageActivities.contains(currentActivity)) {
                                isCurrentActivityInWhitelist = true;
                            }
                        }
                    }
                }

                // Resuming an unlisted page ends the session. enabled becomes false, so a later
                // resume must find source data in its intent extras again.
                if (!isCurrentActivityInWhitelist) {
                    this.removeFloatView();
                    this.reset();
                    return;
                }

                if (!this.enabled) {
                    return;
                }

                // Only the first shown activity becomes the launch activity. onBackPressed on that
                // activity ends the session.
                if (TextUtils.isEmpty(this.launchActivity)) {
                    this.launchActivity = activity.getClass().getName();
                }

                if (null != activity) {
                    this.activityName = activity.getClass().getName();
                }

                //初始化手势
                if (null == gestureDetector) {
                    gestureDetector = new GestureDetector(context, new FloatGestureListener());
                }
                //浮标布局参数
                if (null == layoutParams) {
                    // Built once per session. Left gravity with x = 0 pins the button to the left
                    // edge, and y is set from topOffset just before each add. FLAG_NOT_FOCUSABLE
                    // lets key input go on to the activity below.
                    layoutParams = new WindowManager.LayoutParams();
                    layoutParams.gravity = Gravity.LEFT;
                    //x轴偏移量
                    layoutParams.x = 0;
                    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                    layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
                    layoutParams.format = PixelFormat.TRANSLUCENT;
                    // The window type depends on the API level: TYPE_TOAST from KITKAT (19) up,
                    // TYPE_SYSTEM_ALERT below it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//API19及以上
                        layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
                    } else {//19以下
                        layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
                    }
                }
                // The view is inflated again after removeFloatView clears it, so each resume that
                // follows a pause adds a fresh view.
                if (null == this.floatView || null == backTextView) {
                    floatView = LayoutInflater.from(activity).inflate(R.layout.lay_float_btn, null);
                    floatView.setOnTouchListener(new FloatSchemeTouchListener(this));
                    backTextView = (TextView) floatView.findViewById(R.id.tv_back);
                }

                if (null == windowManager) {
                    windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
                }
                // The window is added, and an openPage behaviour with the activity name and source
                // id is logged, only when there is a source name to show as the label.
                if (!TextUtils.isEmpty(this.sourceName)) {
                    backTextView.setText(this.sourceName);
                    this.layoutParams.y = this.topOffset;
                    Behavor behavor = new Behavor();
                    behavor.setSeedID("floatOpenPage");
                    behavor.setParam1(activity.getClass().getName());
                    behavor.setParam2(this.sourceId);
                    LoggerFactory.getBehavorLogger().openPage(behavor);
                    windowManager.addView(floatView, layoutParams);
                }
                return;
            }

            if ("void com.alipay.mobile.framework.app.ui.BaseActivity.onPause()".equals(pointcut)
                    || "void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.onPause()".equals(pointcut)) {
                // Only the window goes; the source state stays, so the next listed onResume adds
                // the button again.
                this.removeFloatView();
                return;
            }

            if ("void com.alipay.mobile.framework.app.ui.BaseActivity.onBackPressed()".equals(pointcut)
                    || "void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.onBackPressed()".equals(pointcut)) {
                // 在启用状态且当前组件就是来源组件，则清空启用状态和浮标view
                if (this.enabled) {
                    if (!TextUtils.isEmpty(this.launchActivity)) {
                        // Matching is by class name, so any instance of the launch activity's
                        // class ends the session.
                        if (this.launchActivity.equals(target.getClass().getName())) {
                            this.enabled = false;
                            this.removeFloatView();
                            this.reset();
                        }
                    }
                }
                return;
            }

        } catch (Exception e) {
            // Any exception from the branches above is logged here and does not leave this method.
            LoggerFactory.getTraceLogger().error("FloatSchemeAdvice", e);
        }
    }

    /**
     * 从参数Bundle中读取来源参数
     */
    private boolean readSourceParams(Bundle bundle) {
        boolean ret = false;
        if (null != bundle) {
            try {
                // Each key is read in turn. A missing key throws from toString, and the catch
                // returns false, but fields read before it keep their new values. For example, a
                // Bundle with sourceName but no sourceId still replaces sourceName.
                this.sourceName = bundle.get("sourceName").toString();
                this.sourceId = bundle.get("sourceId").toString();
                this.callback = bundle.get("callback").toString();
                if (!TextUtils.isEmpty(this.sourceName) && !TextUtils.isEmpty(this.sourceId)
                        && !TextUtils.isEmpty(this.callback)) {
                    ret = true;
                }
            } catch (Exception e) {
            }
        }
        return ret;
    }

    /**
     * 通过回退Scheme返回来源，失败时提示并移除浮标View
     */
    final void backToSource(String scheme) {
        // The flag is cleared before launching. The next resume therefore shows the button only if
        // that activity's extras carry source data again.
        this.enabled = false;
        try {
            Uri uri = Uri.parse(scheme);
            Intent intent = new Intent();
            intent.setData(uri);
            ActivityApplication topApplication = AlipayApplication.getInstance().getMicroApplicationContext()
                    .getTopApplication();
            // The scheme intent is started on behalf of the current top application.
            AlipayApplication.getInstance().getMicroApplicationContext().startExtActivity(topApplication, intent);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("FloatSchemeAdvice", e.getMessage());
            // On failure, the user sees "返回<sourceName>失败" and the button is removed. The source
            // fields are not reset.
            Toast.makeText(this.context, "返回" + this.sourceName + "失败", Toast.LENGTH_LONG).show();
            this.removeFloatView();
        }
    }

    /**
     * 移除浮标View
     */
    final void removeFloatView() {
        try {
            if (null != windowManager) {
                // This does nothing once reset has cleared windowManager. If removal throws, the
                // error is logged and floatView and backTextView keep their values.
                windowManager.removeViewImmediate(floatView);
                this.floatView = null;
                this.backTextView = null;
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("FloatSchemeAdvice", e.getMessage());
        }
    }

    //重置参数
    final void reset() {
        // Clears the source data, the window objects and the context. gestureDetector, the screen
        // metrics and topOffset survive, so a button dragged in one session keeps its height in
        // the next.
        this.launchActivity = null;
        this.windowManager = null;
        this.layoutParams = null;
        this.context = null;
        this.enabled = false;
        this.activityName = null;
        this.sourceName = null;
        this.sourceId = null;
        this.callback = null;
        this.floatView = null;
        this.backTextView = null;
    }

    @Override
    public void onExecutionAfter(String pointcut, Object target, Object[] params) {

    }

    @Override
    public Pair onExecutionAround(String pointcut, Object target, Object[] params) {
        return null;
    }

    /**
     * 浮标手势：单击通过回退Scheme返回来源，上下拖动移动浮标（不出屏幕）
     */
    final class FloatGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true claims the gesture, so the detector goes on to report the tap and
            // scroll events.
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // A tap does nothing when no callback scheme is set.
            if (!TextUtils.isEmpty(callback)) {
                backToSource(callback);
            }
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // distanceY is positive when the finger moves up, so the button follows the finger.
            // For example, topOffset 320 and distanceY 40 give y = 280. With a 1920 px screen and
            // a 75 px button, y is clamped to the range 0 to 1845.
            int y = topOffset - (int) distanceY;
            int maxY = screenHeight - floatButtonSize;
            if (y > maxY) {
                y = maxY;
            }
            if (y < 0) {
                y = 0;
            }
            topOffset = y;
            // The new height is stored even when no window is shown, and it is applied when the
            // button is next added.
            if (null != layoutParams && null != floatView && null != windowManager) {
                layoutParams.y = topOffset;
                windowManager.updateViewLayout(floatView, layoutParams);
            }
            return true;
        }
    }
}
