/*
 * Shows a survey invitation as a floating layer at the bottom of an activity's window, and closes
 * it by timeout, the close icon or the start button. requestSurvey checks the id, the activity and
 * the questionnaire switch, tryRequestSurvey looks up the question and its availability, and
 * addSurvey puts an inflated layer into a transparent host FrameLayout tagged HOST_TAG in the
 * window's decor view. The shared mQuestionaire is built by init from the "questionaire" config in
 * onCreate and rebuilt on account switches, and every request path reads it. Display, close and
 * start events update the question's counters and save the questionnaire, while a main-looper
 * Handler removes the layer after the configured display time.
 */
package com.alipay.mobile.rapidsurvey.impl;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alipay.android.phone.rpc.mobilesecurity.R;
import com.alipay.mobile.antui.iconfont.AUIconView;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.rapidsurvey.QuestionInfo;
import com.alipay.mobile.rapidsurvey.Questionaire;
import com.alipay.mobile.rapidsurvey.RapidSurveyCallback;
import com.alipay.mobile.rapidsurvey.RapidSurveyResult;
import com.alipay.mobile.rapidsurvey.RapidSurveyService;
import com.alipay.mobile.rapidsurvey.ui.RapidSurveyDetailActivity;

import java.lang.ref.WeakReference;

public class RapidSurveyServiceImpl extends RapidSurveyService {
    /**
     * 调查问卷host checkout view tag
     */
    public static final String HOST_TAG = "rapid_survey_float_layer";
    private static final String TAG = "[Qestionaire]RapidSurveyServiceImpl";
    /**
     * 问卷开关对象
     */
    private Questionaire mQuestionaire = null;
    /**
     * 页面倒计时计时器
     */
    private Handler mHandler;
    /**
     * 监听账号切换变更广播
     */
    private BroadcastReceiver mLoginReceiver;

    public RapidSurveyServiceImpl() {
        // Bound to the main looper so the timed removal touches views on the UI thread; the
        // message object is the layer view, which carries its activity and question in tags set by
        // createSurveyFloatView.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Message code 10000 is the only one handled; startShowTimer posts it and
                // cancelShowTimer removes it.
                if (msg.what == 10000) {
                    View view = (View) msg.obj;
                    Activity activity = (Activity) view.getTag(R.id.tv_start);
                    // When the activity is already finishing, nothing is removed and no auto-close
                    // event is logged.
                    if (activity != null && !activity.isFinishing()) {
                        LoggerFactory.getTraceLogger().info(TAG, "超时时间已到，移除调查问卷浮层");
                        removeSurvey(activity);
                        QuestionInfo questionInfo = (QuestionInfo) view.getTag(R.id.tv_title);
                        logBehavor("UC-QTN-180101-04", "inviteautoclose", questionInfo.questionId);
                    }
                }
            }
        };
        // Registered through LocalBroadcastManager in onCreate and unregistered in onDestroy; only
        // local broadcasts reach it.
        mLoginReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null && "com.alipay.security.login".equals(intent.getAction())) {
                    // Only account switches rebuild the questionnaire; other login broadcasts are
                    // ignored.
                    if (intent.getBooleanExtra("switchaccount", false)) {
                        LoggerFactory.getTraceLogger().info(TAG, "切换账号，重新初始化问卷调查");
                        init();
                    }
                }
            }
        };
    }

    /**
     * 在对应的activity中添加容器，保证展示在原页面的最上层和不影响原页面的布局和生命周期
     *
     * @param activity
     */
    private void addHostView(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        // The host is added only when the decor view is a FrameLayout that already holds a child
        // and has no host yet, so repeated calls reuse one host and the host always sits at index
        // 1 or later, where findHostView searches.
        if (decorView instanceof FrameLayout) {
            FrameLayout frameLayout = (FrameLayout) decorView;
            if (frameLayout.getChildCount() > 0) {
                View view = findHostView(activity);
                if (view == null) {
                    View hostView = new FrameLayout(getMicroApplicationContext().getApplicationContext());
                    hostView.setBackgroundColor(Color.TRANSPARENT);
                    hostView.setTag(HOST_TAG);
                    hostView.setClickable(false);
                    hostView.setFocusable(false);
                    // Full width, content height, pinned to the bottom with 14dp side margins and
                    // a 55dp bottom margin.
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(activity.getResources().getDimensionPixelOffset(R.dimen.dp_14), 0,
                            activity.getResources().getDimensionPixelOffset(R.dimen.dp_14), activity.getResources().getDimensionPixelOffset(R.dimen.dp_55));
                    layoutParams.gravity = Gravity.BOTTOM;
                    frameLayout.addView(hostView, layoutParams);
                    // Keeps the host drawn above the page content that was already in the decor
                    // view.
                    hostView.bringToFront();
                }
            }
        }
    }

    private void addSurvey(String surveyId, final QuestionInfo questionInfo, Activity activity, final RapidSurveyCallback callback) {
        int code;
        // Each failure path in this method reports code -6 with the requested surveyId.
        if (activity != null && !activity.isFinishing()) {
            addHostView(activity);
            final ViewGroup hostView = findHostView(activity);
            if (hostView == null) {
                code = -6;
                LoggerFactory.getTraceLogger().warn(TAG, "创建host失败");
                callback(callback, surveyId, code);
            } else {
                final View contentView = createSurveyFloatView(activity, questionInfo);
                if (contentView == null) {
                    code = -6;
                    LoggerFactory.getTraceLogger().warn(TAG, "创建contentView失败或不需要contentView");
                    callback(callback, surveyId, code);
                } else {
                    // If the layer is already in the host, no callback, feedback, behavior log or
                    // timer happens.
                    if (contentView.getParent() == hostView) {
                        LoggerFactory.getTraceLogger().info(TAG, "has attach");
                    } else {
                        // A view can have only one parent, so it is detached before being added to
                        // the host.
                        if (contentView.getParent() != null) {
                            ((ViewGroup) contentView.getParent()).removeView(contentView);
                        }
                        hostView.addView(contentView);
                        hostView.invalidate();
                        LoggerFactory.getTraceLogger().info(TAG, "添加调查问卷成功");
                        // The success result carries the question's id, while the behavior log
                        // below uses the requested surveyId.
                        callback(callback, questionInfo.questionId, 0);
                        LoggerFactory.getTraceLogger().info(TAG, "上报问卷展示");
                        // Feedback 1002 counts the impression and saves before the timer starts,
                        // so a shown layer is counted even if it times out.
                        onSurveyFeedback(questionInfo, 1002);
                        logBehavor("UC-QTN-180101-02", "inviteshow", surveyId);
                        startShowTimer(contentView);
                    }
                }
            }
        } else {
            code = -6;
            LoggerFactory.getTraceLogger().info(TAG, this.getClass().getSimpleName() + " attach failed for context null");
            callback(callback, surveyId, code);
        }
    }

    /**
     * A null callback is allowed and simply receives nothing; the result holds the id and the
     * code.
     */
    private void callback(RapidSurveyCallback callback, String surveyId, int code) {
        if (callback != null) {
            LoggerFactory.getTraceLogger().info(TAG, "回调快速问卷调查结果:" + code);
            RapidSurveyResult result = new RapidSurveyResult(surveyId);
            result.code = code;
            callback.onResult(result);
        }
    }

    /**
     * 添加悬浮layer内容view
     */
    private View createSurveyFloatView(final Activity activity, final QuestionInfo questionInfo) {
        final AUIconView AUIconView;
        // Inflated without a parent so addSurvey can attach it to the host.
        View contentView = LayoutInflater.from(getMicroApplicationContext().getApplicationContext()).inflate(R.layout.survey_floatlayer, null, false);
        // An empty click listener makes the layer clickable, so taps on it are consumed instead of
        // reaching the page beneath.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The local variable shares the class name, which is why the cast is fully qualified.
        AUIconView = (com.alipay.mobile.antui.iconfont.AUIconView) contentView.findViewById(R.id.iv_cancel);
        AUIconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The timer is cancelled first so the Handler does not try to remove the layer a
                // second time.
                cancelShowTimer();
                LoggerFactory.getTraceLogger().info(TAG, "上报问卷关闭");
                onSurveyFeedback(questionInfo, 1001);
                removeSurvey(activity);
                logBehavor("UC-QTN-180101-03", "inviteclose", questionInfo.questionId);
            }
        });
        View startButton = contentView.findViewById(R.id.tv_start);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancels the timer, opens the detail screen with the question as the "surveyInfo"
                // extra in the top running app, then records event 1003 and removes the layer.
                cancelShowTimer();
                Intent intent = new Intent(activity, RapidSurveyDetailActivity.class);
                intent.putExtra("surveyInfo", questionInfo);
                getMicroApplicationContext().startActivity(getMicroApplicationContext().findTopRunningApp(), intent);
                LoggerFactory.getTraceLogger().info(TAG, "上报问卷点击");
                onSurveyFeedback(questionInfo, 1003);
                removeSurvey(activity);
                logBehavor("UC-QTN-180101-05", "qtnaccept", questionInfo.questionId);
            }
        });
        if (!TextUtils.isEmpty(questionInfo.title)) {
            TextView title = (TextView) contentView.findViewById(R.id.tv_title);
            title.setText(questionInfo.title);
        }
        // Resource ids are used only as tag keys here; the Handler reads back the activity and the
        // question with the same two keys.
        contentView.setTag(R.id.tv_start, activity);
        contentView.setTag(R.id.tv_title, questionInfo);
        return contentView;
    }

    final void cancelShowTimer() {
        LoggerFactory.getTraceLogger().info(TAG, "停止浮层显示倒计时");
        // Removes every pending timer message, not only the one for a particular layer.
        mHandler.removeMessages(10000);
    }

    final void init() {
        // Replaces the whole questionnaire object, so any in-memory state of the previous one is
        // dropped.
        ConfigService configService = (ConfigService) getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
        String surveyConfig = configService.getConfig("questionaire");
        LoggerFactory.getTraceLogger().info(TAG, "问卷开关配置:" + surveyConfig);
        mQuestionaire = new Questionaire();
        mQuestionaire.parse(surveyConfig);
    }

    /**
     * Every event shares the same behaviour pro and logger level 1; only the user case, seed and
     * first parameter vary by call site.
     */
    final void logBehavor(String userCaseID, String seedID, String param1) {
        Behavor behavor = new Behavor();
        behavor.setBehaviourPro("AccountSecurity");
        behavor.setLoggerLevel(1);
        behavor.setUserCaseID(userCaseID);
        behavor.setSeedID(seedID);
        behavor.setParam1(param1);
        LoggerFactory.getBehavorLogger().event("event", behavor);
    }

    final void onSurveyFeedback(QuestionInfo questionInfo, int eventType) {
        LoggerFactory.getTraceLogger().info(TAG, "问卷[" + questionInfo.questionId + "]发生事件:" + eventType);
        // Event 1002 counts an impression; any other code, such as 1001 from close or 1003 from
        // start, counts an operation. Both cases persist through save.
        switch (eventType) {
            case 1002:
                questionInfo.impresions += 1;
                LoggerFactory.getTraceLogger().info(TAG, "问卷[" + questionInfo.questionId + "]展示次数:" + questionInfo.impresions);
                mQuestionaire.save();
                break;
            default:
                questionInfo.operation += 1;
                mQuestionaire.save();
                break;
        }
    }

    private void registerAccountChangeListener() {
        LocalBroadcastManager.getInstance(getMicroApplicationContext().getApplicationContext()).registerReceiver(mLoginReceiver, new IntentFilter(
                "com.alipay.security.login"));
    }

    /**
     * 移除指定容器中的contentView
     *
     * @param activityLocal 调用添加调查问卷时所在页面activity
     */
    final void removeSurvey(Activity activityLocal) {
        // Removes the whole host rather than only the layer, so the next addSurvey creates a fresh
        // host. Exceptions are logged, not rethrown.
        if (activityLocal != null) {
            try {
                View view = activityLocal.getWindow().getDecorView();
                if (view instanceof FrameLayout) {
                    FrameLayout frameLayout = (FrameLayout) view;
                    if (frameLayout.getChildCount() > 0) {
                        View surveyLayer = findHostView(activityLocal);
                        if (surveyLayer != null) {
                            if (surveyLayer != null) {
                                if (surveyLayer.getParent() != null) {
                                    ((ViewGroup) surveyLayer.getParent()).removeView(surveyLayer);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().warn(TAG, e);
            }
        }
    }

    private void startShowTimer(View view) {
        LoggerFactory.getTraceLogger().info(TAG, "浮层显示后开始计时");
        Message message = mHandler.obtainMessage(10000, view);
        // The delay is in milliseconds, so a displaytime of 5000 removes the layer about five
        // seconds after it appears.
        mHandler.sendMessageDelayed(message, mQuestionaire.displaytime);
    }

    private void tryRequestSurvey(String surveyId, Activity activity, RapidSurveyCallback callback) {
        // Every request that reaches this point is logged before any lookup.
        logBehavor("UC-QTN-180101-01", "qtnrequest", surveyId);
        final QuestionInfo info = mQuestionaire.getQuestion(surveyId);
        // Order of checks: an unknown id reports -4, an unavailable question reports -1, otherwise
        // the layer is added.
        if (info == null) {
            LoggerFactory.getTraceLogger().info(TAG, "获取问卷信息失败:" + surveyId);
            callback(callback, surveyId, -4);
        } else if (!info.available(mQuestionaire)) {
            LoggerFactory.getTraceLogger().info(TAG, "获取问卷已不可用:" + surveyId);
            callback(callback, surveyId, -1);
        } else {
            LoggerFactory.getTraceLogger().info(TAG, "获取问卷信息成功:" + surveyId + "," + info);
            try {
                addSurvey(surveyId, info, activity, callback);
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().warn(TAG, "创建调查问卷异常", e);
                callback(callback, surveyId, -7);
            }
        }
    }

    /**
     * 获取问卷调查容器
     */
    protected final ViewGroup findHostView(Activity activity) {
        View view = activity.getWindow().getDecorView();
        if (view instanceof FrameLayout) {
            FrameLayout decorView = (FrameLayout) view;
            // Index 0 holds the window's own content, so fewer than two children means no host can
            // exist.
            if (decorView.getChildCount() < 2) {
                return null;
            }
            for (int index = 1; index < decorView.getChildCount(); index++) {
                View hostView = decorView.getChildAt(index);
                // Returns the first child whose tag is the HOST_TAG string; children with other or
                // non-string tags are skipped.
                if (hostView != null && hostView.getTag() instanceof String &&
                        TextUtils.equals(RapidSurveyServiceImpl.HOST_TAG, (String) hostView.getTag())) {
                    return (ViewGroup) hostView;
                }
            }
        }
        return null;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // init runs before the receiver is registered so a questionnaire exists before any account
        // switch rebuilds it.
        init();
        registerAccountChangeListener();
    }

    @Override
    protected void onDestroy(Bundle bundle) {
        // After this, account switches no longer rebuild the questionnaire and the questionnaire
        // is dropped.
        LocalBroadcastManager.getInstance(getMicroApplicationContext().getApplicationContext()).unregisterReceiver(mLoginReceiver);
        mQuestionaire = null;
    }

    @Override
    public void requestSurvey(final String surveyId, final Activity activityParam, final RapidSurveyCallback callback) {
        LoggerFactory.getTraceLogger().info(TAG, "请求快速问卷调查:" + surveyId + "," + activityParam + "," + callback);
        // An empty or null id reports -2 before any activity lookup.
        if (TextUtils.isEmpty(surveyId)) {
            callback(callback, surveyId, -2);
        } else {
            Activity activityLocal = activityParam;
            if (activityLocal == null) {
                // Falls back to the top activity only when none is passed; a cleared weak
                // reference leaves the activity null.
                WeakReference<Activity> activityWeakReference = getMicroApplicationContext().getTopActivity();
                if (activityWeakReference != null) {
                    activityLocal = activityWeakReference.get();
                    LoggerFactory.getTraceLogger().info(TAG, "获取当前topActivity：" + activityLocal);
                }
            }
            // For example, no activity passed and a finishing top activity reports -2, and a
            // closed questionnaire switch reports -1.
            if (activityLocal == null || activityLocal.isFinishing()) {
                callback(callback, surveyId, -2);
            } else if (!mQuestionaire.isOpen()) {
                callback(callback, surveyId, -1);
            } else {
                tryRequestSurvey(surveyId, activityLocal, callback);
            }
        }
    }
}
