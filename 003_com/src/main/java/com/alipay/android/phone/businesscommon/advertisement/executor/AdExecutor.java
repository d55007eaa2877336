/*
 * Runs the ad module's work through a lazily created singleton that takes an ordered executor and
 * a normal thread pool from the framework's TaskScheduleService. The shared volatile initCompleted
 * flag gates space queries until the initial space load is done. Queries build a SpaceQueryReq
 * carrying the current user id and run a SpaceQueryTask on the calling thread; init and feedback
 * also call run directly. FeedbackTask hands its result back through submitCallback. InitTask,
 * queued when the singleton is created, and InitRpcTask set the flag.
 */
package com.alipay.android.phone.businesscommon.advertisement.executor;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService.IAdFeedbackCallBack;
import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService.IAdGetSingleSpaceInfoCallBack;
import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService.IAdGetSpaceInfoCallBack;
import com.alipay.android.phone.businesscommon.advertisement.location.AdUtils;
import com.alipay.android.phone.businesscommon.advertisement.util.AdLogger;
import com.alipay.cdp.common.service.facade.space.domain.SpaceFeedbackReq;
import com.alipay.cdp.common.service.facade.space.domain.SpaceQueryReq;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.OrderedExecutor;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.common.TaskScheduleService.ScheduleType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * advertisement 广告任务执行器
 */
public final class AdExecutor {
    /**
     * Starts true and is static, so queries are allowed before InitTask has run. InitTask,
     * markInitIncomplete and InitRpcTask change it from other threads, which is why it is
     * volatile.
     */
    static volatile boolean initCompleted = true;
    /**
     * InitRpcTask fills this lazily and keeps it for later runs.
     */
    AdvertisementService advertisementService;
    private OrderedExecutor orderedExecutor;
    private ThreadPoolExecutor normalExecutor;

    /**
     * Both executors are taken once here and reused by every submit call.
     */
    private AdExecutor() {
        TaskScheduleService taskSchedule = (TaskScheduleService)
                LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
        orderedExecutor = taskSchedule.acquireOrderedExecutor();
        normalExecutor = taskSchedule.acquireExecutor(ScheduleType.NORMAL);
    }

    private static AdExecutor instance;

    /**
     * Creation and the InitTask submission happen under the class lock, so only the first caller
     * queues InitTask and every caller gets the same instance.
     */
    public static AdExecutor getInstance() {
        synchronized (AdExecutor.class) {
            if (instance == null) {
                instance = new AdExecutor();
                instance.submitOrdered(new InitTask());
            }
            return instance;
        }
    }

    /**
     * InitTask is queued under this key; submitCallback uses a different one.
     */
    public final void submitOrdered(Runnable task) {
        orderedExecutor.submit("AdExcutorService", task);
    }

    /**
     * While false, querySpaceByCode drops queries until InitTask or InitRpcTask sets the flag
     * again. batchQuerySpaces still runs if AdUtils reports that init was done for the current
     * user.
     */
    public static void markInitIncomplete() {
        initCompleted = false;
    }

    /**
     * Clears the saved init state first, so it stays false unless InitRpcTask's database insert
     * succeeds. The task then runs on the calling thread, not on an executor.
     */
    public final void initSpaceInfo(IAdGetSpaceInfoCallBack callback) {
        AdUtils.saveInitState(false);
        new InitRpcTask(AdExecutorService.getInstance(), callback).run();
    }

    public final void querySpaceByCode(String spaceCode,
                                 Map<String, String> extInfo, boolean cacheData,
                                 IAdGetSingleSpaceInfoCallBack callback) {
        // Turns the list callback that SpaceQueryTask takes into the single-space callback,
        // passing on only the first space.
        IAdGetSpaceInfoCallBack singleSpaceInfoCallback = new SpaceInfoCallbackAdapter(this, callback);

        // While init is pending the query is dropped, and the callback is never called, neither
        // onSuccess nor onFail.
        if (!initCompleted) {
            AdLogger.info("AdExcutorService.queryBySpaceCode:mIsInitCompleted = false,query is cancelled!spaceCode=" + spaceCode);
            return;
        }

        SpaceQueryReq queryReq = new SpaceQueryReq();
        queryReq.extInfo = extInfo;
        List<String> spaceCodeList = new ArrayList<String>();
        spaceCodeList.add(spaceCode);
        queryReq.spaceCodeList = spaceCodeList;

        AdvertisementService adextService = (AdvertisementService)
                LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(AdvertisementService.class.getName());

        // With no AdvertisementService, the request goes out without a user id.
        if(adextService != null){
            queryReq.userId = adextService.getUseId();
        }

        new SpaceQueryTask(this, queryReq, cacheData, singleSpaceInfoCallback).run();
    }

    public final void batchQuerySpaces(List<String> spaceCodes, Map<String, String> extInfo,
                                 boolean cachedData, IAdGetSpaceInfoCallBack callback) {
        // Unlike the single query, this one still runs while the flag is false if AdUtils reports
        // init done for the current user. A null or empty list also returns without calling the
        // callback.
        if (!initCompleted && !AdUtils.isInitForCurrentUser()) {
            AdLogger.info("AdExcutorService.batchQueryBySpaceCode:mIsInitCompleted = false,query is cancelled!spaceCode=" + spaceCodes);
            return;
        }

        if(spaceCodes == null || spaceCodes.isEmpty()){
            return;
        }

        SpaceQueryReq queryReq = new SpaceQueryReq();
        queryReq.extInfo = extInfo;
        queryReq.spaceCodeList = spaceCodes;

        AdvertisementService adextService = (AdvertisementService)
                LauncherApplicationAgent.getInstance().getMicroApplicationContext().getExtServiceByInterface(AdvertisementService.class.getName());

        if(adextService != null){
            queryReq.userId = adextService.getUseId();
        }

        new SpaceQueryTask(this, queryReq, cachedData, callback).run();
    }

    /**
     * Uses a different key from submitOrdered.
     */
    public final void submitCallback(Runnable task) {
        orderedExecutor.submit("AdExcutorService_callback", task);
    }

    public final void submitNormal(Runnable task) {
        normalExecutor.submit(task);
    }

    public final void sendFeedback(SpaceFeedbackReq feedbackReq,IAdFeedbackCallBack feedbackCallBack) {
        new FeedbackTask(AdExecutorService.getInstance(), feedbackReq, feedbackCallBack).run();
    }
}
