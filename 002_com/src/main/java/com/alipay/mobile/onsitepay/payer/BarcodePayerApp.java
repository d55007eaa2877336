/*
 * Entry point of a micro-application that takes launch bundles and sends them either to payment
 * screens or to background actions. onCreate keeps the first bundle and onStart routes it, while
 * onRestart routes each new bundle directly. routeBundle tries the standalone action switch first,
 * then the long-link actionType handlers, and otherwise opens the entry screen. The standalone
 * actions start or stop pay-result loop querying, using objects held on the FastStartHelper
 * singleton, and a stop only unregisters a receiver that an earlier start registered. Every screen
 * launch goes through launchIntent, which uses the top activity when one exists and otherwise an
 * aspect-wrapped Application.startActivity call.
 */
package com.alipay.mobile.onsitepay.payer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.onsitepay.utils.BehaviorLogUtils;
import com.alipay.mobile.onsitepay.utils.IndexPatchUtils;
import com.alipay.mobile.onsitepay.utils.OspHelpUtils;
import com.alipay.mobile.onsitepay9.biz.PaySuccessPageInfo;
import com.alipay.mobile.onsitepay9.biz.PaySuccessPageLoader;
import com.alipay.mobile.onsitepay9.payer.InputPasswordActivity;
import com.alipay.mobile.onsitepay9.payer.LorrezoPaySuccessActivity;
import com.alipay.mobile.onsitepay9.payer.OspTabHostActivity;
import com.alipay.mobile.onsitepay9.payer.PaySuccessActivity;
import com.alipay.mobile.onsitepay9.payer.fragments.BasicFacePayFragment;
import com.alipay.mobile.onsitepay9.payer.fragments.QueryRpcExecutor;
import com.alipay.mobile.onsitepay9.utils.CtuHelper;
import com.alipay.mobile.onsitepay9.utils.OspHelper;
import com.alipay.mobile.onsitepay9.utils.ServiceUtil2;
import com.alipay.mobile.onsitepay9.utils.PerformanceTimer;
import com.alipay.mobile.onsitepay9.utils.ShortCutHelper2;
import com.alipay.mobile.onsitepay9.utils.StopOnsitepayHelper;
import com.alipay.mobile.onsitepayservice.api.OnsitepayLoopService;
import com.alipay.mobile.onsitepaystatic.ConfigUtilBiz;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.lang.ref.WeakReference;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BarcodePayerApp extends ActivityApplication{

    private static String logTag = "BarcodePayerApp";
    
    /**
     * Bundle key read by routeForLongLink; its value picks between the success-page and shortcut
     * handlers, and any other value falls through to launchEntry.
     */
    public static final String ACTION_TYPE = "actionType";
    public static final String ACTION_NOTIFY_BARCODE_PAGE_OPEN = "ACTION_NOTIFY_BARCODE_PAGE_OPEN";
    public static final String ACTION_KEY = "ACTION_KEY";
    /**
     * Used as both key and expected value: only a bundle mapping STANDALONE to the string
     * STANDALONE is sent to routeForStandAlone.
     */
    public static final String STANDALONE = "STANDALONE";
    /**
     * Bundle key for the caller id; launchEntry copies a non-empty value into the intent under
     * SOURCE_APP_ID and logs it on a background executor.
     */
    public static final String SOURCE = "source";
    public static final String APP_ID = "20000056";
    public static final String SOURCE_APP_ID = "sourceAppId";
    public static final String CALLBACK_URL = "callbackUrl";

    /**
     * Together these gate CtuHelper.checkScene in launchEntry: the check runs only when scene is
     * non-empty and needCTU equals the exact string 1, so a needCTU of true skips it.
     */
    public static final String CTU_SCENE_PARAM_KEY = "scene";
    public static final String CTU_NEEDCTU_PARAM_KEY = "needCTU";
    public static final String CTU_SCENE_INFO_PARAM_KEY = "sceneInfo";

    /**
     * Values of ACTION_KEY dispatched by routeForStandAlone.
     */
    public static final String ACTION_PAY_SETTING = "ACTION_PAY_SETTING";
    public static final String ACTION_STOP_ONSITEPAY = "ACTION_STOP_ONSITEPAY";

    public static final String ACTION_SWITCH_PAY_CHANNEL = "ACTION_SWITCH_PAY_CHANNEL";
    public static final String ACTION_STOP_RECEIVE_PAY_RESULT = "ACTION_STOP_RECEIVE_PAY_RESULT";
    public static final String ACTION_START_RECEIVE_PAY_RESULT = "ACTION_START_RECEIVE_PAY_RESULT";

    /** 更新sp中的值 */
    public static final String ACTION_WRITE_SHARED_PREFS = "ACTION_WRITE_SHARED_PREFS";
    /**
     * Keys carried in the ACTION_WRITE_SHARED_PREFS bundle, which routeForStandAlone hands whole
     * to OspHelpUtils.writeSharedPrefs.
     */
    public static final String KEY_PREF_FILE_NAME = "KEY_PREF_FILE_NAME";
    public static final String KEY_PREF_KEY = "KEY_PREF_KEY";
    public static final String KEY_PREF_VALUE = "KEY_PREF_VALUE";

    /** 打开外链页面 */
    public static final String ACTION_OPEN_URL = "ACTION_OPEN_URL";
    /**
     * Bundle key whose value routeForStandAlone passes to ServiceUtil2.openUrl for
     * ACTION_OPEN_URL.
     */
    public static final String KEY_URL = "KEY_URL";
    /** 收款方式切换（快捷方式进入） */
    public static final String ACTION_SHORTCUT_SWITCH_CHANNEL = "ACTION_SHORTCUT_SWITCH_CHANNEL";
    /**
     * Stores the launch bundle so that onStart can route it once the app is created.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        LoggerFactory.getTraceLogger().debug(logTag, "onCreate");
        BehaviorLogUtils.logEvent(getSourceId(), getAppId(), "BarcodePayerApp");
        this.savedBundle = bundle;
        Context context = AlipayApplication.getInstance().getApplicationContext();
        context.getSharedPreferences("prefs_osp_config", Context.MODE_PRIVATE);
    }

    /**
     * Returns the bundle stored by onCreate; onRestart does not replace it, so bundles from later
     * launches are not visible here.
     */
    public Bundle getBundle() {
        return savedBundle;
    }

    private Bundle savedBundle;

    @Override
    protected void onStart() {
        IndexPatchUtils.checkIndexes(getMicroApplicationContext());
        PerformanceTimer.getInstance();
        PerformanceTimer.markStart("ACTION_LAUNCH_OSP", "STEP_FRAMEWORK_LAUNCH_OSP");
        // Routes the bundle saved in onCreate, whereas onRestart routes the bundle it receives.
        routeBundle(savedBundle);
    }

    /**
     * Runs when the app is opened again while still alive; the new bundle goes through the same
     * routing as a first start, with the launch timer marked again, but it is not saved.
     */
    @Override
    protected void onRestart(Bundle bundle) {
        LoggerFactory.getTraceLogger().debug(logTag, "onRestart");
        PerformanceTimer.getInstance();
        PerformanceTimer.markStart("ACTION_LAUNCH_OSP", "STEP_FRAMEWORK_LAUNCH_OSP");
        routeBundle(bundle);
    }

    @Override
    protected void onDestroy(Bundle bundle) {

    }

    @Override
    protected void onStop() {

    }

    @Override
    public String getEntryClassName() {
        return null;
    }

    /**
     * Dispatch order matters: a standalone bundle never reaches the long-link or entry handlers,
     * and a null bundle skips both checks and opens the entry screen with an intent that has no
     * extras.
     */
    private void routeBundle(Bundle bundle) {
        LoggerFactory.getTraceLogger().debug(logTag, "doProc: bundle=" + bundle);
        if (bundle != null) {
            if (STANDALONE.equals(bundle.getString(STANDALONE))) {
                routeForStandAlone(bundle);
                return;
            }
            if (routeForLongLink(bundle)) {
                return;
            }
        }
        launchEntry(bundle);
    }

    /** Returns true if the bundle was handled. */
    private boolean routeForLongLink(Bundle bundle) {
        String actionType = bundle.getString(ACTION_TYPE);
        if(!TextUtils.isEmpty(actionType)){
            actionType = bundle.getString(ACTION_TYPE);
            if ("showSuccPage".equals(actionType)) {
                Intent intent = new Intent();
                intent.putExtras(bundle);
                // The bundle is copied into the intent first and tagged with the cashier source,
                // so buildPaySuccessPageInfo reads both from the same extras.
                intent.putExtra(PaySuccessPageInfo.sourceKey, PaySuccessPageInfo.cashierOuterKey);
                PaySuccessPageInfo pageInfo = PaySuccessPageLoader.buildPaySuccessPageInfo(intent.getExtras());
                intent.putExtra(PaySuccessPageInfo.pageInfoKey, pageInfo);
                Class<?> clazz;
                // The config check passes unless the value is false in any letter case: a missing
                // (null) value or true both select the Lorrezo page when the trade is marked as
                // Lorrezo.
                if (pageInfo.isLorrezoTrade && !"false".equalsIgnoreCase(ConfigUtilBiz.getConfigFromConfigServer("IS_USE_KB_PAGE"))) {
                    clazz = LorrezoPaySuccessActivity.class;
                } else {
                    clazz = PaySuccessActivity.class;
                }
                intent.setClass(AlipayApplication.getInstance().getApplicationContext(), clazz);
                launchIntent(intent);
                return true;
            }else if("createShortcut".equals(actionType)){
                //创建快捷方式
                WeakReference<Activity> weakReference = AlipayApplication.getInstance().getMicroApplicationContext().getTopActivity();
                if (weakReference != null && weakReference.get() != null) {
                    ShortCutHelper2.createShortCut(weakReference.get());
                }
                // The app is destroyed whether or not a top activity was available to create the
                // shortcut.
                destroy(null);
                return true;
            }
        }
        return false;
    }

    private void launchEntry(Bundle bundle) {
        Intent intent = new Intent();
        if (bundle != null) {
            String source = bundle.getString(SOURCE);
            if (!TextUtils.isEmpty(source)) {
                intent.putExtra(SOURCE_APP_ID, source);
                // Logging the source runs on a background executor, so the launch does not wait
                // for it.
                BackgroundExecutor.execute(new SourceLogTask(this, source));
            }
            String scene = bundle.getString(CTU_SCENE_PARAM_KEY);
            String needCtu = bundle.getString(CTU_NEEDCTU_PARAM_KEY);
            String sceneInfo = bundle.getString(CTU_SCENE_INFO_PARAM_KEY);
            if (!TextUtils.isEmpty(scene) && TextUtils.equals(needCtu, "1")) {
                CtuHelper.checkScene(scene, sceneInfo);
            }
            // All original extras are forwarded, including the source key itself, next to the
            // added SOURCE_APP_ID.
            intent.putExtras(bundle);
        }
        Application applicationContext = AlipayApplication.getInstance().getApplicationContext();
        Class<?> clazz;
        // The onsite-pay switch chooses the entry screen: when on it opens the tab host, when off
        // it opens the password input screen.
        if (ConfigUtilBiz.getOnsitepaySwitch()) {
            clazz = OspTabHostActivity.class;
        } else {
            clazz = InputPasswordActivity.class;
        }
        intent.setClass(applicationContext, clazz);
        launchIntent(intent);
    }

    /**
     * Records the caller source as a behavior event with a fixed event id and action name; the
     * source is the only field that varies.
     */
    static void logOspSource(String source) {
        BehaviorLogUtils.logBehavior("UC_FFC_160126_01", "callOspSource", source, "-", "-", 1);
    }

    /**
     * Static description of the Application.startActivity(Intent) call, built once in the static
     * block and reused for each join point that launchIntent makes.
     */
    private static final JoinPoint.StaticPart startActivityJoinPoint;
    /**
     * Plain form of the wrapped call: starts the intent on the given Application.
     */
    static final void startActivityWith(Application application, Intent intent){
        application.startActivity(intent);
    }
    static
    {
        Factory localFactory = new Factory("BarcodePayerApp.java", BarcodePayerApp.class);
        startActivityJoinPoint = localFactory.makeSJP("method-call", 
                localFactory.makeMethodSig("1", "startActivity", "android.app.Application", "android.content.Intent", "intent", "", "void"), 195);
    }

    /**
     * Each recognized action does its work and returns; only the two channel-switch actions lead
     * to a screen launch, by re-entering routeBundle.
     */
    private void routeForStandAlone(Bundle bundle) {
        String action = bundle.getString(ACTION_KEY);
        // A switch on a null String throws NullPointerException, so null is replaced before the
        // switch; an ACTION_KEY that is literally the string null behaves the same way.
        if (action == null) {
            // a missing action falls through to the default branch
            action = "null";
        }
        switch (action) {
            case ACTION_PAY_SETTING:
                OspHelpUtils.openPaySetting();
                return;
            case ACTION_OPEN_URL:
                ServiceUtil2.openUrl(bundle.getString(KEY_URL));
                return;
            case ACTION_STOP_ONSITEPAY:
                FastStartHelper.getInstance();
                // Stops onsite pay with the standalone origin tag and no further argument.
                StopOnsitepayHelper.stopOnsitepay("standalone", null);
                return;
            case ACTION_START_RECEIVE_PAY_RESULT: {
                // Service objects are created lazily and kept on the FastStartHelper singleton, so
                // repeated starts reuse them; when KEY_DYNAMIC_CODE is empty nothing is started,
                // though the receive state is still refreshed.
                FastStartHelper helper = FastStartHelper.getInstance();
                String dynamicCode = bundle.getString("KEY_DYNAMIC_CODE");
                if (!TextUtils.isEmpty(dynamicCode)) {
                    if (helper.payCodeService == null) {
                        helper.payCodeService = new FastStartHelper.SimplePayCodeService();
                    }
                    if (helper.queryRpcExecutor == null) {
                        helper.queryRpcExecutor = new QueryRpcExecutor(helper.payCodeService);
                    }
                    OnsitepayLoopService service = ServiceUtil2.getOnsitepayLoopService();
                    service.setPayCodeService(helper.payCodeService);
                    service.setQueryRpcExcuter(helper.queryRpcExecutor);
                    // The dynamic code is set on the shared pay-code service, the same object that
                    // is given to the loop service, the query executor and the receiver.
                    helper.payCodeService.setCurrentDynamicID(dynamicCode);
                    // The receiver is registered only when it is first created, so repeated starts
                    // do not register it twice on the local broadcast manager.
                    if (helper.payCodeReceiver == null) {
                        helper.payCodeReceiver = new BasicFacePayFragment.PayCodeBroadcastReceiver(service,
                                helper.payCodeService, "com.alipay.longlink.TRANSFER_20000056");
                        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(
                                getMicroApplicationContext().getApplicationContext());
                        if (broadcastManager != null && helper.payCodeReceiver != null) {
                            IntentFilter filter = new IntentFilter();
                            filter.addAction("com.alipay.longlink.TRANSFER_20000056");
                            broadcastManager.registerReceiver(helper.payCodeReceiver, filter);
                        }
                    }
                    if (helper.loopQueryCallback == null) {
                        helper.loopQueryCallback = new LoopQueryCallback("20000056");
                    }
                    // A loop that is already running is restarted with the new code instead of a
                    // second loop being started.
                    if (service.isLoopQuerying()) {
                        service.restartLoopQuery(dynamicCode, helper.loopQueryCallback);
                        LoggerFactory.getTraceLogger().debug("Standalone", "restart loop service for " + dynamicCode);
                    } else {
                        service.startLoopQueryTask(dynamicCode, helper.loopQueryCallback);
                        LoggerFactory.getTraceLogger().debug("Standalone", "start loop service for " + dynamicCode);
                    }
                }
                OspHelper.refreshReceiveState();
                return;
            }
            case ACTION_STOP_RECEIVE_PAY_RESULT: {
                // Teardown runs in this order: the receiver is unregistered, the loop is stopped,
                // and then the singleton field is cleared, dropping the helper objects it held.
                FastStartHelper helper = FastStartHelper.getInstance();
                if (helper.payCodeReceiver != null) {
                    LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(
                            getMicroApplicationContext().getApplicationContext());
                    if (broadcastManager != null) {
                        broadcastManager.unregisterReceiver(helper.payCodeReceiver);
                    }
                }
                OnsitepayLoopService service = ServiceUtil2.getOnsitepayLoopService();
                if (service != null) {
                    service.stopLoopQuery();
                }
                FastStartHelper.instance = null;
                OspHelper.refreshReceiveState();
                return;
            }
            case ACTION_WRITE_SHARED_PREFS:
                OspHelpUtils.writeSharedPrefs(bundle);
                return;
            case ACTION_SWITCH_PAY_CHANNEL: {
                // The new bundle has neither the STANDALONE marker nor an actionType, so
                // routeBundle sends it to launchEntry and the entry screen gets it as extras; only
                // the action and payChannelIndex are kept, so an index of 1 arrives as
                // payChannelIndex=1.
                Bundle switchBundle = new Bundle();
                switchBundle.putString("action", ACTION_SWITCH_PAY_CHANNEL);
                switchBundle.putString("payChannelIndex", bundle.getString("payChannelIndex"));
                routeBundle(switchBundle);
                return;
            }
            case ACTION_SHORTCUT_SWITCH_CHANNEL: {
                Bundle switchBundle = new Bundle();
                // Follows the same re-entry path as the channel switch, but carries only the
                // action and no channel index.
                switchBundle.putString("action", ACTION_SHORTCUT_SWITCH_CHANNEL);
                routeBundle(switchBundle);
                return;
            }
            // Unknown actions, including a missing ACTION_KEY, do nothing.
            default:
                return;
        }
    }
    /**
     * Starts the intent from the framework context when a top activity exists; otherwise it starts
     * from the Application context, which Android only allows for an intent that carries
     * FLAG_ACTIVITY_NEW_TASK.
     */
    private void launchIntent(Intent intent) {
        MicroApplicationContext microAppCtx = AlipayApplication.getInstance()
            .getMicroApplicationContext();
        WeakReference<Activity> activityWeakRef = microAppCtx.getTopActivity();
        if (activityWeakRef.get() != null) {
            microAppCtx.startActivity(this, intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Application application = LauncherApplicationAgent.getInstance().getApplicationContext();
            
            // Application.startActivity runs through the woven around-advice
            JoinPoint joinPoint = Factory.makeJP(startActivityJoinPoint, this, application, intent);
            AliAspectCenter aliAspectCenter = AliAspectCenter.aspectOf();
            // The array holds this, the application, the intent and the join point in that order;
            // the closure is linked to its join point before it is handed to AliAspectCenter.
            Object[] arrayOfObject = new Object[4];
            arrayOfObject[0] = this;
            arrayOfObject[1] = application;
            arrayOfObject[2] = intent;
            arrayOfObject[3] = joinPoint;
            StartAppAroundClosure startAppAroundClosure = new StartAppAroundClosure(arrayOfObject);
            aliAspectCenter.doAspect(startAppAroundClosure.linkClosureAndJoinPoint(4112));
        }
    }
}
