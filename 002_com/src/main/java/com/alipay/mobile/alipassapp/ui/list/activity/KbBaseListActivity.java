/*
 * Base activity for the pass list pages. Subclasses supply only the list type. This class builds
 * each paged list request, runs it over RPC and hands results to the view delegate through
 * KbListDataBinder. On create it starts performance phases, records the entry source, sends the
 * title model and registers a local receiver for pass-change broadcasts. It then loads the cache
 * on a background thread, which goes on to locate (current list only) and send the first request.
 * Paging state is shared across calls in updateFlag, extParam and isFirstPage, and isInit stays
 * true until the first network answer or gateway failure.
 */
package com.alipay.mobile.alipassapp.ui.list.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.android.phone.o2o.o2ocommon.model.O2OBizErrorCodeEnum;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.util.MonitorBizLogHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.monitor.DtLogUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.ueo.UEOPageAppearLog;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassListInfoDTO;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.SimplePassListReq;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.SimplePassListResult;
import com.alipay.mobile.alipassapp.biz.cache.PassCache;
import com.alipay.mobile.alipassapp.biz.rpc.model.SimplePassListModel;
import com.alipay.mobile.alipassapp.ui.common.LocationHelper;
import com.alipay.mobile.alipassapp.ui.list.PassPresenter;
import com.alipay.mobile.alipassapp.ui.list.adapter.PassListDelegate;
import com.alipay.mobile.alipassapp.ui.list.adapter.PassListLoadListener;
import com.alipay.mobile.alipassapp.ui.list.databind.KbListDataBinder;
import com.alipay.mobile.android.mvp.scene.app.DataBinder;
import com.alipay.mobile.android.mvp.scene.app.databind.DataBindActivity;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.performance.mainlink.MainLinkRecorder;
import com.alipay.mobile.ui.R;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.HashMap;
import java.util.Map;

/**
 * Basic page for quan list
 *
 */
public abstract class KbBaseListActivity extends DataBindActivity implements PassListLoadListener{

    /**
     * Also used as the log tag by KbCacheLoadTask and KbListActivityReceiver.
     */
    final static String TAG = KbBaseListActivity.class.getSimpleName();
    /**
     * Page size that buildReq puts into every list request.
     */
    private static final int DEFAULT_PASS_LIST_COUNT = 10;

    /**
     * Receiver for push normal quan actions
     */
    private BroadcastReceiver receiver = new KbListActivityReceiver(this);
    
    /**
     * onCreatePage is called in performanceMonitorLogStart, and the log is committed at most once
     * in performanceMonitorLogEnd.
     */
    private UEOPageAppearLog mPageAppearLog = new UEOPageAppearLog();
    /**
     * 页面类型
     */
    private String type;
    
    /**
     * 多页的话
     */
    private boolean isFirstPage = false;
    
    /**
     * 是否调用过性能统计
     */
    private boolean hasMonitor = false;
    
    /**
     * 第一次进入页面
     */
    private boolean isInit = true;
    
    /**
     * 是否是从消息中心跳转过来的
     */
    private boolean isFromMsg = false;
    
    /**
     * 列表更新标记
     */
    String updateFlag = null;
    
    /**
     * 分页
     */
    private String extParam = null;
    
    /**
     * 当前经纬度
     */
    String longitude;
    /**
     * Package-visible like longitude. buildReq copies all three into every request, and they stay
     * null unless code outside this class sets them.
     */
    String latitude;
    String cityAdCode;
    
    /**
     * 首次进入当前券tab时清空已读状态
     */
    private boolean needClearReadStatus = false;

    /**
     * Turns the Object[] models given to notifyModelChanged into view changes: action 1 sets the
     * title, 2 renders a result and 3 ends loading after a gateway failure.
     */
    @Override
    public DataBinder getDataBinder() {
        return new KbListDataBinder();
    }

    @Override
    protected Class getDelegateClass() {
        return PassListDelegate.class;
    }

    /**
     * Casts viewDelegate to PassListDelegate, which is valid because getDelegateClass names that
     * class.
     */
    public PassListDelegate getViewDelegate() {
    	return (PassListDelegate) viewDelegate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((PassListDelegate)viewDelegate).loadListener = this;
        
        getWindow().setBackgroundDrawable(null);
        
        // The performance phases must start before initData, because the cache task may already
        // end them.
        performanceMonitorLogStart();
        
        // prepare must run before initData, because it sets type and the cache task reads type
        // through isCurrentList.
        prepare();
        
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration done in prepare.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        
        // Clears the shared location helper and the static pass cache and presenter state, so none
        // of it carries over to the next list page.
        LocationHelper.sInstance = null;
        
        PassCache.reset();
        PassPresenter.reset();
    }

    @Override
    protected void onResume() {
        super.onResume();
        
        doCompatibilityFix();

        PassCache.getInstance();
        // A refresh runs only after the first network result (isInit false) and when another page
        // has flagged the cache. Otherwise a pending read-status clear redraws the items once and
        // resets the flag. Example: if the flag is set while the first load is still running,
        // isInit is true, so no refresh happens and a later resume does it.
        boolean needRefresh = PassCache.isListNeedRefresh();
        LoggerFactory.getTraceLogger().debug(TAG, "isInit:" + isInit + "\uff0c needRefresh:" + needRefresh);
        if (!isInit && needRefresh) {
            silentRefresh();
        } else if (needClearReadStatus) {
            if (viewDelegate != null){
                getViewDelegate().refreshItems();
            }
            needClearReadStatus = false;
        }
    }
    
    /**
     * The flag is consumed and reset by the next onResume, unless a silent refresh runs in its
     * place.
     */
    public void setNeedClearReadStatus(boolean needClearReadStatus) {
        this.needClearReadStatus = needClearReadStatus;
    }
    
    /**
     * 其他页面更改券状态后静默刷新
     */
    public void silentRefresh(){
        if (viewDelegate != null){
        	// Clearing updateFlag sends the request without the old list's flag. loadAction 2 is
        	// not the load-more value 4, so buildReq treats the request as a first page, and a
        	// current-list result rewrites the cache.
        	updateFlag = null;
            ((PassListDelegate)viewDelegate).loadAction = 2;
            startRpc(true, true);
            // The shared refresh flag is reset so the next onResume does not refresh again.
            PassCache.getInstance();
            PassCache.setNeedRefresh(false);
        }
    }
    
    /**
     * 去掉个别机型标题栏黑色
     */
    private void doCompatibilityFix() {
        // Needs the delegate and its title bar. On devices whose upper-cased model name contains
        // either listed string, the title bar background is reset to the shared title bar colour.
        if (viewDelegate != null
                && ((PassListDelegate)viewDelegate).titleBar != null) {
            // 小米2
            APTitleBar titleBar = ((PassListDelegate)viewDelegate).titleBar;
            if (titleBar != null
                    && (Build.MODEL.toUpperCase().contains("MI 2") || Build.MODEL.toUpperCase().contains("A820T"))) {
                Resources res = getResources();
                if (res != null) {
                    titleBar.getTitlebarBg().setBackgroundColor(res.getColor(R.color.titlebar_background));
                }
            }
        }
    }
    
    /**
     * The presentable list asks for time status CURRENT, and only its isFromMsg flag tells it
     * apart. Every other type is sent unchanged.
     */
    private String getRequestListType() {
        return isPresentableList() ? "CURRENT" : type;
    }
    
    /**
     * Only the current list asks for location, handing quiet to LocationListener. Other lists
     * start the request at once with title-bar loading. The cache task passes quiet as true when a
     * cached list was shown, which turns RPC cache use off.
     */
    final void locate(final boolean quiet) {
        if (isCurrentList()) {
            // 操作可用券，需要定位
            LocationHelper.getInstance().requestLocation(
                    this,
                    new LocationListener(this, quiet),
                    "alipass");
        } else {
            // 非当前券列表，无需定位
            boolean needRefresh = true;
            startRpc(needRefresh, quiet);
        }
    }
    
    /**
     * Starts two main-link phases, and performanceMonitorLogEnd ends both of them.
     */
    private void performanceMonitorLogStart() {
        // 性能监控开始
        mPageAppearLog.onCreatePage();
        MainLinkRecorder.getInstance().initLinkRecord("LINK_O2O_ALIPASS");
        MainLinkRecorder.getInstance().startLinkRecordPhase("LINK_O2O_ALIPASS", "PHASE_QUAN_LIST");
        MainLinkRecorder.getInstance().initLinkRecord("LINK_ALIPASS_TAB");
        MainLinkRecorder.getInstance().startLinkRecordPhase("LINK_ALIPASS_TAB", "PHASE_ALIPASS_TAB");
    }
    
    /**
     * Runs at most once per activity and only on the current list, so other list types do nothing
     * here. The cache task calls it with true and both failure callbacks call it with false.
     */
    final void performanceMonitorLogEnd(boolean fromCache) {
        if (!hasMonitor && isCurrentList()) {
            hasMonitor = true;
            
            MainLinkRecorder.getInstance().endLinkRecordPhase("LINK_O2O_ALIPASS", "PHASE_QUAN_LIST");
            MainLinkRecorder.getInstance().endLinkRecordPhase("LINK_ALIPASS_TAB", "PHASE_ALIPASS_TAB");
            MainLinkRecorder.getInstance().commitLinkRecord("LINK_ALIPASS_TAB");
            //支付宝券(提前)，帐单列表首屏渲染完成
            mPageAppearLog.commitLog(TAG, fromCache);
        }
    }

    private void prepare() {
        // The "from" extra is compared case-insensitively with two values, each recording its own
        // src value. Any other or missing value records nothing.
        Intent intent = getIntent();
        if (intent != null) {
        // 埋点: 首页入口进入打点，记录场景值
            String from = intent.getStringExtra("from");
            if ("AlipayIndex".equalsIgnoreCase(from)) {
                DtLogUtils.updateBlackData(this, "src", "60");
            } else if ("push".equalsIgnoreCase(from)) {
                DtLogUtils.updateBlackData(this, "src", "61");
            }
        }
        
        // type has to be set before anything reads it. The {1, type} model makes the binder store
        // the type and build the title bar.
        type = getListType();
        notifyModelChanged(new Object[]{1, type});
        
        // isFromMsg becomes true only for the presentable list, and buildReq sends it with every
        // request.
        if (isPresentableList()) {
            isFromMsg = true;
        }
        
        // Register normal quan receiver
		IntentFilter intentFilter = new IntentFilter();
		// These actions are dispatched by KbListActivityReceiver. Most of them reach
		// dispatchAction only when the broadcast carries a passId extra.
		intentFilter.addAction("com.eg.android.AlipayGphone.alipass.action.DELETE");
		intentFilter.addAction("com.eg.android.AlipayGphone.alipass.action.PRESENT");
		intentFilter.addAction("com.eg.android.AlipayGphone.alipass.action.READ");
		intentFilter.addAction("com.eg.android.AlipayGphone.alipass.action.NEWPRESENT");
		intentFilter.addAction("com.eg.android.AlipayGphone.alipass.action.EXCLUSIVE_READ");
		intentFilter.addAction("com.eg.android.AlipayGphone.alipass.action.ACTION_SHARE_ING");
		intentFilter.addAction("com.eg.android.AlipayGphone.alipass.action.ACTION_CANCEL_SHARE");
        // This action carries no pass id, and the receiver turns it into onRefresh.
        intentFilter.addAction("NEBULANOTIFY_LORREZO_EXCLUSIVE_REFRESH");

		// Registered with the local broadcast manager, so only in-process broadcasts arrive.
		// onDestroy unregisters it.
		LocalBroadcastManager.getInstance(this).registerReceiver(receiver,
				intentFilter);
    }

    /**
     * 子类实现
     */
    protected abstract String getListType();

    /**
     * The three type checks are case-insensitive and exclusive, because type holds a single value.
     */
    public boolean isPresentableList() {
        return StringUtils.equalsIgnoreCase(type, "PRESENTABLE");
    }
    
    public boolean isCurrentList() {
        return StringUtils.equalsIgnoreCase(type, "CURRENT");
    }

    public boolean isHistoryList() {
        return StringUtils.equalsIgnoreCase(type, "PAST");
    }
    
    /**
     * Add pass data to delegate for rendering
     * @param result
     */
    final void refreshList(SimplePassListResult result,boolean fromCache) {
        // The model change is posted to the UI thread because KbCacheLoadTask calls this method
        // from a background thread. The bookkeeping below stays on the calling thread.
        this.runOnUiThread(new ModelChangeTask(this, result));
        
        if (result != null && result.success) {
            // extParam from each successful result, cached ones included, is sent with the next
            // load-more request.
            extParam = result.extParam;
            if(isCurrentList()) {
                //第一页缓存
                if(isFirstPage) {
                    isFirstPage = false;
                    updateFlag = result.updateFlag;
                    writeListCache(result);
                }
            }
        }

        // Any non-cache result, successful or not, ends the initial state, which onResume checks
        // before refreshing.
        if (!fromCache && isInit) {
            isInit = false;
        }
    }
    
    /**
     * 构造默认的请求列表的数据
     * @return
     */
    private SimplePassListReq buildReq() {
        // Fields come from the list type, the load action, saved paging state and location.
        SimplePassListReq req = new SimplePassListReq();
        req.timeStatus = getRequestListType();
        req.isFromMsg = isFromMsg;
        req.pageSize = DEFAULT_PASS_LIST_COUNT;
        // rowSize is nonzero only for load-more. Example: load-more with delegate rowSize 12 sends
        // rowSize 12 and the last extParam. Pull-refresh sends 0 with extParam null.
        req.rowSize = isPageRequest() ? getRowSize() : 0;
        req.updateFlag = updateFlag;
        //不是从多页加载
        req.extParam = req.rowSize == 0 ? null : extParam;
        req.longitude = longitude;
        req.latitude = latitude;
        req.cityAdCode = cityAdCode;
        
        // True for every request with rowSize 0, including a load-more while the delegate rowSize
        // is still 0. refreshList reads it back.
        isFirstPage = req.rowSize == 0;
        
        return req;
    }
    
    /**
     * 获取loadmore 数量
     * @return
     */
    private int getRowSize() {
        // The binder recomputes the delegate rowSize from the item list after each render.
        int rowSize = viewDelegate == null ? 0 : ((PassListDelegate)viewDelegate).rowSize;
        return rowSize;
    }

    /**
     * 当前是否是loadmore
     * @return
     */
    private boolean isPageRequest() {
        // 4 is the load-more action, the same value the binder checks to append rather than
        // replace.
        if (viewDelegate != null && ((PassListDelegate)viewDelegate).loadAction == 4) {
            return true;
        }
        return false;
    }

    /**
     * 请求刷新内容
     */
    final void startRpc(boolean titlebarLoading, boolean quiet) {
        // 当前的状态
    	if (viewDelegate == null) {
    		// Without a view delegate no request is sent.
    		return;
    	}
        SimplePassListReq req = buildReq();
        
        // titlebarLoading chooses the title-bar spinner or silent loading, and quiet switches off
        // RPC cache use. Example: onRefresh gives silent loading and no cache.
        LoadingMode loadingMode = titlebarLoading ? LoadingMode.TITLEBAR_LOADING : LoadingMode.SILENT;
        boolean useCache = !quiet;
        SimplePassListModel tmpModel = new SimplePassListModel(req, loadingMode, useCache);
        
        RpcExecutor executor = new RpcExecutor(tmpModel, this);
        // The callback receives the same model the executor runs.
        executor.setListener(new PassListCallback(this, tmpModel));
        executor.run();
    }
    
    private void initData() {
        // 加载本地缓存
        BackgroundExecutor.execute(new KbCacheLoadTask(this));
    }

    public void onRefresh() {
        // 刷新
        boolean needRefresh = false;
        // Pull-refresh: silent loading, no cache.
        startRpc(needRefresh, true);
    }

    public void onMore() {
        // 获取更多
        boolean quiet = false;
        // The local false fills the titlebarLoading slot, so load-more loads silently, and the
        // second argument keeps the cache off.
        startRpc(quiet, true);
    }
    
    private void writeListCache(final SimplePassListResult result) {
        // The cache is written on a background thread.
        BackgroundExecutor.execute(new CacheWriteTask(this,result));
    }

    public void dispatchAction(Intent intent, String passId, String presentSupport) {
        // Compares getAction() with equals, so the intent needs an action. The receiver calls this
        // only when a passId extra is present.
        if (intent.getAction().equals("com.eg.android.AlipayGphone.alipass.action.DELETE")) {
            // Refresh page after delete pass
        	getViewDelegate().removePass(passId);
            
        } else if (intent.getAction().equals("com.eg.android.AlipayGphone.alipass.action.PRESENT")) {
            // Refresh page after transfer pass
            PassListDelegate delegate = getViewDelegate();
            LoggerFactory.getTraceLogger().debug(PassListDelegate.TAG, "Update pass status, passId:" + passId);
            // Only the first matching PassListInfoDTO is marked presenting and not transferable,
            // and other item kinds are skipped. The items are redrawn even when no pass matches.
            for (Object item : delegate.items) {
                if (!(item instanceof PassListInfoDTO)) {
                    continue;
                }
                PassListInfoDTO dto = (PassListInfoDTO) item;
                if (!StringUtils.equals(passId, dto.passId)) {
                    continue;
                }
                LoggerFactory.getTraceLogger().debug(PassListDelegate.TAG, "Update pass status success!!!");
                dto.status = "presenting";
                dto.canPresent = false;
                break;
            }
            delegate.refreshItems();
            
        } else if (intent.getAction().equals("com.eg.android.AlipayGphone.alipass.action.READ")) {
            getViewDelegate().markPassRead(passId);

        } else if (intent.getAction().equals("com.eg.android.AlipayGphone.alipass.action.NEWPRESENT")) { 
        	// Handled the same way as DELETE: the pass leaves the list.
        	getViewDelegate().removePass(passId);

        } else if (intent.getAction().equals("com.eg.android.AlipayGphone.alipass.action.ACTION_SHARE_ING")) { 
            getViewDelegate().updateShareStatus(passId);//更新分享数据
            
        } else if (intent.getAction().equals("com.eg.android.AlipayGphone.alipass.action.ACTION_CANCEL_SHARE")) { 
            // presentSupport "1" becomes true, and null or any other value becomes false.
            if (viewDelegate != null) {
                getViewDelegate().onShareCanceled(passId, "1".equals(presentSupport));//更新分享数据
            }
            
        }
    }
	
    /**
     * True once a network result or a gateway failure has arrived.
     */
    public boolean hasFinishInit() {
        return !isInit;
    }

    public void onGwException(int errorCode, String resultMsg) {
        // 请求刷新失败
        Map<String, String> extra = new HashMap<String, String>();
        // PAGE follows the list type and is left out if the type matches none of the three.
        extra.put("REASON_MSG", resultMsg);
        extra.put("REASON_CODE", String.valueOf(errorCode));        
        if(isCurrentList()) {
            extra.put("PAGE", "CURRENT");
        }else if(isHistoryList()){
            extra.put("PAGE", "PAST");
        }else if(isPresentableList()){
            extra.put("PAGE", "PRESENT");
        }

        MonitorBizLogHelper.bizLogMonitor(
                "BIZ_ALIPASS_LIST_FAILED",
                O2OBizErrorCodeEnum.ErrorCode.BIZ_ALIPASS_LIST_FAILED.value, extra);
        // A failure also ends the performance phases, still at most once and only on the current
        // list.
        performanceMonitorLogEnd(false);
        
        // Clearing isInit lets a later onResume run a silent refresh.
        this.isInit = false;
        
        // Action 3 makes the binder stop a pull-refresh spinner and mark load-more as failed.
        notifyModelChanged(new Object[]{3});
    }
    
    public void onBizFailed(String bizErrorCode, String errorMessage, SimplePassListModel tmpModel) {
        // 记录日志
        if(!"1513".equals(bizErrorCode)){
            Map<String, String> extra = new HashMap<String, String>();
            extra.put("REASON_MSG", errorMessage);
            extra.put("REASON_CODE", bizErrorCode);        
            
            if(isCurrentList()) {
                extra.put("PAGE", "CURRENT");
            }else if(isHistoryList()){
                extra.put("PAGE", "PAST");
            }else if(isPresentableList()){
                extra.put("PAGE", "PRESENT");
            }
            
            MonitorBizLogHelper.bizLogMonitor(
                    "BIZ_ALIPASS_LIST_FAILED",
                    O2OBizErrorCodeEnum.ErrorCode.BIZ_ALIPASS_LIST_FAILED.value, extra);
        }
        // 刷新列表
        refreshList((SimplePassListResult) tmpModel.getResponse(), false);
        // The failed response has already gone through refreshList, which skips paging and cache
        // updates for an unsuccessful result but still clears isInit.
        performanceMonitorLogEnd(false);
    }


}
