/*
 * Process-wide singleton that runs the ad module's network work and callbacks, using one ordered
 * executor for serialized jobs and callbacks and one urgent pool. Static flags record whether the
 * initial space-info load succeeded and whether a retry may start. While init is marked failed,
 * batch queries fail at once and can schedule a bounded number of clear-and-reinit jobs. The first
 * creation queues InitSuccessTask, which refreshes the flag from stored state. Query, init and
 * feedback calls run their tasks on the caller's own thread.
 */
package com.alipay.android.phone.businesscommon.advertisement.executor;

import android.os.Handler;
import android.os.Looper;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.businesscommon.advertisement.cache.AdvertisementUtils;
import com.alipay.android.phone.businesscommon.advertisement.log.AdLog;
import com.alipay.cdp.common.service.facade.space.domain.SpaceFeedbackReq;
import com.alipay.cdp.common.service.facade.space.domain.SpaceQueryReq;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.OrderedExecutor;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

public final class AdExecutorService {
    /**
     * Starts true until InitSuccessTask or InitRpcTask writes it from an executor thread; volatile
     * so callers on other threads see the latest value.
     */
    static volatile boolean initSuccess = true;
    /**
     * Set true by InitRpcTask when an init attempt fails, and cleared each time a retry is
     * scheduled, so only one retry waits per failure.
     */
    static volatile boolean retryAllowed = Boolean.FALSE.booleanValue();
    private static AdExecutorService instance;
    /**
     * Guarded by the class lock. It starts at 1 and retries stop once it reaches 3, so at most two
     * retries happen per process.
     */
    private static int initRetryCount = 1;
    private OrderedExecutor orderedExecutor;
    private ThreadPoolExecutor urgentExecutor;
    AdvertisementService advertisementService;

    private AdExecutorService() {
        TaskScheduleService taskSchedule = (TaskScheduleService) LauncherApplicationAgent.getInstance()
                .getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
        // Both executors are acquired once here and reused for the life of the singleton.
        this.orderedExecutor = taskSchedule.acquireOrderedExecutor();
        this.urgentExecutor = taskSchedule.acquireExecutor(TaskScheduleService.ScheduleType.URGENT);
    }

    public static AdExecutorService getInstance() {
        AdExecutorService adExecutorService;
        // The same class lock also guards the retry counters in batchQueryBySpaceCode.
        synchronized (AdExecutorService.class) {
            if (instance == null) {
                instance = new AdExecutorService();
                // Queued only when the instance is first created, so the stored init state is read
                // once, on the ordered executor.
                instance.submitOrdered(new InitSuccessTask());
            }
            adExecutorService = instance;
        }
        return adExecutorService;
    }

    public static void markInitFailed() {
        initSuccess = Boolean.FALSE.booleanValue();
    }

    public static void runOnMainThread(Runnable task) {
        // Runs the task inline on the main thread; from any other thread it posts it to the front
        // of the main queue, ahead of messages already waiting.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).postAtFrontOfQueue(task);
        }
    }

    public final void batchQueryBySpaceCode(List<String> codeList, Map<String, String> params,
            boolean needUnflodDnycssTemplate, AdvertisementService.IAdGetSpaceInfoCallBack callBack) {
        if (!initSuccess) {
            AdLog.logWarn(new StringBuilder("batchQueryBySpaceCode cancel,").append(codeList).toString());
            // Every code is reported as failed, and callBack is used without a null check, so
            // callers must pass one.
            callBack.onFail(codeList);
            synchronized (AdExecutorService.class) {
                // A retry needs three things: init still failed, retryAllowed set by a failed
                // attempt, and a count below 3. Trace: count 1 logs 2 and becomes 2; count 2 logs
                // 3 and becomes 3; after that, no more retries.
                if (!(initSuccess || !retryAllowed || initRetryCount >= 3)) {
                    AdLog.logDebug(new StringBuilder("retryInit count:").append(initRetryCount + 1).toString());
                    initRetryCount++;
                    retryAllowed = Boolean.FALSE.booleanValue();
                    retryInit();
                }
            }
        } else if (codeList != null && !codeList.isEmpty()) {
            SpaceQueryReq spaceQueryReq = new SpaceQueryReq();
            spaceQueryReq.extInfo = params;
            spaceQueryReq.spaceCodeList = codeList;
            AdvertisementService extService = (AdvertisementService) LauncherApplicationAgent.getInstance()
                    .getMicroApplicationContext().getExtServiceByInterface(AdvertisementService.class.getName());
            if (extService != null) {
                // userId stays unset when the extension service cannot be found.
                spaceQueryReq.userId = extService.getUseId();
            }
            new QueryRpcTask(this, spaceQueryReq, needUnflodDnycssTemplate, callBack).run();
        }
    }

    public final void initSpaceInfo(AdvertisementService.IAdGetSpaceInfoCallBack callback) {
        // The init state is cleared before the RPC, so a run that fails or stops partway reads as
        // not initialised.
        AdvertisementUtils.saveInitState(false);
        new InitRpcTask(this, callback).run();
    }

    public final void retryInit() {
        getInstance().submitOrdered(new ClearAndInitTask(this));
    }

    public final void sendFeedback(SpaceFeedbackReq spaceFeedbackReq,
            AdvertisementService.IAdFeedbackCallBack callback) {
        new FeedbackTask(this, spaceFeedbackReq, callback).run();
    }

    public final void submitCallback(Runnable task) {
        this.orderedExecutor.submit("AdExcutorService_callback", task);
    }

    public final void submitOrdered(Runnable task) {
        this.orderedExecutor.submit("AdExcutorService", task);
    }

    public final void submitUrgent(Runnable task) {
        this.urgentExecutor.submit(task);
    }
}
