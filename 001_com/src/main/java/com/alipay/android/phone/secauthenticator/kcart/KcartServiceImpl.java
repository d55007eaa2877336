/*
 * Feeds a singleton engine with enter and exit events naming what the user is looking at, plus
 * login, logout and upload triggers. onCreate initializes constants, hooks activity resume and
 * pause through framework pointcut advice, listens on the local broadcast bus for launcher,
 * session and web-page actions, and registers a config service. Both the advice and the receiver
 * hand their work to the task-scheduling service's parallel executor, so engine calls run off the
 * thread that delivered the event. The last launcher tab identifier is the shared state, and every
 * read or write of it is made under this instance's lock.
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

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.aspect.Advice;
import com.alipay.mobile.aspect.FrameworkPointCutManager;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

public class KcartServiceImpl extends KcartService {

    public static final String TAG = "KcartServiceImpl";

    /**
     * Identifier of the launcher tab last reported by the tab-changed broadcast, null until the
     * first one arrives; it is exited when the next tab is entered, and exited or re-entered when
     * the launcher pauses or resumes.
     */
    String                     lastTabID;

    public KcartServiceImpl() {
        // Boolean.FALSE unboxes to false, so the body never runs; the constructor only keeps a
        // reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public String extract() {
        // Passes the current time in whole seconds, e.g. 12,345,678 ms becomes 12,345 after
        // integer division.
        return KcartEngine.getInstance().extract(System.currentTimeMillis() / 1000);
    }

    protected void onCreate(Bundle bundle) {

        // Runs before the pointcut and the receiver are registered, so it has finished before
        // either can deliver an event.
        Constants.init();
        
        registerKcartPointCut();
        registerBroadcastReceiver();
        KcartConfigService.registerConfigService();

    }

    /**
     * Nothing is unregistered here, so the advice and the receiver added in onCreate stay
     * registered.
     */
    protected void onDestroy(Bundle bundle) {

    }

    private void registerBroadcastReceiver() {
        // Uses the local broadcast manager of the application context, so the receiver sees
        // broadcasts sent through that in-process manager, not system-wide ones.
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager
            .getInstance(LauncherApplicationAgent.getInstance().getApplicationContext());

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.alipay.security.login");
        intentFilter.addAction("com.alipay.security.logout");
        intentFilter.addAction("com.alipay.mobile.LAUNCHER_TAB_CHANGED");
        intentFilter.addAction("com.alipay.mobile.LAUNCHER_STATUS_CHANGED");

        intentFilter.addAction("com.alipay.mobile.framework.USERLEAVEHINT");
        intentFilter.addAction("com.alipay.mobile.h5container.pageFinished");
        intentFilter.addAction("com.alipay.mobile.h5container.pageClose");
        intentFilter.addAction("com.alipay.mobile.h5container.hidePage");
        intentFilter.addAction("com.alipay.mobile.h5container.showPage");
        intentFilter.addAction("com.alipay.mobile.h5container.titleRefreshed");

        // The receiver is anonymous and no reference is kept, so this class cannot unregister it
        // later.
        localBroadcastManager.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, final Intent intent) {
                // A missing intent or action is dropped before any service lookup.
                if ((intent == null) || (intent.getAction() == null)) {
                    return;
                }

                final String action = intent.getAction();
                // The scheduler is looked up on each broadcast, and the dispatch below runs as a
                // parallel task named TAG, so onReceive returns without waiting for the engine.
                TaskScheduleService taskScheduleService = (TaskScheduleService) AlipayApplication
                    .getInstance().getMicroApplicationContext()
                    .findServiceByInterface(TaskScheduleService.class.getName());
                taskScheduleService.parallelExecute(new Runnable() {
                    @Override
                    public void run() {
                        // Enter comes before exit. Tabs A then B: the first event calls enter(A),
                        // exit(null) and stores A; the second calls enter(B), exit(A) and stores
                        // B.
                        if (action.equals("com.alipay.mobile.LAUNCHER_TAB_CHANGED")) {
                            String data = intent.getStringExtra("data");
                            synchronized (KcartServiceImpl.this) {
                                KcartEngine.getInstance().enter(data);
                                KcartEngine.getInstance().exit(lastTabID);
                                lastTabID = data;
                            }
                        } else if (action.equals("com.alipay.mobile.LAUNCHER_STATUS_CHANGED")) {
                            // Only the exact strings "state=onPause" and "state=onResume" act; a
                            // pause exits the stored tab and a resume re-enters it, leaving
                            // lastTabID unchanged, and a missing extra returns early.
                            String data = intent.getStringExtra("data");
                            if (data == null) {
                                return;
                            }

                            synchronized (KcartServiceImpl.this) {
                                if (data.equals("state=onPause")) {
                                    KcartEngine.getInstance().exit(lastTabID);
                                } else if (data.equals("state=onResume")) {
                                    KcartEngine.getInstance().enter(lastTabID);
                                }
                            }
                        } else if (action.equals("com.alipay.security.login")) {
                            // The userId extra is passed as it is, null when the broadcast carries
                            // none.
                            String userId = intent.getStringExtra("userId");
                            LoggerFactory.getTraceLogger().debug(TAG, "login: " + userId);
                            KcartEngine.getInstance().login(userId);
                        } else if (action.equals("com.alipay.security.logout")) {
                            LoggerFactory.getTraceLogger().debug(TAG, "logout");
                            KcartEngine.getInstance().logout();
                        } else if (action.equals("com.alipay.mobile.h5container.pageFinished")) {
                            // Web-page events use the "title" extra as the window name: page
                            // finished, show page and title refreshed enter it, while page close
                            // and hide page exit it, so a title refresh enters the new title
                            // without exiting the old one.
                            KcartEngine.getInstance()
                                .enter(intent.getStringExtra("title"));
                        } else if (action.equals("com.alipay.mobile.h5container.showPage")) {
                            KcartEngine.getInstance()
                                .enter(intent.getStringExtra("title"));
                        } else if (action.equals("com.alipay.mobile.h5container.pageClose")) {
                            KcartEngine.getInstance()
                                .exit(intent.getStringExtra("title"));
                        } else if (action.equals("com.alipay.mobile.h5container.hidePage")) {
                            KcartEngine.getInstance()
                                .exit(intent.getStringExtra("title"));
                        } else if (action.equals("com.alipay.mobile.h5container.titleRefreshed")) {
                            KcartEngine.getInstance()
                                .enter(intent.getStringExtra("title"));
                        } else if (action.equals("com.alipay.mobile.framework.USERLEAVEHINT")) {
                            // A user-leave hint triggers three uploads, one after another on the
                            // same worker task.
                            KcartEngine.getInstance().uploadRawData(null);
                            KcartEngine.getInstance().uploadMonitorData();
                            VTMConfig.getInstance().uploadInBackground();
                        }
                    }
                }, TAG);
            }
        }, intentFilter);
    }

    private void registerKcartPointCut() {
        // Five method signatures are hooked, but onExecutionAfter is the sole callback that acts,
        // and its dispatch matches only the four onResume and onPause signatures, so startActivity
        // produces no engine call.
        FrameworkPointCutManager frameworkPointCutManager = FrameworkPointCutManager.getInstance();
        frameworkPointCutManager.registerPointCutAdvice(new String[] {
                "void com.alipay.mobile.framework.app.ui.BaseActivity.onResume()",
                "void com.alipay.mobile.framework.app.ui.BaseActivity.onPause()",
                "void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.onResume()",
                "void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.onPause()",
                "void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.startActivity(Intent)"
        }, new Advice() {

            // The call-side and around callbacks do nothing; the around ones return null.
            @Override
            public void onCallBefore(String arg0, Object arg1, Object[] arg2) {
            }

            @Override
            public void onCallAfter(String arg0, Object arg1, Object[] arg2) {
            }

            @Override
            public Pair<Boolean, Object> onCallAround(String arg0, Object arg1, Object[] arg2) {
                return null;
            }

            @Override
            public void onExecutionBefore(String arg0, Object arg1, Object[] arg2) {
            }

            @Override
            public void onExecutionAfter(final String action, final Object object, final Object[] args) {
                // Events raised off the main thread are ignored, as are those without a signature
                // or target object.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    return;
                }

                if (action == null || object == null) {
                    return;
                }

                TaskScheduleService taskScheduleService = (TaskScheduleService) AlipayApplication
                    .getInstance().getMicroApplicationContext()
                    .findServiceByInterface(TaskScheduleService.class.getName());
                taskScheduleService.parallelExecute(new Runnable() {
                    @Override
                    public void run() {
                        // The window name is the runtime class of the activity, so a subclass
                        // x.y.MainActivity gives enter("x.y.MainActivity") after onResume and
                        // exit("x.y.MainActivity") after onPause.
                        String activityWindow = object.getClass().getName();
                        if (action.equals("void com.alipay.mobile.framework.app.ui.BaseActivity.onResume()")
                                || action.equals("void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.onResume()")) {
                            KcartEngine.getInstance().enter(activityWindow);
                        } else if (action.equals("void com.alipay.mobile.framework.app.ui.BaseActivity.onPause()")
                                   || action.equals("void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.onPause()")) {
                            KcartEngine.getInstance().exit(activityWindow);
                        }
                    }
                }, TAG);
            }

            @Override
            public Pair<Boolean, Object> onExecutionAround(String arg0, Object arg1, Object[] arg2) {
                return null;
            }

        });
    }

}
