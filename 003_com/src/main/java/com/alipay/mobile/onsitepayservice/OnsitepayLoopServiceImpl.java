/*
 * Polls the server for the result of a payment made with a dynamic pay code, and hands each result
 * to a weakly held callback. startLoopQueryTask starts a thread only when no loop is running.
 * loopQueryTask waits between rounds in 100 ms steps, calls the injected QueryRpcExcuter and
 * passes JSON marked success to onSuccess. onSuccess filters by local dynamic id, repeated tradeNo
 * and hasProcessed, vibrates, then maps the action to a callback method. looping and
 * loopQueryCount are changed under loopLock. The count works as a generation number, so older
 * loops exit once a newer one starts. stopLoopQuery and restartLoopQuery clear looping, which also
 * cuts short the current sleep.
 */
package com.alipay.mobile.onsitepayservice;

import android.os.Bundle;
import android.os.SystemClock;
import android.os.Vibrator;
import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.onsitepayservice.util.BehaviorLogger;
import com.alipay.mobile.onsitepayservice.util.NetworkStatus;
import com.alipay.mobile.onsitepayservice.api.OnsitepayLoopService;
import com.alipay.mobile.onsitepayservice.api.OnsitepayPayCodeService;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class OnsitepayLoopServiceImpl extends OnsitepayLoopService
{
    static String TAG = "OnsitepayLoopServiceImpl";
    /**
     * A weak reference lets the callback owner be collected while polling continues. onSuccess
     * then drops results.
     */
    private WeakReference<OnsitepayLoopService.LoopCallBack> callbackRef;
    /**
     * Generation counter: each loop that starts takes the next value and keeps running only while
     * it is still the latest.
     */
    volatile int loopQueryCount = 0;
    /**
     * Serializes result handling in onSuccess so the repeated-tradeNo and hasProcessed checks see
     * consistent values.
     */
    protected final Object resultLock = new Object();
    /**
     * Reset on every start. It is set once a final action such as an auto-pay success has been
     * handled, so later results are ignored.
     */
    public Boolean hasProcessed = Boolean.valueOf(false);
    private OnsitepayPayCodeService payCodeService;
    /**
     * Volatile because the polling thread reads it between sleep steps without holding loopLock.
     */
    volatile boolean looping;
    /**
     * Reloaded from config at the start of every loop. A negative value turns polling off.
     */
    int loopIntervalMs = 2000;
    private Object loopLock = new Object();
    Thread loopThread;
    OnsitepayLoopService.QueryRpcExcuter queryRpcExcuter;
    private String lastTradeNo;
    /**
     * Set by stopLoopQuery and cleared by startLoopQueryTask.
     */
    volatile boolean stopRequested = false;

    static void loopQueryTask(OnsitepayLoopServiceImpl impl, String dynamicId)
    {
        impl.loopIntervalMs = loadLoopInterval();
        String loopQuerySwitch = ConfigServiceHelper.getConfigValue("ONSITE_ANDROID_PAYER_POLLINGQUERY_SWITCH");
        LoggerFactory.getTraceLogger().debug(TAG, "loopQuerySwitch=" + loopQuerySwitch);
        // Polling is on unless the config value is exactly "false", so a missing value counts as
        // on.
        boolean switchOn = !"false".equals(loopQuerySwitch);
        // A negative interval skips the whole loop, so looping is never set and nothing is
        // queried.
        if (switchOn && impl.loopIntervalMs >= 0)
        {
            LoggerFactory.getTraceLogger().debug(TAG, "loopQueryTask dynamicId=" + dynamicId + ", interval=" + impl.loopIntervalMs);
            int currentLoopQueryTime;
            synchronized (impl.loopLock)
            {
                impl.looping = true;
                impl.loopQueryCount++;
                currentLoopQueryTime = impl.loopQueryCount;
            }
            // At most 99 rounds. At the 2000 ms default that is about 198 s of waiting plus RPC
            // time.
            for (int round = 1; round < 100; round++)
            {
                impl.sleepWhileLooping(impl.loopIntervalMs);
                LoggerFactory.getTraceLogger().debug(TAG, "loopQueryTask continueLoop=" + impl.looping);
                // looping was cleared during the sleep by stop, restart or a result, so this loop
                // ends without the cleanup block.
                if (!impl.looping)
                    return;
                LoggerFactory.getTraceLogger().debug(TAG, "loopQueryTask dynamicId=" + dynamicId);
                // Without a dynamic id there is nothing to query, so the loop ends through the
                // cleanup block.
                if (TextUtils.isEmpty(dynamicId))
                    break;
                LoggerFactory.getTraceLogger().debug(TAG, "loopQueryTask currentLoopQueryTime=" + currentLoopQueryTime + " excuteloopQueryTimes=" + impl.loopQueryCount);
                // a newer loop task has started, this one stops
                if (currentLoopQueryTime != impl.loopQueryCount)
                    return;
                LoggerFactory.getTraceLogger().debug(TAG, "过滤后:第{" + currentLoopQueryTime + "}次调用loopQueryTask,动态码:{" + dynamicId + "}  短轮询第{" + round + "}次");
                LoggerFactory.getTraceLogger().debug(TAG, "查询付款方接收状态 excuteLoopTask ");
                // An offline round still counts toward the 99 rounds.
                if (!NetworkStatus.isAvailable())
                {
                    LoggerFactory.getTraceLogger().debug(TAG, "本地网络未打开 继续轮询");
                }
                else
                {
                    String jsonData = null;
                    // With no executor injected, jsonData stays null and the round does nothing
                    // after its sleep.
                    if (impl.queryRpcExcuter != null)
                    {
                        try
                        {
                            jsonData = impl.queryRpcExcuter.invokeRpc();
                        }
                        catch (Exception localException)
                        {
                            LoggerFactory.getTraceLogger().debug(TAG, "execute rpc exception" + localException);
                            // An RPC failure skips only this round, and polling goes on.
                            continue;
                        }
                        LoggerFactory.getTraceLogger().debug(TAG, "轮询查询付款方接收状态 getJsonData= " + jsonData);
                    }
                    if (!TextUtils.isEmpty(jsonData))
                    {
                        try
                        {
                            JSONObject response = new JSONObject(jsonData);
                            // A missing or false queryOrNo stops polling. This round still checks
                            // success, and the loop ends after the next sleep, which returns at
                            // once.
                            if (!response.optBoolean("queryOrNo", false))
                            {
                                LoggerFactory.getTraceLogger().debug(TAG, "stop loop for queryOrNo got false");
                                impl.stopLoopQuery();
                            }
                            // A success result stops polling and is reported with source
                            // "looporder".
                            if (response.optBoolean("success", false))
                            {
                                LoggerFactory.getTraceLogger().debug(TAG, "stop loop for queryOrNo got false");
                                impl.stopLoopQuery();
                                impl.onSuccess(response, "looporder", dynamicId);
                            }
                        }
                        catch (Exception localException)
                        {
                            LoggerFactory.getTraceLogger().debug(TAG, "report onSuccess got exception" + localException);
                        }
                    }
                }
            }
            // A loop that ends by itself clears looping, unless a newer loop has taken over, so
            // that the next startLoopQueryTask can start one.
            synchronized (impl.loopLock)
            {
                // Only the latest generation clears looping, so an older loop ending cannot switch
                // off a newer one.
                if (currentLoopQueryTime == impl.loopQueryCount)
                    impl.looping = false;
            }
        }
    }

    /**
     * Clears the thread reference so isLoopQuerying reports false, and always returns null.
     */
    static Thread clearLoopThread(OnsitepayLoopServiceImpl impl)
    {
        impl.loopThread = null;
        return null;
    }

    /**
     * Example: a config of "500" gives 500 ms. An empty or unparsable value gives 2000, and "-1"
     * parses and later turns polling off.
     */
    static int loadLoopInterval()
    {
        try
        {
            String str = ConfigServiceHelper.getConfigValue("ONSITE_PAY_POLLINGQUERY_INTERVAL");
            LoggerFactory.getTraceLogger().debug(TAG, "loop query interval config=" + str);
            if (TextUtils.isEmpty(str))
                return 2000;
            int i = Integer.parseInt(str);
            return i;
        }
        catch (Exception localException)
        {
        }
        return 2000;
    }

    protected void onCreate(Bundle bundle)
    {
    }

    protected void onDestroy(Bundle bundle)
    {
    }

    /**
     * Called by the polling loop and available to other callers through the service, with source
     * telling them apart.
     */
    @Override
    public void onSuccess(JSONObject response, String source, String dynamicId)
    {
        LoggerFactory.getTraceLogger().debug(TAG, "开关的状态continueLoop=:" + this.looping);
        BehaviorLogger.log("UC-DMF-24", "facepayloopquery", "action", dynamicId, source, "Y", null);
        OnsitepayLoopService.LoopCallBack callBack = this.callbackRef.get();
        // The callback owner has been collected. The behavior log above is still written, but the
        // result is dropped.
        if (callBack == null)
        {
            LoggerFactory.getTraceLogger().debug(TAG, "call back of loop query is released!");
            return;
        }
        if (response == null)
            LoggerFactory.getTraceLogger().debug(TAG, "response=null");
        else
            LoggerFactory.getTraceLogger().debug(TAG, "response=" + response.toString());
        String str = ConfigServiceHelper.getConfigValue("ONSITEPAY_JUMP_DYID_CACHE_CHECK");
        LoggerFactory.getTraceLogger().debug(TAG, "get switch ONSITEPAY_JUMP_DYID_CACHE_CHECK " + str);
        // The local dynamic-id check runs unless ONSITEPAY_JUMP_DYID_CACHE_CHECK equals "YES"
        // ignoring case. With no payCodeService set, the check passes.
        if ((response != null) && (!"YES".equalsIgnoreCase(str)))
        {
            String tmpDynamicId = response.optString("dynamicId");
            if ((this.payCodeService != null) && (!this.payCodeService.isLocalDynamicId(tmpDynamicId)))
            {
                LoggerFactory.getTraceLogger().debug(TAG, "get not targeted dynamic id, skip");
                return;
            }
            LoggerFactory.getTraceLogger().debug(TAG, " pass local dynamic id double check ");
        }
        else
        {
            LoggerFactory.getTraceLogger().debug(TAG, "skip dynamic id double check");
        }
        // A null response is logged and checked above, but nothing can be dispatched from it.
        if (response == null)
            return;
        synchronized (this.resultLock)
        {
            LoggerFactory.getTraceLogger().debug(TAG, "hasProcessed=" + this.hasProcessed);
            String tradeNo = response.optString("tradeNo");
            // optString gives "" when tradeNo is missing. After one such response sets lastTradeNo
            // to "", a second response without tradeNo is skipped as a repeat.
            if ((tradeNo != null) && (TextUtils.equals(tradeNo, this.lastTradeNo)))
            {
                LoggerFactory.getTraceLogger().debug(TAG, "duplicate tradeNo, skip this result!");
                return;
            }
            // The tradeNo is recorded before the hasProcessed check, so it counts as seen even if
            // the result is then ignored.
            this.lastTradeNo = tradeNo;
            if (this.hasProcessed.booleanValue())
            {
                LoggerFactory.getTraceLogger().debug(TAG, "hasProcessed skip this result!");
                return;
            }
            // attachAction is checked on its own, so a seed can be deleted whatever the main
            // action is.
            if ("DELSEED".equals(response.optString("attachAction")))
                callBack.deleteSeed();
            String action = response.optString("action");
            String actionDynamicId = response.optString("dynamicId");
            if ("DELSEEDANDINDEX".equals(action))
            {
                callBack.deleteSeed();
                callBack.onDelSeedAndIndexSuccess();
            }
            // Vibrates for every result that reaches this point, including failures and unknown
            // actions. Any error from the vibrator is ignored.
            try
            {
                ((Vibrator)LauncherApplicationAgent.getInstance().getApplicationContext().getSystemService("vibrator")).vibrate(VIBRATE_PATTERN, -1);
            }
            catch (Exception localException)
            {
            }
            if ("soundWavePaySuccessPush".equalsIgnoreCase(action))
            {
                String querySource;
                // The behavior log marks polling results as LQW and results from any other source
                // as PQW.
                if ("looporder".equals(source))
                    querySource = "LQW";
                else
                    querySource = "PQW";
                BehaviorLogger.log("UC-DMF-05", "LoopQueryServiceImpl", "orderpay", actionDynamicId, querySource, "autopay", null);
                callBack.onAutoPaySuccess(response);
                this.hasProcessed = Boolean.valueOf(true);
            }
            else if (("getGoodsList".equalsIgnoreCase(action)) || ("chooseVoucher".equalsIgnoreCase(action)))
            {
                String goodsDynamicId = response.optString("dynamicId");
                // onC2BConfirm fires only for a local dynamic id, but hasProcessed is set either
                // way, so later results are ignored.
                if ((this.payCodeService != null) && (this.payCodeService.isLocalDynamicId(goodsDynamicId)))
                    callBack.onC2BConfirm(response, actionDynamicId);
                this.hasProcessed = Boolean.valueOf(true);
            }
            else if (TextUtils.equals("soundWavePayFailure", action))
            {
                LoggerFactory.getTraceLogger().debug(TAG, "touch failure !");
                String subActionType = response.optString("subActionType");
                String memo = response.optString("memo");
                if ((memo != null) && (subActionType != null))
                    callBack.onC2BFail(subActionType, memo);
            }
            else if (TextUtils.equals("fundAuthFreezeSuccess", action))
            {
                this.hasProcessed = Boolean.valueOf(true);
                callBack.onPreAuthAutoPaySuccess(response);
            }
            else if (TextUtils.equals(action, "fundAuthFreezeOrderPush"))
            {
                this.hasProcessed = Boolean.valueOf(true);
                callBack.onPreAuthConfirmPay(response, actionDynamicId);
            }
        }
    }

    @Override
    public void restartLoopQuery(String dynamicId, OnsitepayLoopService.LoopCallBack callBack)
    {
        // A restart only happens while a loop runs. Clearing looping makes the current loop exit,
        // and the dynamicId and callback go to a background restart task.
        synchronized (this.loopLock)
        {
            if (this.looping)
            {
                this.looping = false;
                BackgroundExecutor.execute(new LoopRestartRunnable(this, dynamicId, callBack));
                return;
            }
            LoggerFactory.getTraceLogger().debug(TAG, "restart failed ! " + dynamicId);
        }
    }

    @Override
    public void setPayCodeService(OnsitepayPayCodeService payCodeService)
    {
        this.payCodeService = payCodeService;
    }

    @Override
    public void setQueryRpcExcuter(OnsitepayLoopService.QueryRpcExcuter queryRpcExcuter)
    {
        this.queryRpcExcuter = queryRpcExcuter;
    }

    @Override
    public boolean startLoopQueryTask(String dynamicId, OnsitepayLoopService.LoopCallBack callBack)
    {
        // stopRequested and hasProcessed are reset even when the call then returns false because a
        // loop is still running.
        synchronized (this.loopLock)
        {
            this.stopRequested = false;
            this.hasProcessed = Boolean.valueOf(false);
            if (!this.looping)
            {
                // The callback is replaced only when a new loop actually starts.
                this.callbackRef = new WeakReference<>(callBack);
                // looping is set inside the new thread, not here. If two threads start, the
                // generation check in loopQueryTask means only the newer one keeps querying.
                this.loopThread = new Thread(new LoopTaskRunnable(this, dynamicId));
                this.loopThread.start();
                return true;
            }
            LoggerFactory.getTraceLogger().warn(TAG, "last loop query is still looping");
            return false;
        }
    }

    @Override
    public void stopLoopQuery()
    {
        // Clearing looping under the lock makes sleepWhileLooping return within one 100 ms step,
        // and the loop then exits at its looping check.
        synchronized (this.loopLock)
        {
            this.stopRequested = true;
            if (this.looping)
            {
                this.looping = false;
                BackgroundExecutor.execute(new LoopThreadStopRunnable(this));
            }
            return;
        }
    }

    /**
     * Example: 2000 ms is 20 steps of 100 ms, checking looping before each step, so a stop takes
     * effect within about 100 ms. Zero or less does not sleep.
     */
    final void sleepWhileLooping(int durationMs)
    {
        for (int i = 0; (i < durationMs) && (this.looping); i += SLEEP_STEP_MS)
            if (this.looping)
                SystemClock.sleep(SLEEP_STEP_MS);
    }

    @Override
    public boolean isLoopQuerying()
    {
        // All three must hold. loopThread can be null after clearLoopThread, or can be a thread
        // that has already finished.
        return (this.looping) && (this.loopThread != null) && (this.loopThread.isAlive());
    }

    /**
     * Android pattern: wait 0 ms, vibrate 50 ms, pause 50 ms, vibrate 50 ms. It plays once because
     * onSuccess passes repeat -1.
     */
    public static final long[] VIBRATE_PATTERN = { 0L, 50L, 50L, 50L };
    /**
     * Sets how quickly a cleared looping flag is seen during a sleep.
     */
    static int SLEEP_STEP_MS = 100;


    public OnsitepayLoopServiceImpl()
    {
        if (Boolean.FALSE)
            ClassVerifier.class.toString();
    }

}
