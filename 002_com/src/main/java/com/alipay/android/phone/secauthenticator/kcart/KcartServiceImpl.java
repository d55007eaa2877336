/*
 * Collects page-visit and session events for KcartEngine and returns the engine's extracted
 * result. onCreate initializes Constants, then hooks framework activities and registers a local
 * broadcast receiver, the config service and the edge receiver. Every hooked call or broadcast is
 * handed to TaskScheduleService.parallelExecute, so the engine's enter, exit, login, logout and
 * upload calls run off the thread that raised the event. The only shared state is lastTabID, which
 * tab-change and launcher-status tasks read and write while synchronized on this instance.
 */
package com.alipay.android.phone.secauthenticator.kcart;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Pair;

import com.alipay.android.phone.secauthenticator.kcart.Broadcast.EdgeBroadcastManager;
import com.alipay.mobile.aspect.Advice;
import com.alipay.mobile.aspect.FrameworkPointCutManager;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

public class KcartServiceImpl extends KcartService {

    public static final String TAG = "KcartServiceImpl";
    /**
     * The launcher tab entered most recently. It starts as null, so the first tab change passes
     * null to exit, and it is only read or written inside synchronized(this) blocks.
     */
    String lastTabID;


    @Override
    public String extract(){
        // Converts milliseconds to whole seconds by integer division, so 12,345,678 ms becomes
        // 12,345.
        long currentTimeStamp = System.currentTimeMillis() / 1000L;
        return KcartEngine.getInstance().extract(currentTimeStamp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Runs before any pointcut or receiver is registered, so every event that arrives later
        // finds Constants already initialized.
        Constants.init();
        registerKcartPointCut();
        registerBroadcastReceiver();
        KcartConfigService.registerConfigService();
        EdgeBroadcastManager.registerReceiver();
    }

    @Override
    protected void onDestroy(Bundle savedInstanceState) {
    }

    private void registerKcartPointCut() {
        // These strings are the keys compared in run() below, so a changed signature must be
        // changed in both places. startActivity matches neither branch there, so its scheduled
        // task ends without calling the engine.
        String[] pointcuts = {
                "void com.alipay.mobile.framework.app.ui.BaseActivity.onResume()",
                "void com.alipay.mobile.framework.app.ui.BaseActivity.onPause()",
                "void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.onResume()",
                "void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.onPause()",
                "void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.startActivity(Intent)"};
        FrameworkPointCutManager.getInstance().registerPointCutAdvice(pointcuts, new Advice() {
            public void onExecutionAfter(final String pointcut, final Object target, Object[] args) {
                // Only executions on the main thread are recorded. Those on any other thread are
                // dropped before a task is scheduled.
                if (Looper.myLooper() != Looper.getMainLooper()) return;
                if (pointcut == null || target == null) return;
                // The scheduler is looked up again on every hooked call.
                TaskScheduleService scheduleService = (TaskScheduleService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
                scheduleService.parallelExecute(new Runnable() {
                    @Override
                    public void run() {
                        // Uses the runtime class of the activity, such as a concrete subclass,
                        // rather than the base class named in the pointcut.
                        String curPageID = target.getClass().getName();

                        // A resume of either base class maps to enter and a pause maps to exit,
                        // both keyed by the same class name.
                        if (pointcut.equals("void com.alipay.mobile.framework.app.ui.BaseActivity.onResume()") || pointcut.equals("void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.onResume()")) {

                            KcartEngine.getInstance().enter(curPageID);

                        } else if (pointcut.equals("void com.alipay.mobile.framework.app.ui.BaseActivity.onPause()") || pointcut.equals("void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.onPause()")) {

                            KcartEngine.getInstance().exit(curPageID);
                        }


                    }
                }, TAG);
            }

            // Only onExecutionAfter does work. The other before, after and around callbacks are
            // empty, and the around variants return null.
            @Override
            public void onCallBefore(String pointcut, Object target, Object[] args) {

            }

            @Override
            public void onCallAfter(String pointcut, Object target, Object[] args) {

            }

            @Override
            public Pair onCallAround(String pointcut, Object target, Object[] args) {
                return null;
            }

            @Override
            public Pair onExecutionAround(String pointcut, Object target, Object[] args) {
                return null;
            }

            @Override
            public void onExecutionBefore(String pointcut, Object target, Object[] args) {

            }

        });

    }

    private void registerBroadcastReceiver() {
        // Registers with LocalBroadcastManager, so only broadcasts sent through it in this process
        // reach the receiver.
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.alipay.security.login");
        intentFilter.addAction("com.alipay.security.logout");
        intentFilter.addAction("com.alipay.mobile.LAUNCHER_TAB_CHANGED");
        intentFilter.addAction("com.alipay.mobile.LAUNCHER_STATUS_CHANGED");
        BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, final Intent intent) {
                // Events with a null intent or a null action are ignored before any task is
                // scheduled.
                if (intent == null) {
                    return;
                }
                final String action = intent.getAction();
                if (action == null) {
                    return;
                }
                TaskScheduleService scheduleService = (TaskScheduleService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
                Runnable task = new Runnable() {
                    public void run() {
                        // The new tab is entered before the old one is exited, and the new tab is
                        // then stored. For tabs A then B: the first event calls enter(A),
                        // exit(null) and stores A; the second calls enter(B), exit(A) and stores
                        // B.
                        if (action.equals("com.alipay.mobile.LAUNCHER_TAB_CHANGED")) {
                            LoggerFactory.getTraceLogger().debug(TAG, "com.alipay.mobile.LAUNCHER_TAB_CHANGED");
                            String curTab = intent.getStringExtra("data");
                            synchronized (KcartServiceImpl.this) {
                                KcartEngine.getInstance().enter(curTab);
                                KcartEngine.getInstance().exit(lastTabID);
                                lastTabID = curTab;
                            }
                        } else if (action.equals("com.alipay.mobile.LAUNCHER_STATUS_CHANGED")) {
                            LoggerFactory.getTraceLogger().debug(TAG, "com.alipay.mobile.LAUNCHER_STATUS_CHANGED");
                            // Only the exact values "state=onPause" and "state=onResume" act, by
                            // exiting or re-entering the stored tab. Null or any other value does
                            // nothing.
                            String state = intent.getStringExtra("data");
                            if (state != null) {
                                synchronized (KcartServiceImpl.this) {
                                    if (state.equals("state=onPause")) {
                                        LoggerFactory.getTraceLogger().debug(TAG, "state=onPause");
                                        KcartEngine.getInstance().exit(lastTabID);
                                    } else if (state.equals("state=onResume")) {
                                        LoggerFactory.getTraceLogger().debug(TAG, "state=onResume");
                                        KcartEngine.getInstance().enter(lastTabID);
                                    }
                                }
                            }
                        } else if (action.equals("com.alipay.security.login")) {
                            // The value passed to login comes from the "userId" extra and may be
                            // null if that extra is absent.
                            String oauthTicket = intent.getStringExtra("userId");
                            LoggerFactory.getTraceLogger().debug(TAG, "login: " + oauthTicket);
                            KcartEngine.getInstance().login(oauthTicket);
                        } else if (action.equals("com.alipay.security.logout")) {
                            LoggerFactory.getTraceLogger().debug(TAG, "logout");
                            KcartEngine.getInstance().logout();
                        } else if (action.equals("com.alipay.mobile.h5container.pageFinished")) {
                            LoggerFactory.getTraceLogger().debug(TAG, "com.alipay.mobile.h5container.pageFinished");
                            // H5 pages are keyed by their "title" extra. pageFinished, showPage
                            // and titleRefreshed enter a page, while pageClose and hidePage exit
                            // one, and none of them touches lastTabID.
                            String curTab = intent.getStringExtra("title");
                            KcartEngine.getInstance().enter(curTab);
                        } else if (action.equals("com.alipay.mobile.h5container.showPage")) {
                            LoggerFactory.getTraceLogger().debug(TAG, "com.alipay.mobile.h5container.showPage");
                            String curTab = intent.getStringExtra("title");
                            KcartEngine.getInstance().enter(curTab);
                        } else if (action.equals("com.alipay.mobile.h5container.pageClose")) {
                            LoggerFactory.getTraceLogger().debug(TAG, "com.alipay.mobile.h5container.pageClose");
                            String curTab = intent.getStringExtra("title");
                            KcartEngine.getInstance().exit(curTab);
                        } else if (action.equals("com.alipay.mobile.h5container.hidePage")) {
                            LoggerFactory.getTraceLogger().debug(TAG, "com.alipay.mobile.h5container.hidePage");
                            String curTab = intent.getStringExtra("title");
                            KcartEngine.getInstance().exit(curTab);
                        } else if (action.equals("com.alipay.mobile.h5container.titleRefreshed")) {
                            LoggerFactory.getTraceLogger().debug(TAG, "com.alipay.mobile.h5container.titleRefreshed");
                            String curTab = intent.getStringExtra("title");
                            KcartEngine.getInstance().enter(curTab);
                        } else if (action.equals("com.alipay.mobile.framework.USERLEAVEHINT")) {
                            // A user-leave hint uploads raw data, passing null, then monitor data,
                            // then starts the VTMConfig background upload.
                            KcartEngine.getInstance().uploadRawData(null);
                            KcartEngine.getInstance().uploadMonitorData();
                            VTMConfig.getInstance().uploadInBackground();
                        }
                    }
                };
                scheduleService.parallelExecute(task, TAG);
            }
        };
        // These actions are added after the receiver is built but before registerReceiver, which
        // is when the filter is read.
        intentFilter.addAction("com.alipay.mobile.h5container.pageFinished");
        intentFilter.addAction("com.alipay.mobile.h5container.pageClose");
        intentFilter.addAction("com.alipay.mobile.h5container.hidePage");
        intentFilter.addAction("com.alipay.mobile.h5container.showPage");
        intentFilter.addAction("com.alipay.mobile.h5container.titleRefreshed");
        intentFilter.addAction("com.alipay.mobile.framework.USERLEAVEHINT");
        manager.registerReceiver(mBroadcastReceiver, intentFilter);
    }

}
