/*
 * Drives the wealth-tab data flow as a process-wide singleton. It lazily builds one
 * AlertDataEngine wired to this object's RPC provider, engine callback, local cache, JSON-patch
 * config and sync processor, then routes fetch requests into it with different refresh scenes,
 * refresh types and pending card type ids. dispatchFortuneInfo turns a result, the overflow flag
 * and the error title into an assets card model plus a card list for the registered
 * FortuneDataUpdateListener. Synced asset marks arrive through SyncMarkProcessor and are stored on
 * a background executor by SyncMarkTask. The engine receives the activity only when it is built,
 * so setContext must come before the first fetch for the engine to see it.
 */
package com.alipay.android.widget.fh.service;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.render.engine.model.AssetsCardModel;
import com.alipay.android.render.engine.model.BaseCardModel;
import com.alipay.android.render.engine.model.NetErrorModel;
import com.alipay.android.render.engine.service.UserInfoCacher;
import com.alipay.android.render.engine.utils.LoggerUtils;
import com.alipay.android.render.engine.utils.ToolsUtils;
import com.alipay.android.widget.fh.datahelper.DataHelper;
import com.alipay.android.widget.fh.datahelper.DefaultDataGenerator;
import com.alipay.android.widget.fh.datahelper.MarkInfoHelper;
import com.alipay.android.widget.fh.listener.FortuneDataUpdateListener;
import com.alipay.android.widget.fh.utils.FortuneDebugLogger;
import com.alipay.finaggexpbff.alert.Alert;
import com.alipay.finaggexpbff.alert.ResponsePB;
import com.alipay.mobile.beehive.rpc.RpcUiProcessor;
import com.alipay.mobile.beehive.rpc.RpcUtil;
import com.alipay.mobile.beehive.rpc.model.OverflowConfig;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertCardListResult;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertCardModel;
import com.alipay.mobile.fortunealertsdk.dmanager.bean.AlertRequestContext;
import com.alipay.mobile.fortunealertsdk.dmanager.engine.AlertConfig;
import com.alipay.mobile.fortunealertsdk.dmanager.engine.AlertDataEngine;
import com.alipay.mobile.fortunealertsdk.dmanager.sync.SyncProcessable;
import com.alipay.mobile.fortunealertsdk.dmanager.util.AlertUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.TaskScheduleService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * 财富号服务入口类
 *
 */
public class FortuneDataProcessor {
    /**
     * Package-visible so that helper classes such as SyncMarkProcessor log under the same tag.
     */
    static final String TAG = FortuneDataProcessor.class.getSimpleName();
    /**
     * INDEX_TYPE is the operation type of network-error retries, GUIDE_TYPE marks the intro-page
     * ext upload, and CLEAR_TYPE tags the cache-clear notice sent by resetData.
     */
    public static final String INDEX_TYPE = "FH_INDEX_TYPE";
    public static final String GUIDE_TYPE = "FH_GUIDE_TYPE";
    public static final String GUIDE_INTRO_TYPE = "FH_GUIDE_INTRO_TYPE";
    public static final String CLEAR_TYPE = "FH_CLEAR_TYPE";

    /**
     * Created lazily under the class lock in getInstance.
     */
    private static FortuneDataProcessor sInstance;
    /**
     * Card type ids queued by updateCardTypeID; a fetch that sends them resets this to null, so
     * each queued id goes out once.
     */
    private List cardTypeIds = null;
    /**
     * Normal-priority executor from TaskScheduleService that runs SyncMarkTask off the caller's
     * thread.
     */
    private ThreadPoolExecutor executor;
    /**
     * Built lazily on the first fetch and set back to null by onDestroy, so the next fetch builds
     * a fresh engine.
     */
    private AlertDataEngine alertDataEngine;
    private FortuneRpcProvider rpcProvider;
    private FortuneEngineCallback engineCallback;
    Activity activity;
    FortuneDataUpdateListener listener;
    Alert alert;
    ResponsePB responsePB;
    /**
     * Copied into the isOverflow flag of every assets card model dispatched; resetData clears it.
     */
    boolean overflow = false;
    /**
     * When non-empty and no cards were parsed, a network-error card carrying this text is added to
     * the list.
     */
    String title = "";
    /**
     * True until the first foreground fetch has been redirected to scene 6; resetData sets it back
     * to true.
     */
    private boolean firstFetch = true;

    /**
     * 首页缓存数据对象
     */
    volatile AlertCardListResult cacheResult = null;

    private AlertConfig.AlertConfigCallback configCallback = new JsonPatchConfigCallback(this);

    private SyncProcessable syncProcessor = new SyncMarkProcessor(this);

    /**
     * Private so that instances come only from getInstance; the executor is acquired once here and
     * reused for every sync batch.
     */
    private FortuneDataProcessor() {
        rpcProvider = new FortuneRpcProvider(this);
        engineCallback = new FortuneEngineCallback(this);

        TaskScheduleService scheduleService = (TaskScheduleService) AlipayApplication.getInstance()
                .getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
        executor = scheduleService.acquireExecutor(TaskScheduleService.ScheduleType.NORMAL);
    }

    /**
     * appOnPause
     */
    public void appOnPause() {
        if (listener != null) {
            listener.onAppPause();
        }
    }

    /**
     * 数据获取入口
     *
     */
    public void fetchData(int refreshScene) {
        if (alertDataEngine == null) {
            initAlertDataEngine();
        }
        // 首次前台刷新改用场景 6
        if (refreshScene == 2 && firstFetch) {
            // Example: the first fetchData(2) becomes fetchData(6). The nested call still sees
            // firstFetch as true but passes the check because its scene is 6. Later scene-2 calls
            // go through unchanged.
            fetchData(6);
            firstFetch = false;
            return;
        }

        FortuneDebugLogger.debug6(TAG, "--------START fetchData ---- ");
        FortuneDebugLogger.debug6(TAG, "scene = "+ AlertUtils.getRefreshSceneString(refreshScene));
        // With no queued ids, the engine does a plain refresh and the (possibly empty) list is
        // left as it is.
        if (ToolsUtils.isEmptyList(cardTypeIds)) {
            alertDataEngine.fetchData(refreshScene);
            return;
        }
        // 通知过来的 cardTypeId
        alertDataEngine.fetchData(refreshScene, cardTypeIds);
        // Cleared only after the queued ids have been handed to the engine.
        cardTypeIds = null;
    }

    /**
     * 按刷新类型获取数据
     * @param refreshScene
     * @param refreshType
     */
    public void fetchData(int refreshScene, String refreshType) {
        if (alertDataEngine == null) {
            initAlertDataEngine();
        }
        FortuneDebugLogger.debug6(TAG, "--------START fetchData ---- ");
        FortuneDebugLogger.debug6(TAG, "scene = "+ AlertUtils.getRefreshSceneString(refreshScene) + ", refreshType = " + refreshType);
        // Unlike fetchData(int), the queued ids are passed even when null or empty, and the queue
        // is always reset afterwards.
        alertDataEngine.fetchData(refreshScene, refreshType, cardTypeIds);
        cardTypeIds = null;
    }

    /**
     * 引导页上传ext
     */
    public void fetchIntroUploadExt() {
        if (alertDataEngine == null) {
            initAlertDataEngine();
        }
        FortuneDebugLogger.debug6(TAG, "--------START fetchIntroData ---- ");
        // Scene 0 with refreshType rule and the GUIDE_TYPE operation distinguishes the intro-page
        // ext upload from ordinary index fetches.
        AlertRequestContext requestContext = new AlertRequestContext();
        requestContext.templateName = "ALIPAY_WEALTH_TAB";
        requestContext.refreshScene = 0;
        requestContext.refreshType = "rule";
        requestContext.operationType = GUIDE_TYPE;
        alertDataEngine.fetchData(requestContext);
    }

    /**
     * 网络断开后刷新
     */
    public void netErrorFetch() {
        if (alertDataEngine == null) {
            initAlertDataEngine();
        }
        FortuneDebugLogger.debug6(TAG, "--------START fetchIntroData ---- ");
        AlertRequestContext requestContext = new AlertRequestContext();
        requestContext.templateName = "ALIPAY_WEALTH_TAB";
        requestContext.refreshScene = 0;
        requestContext.refreshType = "rule";
        requestContext.operationType = INDEX_TYPE;
        // The net_error entry in ext tags this request as a retry after a failed load; it is
        // triggered from the network-error card's listener.
        requestContext.ext.put("type", "net_error");
        alertDataEngine.fetchData(requestContext);
    }

    /**
     * notifyProcess
     *
     * @param jumpType  jumpType
     * @param cardTypeId  cardTypeId
     * @param feedBackContent feedBackContent
     * @param reason reason
     */
    public void notifyProcess(final String jumpType,
                              final String cardTypeId,
                              final String feedBackContent,
                              final String reason) {
        FortuneDebugLogger.error10(TAG, "notifyProcess type = " + jumpType + "，cardTypeId = " + cardTypeId +"，" +
                        " toast = " + feedBackContent + "，" +
                        " source = " + reason
        );
        // The id is queued before fetching, so the fetch started below sends it and clears the
        // queue.
        if (!TextUtils.isEmpty(cardTypeId)) {
            updateCardTypeID(cardTypeId);
        }
        // For any other jump type, the id stays queued for the next fetch.
        if (TextUtils.equals(jumpType, "update_data")) {
            fetchData(0, "data");
        } else if (TextUtils.equals(jumpType, "update_data_rule")) {
            fetchData(0, "rule");
        }
        if (!TextUtils.isEmpty(feedBackContent)) {
            FortuneCacheService.getInstance().setUserId(feedBackContent);
        }
    }

    /**
     * onDestroy
     */
    public void onDestroy() {
        // Destroys the engine and drops the reference, so a later fetch rebuilds it from the
        // current activity and callbacks.
        if (alertDataEngine != null) {
            alertDataEngine.onDestroy();
            alertDataEngine = null;
        }
    }

    /**
     * 处理财富号信息
     * @param refreshStatus 刷新来源数据
     */
    public void processFortuneInfo(int refreshStatus) {
        // Uses the last stored result, which is null after resetData; in that case the default
        // asset model is dispatched.
        dispatchFortuneInfo(cacheResult, refreshStatus);
    }

    /**
     * 处理结果数据
     * @param result
     */
    void dispatchFortuneInfo(AlertCardListResult result, int refreshStatus) {
        // When the result has no usable asset card, the default model from DefaultDataGenerator
        // takes its place, so the listener still gets an asset model.
        AssetsCardModel assetsCardModel = buildAssetsCardModel(result);
        List cardModels = DataHelper.parseData(result);
        if (assetsCardModel == null) {
            FortuneDebugLogger.error10(TAG, "processFortuneInfo, no asset data");
            //没有 AssetCard 数据时使用默认的 AssetsCardModel
            assetsCardModel = DefaultDataGenerator.getAssetCardModel(activity);
        }
        //首页 alertCard 返回异常
        assetsCardModel.isOverflow = this.overflow;

        // Example: after a failed load that set title, an empty parsed list reaches the listener
        // as a single network-error card.
        if (!TextUtils.isEmpty(title) && ToolsUtils.isEmptyList(cardModels)) {
            cardModels.add(buildNetErrorModel(title));
        }

        if (listener != null) {
            listener.onFortuneInfoUpdate(assetsCardModel, cardModels, refreshStatus);
        }
    }

    /**
     * build Assets Card Model
     *
     * @param result
     * @return
     */
    private AssetsCardModel buildAssetsCardModel(AlertCardListResult result) {
        // Returns the parsed model of the first ALIPAY_WEALTH_TAB_ASSET card, with mark info
        // applied. It returns null for a null result, no such card, or an asset card without asset
        // data.
        FortuneDebugLogger.debug6(TAG, "getAssetsCardModel");
        AssetsCardModel cardModel = null;
        if (result != null && result.cardModelList != null) {
            List cardModelList = result.cardModelList;
            int size = cardModelList.size();
            for (int i = 0; i < size; i++) {
                AlertCardModel alertCardModel = (AlertCardModel) cardModelList.get(i);
                if (alertCardModel != null &&
                        "ALIPAY_WEALTH_TAB_ASSET".equals(alertCardModel.cardTypeId)) {
                    if (alertCardModel.dataModelEntryPB == null ||
                            alertCardModel.dataModelEntryPB.pbResult == null ||
                            alertCardModel.dataModelEntryPB.pbResult.asset == null) {
                        LoggerUtils.reportBizError(TAG, "getAssetsCardModel assetCardModel data is empty");
                        // Stops at the first asset card even when its data is empty, so a later
                        // asset card is never tried and the report below also runs.
                        break;
                    }
                    cardModel = DataHelper.parseAssetData(alertCardModel.dataModelEntryPB.pbResult.asset, alertCardModel);
                    // Mark info is applied before returning, so both dispatch and
                    // getAssetsCardModel see marked data.
                    MarkInfoHelper.processMarkInfo(cardModel);
                    return cardModel;
                }
            }
            LoggerUtils.reportBizError(TAG, "getAssetsCardModel no card ALIPAY_WEALTH_TAB_ASSET");
        }
        return cardModel;
    }

    /**
     * build Net Error Model
     * @param title
     * @return
     */
    private BaseCardModel buildNetErrorModel(String title) {
        NetErrorModel model = new NetErrorModel();
        // The retry listener routes a tap on this card to netErrorFetch.
        model.listener = new NetErrorRetryListener(this);
        model.title = title;
        model.alert = "alert://native?resourceId=fh_net_error";
        return model;
    }

    /**
     * Only a successful response with a non-empty result.ext is parsed. ext is JSON whose
     * setAgreeSuccess flag (false when absent) is stored for the current user, and any non-empty
     * FORTUNE_AGREEMENT value marks the intro page as shown for that user.
     */
    void updateAgreementSign(ResponsePB res) {
        if (res != null && res.result != null && res.success != null && res.success) {
            String str = res.result.ext;
            if (TextUtils.isEmpty(str)) {
                return;
            }
            FortuneDebugLogger.debug6(TAG, "updateAgreementSign :" + str);
            try {
                JSONObject root = com.alibaba.fastjson.JSON.parseObject(str);
                if (root == null) {
                    FortuneDebugLogger.error10(TAG, "updateAgreementSign JSON result is empty");
                    return;
                }

                boolean agreementSigned = root.getBooleanValue("setAgreeSuccess");
                FortuneCacheService.getInstance()
                        .setAgreementSigned(UserInfoCacher.getInstance().getCurrentUserId(), agreementSigned);

                String introValue = root.getString("FORTUNE_AGREEMENT");
                if (!TextUtils.isEmpty(introValue)) {
                    FortuneCacheService.getInstance().setIntroShowed(UserInfoCacher.getInstance().getCurrentUserId(), true);
                    FortuneDebugLogger.debug6(TAG, "Server return: User has read IntroPage.");
                } else {
                    FortuneDebugLogger.debug6(TAG, "Server return: Don`t no if user has read IntroPage.");
                }
            } catch (JSONException e) {
                // A malformed ext is logged and leaves the stored agreement and intro flags
                // unchanged.
                FortuneDebugLogger.logEngineError(TAG, "updateAgreementSign JSONException : " + e);
            }
        }
    }

    /**
     * 处理同步的 MarkList
     *
     * @param markList
     * @param timestamp
     */
    void processSyncMark(List markList, long timestamp) {
        // Null or empty mark lists are ignored, which is how SyncMarkProcessor's no-data path
        // ends.
        if (!ToolsUtils.isEmptyList(markList)) {
            FortuneDebugLogger.debug6(TAG + "," + "AssetMark", "processSyncMark");
            executor.execute(new SyncMarkTask(this, markList, timestamp));
        }
    }

    /**
     * init alertData Engine
     */
    private void initAlertDataEngine() {
        // Sync business codes that the engine subscribes to for pushes handled by syncProcessor.
        List list = new ArrayList();
        list.add("G-ALIPAY-WEALTH-TAB");
        list.add("ALIPAY-WEALTH-TAB");

        // Each collaborator is a helper that holds this instance and reads or fills its fields.
        alertDataEngine = new AlertDataEngine()
                //设定模板名称
                .setTemplateName("ALIPAY_WEALTH_TAB")
                //设定上下文
                .setContext(activity)
                //设定rpc提供者
                .setAlertRpcProvider(rpcProvider)
                //设定结果回调
                .setAlertDataEngineCallback(engineCallback)
                //设置缓存类
                .setLocalCache(new FortuneLocalCache(this))
                //同步业务列表
                .setSyncBizList(list)
                // 设置jsonpatch
                .setAlertConfig(new AlertConfig.Builder().setAlertConfigCallback(configCallback).create())
                //设置同步业务处理器
                .setSyncProcessor(syncProcessor);
    }

    /**
     * Tags both loggers with the request's client trace id so their lines can be tied to one
     * request; a null context gives an empty id.
     */
    final void logRequestContext(AlertRequestContext requestContext) {
        String traceId = getClientTraceId(requestContext);
        LoggerUtils.setLogTag(traceId);
        FortuneDebugLogger.setPrefix(traceId);
    }

    String getClientTraceId(AlertRequestContext requestContext) {
        return requestContext != null ? requestContext.clientTraceId : "";
    }

    /**
     * Overflow errors use the description from the throttle config. Network errors use the RPC UI
     * text for a slow or a failed network, built with the saved activity. Any other error prefers
     * the config description and falls back to the exception message when that is empty.
     */
    String getErrorDesc(boolean isOverflow, RpcException e) {
        if (isOverflow) {
            OverflowConfig config = OverflowConfig.fromRpcException(e);
            return config.desc;
        } else if (RpcUtil.isNetworkException(e)) {
            RpcUiProcessor processor = new RpcUiProcessor(activity);
            if (RpcUtil.isNetworkSlow(e)) {
                return processor.getNetErrorSlowText();
            }
            return processor.getNetErrorText();
        } else {
            OverflowConfig config = OverflowConfig.fromRpcException(e);
            return TextUtils.isEmpty(config.desc) ? e.getMsg() : config.desc;
        }
    }

    /**
     * Rebuilds the model from the stored result on each call rather than caching it.
     */
    public AssetsCardModel getAssetsCardModel() {
        return buildAssetsCardModel(cacheResult);
    }

    /**
     * Returns the stored raw card list, or null before any result arrives or after resetData.
     */
    public List getCacheCardModel() {
        return cacheResult != null ? cacheResult.cardModelList : null;
    }

    /**
     * Synchronizing on the class keeps concurrent first callers from creating two instances.
     */
    public static FortuneDataProcessor getInstance() {
        synchronized (FortuneDataProcessor.class) {
            if (sInstance == null) {
                sInstance = new FortuneDataProcessor();
            }
            return sInstance;
        }
    }

    /**
     * Engine, cache and listener clearing run only once an engine exists, while the overflow,
     * title and first-fetch flags are reset on every call.
     */
    public void resetData() {
        if (alertDataEngine != null) {
            FortuneDebugLogger.debug6(TAG, "*****   data reset  ****");
            alertDataEngine.reset();
            cacheResult = null;
            if (listener != null) {
                // 通知清除缓存数据
                listener.onFortuneCacheUpdate(CLEAR_TYPE, null);
                // 通知页面清除布局
                listener.onFortuneInfoUpdate(null, null, 3);
            }
            // Advert space asset types are cleared together with the fortune data so that both
            // start fresh.
            AdvertDataProcessor.getInstance().clearSpaceAssetTypes();
        }
        overflow = false;
        title = "";
        // 恢复首次前台刷新标记
        firstFetch = true;
    }

    public void setFortuneDataUpdateListener(FortuneDataUpdateListener listener) {
        this.listener = listener;
    }

    /**
     * Creates the queue on first use and skips empty ids; duplicates are kept and sent as they
     * are.
     */
    public void updateCardTypeID(String cardTypeId) {
        if (cardTypeIds == null) {
            cardTypeIds = new ArrayList();
        }
        if (!TextUtils.isEmpty(cardTypeId)) {
            cardTypeIds.add(cardTypeId);
        }
    }

    /**
     * 保存 Activity
     *
     * @param activity activity
     */
    public void setContext(Activity activity) {
        // Also used for default models, network error texts and RPC UI texts, so it should be set
        // before data is dispatched.
        this.activity = activity;
    }
}
