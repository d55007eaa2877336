/*
 * Runs on-site payment as an activity-style app. Each start or restart hands a launch bundle to
 * routeBundle, which does exactly one thing: runs a standalone command and returns, opens the
 * payment success page, requests a shortcut and destroys the app, or falls through to launch the
 * password-entry or tab-host screen. onCreate only stores the bundle that the next onStart routes,
 * while onRestart routes the bundle it receives without storing it. onStart also registers one
 * shared sync callback for two topics, and onDestroy unregisters both and drops the callback.
 * launchIntent starts every screen through one of two contexts, depending on whether a top
 * activity exists.
 */
package com.alipay.mobile.onsitepay.payer;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.onsitepay.utils.BehaviorTracker;
import com.alipay.mobile.onsitepay.utils.HelpUtils;
import com.alipay.mobile.onsitepay.utils.IndexPatch;
import com.alipay.mobile.onsitepay9.payer.InputPasswordActivity;
import com.alipay.mobile.onsitepay9.payer.OspTabHostActivity;
import com.alipay.mobile.onsitepay9.payer.PaySuccessActivity;
import com.alipay.mobile.onsitepay9.payer.fragments.BasicFacePayFragment;
import com.alipay.mobile.onsitepay9.payer.fragments.PayerQueryRpc;
import com.alipay.mobile.onsitepay9.report.PaySuccessInfo;
import com.alipay.mobile.onsitepay9.utils.AppServices;
import com.alipay.mobile.onsitepay9.utils.BarCodeShortCutHelper;
import com.alipay.mobile.onsitepay9.utils.PerformanceTimer;
import com.alipay.mobile.onsitepayservice.api.OnsitepayLoopService;
import com.alipay.mobile.onsitepaystatic.ConfigUtilBiz;
import com.alipay.mobile.rome.longlinkservice.ISyncCallback;
import com.googlecode.androidannotations.api.BackgroundExecutor;

public class BarcodePayerApp extends ActivityApplication {
    private static String TAG = BarcodePayerApp.class.getSimpleName();
    public static final String APP_ID = "20000056";

    public static final String ACTION_KEY = "ACTION_KEY";
    public static final String ACTION_PAY_SETTING = "ACTION_PAY_SETTING";
    public static final String ACTION_OPEN_URL = "ACTION_OPEN_URL";
    public static final String ACTION_START_RECEIVE_PAY_RESULT = "ACTION_START_RECEIVE_PAY_RESULT";
    public static final String ACTION_STOP_ONSITEPAY = "ACTION_STOP_ONSITEPAY";
    public static final String ACTION_STOP_RECEIVE_PAY_RESULT = "ACTION_STOP_RECEIVE_PAY_RESULT";
    public static final String ACTION_NOTIFY_BARCODE_PAGE_OPEN = "ACTION_NOTIFY_BARCODE_PAGE_OPEN";
    public static final String ACTION_WRITE_SHARED_PREFS = "ACTION_WRITE_SHARED_PREFS";

    public static final String KEY_URL = "KEY_URL";
    public static final String KEY_PREF_FILE_NAME = "KEY_PREF_FILE_NAME";
    public static final String KEY_PREF_KEY = "KEY_PREF_KEY";
    public static final String KEY_PREF_VALUE = "KEY_PREF_VALUE";

    public static final String ACTION_TYPE = "actionType";
    public static final String CALLBACK_URL = "callbackUrl";
    public static final String SOURCE = "source";
    public static final String SOURCE_APP_ID = "sourceAppId";

    public static final String STANDALONE = "STANDALONE";

    /**
     * Set only by onCreate and routed by onStart; onRestart routes its own argument and leaves
     * this field alone, so getBundle keeps returning the creation bundle.
     */
    private Bundle bundle;

    /**
     * Created on the first onStart and reused for both topics on later starts; cleared in
     * onDestroy so the next start builds a new one.
     */
    private ISyncCallback syncReceiver;

    public BarcodePayerApp() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public String getEntryClassName() {
        return null;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        LoggerFactory.getTraceLogger().debug(TAG, "onCreate");
        this.bundle = bundle;
        AlipayApplication.getInstance().getApplicationContext()
                .getSharedPreferences("prefs_osp_config", Context.MODE_PRIVATE);
    }

    @Override
    protected void onStart() {
        IndexPatch.startIndexCheck(getMicroApplicationContext());

        PerformanceTimer.getInstance();
        // Timing begins before routeBundle runs, and onRestart starts the same timer, so each
        // entry into the app is measured from this point.
        PerformanceTimer.startTiming("ACTION_LAUNCH_OSP", "STEP_FRAMEWORK_LAUNCH_OSP");

        routeBundle(bundle);

        LoggerFactory.getTraceLogger().debug(TAG, "register sync receiver.");
        if (syncReceiver == null) {
            syncReceiver = new OnsitepaySyncCallback();
        }
        // Both topics share one callback instance, so onDestroy has to unregister each topic by
        // name.
        ConfigUtilBiz.registSyncReceiver("FACEPAY-MPOINT", syncReceiver);
        ConfigUtilBiz.registSyncReceiver("FACEPAY-ADDITIONAL", syncReceiver);
    }

    @Override
    protected void onStop() {

    }

    @Override
    protected void onRestart(Bundle bundle) {
        LoggerFactory.getTraceLogger().debug(TAG, "onRestart");

        PerformanceTimer.getInstance();
        PerformanceTimer.startTiming("ACTION_LAUNCH_OSP", "STEP_FRAMEWORK_LAUNCH_OSP");

        routeBundle(bundle);
    }

    public Bundle getBundle() {
        return bundle;
    }

    @Override
    protected void onDestroy(Bundle bundle) {
        LoggerFactory.getTraceLogger().debug(TAG, "unregister sync receiver.");
        ConfigUtilBiz.unRegistSyncReceiver("FACEPAY-MPOINT");
        ConfigUtilBiz.unRegistSyncReceiver("FACEPAY-ADDITIONAL");
        syncReceiver = null;
    }

    /**
     * Records a click event at level 1 carrying the given source, with fixed placeholder values in
     * the remaining fields.
     */
    static void logSourceApp(String source) {
        BehaviorTracker.logClickWithLevel("UC_FFC_160126_01", "ospstartoutfield", source, "-", "-", 1);
    }

    /**
     * A null bundle, or one with no recognised command or actionType, reaches the default launch
     * at the end.
     */
    private void routeBundle(Bundle bundle) {
        LoggerFactory.getTraceLogger().debug(TAG, "doProc: bundle=" + bundle);

        Intent intent = null;

        if (bundle != null){

            String standAlone = bundle.getString(STANDALONE);
            // Only the exact value STANDALONE selects command mode, and every command returns
            // without launching a screen; any other or missing value goes on to the actionType
            // checks.
            if(STANDALONE.equals(standAlone)){

                new StringBuilder("routeForStandAlone in barcodeApp with bundle ")
                    .append(bundle)
                    .toString();
                String actionKey = bundle.getString(ACTION_KEY);
                // a missing action falls through to the unknown-target branch
                switch(actionKey == null ? "null" : actionKey){
                    case ACTION_PAY_SETTING:
                        HelpUtils.openPaySetting();
                        break;
                    case ACTION_OPEN_URL:
                        String url = bundle.getString(KEY_URL);
                        HelpUtils.openWebUrl(url, null);
                        break;
                    // Requires a non-empty KEY_DYNAMIC_CODE; otherwise this case does nothing. The
                    // helper singleton holds the pay code service, query RPC, broadcast receiver
                    // and loop callback, and creates each only when it is null, so repeated start
                    // commands reuse them.
                    case ACTION_START_RECEIVE_PAY_RESULT: {
                        FastStartHelper helper = FastStartHelper.getInstance();
                        String dynamicCode = bundle.getString("KEY_DYNAMIC_CODE");
                        if (!TextUtils.isEmpty(dynamicCode)) {
                            if (helper.payCodeService == null) {
                                helper.payCodeService = new FastStartHelper.SimplePayCodeService((byte) 0);
                            }
                            if (helper.fragment == null) {
                                helper.fragment = new PayerQueryRpc(helper.payCodeService);
                            }
                            // The loop service gets the pay code service and the query executor
                            // before the dynamic ID is set and the loop is started, so the loop
                            // works with the current objects.
                            OnsitepayLoopService loopService = AppServices.getOnsitepayLoopService();
                            loopService.setPayCodeService(helper.payCodeService);
                            loopService.setQueryRpcExcuter(helper.fragment);
                            helper.payCodeService.setCurrentDynamicID(dynamicCode);
                            // The receiver is registered only when it is first created, so
                            // repeated start commands never register it twice with the local
                            // broadcast manager.
                            if (helper.receiver == null) {
                                helper.receiver = new BasicFacePayFragment.PayCodeBroadcastReceiver(loopService,
                                        helper.payCodeService, "com.alipay.longlink.TRANSFER_20000056");
                                LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(
                                        getMicroApplicationContext().getApplicationContext());
                                if (broadcastManager != null && helper.receiver != null) {
                                    IntentFilter filter = new IntentFilter();
                                    filter.addAction("com.alipay.longlink.TRANSFER_20000056");
                                    broadcastManager.registerReceiver(helper.receiver, filter);
                                }
                            }
                            if (helper.loopCallBack == null) {
                                helper.loopCallBack = new PayLoopCallback(APP_ID);
                            }
                            // If a loop is already running, it is restarted with the new dynamic
                            // code and callback rather than started again.
                            if (loopService.isLoopQuerying()) {
                                loopService.restartLoopQuery(dynamicCode, helper.loopCallBack);
                                LoggerFactory.getTraceLogger().debug("Standalone",
                                        "restart loop service for " + dynamicCode);
                            } else {
                                loopService.startLoopQueryTask(dynamicCode, helper.loopCallBack);
                                LoggerFactory.getTraceLogger().debug("Standalone",
                                        "start loop service for " + dynamicCode);
                            }
                        }
                        break;
                    }

                    // Unregisters the helper's receiver, stops any loop query, then drops the
                    // helper singleton, so the next start command creates and registers fresh
                    // objects.
                    case ACTION_STOP_RECEIVE_PAY_RESULT: {
                        FastStartHelper helper = FastStartHelper.getInstance();
                        if (helper.receiver != null) {
                            LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(
                                    getMicroApplicationContext().getApplicationContext());
                            if (broadcastManager != null) {
                                broadcastManager.unregisterReceiver(helper.receiver);
                            }
                        }
                        OnsitepayLoopService loopService = AppServices.getOnsitepayLoopService();
                        if (loopService != null) {
                            loopService.stopLoopQuery();
                        }
                        FastStartHelper.instance = null;
                        break;
                    }

                    // Turns the on-site payment switch off in two places: through
                    // InputPasswordActivity's switch task and by storing the string false through
                    // ConfigUtilBiz.
                    case ACTION_STOP_ONSITEPAY:
                        FastStartHelper.getInstance();
                        InputPasswordActivity.executeSwitchTask(false);
                        ConfigUtilBiz.setOnsitepaySwitch("false");
                        break;
                    case ACTION_WRITE_SHARED_PREFS:
                        HelpUtils.savePreference(bundle);
                        break;
                    default:
                        new StringBuilder("UNKNOWN route target ")
                            .append(bundle)
                            .toString();
                }
                return;
            }
            // Outside command mode, actionType selects either the success page or a shortcut
            // request; any other value, or none, falls through to the default launch.
            if (!TextUtils.isEmpty(bundle.getString(ACTION_TYPE))) {
                String actionType = bundle.getString(ACTION_TYPE);
                if ("showSuccPage".equals(actionType)) {
                    intent = new Intent();
                    intent.putExtras(bundle);
                    // The bundle extras are copied first and KEY_SOURCE is set afterwards, so the
                    // outer-cashier marker replaces any value the caller put under that key.
                    intent.putExtra(PaySuccessInfo.KEY_SOURCE, PaySuccessInfo.SOURCE_CASHIER_OUTER);
                    intent.setClass(AlipayApplication.getInstance().getApplicationContext(),
                            PaySuccessActivity.class);
                    launchIntent(intent);
                    return;
                } else if ("createShortcut".equals(actionType)) {
                    BarCodeShortCutHelper.requestShortCutPermission();
                    // The app is destroyed right after the shortcut request, so this action
                    // launches no screen.
                    destroy(null);
                    return;
                }
            }
        }

        // The default path is also reached with a null bundle; in that case the intent carries no
        // extras.
        intent = new Intent();
        String source = null;
        if (bundle != null) {
            source = bundle.getString(SOURCE);
            // A non-empty source is copied to sourceAppId and is also handed to AppStringRunnable
            // on a background thread.
            if (!TextUtils.isEmpty(source)){
                intent.putExtra(SOURCE_APP_ID, source);
            }
            if (!TextUtils.isEmpty(source)) {
                BackgroundExecutor.execute(new AppStringRunnable(this, source));
            }

            // The bundle extras are added after sourceAppId, so a bundle entry with the same key
            // replaces it.
            intent.putExtras(bundle);
        }

        Class<?> targetClass = InputPasswordActivity.class;
        // When the on-site payment switch is on, the tab host opens; when it is off, the
        // password-entry screen opens.
        if(ConfigUtilBiz.getOnsitepaySwitch()){
            targetClass = OspTabHostActivity.class;
        }

        intent.setClass(
                AlipayApplication.getInstance().getApplicationContext(),
                targetClass);
        launchIntent(intent);

    }

    /**
     * While a top activity exists, the intent starts through the micro application context with
     * this app as owner. With no top activity it starts from the launcher's application context,
     * and Android then needs FLAG_ACTIVITY_NEW_TASK because the start does not come from an
     * activity.
     */
    private void launchIntent(Intent intent) {
        MicroApplicationContext applicationContext = AlipayApplication.getInstance()
                .getMicroApplicationContext();
        if (applicationContext.getTopActivity().get() != null) {
            applicationContext.startActivity(this, intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            LauncherApplicationAgent.getInstance().getApplicationContext().startActivity(intent);
        }

    }
}
