/*
 * Loads the home page, first from a disk cache and then from the main page RPC, and hands the data
 * to the fragment. loadDiskCache starts a disk read that reports back through onReadingCache and
 * readResult. onReadingCache renders the cached page, and readResult always asks the fragment to
 * start the RPC. The model listener afterRequest merges cached sub-modules into an open-city
 * result and processes it through the block cache and the adapter. The executor's onSuccess then
 * updates the fragment or goes to doFailStuff. When the response lists sub block ids,
 * MainSubPresenter sends one RPC per id, and its callbacks patch mLastMainPage through
 * addSubModuleInWorker and afterAddSubModule.
 */
package com.alipay.android.phone.discovery.o2ohome.lorrezo.presenter;

import android.app.Activity;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.HomeBlockDealer.PartialOperation;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.cache.BlockCache;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.cache.BlockCache.DiskCacheNotify;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.util.BlockConstants;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.util.ServiceCardUtil;
import com.alipay.android.phone.discovery.o2ohome.dynamic.rpc.HomePageModel;
import com.alipay.android.phone.discovery.o2ohome.dynamic.rpc.MainPageData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.rpc.RequestListener;
import com.alipay.android.phone.discovery.o2ohome.dynamic.rpc.SubBlockData;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.fragment.KBMainFragment;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.presenter.LocationCityMgr.Location;
import com.alipay.android.phone.o2o.o2ocommon.model.O2OBizErrorCodeEnum;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor.OnRpcRunnerListener;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.LinkMonitorHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.MonitorBizLogHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.puti.internal.MonitorUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.ueo.UEOPageAppearLog;
import com.alipay.mobile.beehive.cityselect.model.CityVO;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobilecsa.common.service.rpc.model.homepage.BlockDetailInfo;
import com.alipay.mobilecsa.common.service.rpc.request.HomePageReq;
import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;
import com.alipay.mobilecsa.common.service.rpc.response.dynamic.DynamicBlockReponse;
import com.lorrezo.android.block.AbstractBlock;
import com.lorrezo.android.block.util.DebugTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 口碑主数据类
 */
public class MainPagePresenter implements DiskCacheNotify, RequestListener, OnRpcRunnerListener {
    /**
     * Also passed as the page name when the page-appear log is committed.
     */
    static final String TAG = MainPagePresenter.class.getSimpleName();

    KBMainFragment mKBMainFragment;
    private RpcExecutor rpcExecutor;

    private HomePageModel rpcModel;
    private CityVO mNearCity; //当前所在城市

    private LinkMonitorHelper       mLinkMonitor;
    private LinkMonitorHelper       mO2OMainPageMonitor;
    UEOPageAppearLog                mPageAppearLog;

    /**
     * Per-instance helper that supplies the block MD5s sent with each request and processes
     * responses, while the disk cache itself is reached through BlockCache's static members.
     */
    final BlockCache    mBlockCache = new BlockCache();
    private final MainSubPresenter mSubPresenter;

    //最近一次主页面RPC结果
    private MainPageData     mLastMainPage;
    /**
     * Elapsed-realtime milliseconds of the last main request start, 0 until one is sent;
     * needUpdateFromBack compares against it.
     */
    private long             rpcRequestTime = 0;

    DebugTracker mTracker;

    /**
     * createRecord runs first so the monitor and page-appear fields are non-null before any other
     * method uses them; the fragment's context must be an Activity because of the casts here and
     * in launchRpcRequest.
     */
    public MainPagePresenter(KBMainFragment fragment) {
        createRecord();

        mKBMainFragment = fragment;
        initHomeRpcExecutor();
        mSubPresenter = new MainSubPresenter((Activity) mKBMainFragment.getContext(), this);
        mTracker = new DebugTracker("HOME", CommonUtils.isDebug);    
    }

    /**
     * Null is invalid, and so is an open city with a null or empty block list; a closed city
     * passes even with no blocks because that page shows no blocks.
     */
    private boolean validateResponse(MainPageData res) {
        if (res == null || (res.cityOpen && (res.blocks == null || res.blocks.size() == 0)))
            return false;
        return true;
    }

    /**
     * Blocks without a blockId are sub-modules filled by a later RPC. Each is registered in
     * _subModules by id so addSubModuleInWorker can find it, and gets any cached sub data copied
     * in beforehand. This needs a non-null cityInfo.
     */
    private void addCacheSubModules(MainPageData result){
        for(BlockDetailInfo blockDetailInfo: (List<BlockDetailInfo>) result.blocks){
            if(TextUtils.isEmpty(blockDetailInfo.blockId)){
                result._subModules.put(blockDetailInfo.id,blockDetailInfo);
                //没有blockId的子模块，先从缓存读一次
                SubBlockData subData = BlockCache.syncReadBlockCache(result.cityInfo.cityId, blockDetailInfo.id, result.templateType);
                if(subData != null){
                    LogCatLog.d("MIST-Home", "Add Cache To Main RPC, " + blockDetailInfo.id);
                    result.blockTemplates.putAll(subData.blockTemplates);
                    // The cast assumes cached block data is a fastjson JSONObject; the _from_cache
                    // flag lets later code tell cached content from fresh content.
                    JSONObject data = (JSONObject) subData.blockData.data;
                    if (data != null)
                        data.put("_from_cache", true);
                    // Copies into the block object already in result.blocks, so the page shows
                    // cached content in place without re-ordering blocks.
                    BlockConstants.copyBlock(subData.blockData, blockDetailInfo);
                }
            }
        }
    }

    /**
     * Runs MD5 handling, then degrade handling, then adapter processing. The completion runnable
     * writes the page to disk and stores it in the static BlockCache.mDiskCache. It is used both
     * for a fresh main response and again after sub-modules are merged into mLastMainPage.
     */
    private void dealMainResponse(final MainPageData result) {

        mTracker.startTracker();
        mBlockCache.dealWithBlockMD5InWorker(result);
        mTracker.endTracker("dealWithBlockMD5InWorker");
        mBlockCache.dealWithDegradeBlockInWorker(result);
        mTracker.endTracker("dealWithDegradeBlockInWorker");
        mKBMainFragment.getAdapter().doProcessInWorker(result, new Runnable() {
            @Override
            public void run() {
                mTracker.endTracker("RPCAndProcessEnd");
                mBlockCache.syncWriteMainPageInWorker(result);
                mTracker.endTracker("RPCAndProcessAndWriteCacheEnd");
                BlockCache. mDiskCache = result;
            }
        });
    }

    private void initHomeRpcExecutor(){
        if(rpcModel == null){
            rpcModel = new HomePageModel();
        }
    }

    /**
     * Resetting to null first means a response without cityInfo clears the previously stored city
     * instead of keeping a stale one.
     */
    private void setNearCityInfo(MainPageData res){
        mNearCity = null;
        if(res.cityInfo != null){
            mNearCity = new CityVO();
            mNearCity.adCode = res.cityInfo.cityId;
            mNearCity.city = res.cityInfo.cityName;
            mNearCity.isMainLand = true;
        }
    }

    public void linkCancelRecord(){
        mPageAppearLog.cancelLog();
        mLinkMonitor.cancelRecord();
    }

    /**
     * Cancels the previous executor and detaches both listeners before creating new ones, so a
     * late earlier response cannot reach this presenter. Pending sub-module requests are dropped
     * the same way.
     */
    public void launchRpcRequest(Location location) {
        LogCatLog.d("REFRESH_TAG", "launchRpcRequest ");
        if(location == null || mKBMainFragment == null)
            return;

        //cancel last rpc request
        if (rpcExecutor != null) {
            rpcExecutor.cancelRpc();
            rpcExecutor.clearListener();
            rpcModel.setRequestListener(null);
        }

        if (mSubPresenter != null) {
            mSubPresenter.destroy();
        }

        // This timestamp lets needUpdateFromBack skip refreshes that come within 10 seconds of
        // this request.
        rpcRequestTime = SystemClock.elapsedRealtime();
        rpcModel.setRequest(location, mBlockCache.getBlockMd5s());
        //判断是否需要请求后台P2P和推荐
        rpcModel.getRequest().needCard = ServiceCardUtil.getLocalNeedCard();
        LogCatLog.i("MIST-Home", "RPC request needCard=" + ServiceCardUtil.getLocalNeedCard());

        // A new executor is built per request; flow-limit errors are thrown only when the page
        // already shows content.
        rpcExecutor = new RpcExecutor(rpcModel, (Activity) mKBMainFragment.getContext());
        rpcExecutor.setListener(this);
        rpcModel.setRequestListener(this);
        rpcModel.setHasContent(mKBMainFragment.isHomePageHasContent());
        rpcExecutor.setNeedThrowFlowLimit(mKBMainFragment.isHomePageHasContent());
        rpcExecutor.run();
    }

    /**
     * Has three outcomes. For a closed city it stores the near city, shows the page and cancels
     * the appear log without reporting a failure. A processed result is shown, kept as
     * mLastMainPage and followed by sub-module requests. An invalid or unprocessed result goes to
     * doFailStuff with code 1001.
     */
    @Override
    public void onSuccess(RpcExecutor rpcExecutor, Object result,
                          boolean dataoffline) {
        
        mTracker.startTracker();
        final MainPageData res = (MainPageData) result;
        String reasonCode;
        String reasonMsg;
        boolean needNotifyPage = false;
        if (!validateResponse(res)) {
            //通报
            MonitorUtils.failedDynamicPageRpc("O2O_HomePage");
            LogCatLog.e("MIST-Home", "RPC result [blocks] is empty or blockTemplates empty.");
            reasonCode = "RESULT_EMPTY";
            reasonMsg = mKBMainFragment.getResources().getString(R.string.kb_homepage_result_error);
        } else {
            ServiceCardUtil.setLocalNeedCard(res.needCard);
            LogCatLog.i("MIST-Home", "RPC result needCard=" + res.needCard);
            if (!res.cityOpen) {
                setNearCityInfo(res);
                mKBMainFragment.onSuccess(res, null);
                //page monitor
                mPageAppearLog.cancelLog();
                mTracker.endTracker("RPCAndUpdateUI");
                return;
            }
            if (res._processResult) {
                mKBMainFragment.onSuccess(res, null);
                mPageAppearLog.commitLog(TAG, dataoffline);
                mLastMainPage = res;
                // Sub requests reuse the main request's city, coordinates and block MD5s, plus the
                // business area and template type from this response.
                if (res.subBlockIds != null && res.subBlockIds.size() > 0) {
                    HomePageReq req = rpcModel.getRequest();
                    mSubPresenter.requestSubModules(req.cityId, req.x, req.y, res.cityInfo.businessAreaId, res.subBlockIds, req.blockMd5s, res.dynamicPageName, res.templateType);
                }
                mTracker.endTracker("RPCAndUpdateUI");
                return;
            } else {
                LogCatLog.e("MIST-Home", "download template fail.");
                reasonCode = "DOWNLOAD_TEMPLATE_FAIL";
                reasonMsg = mKBMainFragment.getResources().getString(R.string.kb_template_download_fail);
                // Only a template download failure in a non-debug build asks the fragment to
                // report the error; an empty result never does.
                needNotifyPage = !CommonUtils.isDebug;
            }
        }
        doFailStuff(1001, reasonCode, reasonMsg, needNotifyPage);
        mTracker.endTracker("RPCAndUpdateUI");
    }

    /**
     * Reports the failure to the business monitor, stops the launch and appear records, then
     * passes the code, message and logError flag to the fragment.
     */
    private void doFailStuff(int bizCode, String reasonCode, String reasonMsg, boolean logError) {
        LogCatLog.d("REFRESH_TAG", "onFailed ");
        Map<String, String> args = new HashMap<String, String>();
        args.put("PAGE", "HOME_PAGE");
        args.put("REASON_CODE", reasonCode);
        args.put("REASON_MSG", reasonMsg);
        MonitorBizLogHelper.bizLogMonitor("BIZ_O2O_HOME_FAILED", O2OBizErrorCodeEnum.ErrorCode.BIZ_O2O_HOME_FAILED.value, args);

        linkCancelRecord();
        LoggerFactory.getTraceLogger().debug("MIST-Home", "onFailed, bizCode: " + bizCode + " describe: " + reasonMsg);
        mKBMainFragment.onFailed(bizCode, reasonMsg, logError);
    }


    @Override
    public void onFailed(RpcExecutor rpcExecutor, String errorCode,
                         String errorMessage, boolean networkError) {
        // The executor's error code becomes the monitor's reason code, and the fragment is never
        // asked to report the error from this path.
        doFailStuff(1001, errorCode, errorMessage, false);
    }

    /**
     * Sends the same monitor event as doFailStuff but uses the gateway status as the reason code,
     * and calls onGwFailed on the fragment instead of onFailed.
     */
    @Override
    public void onGwException(RpcExecutor rpcExecutor, int status,
                              String resultStatus) {
        linkCancelRecord();        
        
        Map<String, String> args = new HashMap<String, String>();
        args.put("PAGE", "HOME_PAGE");
        args.put("REASON_CODE", String.valueOf(status));
        args.put("REASON_MSG", resultStatus);
        MonitorBizLogHelper.bizLogMonitor("BIZ_O2O_HOME_FAILED", O2OBizErrorCodeEnum.ErrorCode.BIZ_O2O_HOME_FAILED.value, args);
        
        LoggerFactory.getTraceLogger().debug("MIST-Home", "onGwException, bizCode: " + status + " describe: " + resultStatus);
        mKBMainFragment.onGwFailed();
    }

    /**
     * Besides cancelling the main and sub requests, this clears the static notify registration in
     * BlockCache so a disk read still running does not call back into this presenter.
     */
    public void onDestroy() {
        if (rpcExecutor != null) {
            //离开界面，取消请求
            rpcExecutor.cancelRpc();
            rpcExecutor.clearListener();
            rpcExecutor = null;
        }
        if (mSubPresenter != null) {
            mSubPresenter.destroy();
        }
        if (rpcModel != null) {
            rpcModel.setRequestListener(null);
        }
        BlockCache.clearNotify();
    }


    public CityVO getNearCityInfo() {
        return mNearCity;
    }

    /**
     * Rpc返回后的业务逻辑
     */
    @Override
    public void afterRequest(BaseRpcResponse rpcResponse) {
        
        mTracker.endTracker("RPCEnd");
        // Only an open-city result that passes validation is merged and processed here; other
        // results are left for onSuccess to handle.
        MainPageData result = (MainPageData) rpcResponse;
        if (result.cityOpen && validateResponse(result)) {
            //数据缓存
            addCacheSubModules(result);
            mTracker.endTracker("addCacheSubModules");
            dealMainResponse(result);               
        }
    }

    /**
     * Ends the launch phase and commits the tab phase that monitorMainPageStart opened.
     */
    final void endRecord() {
        mLinkMonitor.endRecord("PHASE_O2O_LAUNCH");

        mO2OMainPageMonitor.commitRecord("PHASE_O2O_TAB");
    }

    /**
     * Opens the page-appear log and both timing phases, which endRecord, linkCancelRecord or
     * commitLog later close.
     */
    public void monitorMainPageStart(){

        mPageAppearLog.onCreatePage();

        mLinkMonitor.startRecord("PHASE_O2O_LAUNCH");

        mO2OMainPageMonitor.startRecord("PHASE_O2O_TAB");
    }

    private void createRecord(){
        mPageAppearLog = new UEOPageAppearLog();
        mLinkMonitor = new LinkMonitorHelper("LINK_O2O");

        mO2OMainPageMonitor = new LinkMonitorHelper("LINK_O2O_TAB");
    }

    /**
     * Synchronized on the presenter so concurrent sub-module responses merge into mLastMainPage
     * one at a time. It needs a main page to be stored already. Templates are merged, and each
     * returned block either clears its cache when it has no blockId or is copied into the
     * registered placeholder. The whole page is then reprocessed.
     */
    public void addSubModuleInWorker(DynamicBlockReponse reponse) {
        synchronized (this) {
        
            if (reponse.blockTemplates != null)
                mLastMainPage.blockTemplates.putAll(reponse.blockTemplates);
            
            List<SubBlockData> caches = new ArrayList<SubBlockData>();
            //模块分缓存,全部成功才能缓存
            for (BlockDetailInfo info : (List<BlockDetailInfo>) reponse.blocks) {

                if (TextUtils.isEmpty(info.blockId)) {
                    LogCatLog.d("MIST-Home", "remove Cache Sub RPC , " + info.id);
                    // A sub block returned without a blockId has no content, so its stale cache
                    // entry is removed rather than written.
                    BlockCache.removeBlockCache(mLastMainPage.cityInfo.cityId, info.id,mLastMainPage.templateType);
                    continue;
                }

                //需要缓存
                if (mLastMainPage._subModules.containsKey(info.id)) {
                    // Copies onto the placeholder held in the main page's block list, so the page
                    // picks up the new content at the same position.
                    BlockDetailInfo oriBlockDetailInfo = (BlockDetailInfo) mLastMainPage._subModules.get(info.id);
                    BlockConstants.copyBlock(info, oriBlockDetailInfo);
                    //待缓存
                    caches.add(new SubBlockData(reponse.blockTemplates, info));
                }
            }

            dealMainResponse(mLastMainPage);

            // Sub-module caches are written only when reprocessing the whole page succeeded, so no
            // cache is written after a failed template download.
            if (mLastMainPage._processResult) {
                for (SubBlockData data : caches) {
                    LogCatLog.d("MIST-Home", "Cache Sub RPC , " + data.blockData.id);
                    BlockCache.syncWriteBlockCache(mLastMainPage.cityInfo.cityId, data,mLastMainPage.templateType);
                }
            } else {
                LogCatLog.d("MIST-Home", "Sub RPC Download Fail.");
            }
        }
    }
    
    //子模块RPC成功后通知页面刷新对应位置
    public void afterAddSubModule(DynamicBlockReponse reponse) {
        // Collects the ids of the returned blocks so the fragment redraws only those positions of
        // the stored main page.
        List<String> ids = new ArrayList<String>();
        for (BlockDetailInfo info : (List<BlockDetailInfo>) reponse.blocks) {
            ids.add(info.id);
        }
        mKBMainFragment.notifyPosition(mLastMainPage, ids);
    }
    
    /**
     * Refreshes only if more than 10000 ms have passed. With the last request at 5000 ms and now
     * 16000 ms, the gap of 11000 triggers a refresh, while 14000 ms gives 9000 and does nothing.
     * The time is reset right after the request starts.
     */
    public void needUpdateFromBack() {
        long now = SystemClock.elapsedRealtime();
        if (now - rpcRequestTime > 10000L) {
            //要求刷新并开始RPC
            mKBMainFragment.startRpcRequest(null);
            rpcRequestTime = SystemClock.elapsedRealtime();
        }
    }

    public void loadDiskCache(){
        mTracker.startTracker();
        // Passes this presenter as the notify target, which receives onReadingCache and
        // readResult.
        BlockCache.loadDiskCacheInWorker(this);
    }
    
    @Override
    public void readResult(MainPageData cacheResult) {
        // Shows the cached page only when it has valid models, but always starts the RPC, so an
        // empty cache still leads to a network load.
        if (cacheResult != null && !cacheResult.validModels.isEmpty()) {
            mTracker.startTracker();
            mKBMainFragment.onSuccess(cacheResult, null, true);
            mTracker.endTracker("ReadCacheAndUpdateUI");
        }
        mKBMainFragment.startRpcRequest(null);
    }

    @Override
    public void onReadingCache(final MainPageData cacheResult) {
        
        // An empty cache ends the launch record at once, since there is nothing to render from the
        // cache.
        mTracker.endTracker("ReadCacheEnd");
        if (cacheResult == null || cacheResult.validModels.isEmpty()) {        
            endRecord();
            return;
        }

        
        final boolean dataOffline = true;
        // The callback may run once per processed block, and endRecord is called each time. The
        // inited flag lets only the first posted runnable show the page and commit the appear log.
        // For example, the first block renders the page, and later callbacks post runnables that
        // do nothing.
        mKBMainFragment.getAdapter().initProcessInWorker(cacheResult, new PartialOperation() {

            boolean inited = false;

            @Override
            public void run(final AbstractBlock block, final boolean fromCache) {

                endRecord();

                mKBMainFragment.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!inited) {
                            inited = true;
                            mKBMainFragment.onSuccess(cacheResult, block, dataOffline);
                            mPageAppearLog.commitLog(TAG, fromCache);
                        }
                    }
                });
            }
        });

    }
    
}
