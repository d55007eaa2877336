/*
 * Polls a payment-result query RPC on its own thread for a given dynamic id and passes each result
 * to a LoopCallBack. startLoopQueryTask starts a thread running a LoopStopRunnable built with this
 * instance and the id, while loopQueryTask calls rpcExcuter up to 99 times, sleeping loopInterval
 * ms between calls, and stops when a JSON reply has queryOrNo false or success true. onSuccess
 * filters each result by a live callback, an optional dynamic-id check, a repeated tradeNo and
 * hasProcessed, then dispatches on the "action" field. The looping flag and loopCount are changed
 * under queryLock, so a newer loop makes an older one exit, and stopLoopQuery and restartLoopQuery
 * clear looping and leave the rest to background runnables.
 */
package com.alipay.mobile.onsitepayservice;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.os.Vibrator;
import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.onsitepayservice.api.OnsitepayLoopService;
import com.alipay.mobile.onsitepayservice.api.OnsitepayPayCodeService;
import com.alipay.mobile.onsitepayservice.util.NetworkChecker;
import com.alipay.mobile.onsitepayservice.util.OnsitepayLogReporter;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * 轮询服务管理
 */
public class OnsitepayLoopServiceImpl extends OnsitepayLoopService {

    static String TAG = "OnsitepayLoopServiceImpl";
    /**
     * Milliseconds between poll rounds, reloaded from config at the start of every loopQueryTask.
     */
    int loopInterval = 2000;
    /**
     * Guards changes to looping and loopCount made by start, stop, restart and the end of a loop.
     */
    private Object queryLock = new Object();
    /**
     * Set true by stopLoopQuery and reset to false by startLoopQueryTask.
     */
    volatile boolean stopRequested = false;
    /**
     * Volatile so a clear from another thread is seen by the polling thread within one 100 ms
     * sleep slice.
     */
    volatile boolean looping;
    Thread loopThread;
    OnsitepayLoopService.QueryRpcExcuter rpcExcuter;
    String rpcExtInfo;
    protected final Object lock = new Object();
    /**
     * Set once a final result has been dispatched, so later results are ignored until
     * startLoopQueryTask resets it.
     */
    public Boolean hasProcessed = false;
    /**
     * Generation number: each loopQueryTask takes the next value, and a loop whose saved value no
     * longer matches returns.
     */
    volatile int loopCount = 0;
    /**
     * tradeNo of the last result seen by onSuccess, used to drop repeats of the same trade.
     */
    private String lastTradeNo;
    private OnsitepayPayCodeService payCodeService;
    /**
     * Held weakly, so onSuccess returns early once the caller's callback has been collected.
     */
    private WeakReference callbackRef;

    /**
     * Android vibrator pattern in ms: no delay, 50 on, 50 off, 50 on.
     */
    public static final long[] vibratePattern = {
            0, 50, 50, 50
    };

    public OnsitepayLoopServiceImpl() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * 带间隔的sleep
     *
     * @param ms 总休眠时间
     */
    final void sleepWhileLooping(int ms) {
        // Sleeps in 100 ms slices so a cleared looping flag ends the wait quickly; 2000 gives at
        // most 20 slices, 250 rounds up to 3 slices (300 ms), and zero or negative skips sleeping.
        int passedMs = 0;
        int everyInterval = 100;
        while (passedMs < ms) {
            if (looping) {
                SystemClock.sleep(everyInterval);
                passedMs += everyInterval;
            } else {
                break;
            }
        }
    }

    /**
     * 轮询查询结果，最多99次，每次之间休眠loopInterval毫秒
     *
     * @param dynamicId 动态码
     */
    final void loopQueryTask(String dynamicId) {
        // Polling is skipped when the switch config is exactly "false" or the interval is
        // negative; a null switch value still allows polling.
        loopInterval = loadLoopInterval();
        String loopQuerySwitch = ConfigLookup.getConfigValue("ONSITE_ANDROID_PAYER_POLLINGQUERY_SWITCH");
        LoggerFactory.getTraceLogger().debug(TAG, "loopQuerySwitch=" + loopQuerySwitch);
        boolean loopQueryEnabled = !"false".equals(loopQuerySwitch);
        if (loopQueryEnabled && loopInterval >= 0) {
            LoggerFactory.getTraceLogger().debug(TAG, "loopQueryTask dynamicId=" + dynamicId + ", interval=" + loopInterval);
            int currentLoopQueryTime;
            // Claims a new generation and marks looping under the lock, so a concurrent restart or
            // stop sees a consistent state.
            synchronized (queryLock) {
                looping = true;
                loopCount++;
                currentLoopQueryTime = loopCount;
            }
            // times runs from 1 to 99, so there are at most 99 poll rounds.
            for (int times = 1; times < 100; times++) {
                LoggerFactory.getTraceLogger().debug(TAG, "loopQueryTask continueLoop=" + looping);
                if (!looping) {
                    return;
                }
                LoggerFactory.getTraceLogger().debug(TAG, "loopQueryTask dynamicId=" + dynamicId);
                // An empty dynamic id breaks out to the end, where looping is cleared.
                if (TextUtils.isEmpty(dynamicId)) {
                    break;
                }
                LoggerFactory.getTraceLogger().debug(TAG, "loopQueryTask currentLoopQueryTime=" + currentLoopQueryTime
                        + " excuteloopQueryTimes=" + loopCount);
                // 已开始新一轮轮询，结束本轮
                if (currentLoopQueryTime != loopCount) {
                    return;
                }
                LoggerFactory.getTraceLogger().debug(TAG, "" + currentLoopQueryTime
                        + "}\u6b21\u8c03\u7528loopQueryTask,\u52a8\u6001\u7801:{" + dynamicId + "" + times + "");
                LoggerFactory.getTraceLogger().debug(TAG, "");
                // With no network the round makes no RPC but still sleeps and counts toward the
                // 99.
                if (!NetworkChecker.isNetworkAvailable()) {
                    LoggerFactory.getTraceLogger().debug(TAG, "\u672c\u5730\u7f51\u7edc\u672a\u6253\u5f00 \u7ee7\u7eed\u8f6e\u8be2");
                } else {
                    String rpcResult = null;
                    // An RPC exception is logged and leaves rpcResult null, so this round
                    // dispatches nothing.
                    if (rpcExcuter != null) {
                        try {
                            rpcResult = rpcExcuter.invokeRpc();
                            LoggerFactory.getTraceLogger().debug(TAG, "" + rpcResult);
                        } catch (Exception e) {
                            LoggerFactory.getTraceLogger().debug(TAG, "execute rpc exception" + e);
                        }
                    }
                    if (!TextUtils.isEmpty(rpcResult)) {
                        try {
                            JSONObject response = new JSONObject(rpcResult);
                            // A missing or false queryOrNo stops polling; for example
                            // {"queryOrNo":true,"success":true} stops it and dispatches, and
                            // {"queryOrNo":true} keeps polling.
                            if (!response.optBoolean("queryOrNo", false)) {
                                LoggerFactory.getTraceLogger().debug(TAG, "stop loop for queryOrNo got false");
                                stopLoopQuery();
                            }
                            if (response.optBoolean("success", false)) {
                                LoggerFactory.getTraceLogger().debug(TAG, "stop loop for queryOrNo got false");
                                // When both stop conditions hold, this second stopLoopQuery call
                                // does nothing because looping is already false.
                                stopLoopQuery();
                                onSuccess(response, "looporder", dynamicId);
                            }
                        } catch (Exception e) {
                            LoggerFactory.getTraceLogger().debug(TAG, "report onSuccess got exception" + e);
                        }
                    }
                }
                sleepWhileLooping(loopInterval);
            }
            // A loop that ends by itself clears looping, unless a newer loop has taken over, so
            // that the next startLoopQueryTask can start one.
            synchronized (queryLock) {
                if (currentLoopQueryTime == loopCount) {
                    looping = false;
                }
            }
        }
    }

    /**
     * 轮询线程已结束，释放线程引用
     */
    final void afterLoopJoin() {
        // Once cleared, isLoopQuerying reports false even if looping is still set.
        loopThread = null;
    }

    /**
     * 读取配置的轮询频率
     *
     * @return 轮询间隔(ms)
     */
    static int loadLoopInterval() {
        // Stays 2000 ms when the config value is empty or cannot be parsed, since parse errors are
        // swallowed; a parsed negative value disables polling in loopQueryTask.
        int result = 2000;
        try {
            String tmpStr = ConfigLookup.getConfigValue("");
            LoggerFactory.getTraceLogger().debug(TAG, "loop query interval config=" + tmpStr);
            if (!TextUtils.isEmpty(tmpStr)) {
                result = Integer.parseInt(tmpStr);
            }
        } catch (Exception e) {
        }
        return result;
    }

    @Override
    public boolean isLoopQuerying() {
        // True only when the flag is set and the polling thread is alive.
        return looping && (loopThread != null && loopThread.isAlive());
    }

    @Override
    protected void onCreate(Bundle extras) {
        //do nothing
    }

    @Override
    protected void onDestroy(Bundle extras) {
        //do nothing
    }

    @Override
    public boolean startLoopQueryTask(String dynamicId, LoopCallBack callback) {
        // stopRequested and hasProcessed are reset even when the start is refused; a refused start
        // keeps the earlier callback.
        synchronized (queryLock) {
            stopRequested = false;
            hasProcessed = false;
            if (looping) {
                LoggerFactory.getTraceLogger().warn(TAG, "last loop query is still looping");
                return false;
            } else {
                this.callbackRef = new WeakReference(callback);
                // The thread is created and started while queryLock is held, so two concurrent
                // starts cannot both see looping as false.
                this.loopThread = new Thread(new LoopStopRunnable(this, dynamicId));
                this.loopThread.start();
                return true;
            }
        }
    }

    @Override
    public void stopLoopQuery() {
        // Only the first stop while looping schedules LoopJoinRunnable; later calls just set
        // stopRequested.
        synchronized (queryLock) {
            stopRequested = true;
            if (looping) {
                looping = false;
                BackgroundExecutor.execute(new LoopJoinRunnable(this));
            }
        }
    }

    @Override
    public void onSuccess(JSONObject response, String topic, String dynamicId) {
        LoggerFactory.getTraceLogger().debug(TAG, looping + "");
        String logAppId = "";
        String tgtId = "";
        String srcUserId = "";
        OnsitepayLogReporter.report(logAppId, tgtId, srcUserId, dynamicId, topic, "", null);
        LoopCallBack callback = (LoopCallBack) this.callbackRef.get();
        if (callback == null) {
            LoggerFactory.getTraceLogger().debug(TAG, "callback of loop query is released!");
            return;
        }

        if (response == null) {
            LoggerFactory.getTraceLogger().debug(TAG, "response=null");
        } else {
            LoggerFactory.getTraceLogger().debug(TAG, "response=" + response.toString());
        }
        String dyCheckSwitch = ConfigLookup.getConfigValue("ONSITEPAY_JUMP_DYID_CACHE_CHECK");
        LoggerFactory.getTraceLogger().debug(TAG, "get switch ONSITEPAY_JUMP_DYID_CACHE_CHECK " + dyCheckSwitch);
        // The config value "YES", in any case, skips the check; otherwise the response's dynamicId
        // must be local according to payCodeService, and with no payCodeService every id counts as
        // local.
        boolean jumpCheckDynamicIdSwitch = "YES".equalsIgnoreCase(dyCheckSwitch);
        if (jumpCheckDynamicIdSwitch || response == null) {
            LoggerFactory.getTraceLogger().debug(TAG, "skip dynamic id double check");
        } else {
            String responseDynamicId = response.optString("dynamicId");
            boolean isLocal = this.payCodeService == null || this.payCodeService.isLocalDynamicId(responseDynamicId);
            if (!isLocal) {
                LoggerFactory.getTraceLogger().debug(TAG, "get not targeted dynamic id, skip");
                return;
            }
            LoggerFactory.getTraceLogger().debug(TAG, " pass local dynamic id double check ");
        }
        if (response != null) {
            // Serializes result handling so the tradeNo and hasProcessed checks hold when results
            // arrive from more than one thread.
            synchronized (lock) {
                LoggerFactory.getTraceLogger().debug(TAG, "hasProcessed=" + hasProcessed);

                String tradeNo = null;
                if (response.has("tradeNo")) {
                    tradeNo = response.optString("tradeNo");
                }
                // lastTradeNo is updated before the hasProcessed check, and a missing tradeNo is
                // stored as null and never counts as a repeat.
                if (!TextUtils.isEmpty(tradeNo) && tradeNo.equals(lastTradeNo)) {
                    LoggerFactory.getTraceLogger().debug(TAG, "duplicate tradeNo, skip this result!");
                    return;
                }
                lastTradeNo = tradeNo;
                if (hasProcessed) {
                    LoggerFactory.getTraceLogger().debug(TAG, "hasProcessed skip this result!");
                    return;
                }
                // attachAction is checked on its own, so DELSEED deletes the seed whatever the
                // main action is.
                String attachAction = response.optString("attachAction");
                if ("DELSEED".equals(attachAction)) {
                    callback.deleteSeed();
                }
                String action = response.optString("action");
                // From here dynamicId is the response's value, or an empty string if the field is
                // missing.
                dynamicId = response.optString("dynamicId");
                LoggerFactory.getTraceLogger().debug(TAG, "onSuccess, action=" + action);

                if ("DELSEEDANDINDEX".equals(action)) {
                    callback.deleteSeed();
                    callback.onDelSeedAndIndexSuccess();
                }
                if ("SWITCHONLINECODE".equals(action)) {
                    callback.onSwitchOnlineCode();
                }
                if ("OPEN_URL".equals(action)) {
                    callback.onOpenUrl(response);
                }
                // Vibrates for every result that reaches this point, including unknown actions;
                // any vibrator failure is ignored.
                try {
                    Vibrator vibrator = (Vibrator) LauncherApplicationAgent.getInstance().getApplicationContext()
                            .getSystemService(Context.VIBRATOR_SERVICE);
                    vibrator.vibrate(vibratePattern, -1);
                } catch (Throwable t) {
                }

                // Only the success push, goods list or voucher, and the two fund-auth actions set
                // hasProcessed; failure, DELSEEDANDINDEX, SWITCHONLINECODE and OPEN_URL leave it
                // false, so later results are still handled.
                if ("soundWavePaySuccessPush".equalsIgnoreCase(action)) {
                    String logSeedId = "";
                    String userId = "";
                    String appId = "";
                    String logDynamicId = dynamicId;
                    String tagId = ("looporder".equals(topic)) ? "" : "";
                    String str = "";
                    OnsitepayLogReporter.report(logSeedId, userId, appId, logDynamicId, tagId, str, null);
                    callback.onAutoPaySuccess(response);
                    hasProcessed = true;
                } else {
                    if ("getGoodsList".equalsIgnoreCase(action)
                            || "chooseVoucher".equalsIgnoreCase(action)) {
                        String rspDynamicId = response.optString("dynamicId");
                        // Stricter than the earlier check: a null payCodeService skips the confirm
                        // callback, yet hasProcessed is still set.
                        if (payCodeService != null && payCodeService.isLocalDynamicId(rspDynamicId)) {
                            callback.onC2BConfirm(response, dynamicId);
                        }
                        hasProcessed = true;
                    } else if (TextUtils.equals("soundWavePayFailure", action)) {
                        LoggerFactory.getTraceLogger().debug(TAG, "touch failure !");
                        String subActionType = response.optString("subActionType");
                        // The memo field is passed to the callback as the token.
                        String token = response.optString("memo");
                        if (token != null && subActionType != null) {
                            callback.onC2BFail(subActionType, token);
                        }
                    } else if (TextUtils.equals("fundAuthFreezeSuccess", action)) {
                        hasProcessed = true;
                        callback.onPreAuthAutoPaySuccess(response);
                    } else if (TextUtils.equals(action, "fundAuthFreezeOrderPush")) {
                        hasProcessed = true;
                        callback.onPreAuthConfirmPay(response, dynamicId);
                    }
                }
            }
        }
    }

    public void setQueryRpcExtInfo(String extInfo) {
        this.rpcExtInfo = extInfo;
    }

    @Override
    public void setQueryRpcExcuter(QueryRpcExcuter rpcExcuter) {
        // Used by every poll round; while it is null the rounds make no RPC.
        this.rpcExcuter = rpcExcuter;
    }

    @Override
    public void restartLoopQuery(String dynamicId, LoopCallBack callback) {
        // Restarts only while a loop is running: the flag is cleared and LoopRestartRunnable runs
        // on the background executor; otherwise nothing starts.
        synchronized (queryLock) {
            if (looping) {
                looping = false;
                BackgroundExecutor.execute(new LoopRestartRunnable(this, dynamicId, callback));
            } else {
                LoggerFactory.getTraceLogger().debug(TAG, "restart failed ! " + dynamicId);
            }
        }
    }

    @Override
    public void setPayCodeService(OnsitepayPayCodeService payCodeService) {
        // Used by onSuccess to decide whether a result's dynamic id belongs to this device.
        this.payCodeService = payCodeService;
    }
}
