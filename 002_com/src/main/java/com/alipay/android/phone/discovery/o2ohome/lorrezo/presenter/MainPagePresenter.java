/*
 * Drives the home page: it shows a page read from disk first, then fetches the main page over RPC,
 * merges per-block caches into it, and gives the processed data to the fragment. loadDiskCache
 * starts the cache read, and its callbacks onReadingCache and readResult render the cached blocks
 * and then ask the fragment to start a request. launchRpcRequest cancels any earlier main and sub
 * requests before it runs a new one. afterRequest prepares the response: it computes MD5s, handles
 * degraded blocks, runs adapter processing and writes the page cache. onSuccess reads the
 * resulting _processResult flag to update the UI and, when sub-block ids are present, asks
 * MainSubPresenter for them. Sub responses are merged into the stored mainPageData under a lock,
 * and the whole page is processed again.
 */
package com.alipay.android.phone.discovery.o2ohome.lorrezo.presenter;

import android.app.Activity;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.HomeBlockDealer;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.cache.BlockCache;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.cache.CacheReporter;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.util.BlockConstants;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.util.ServiceCardUtil;
import com.alipay.android.phone.discovery.o2ohome.dynamic.rpc.HomePageModel;
import com.alipay.android.phone.discovery.o2ohome.dynamic.rpc.MainPageData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.rpc.RequestListener;
import com.alipay.android.phone.discovery.o2ohome.dynamic.rpc.SubBlockData;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.fragment.KBMainFragment;
import com.alipay.android.phone.o2o.o2ocommon.model.O2OBizErrorCodeEnum;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.LinkMonitorHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.MonitorBizLogHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.internal.MonitorUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.ueo.UEOPageAppearLog;
import com.alipay.mobile.beehive.cityselect.model.CityVO;
import com.alipay.mobilecsa.common.service.rpc.model.homepage.BlockDetailInfo;
import com.alipay.mobilecsa.common.service.rpc.request.HomePageReq;
import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;
import com.alipay.mobilecsa.common.service.rpc.response.dynamic.DynamicBlockReponse;
import com.lorrezo.android.block.AbstractBlock;
import com.lorrezo.android.block.util.DebugTracker;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the disk-cache callback (readResult, onReadingCache), the model's request listener
 * (afterRequest) and the executor listener (onSuccess, onFailed, onGwException) for the same page.
 */
public class MainPagePresenter implements BlockCache.DiskCacheNotify, RequestListener, RpcExecutor.OnRpcRunnerListener {
    static final String TAG = MainPagePresenter.class.getSimpleName();
    private final MainSubPresenter subPresenter;
    private RpcExecutor executor;
    private HomePageModel homePageModel;
    /**
     * Supplies the current block MD5 map sent with each main request and does the worker-side MD5,
     * degrade and cache-write steps.
     */
    final BlockCache blockCache;
    /**
     * Holds the elapsedRealtime of the last request, which needUpdateFromBack compares against its
     * 10-second threshold.
     */
    private long lastRequestTime = 0L;

    KBMainFragment fragment;
    UEOPageAppearLog pageAppearLog;
    private CityVO nearCityInfo;

    /**
     * Times segments: each endTracker label marks a point after the most recent startTracker.
     */
    DebugTracker tracker;

    public CityVO getNearCityInfo() {
        return nearCityInfo;
    }

    /**
     * The fragment's context is cast to Activity for both the sub presenter and, later, each
     * executor, so it must really be an Activity or construction throws ClassCastException.
     */
    public MainPagePresenter(KBMainFragment fragment) {
        this.pageLinkMonitor = new LinkMonitorHelper("LINK_O2O");
        this.tabLinkMonitor = new LinkMonitorHelper("LINK_O2O_TAB");
        blockCache = new BlockCache();
        pageAppearLog = new UEOPageAppearLog();
        this.fragment = fragment;
        if (homePageModel == null)
            homePageModel = new HomePageModel();
        subPresenter = new MainSubPresenter((Activity) fragment.getContext(), this);
        tracker = new DebugTracker("HOME", CommonUtils.isDebug);
    }

    /**
     * Called from loadDiskCache, from every block callback in onReadingCache and from its
     * empty-cache branch, so the monitors can see more than one end or commit per launch.
     */
    final void finishLaunchPhases() {
        pageLinkMonitor.endRecord("PHASE_O2O_LAUNCH");
        tabLinkMonitor.commitRecord("PHASE_O2O_TAB");
    }

    /**
     * Sends the HOME_PAGE failure to the business monitor, cancels the page-appear log and launch
     * record, and always passes bizCode 1001 to the fragment together with the caller's errorCode
     * and isHasNext.
     */
    private void reportFailure(String errorCode, String desc, boolean isHasNext) {
        O2OLog.getInstance().debug("REFRESH_TAG", "onFailed ");
        Map<String, String> paramterMaps = new HashMap<String, String>();
        paramterMaps.put("PAGE", "HOME_PAGE");
        paramterMaps.put("REASON_CODE", errorCode);
        paramterMaps.put("REASON_MSG", desc);
        MonitorBizLogHelper.bizLogMonitor("BIZ_O2O_HOME_FAILED", O2OBizErrorCodeEnum.ErrorCode.BIZ_O2O_HOME_FAILED.value, paramterMaps);
        linkCancelRecord();

        O2OLog.getInstance().debug("MIST-Home", "onFailed, bizCode: " + 1001 + " describe: " + desc);
        fragment.onFailed(1001, errorCode, desc, isHasNext);
    }

    /**
     * A closed city counts as valid even without blocks, so onSuccess can show the closed-city
     * page; for example, cityOpen=false with blocks=null returns true, while cityOpen=true with an
     * empty list returns false.
     */
    private static boolean isDataValid(MainPageData mainPageData) {
        if (mainPageData == null) {
            return false;
        }
        if (mainPageData.cityOpen && (mainPageData.blocks == null || mainPageData.blocks.size() == 0)) {
            return false;
        }
        return true;
    }

    /**
     * Set only in onSuccess after processing succeeds, and sub-module requests are started only
     * after that assignment, so the merge methods work on this page.
     */
    private MainPageData mainPageData;

    /**
     * Order matters: MD5 handling and degrade handling change the data before the adapter
     * processes it. The cache write and the static mDiskCache assignment happen only in the
     * adapter's completion callback, after processing ends.
     */
    private void processDataInWorker(final MainPageData data) {
        tracker.startTracker();
        blockCache.dealWithBlockMD5InWorker(data);
        tracker.endTracker("dealWithBlockMD5InWorker");
        blockCache.dealWithDegradeBlockInWorker(data);
        tracker.endTracker("dealWithDegradeBlockInWorker");
        fragment.getAdapter().doProcessInWorker(data, new Runnable() {
            @Override
            public void run() {
                tracker.endTracker("RPCAndProcessEnd");
                blockCache.syncWriteMainPageInWorker(data);
                tracker.endTracker("RPCAndProcessAndWriteCacheEnd");
                // Publishes the page as the in-memory disk-cache copy only once it has been
                // written.
                BlockCache.mDiskCache = data;
            }
        });
    }

    /**
     * Synchronized so that concurrent sub responses do not interleave their merges and
     * reprocessing of the shared mainPageData. A block with an empty blockId deletes that
     * sub-block's cache entry. Other blocks are copied into the matching placeholder only if their
     * id is already in _subModules, and only those are queued for caching.
     */
    public void addSubModuleInWorker(DynamicBlockReponse dynamicBlockReponse) {
        synchronized (this) {
            if (dynamicBlockReponse.blockTemplates != null)
                mainPageData.blockTemplates.putAll(dynamicBlockReponse.blockTemplates);
            List<SubBlockData> saveDatas = new ArrayList<>();

            for (BlockDetailInfo detailInfo : dynamicBlockReponse.blocks) {
                if (TextUtils.isEmpty(detailInfo.blockId)) {
                    O2OLog.getInstance().debug("MIST-Home", "remove Cache Sub RPC , " + detailInfo.id);
                    BlockCache.removeBlockCache(mainPageData.cityInfo.cityId, detailInfo.id, mainPageData.templateType);
                } else {
                    if (mainPageData._subModules.containsKey(detailInfo.id)) {
                        BlockConstants.copyBlock(detailInfo, mainPageData._subModules.get(detailInfo.id));
                        saveDatas.add(new SubBlockData(dynamicBlockReponse.blockTemplates, detailInfo));
                    }
                }
            }
            // The whole page is processed again, so each sub response also rewrites the page cache
            // through processDataInWorker.
            processDataInWorker(mainPageData);

            // Sub-block caches are written only when processing succeeded, so a failed template
            // download does not persist the new blocks.
            if (mainPageData._processResult) {
                for (SubBlockData saveData : saveDatas) {
                    O2OLog.getInstance().debug("MIST-Home", "Cache Sub RPC , " + saveData.blockData.id);
                    BlockCache.syncWriteBlockCache(mainPageData.cityInfo.cityId, saveData, mainPageData.templateType);
                }
            } else {
                O2OLog.getInstance().debug("MIST-Home", "Sub RPC Download Fail.");
            }
        }
    }

    /**
     * Collects the id of every returned block, including ones with an empty blockId, so the
     * fragment refreshes each of those positions in mainPageData.
     */
    public void afterAddSubModule(DynamicBlockReponse dynamicBlockReponse) {
        List<String> modules = new ArrayList<>();
        for (BlockDetailInfo blockDetailInfo : dynamicBlockReponse.blocks) {
            modules.add(blockDetailInfo.id);
        }
        fragment.notifyPosition(mainPageData, modules);
    }

    /**
     * Closed-city responses return here without processing; onSuccess handles them. In a valid
     * open-city page, a block with an empty blockId is a sub-module placeholder: it is registered
     * in _subModules by id and, if a per-block cache entry exists, is filled from it before
     * processing.
     */
    public void afterRequest(BaseRpcResponse response) {
        tracker.endTracker("RPCEnd");
        MainPageData mainPageData = (MainPageData) response;
        if (!mainPageData.cityOpen)
            return;
        if (isDataValid(mainPageData)) {
            for (BlockDetailInfo detailInfo : mainPageData.blocks) {
                if (TextUtils.isEmpty(detailInfo.blockId)) {
                    mainPageData._subModules.put(detailInfo.id, detailInfo);
                    SubBlockData blockData = BlockCache.syncReadBlockCache(mainPageData.cityInfo.cityId, detailInfo.id, mainPageData.templateType);
                    if (blockData != null) {
                        O2OLog.getInstance().debug("MIST-Home", "Add Cache To Main RPC, " + detailInfo.id);
                        mainPageData.blockTemplates.putAll(blockData.blockTemplates);
                        final JSONObject detailInfoData = (JSONObject) blockData.blockData.data;
                        if (detailInfoData != null) {
                            // Marks data filled from the block cache so later handling can tell it
                            // apart from fresh RPC data.
                            detailInfoData.put("_from_cache", true);
                        }
                        BlockConstants.copyBlock(blockData.blockData, detailInfo);
                    }
                }
            }
            tracker.endTracker("addCacheSubModules");
            processDataInWorker(mainPageData);
        }
    }

    /**
     * Does nothing if location or fragment is null. A running executor is cancelled and its
     * listeners are cleared, and sub requests are destroyed, so a superseded request does not
     * reach these callbacks. The request carries the current block MD5s and the locally stored
     * needCard flag; when the page already has content, the flag that makes the executor throw on
     * flow limit is set.
     */
    public void launchRpcRequest(LocationCityMgr.Location location, int sourceType) {
        O2OLog.getInstance().debug("REFRESH_TAG", "launchRpcRequest ");
        if (location == null || fragment == null)
            return;
        if (executor != null) {
            executor.cancelRpc();
            executor.clearListener();
            homePageModel.setRequestListener(null);
        }
        if (subPresenter != null) {
            subPresenter.destroy();
        }
        lastRequestTime = SystemClock.elapsedRealtime();
        homePageModel.setRequest(location, blockCache.getBlockMd5s(), sourceType);
        homePageModel.getRequest().needCard = ServiceCardUtil.getLocalNeedCard();
        O2OLog.getInstance().info("MIST-Home", "RPC request needCard=" + ServiceCardUtil.getLocalNeedCard());
        executor = new RpcExecutor(homePageModel, (Activity) fragment.getContext());
        executor.setListener(this);
        homePageModel.setRequestListener(this);
        homePageModel.setHasContent(fragment.isHomePageHasContent());
        executor.setNeedThrowFlowLimit(fragment.isHomePageHasContent());
        executor.run();
    }

    /**
     * Cancels both the page-appear log and the launch link record; used on every failure path.
     */
    public void linkCancelRecord() {
        pageAppearLog.cancelLog();
        pageLinkMonitor.cancelRecord();
    }

    /**
     * The cache read runs asynchronously and reports through readResult and onReadingCache;
     * finishLaunchPhases runs right after the read is started, without waiting for it.
     */
    public void loadDiskCache() {
        tracker.startTracker();
        BlockCache.loadDiskCacheInWorker(this);
        finishLaunchPhases();
    }

    private LinkMonitorHelper pageLinkMonitor, tabLinkMonitor;
    private long monitorStartTime;

    /**
     * monitorStartTime is in nanoseconds; readResult reports cache wait time only when it is
     * positive, so if this method is never called, no report is made.
     */
    public void monitorMainPageStart() {
        pageAppearLog.onCreatePage();
        monitorStartTime = System.nanoTime();
        pageLinkMonitor.startRecord("PHASE_O2O_LAUNCH");
        tabLinkMonitor.startRecord("PHASE_O2O_TAB");
    }

    /**
     * Throttles refreshes when returning to the page: with the last request at 5000 ms, a call at
     * 12000 ms (7000 ms gap) does nothing, and a call at 16000 ms (11000 ms gap) requests and
     * resets the timestamp.
     */
    public void needUpdateFromBack() {
        if (SystemClock.elapsedRealtime() - lastRequestTime > 10000) {
            fragment.startRpcRequest(null);
            lastRequestTime = SystemClock.elapsedRealtime();
        }
    }

    /**
     * Cancels the main executor and all sub requests, detaches the model listener and clears the
     * disk-cache notify registration.
     */
    public void onDestroy() {
        if (executor != null) {
            executor.cancelRpc();
            executor.clearListener();
            executor = null;
        }
        if (subPresenter != null) {
            subPresenter.destroy();
        }
        if (homePageModel != null) {
            homePageModel.setRequestListener(null);
        }
        BlockCache.clearNotify();
    }

    @Override

    public void onFailed(RpcExecutor executor, String errorCode, String desc, boolean isHasNext) {
        // The executor's isHasNext is ignored and false is always passed on.
        reportFailure(errorCode, desc, false);

    }

    @Override
    public void onGwException(RpcExecutor executor, int errCode, String describe) {
        linkCancelRecord();

        Map<String, String> paramterMaps = new HashMap<String, String>();
        paramterMaps.put("PAGE", "HOME_PAGE");
        paramterMaps.put("REASON_CODE", String.valueOf(errCode));
        paramterMaps.put("REASON_MSG", describe);
        MonitorBizLogHelper.bizLogMonitor("BIZ_O2O_HOME_FAILED", O2OBizErrorCodeEnum.ErrorCode.BIZ_O2O_HOME_FAILED.value, paramterMaps);

        O2OLog.getInstance().debug("MIST-Home", "onGwException, bizCode: " + errCode + " describe: " + describe);
        fragment.onGwFailed();
    }

    @Override
    public void readResult(MainPageData mainPageData) {
        if (mainPageData != null && !mainPageData.validModels.isEmpty()) {
            tracker.startTracker();
            fragment.onSuccess(mainPageData, null, true);
            tracker.endTracker("ReadCacheAndUpdateUI");
        }
        if (monitorStartTime > 0)
            CacheReporter.reportWaitTime(System.nanoTime() - monitorStartTime, BlockCache.threadEclipseTime);
        fragment.startRpcRequest(null);
    }

    @Override
    public void onReadingCache(MainPageData renderData) {
        tracker.endTracker("ReadCacheEnd");
        if (renderData != null && !renderData.validModels.isEmpty()) {
            renderData._Main_Request = true;
            fragment.getAdapter().initProcessInWorker(renderData, new HomeBlockDealer.PartialOperation() {
                int blockIndex = 0;
                static final int PARTIAL_COUNT = 2;

                @Override
                public void run(final AbstractBlock block, final boolean fromCache) {
                    finishLaunchPhases();
                    fragment.post(new Runnable() {
                        @Override
                        public void run() {
                            if (blockIndex++ < PARTIAL_COUNT) {
                                fragment.onSuccess(renderData, block, true);
                                pageAppearLog.commitLog(TAG, fromCache);
                            }
                        }
                    });
                }
            });
        } else
            finishLaunchPhases();
    }

    @Override
    public void onSuccess(RpcExecutor executor, Object resultObject, boolean cached) {
        tracker.startTracker();
        MainPageData mainPageData = (MainPageData) resultObject;
        if (isDataValid(mainPageData)) {
            ServiceCardUtil.setLocalNeedCard(mainPageData.needCard);
            if (!mainPageData.cityOpen) {
                O2OLog.getInstance().info("MIST-Home", "City NOT OPEN.");
                // Cleared first so that a closed-city response without cityInfo leaves no city
                // from an earlier response.
                nearCityInfo = null;
                if (mainPageData.cityInfo != null) {
                    nearCityInfo = new CityVO();
                    nearCityInfo.adCode = mainPageData.cityInfo.cityId;
                    nearCityInfo.city = mainPageData.cityInfo.cityName;
                    nearCityInfo.isMainLand = true;
                }
                // _Main_Request is true only for the duration of the fragment call and is reset
                // right after it.
                mainPageData._Main_Request = true;
                fragment.onSuccess(mainPageData, null);
                mainPageData._Main_Request = false;
                pageAppearLog.cancelLog();
                tracker.endTracker("RPCAndUpdateUI");
                return;
            }
            if (mainPageData._processResult) {
                O2OLog.getInstance().info("MIST-Home", "Main Request Success.");
                mainPageData._Main_Request = true;
                fragment.onSuccess(mainPageData, null);
                mainPageData._Main_Request = false;
                pageAppearLog.commitLog(TAG, cached);
                this.mainPageData = mainPageData;
                // Sub requests are sent only when the response lists sub-block ids; the request's
                // MD5 map is passed on so sub responses can skip unchanged blocks.
                if (mainPageData.subBlockIds != null && mainPageData.subBlockIds.size() > 0) {
                    HomePageReq request = homePageModel.getRequest();
                    subPresenter.requestSubModules(request.cityId, request.x, request.y, mainPageData.cityInfo.businessAreaId, mainPageData.subBlockIds, request.blockMd5s, mainPageData.dynamicPageName, mainPageData.templateType);
                }
                tracker.endTracker("RPCAndUpdateUI");
                return;
            } else {
                O2OLog.getInstance().error("MIST-Home", "download template fail.");
                // In non-debug builds isHasNext is true; in debug builds it is false.
                reportFailure("DOWNLOAD_TEMPLATE_FAIL", fragment.getResources().getString(R.string.kb_template_download_fail), !CommonUtils.isDebug);
                tracker.endTracker("RPCAndUpdateUI");
                return;
            }
        }
        MonitorUtils.failedDynamicPageRpc("O2O_HomePage");

        O2OLog.getInstance().error("MIST-Home", "RPC result [blocks] is empty or blockTemplates empty.");
        reportFailure("RESULT_EMPTY", fragment.getResources().getString(R.string.kb_homepage_result_error), false);
        tracker.endTracker("RPCAndUpdateUI");
    }
}
