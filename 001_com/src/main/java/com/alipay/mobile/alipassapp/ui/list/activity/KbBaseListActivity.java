/*
 * Base screen for one pass list, whose kind (current, past or presentable) each subclass chooses
 * through getListType. onCreate starts performance records, reads the launch source, pushes the
 * list type to the data binder, registers a local broadcast receiver and loads the cached list in
 * the background. Requests go through startRpc, which builds a SimplePassListReq from the
 * delegate's paging state and from fields filled by earlier responses. Responses come back through
 * refreshList, onBizFailed or onGwException. The fields isInit, isFirstPage, updateFlag and
 * extParam link these steps, and buildReq must run before the matching refreshList because it sets
 * isFirstPage.
 */
package com.alipay.mobile.alipassapp.ui.list.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.android.phone.o2o.o2ocommon.model.O2OBizErrorCodeEnum;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.util.MonitorBizLogHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.monitor.DtLogUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.ueo.UEOPageAppearLog;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassListInfoDTO;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.SimplePassListReq;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.SimplePassListResult;
import com.alipay.mobile.alipassapp.biz.cache.PassCacheManager;
import com.alipay.mobile.alipassapp.biz.rpc.SimplePassListRpcModel;
import com.alipay.mobile.alipassapp.ui.common.LocationHelper;
import com.alipay.mobile.alipassapp.ui.list.PassShareManager;
import com.alipay.mobile.alipassapp.ui.list.adapter.LoadListener;
import com.alipay.mobile.alipassapp.ui.list.adapter.PassListDelegate;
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
 * @ClassName: KbBaseListActivity
 * @Description: KbListActivity的基类
 */
public abstract class KbBaseListActivity extends DataBindActivity<PassListDelegate> implements LoadListener {
    static final String TAG = KbBaseListActivity.class.getSimpleName();

    /**
     * Page size sent with every request, whether it is a first page or a later one.
     */
    private static final int DEFAULT_PASS_LIST_COUNT = 10;// 默认首页列表10个

    private BroadcastReceiver receiver;

    /**
     * True until the first response that is not a refresh, or until a gateway error. While it
     * holds, onResume skips the automatic refresh.
     */
    private boolean isInit = true;

    /**
     * Makes performanceMonitorLogEnd commit its records at most once.
     */
    private boolean hasMonitor;

    /**
     * 列表类型
     */
    private String type;
    private boolean isFromMsg;

    /**
     * Set from outside through setNeedClearReadStatus and used up by the next onResume that does
     * not refresh.
     */
    private boolean needClearReadStatus;

    /**
     * Location and city values that buildReq copies into each request; nothing in this class
     * assigns them.
     */
    String latitude, longitude, cityAdCode;

    /**
     * Taken from the current list's first-page result and sent back with later requests;
     * silentRefresh clears it to null.
     */
    String updateFlag = null;
    /**
     * Set by buildReq when a request starts from row 0. refreshList reads and clears it, so the
     * cache is written once per first page.
     */
    private boolean isFirstPage = false;
    /**
     * Stored from every successful result and sent only with paged requests.
     */
    private String extParam = null;

    private UEOPageAppearLog mPageAppearLog = new UEOPageAppearLog();

    public KbBaseListActivity() {
        // The receiver is created here, registered in prepare and unregistered in onDestroy.
        receiver = new PassBroadcastReceiver(this);
    }

    protected abstract String getListType();

    @Override
    protected Class<PassListDelegate> getDelegateClass() {
        return PassListDelegate.class;
    }


    /************************
     生命周期
     ************************/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the delegate call onRefresh and onMore on this activity.
        viewDelegate.loadListener = this;

        getWindow().setBackgroundDrawable(null);

        // Records start before any request, so the first response can close them.
        performanceMonitorLogStart();
        // prepare sets type, which isCurrentList and buildReq read, so it must run before initData
        // starts loading.
        prepare();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        doCompatibilityFix();

        // The cache manager's flag marks the list as stale; silentRefresh clears it.
        boolean needRefresh = PassCacheManager.getInstance().isListNeedRefresh();
        LoggerFactory.getTraceLogger().debug(TAG, "isInit:" + isInit + "， needRefresh:" + needRefresh);

        // There is no automatic refresh before init ends, because the first load has not answered
        // yet. When no refresh happens, a pending read-status clear only redraws the list and
        // resets the flag.
        if (!isInit && needRefresh) {
            silentRefresh();
        }

        // 列表未刷新时，按需清除未读状态
        else if (needClearReadStatus) {
            if (viewDelegate != null)
                viewDelegate.notifyListChanged();
            needClearReadStatus = false;//clear
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the receiver and resets the shared location, cache and share managers used by this
        // screen.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        LocationHelper.instance = null;
        PassCacheManager.reset();
        PassShareManager.releaseInstance();
    }

    /**
     * 请求返回后调用，更新列表并刷新本地数据缓存
     */
    final void refreshList(final SimplePassListResult result, boolean isRefreshRequest) {
        // The result is posted to the UI thread on every call, including null or failed results;
        // the fields below change only on success.
        runOnUiThread(new NotifyChangeTask(this, result));
        if (result != null && result.success) {
            extParam = result.extParam;

                // The cache is written only for the current list's first page. Clearing
                // isFirstPage stops a second write for the same request. Example: a pull refresh
                // sends rowSize 0, so the result is cached with its updateFlag. A later load-more
                // sends a rowSize above 0 and skips this step.
                if (isCurrentList() && isFirstPage) {
                    isFirstPage = false;
                    updateFlag = result.updateFlag;
                    writeListCache(result);
                }
        }

        // Refresh responses leave isInit alone; the first response of any other kind ends init.
        if (!isRefreshRequest && isInit) {
            isInit = false;
        }
    }


    /************************
     数据请求与绑定
     ************************/

    private void initData() {
        // CacheLoadTask reads the cache off the main thread.
        BackgroundExecutor.execute(new CacheLoadTask(this));
    }


    /**
     * Only the current list waits for a location. Other lists call startRpc at once, with silent
     * set to true and this call's flag passed as needRetry.
     */
    final void locate(boolean silent) {
        if (isCurrentList()) {
            LocationHelper.getInstance().requestLocation(this, new LocationListener(this, silent), "alipassList");
        } else {
            startRpc(true, silent);
        }
    }

    /**
     * 服务请求执行
     *
     */
    final void startRpc(boolean silent, boolean needRetry) {
        // Does nothing until the delegate exists, because buildReq reads its load state and row
        // size.
        if (viewDelegate == null) {
            return;
        }

        SimplePassListReq request = buildReq();
        SimplePassListRpcModel rpcModel = new SimplePassListRpcModel(request,
                silent ? LoadingMode.TITLEBAR_LOADING : LoadingMode.SILENT, !needRetry);

        // ListRpcListener receives the outcome. The model keeps the response, which onBizFailed
        // reads back with getResponse.
        RpcExecutor executor = new RpcExecutor(rpcModel, this);
        executor.setListener(new ListRpcListener(this, rpcModel));
        executor.run();
    }

    private void writeListCache(final SimplePassListResult result) {
        BackgroundExecutor.execute(new WriteCacheTask(this, result));
    }

    /**
     * Runs on every onResume. On devices whose model name, upper-cased, contains MI 2 or A820T,
     * the title bar background is set again to the titlebar_background color.
     */
    private void doCompatibilityFix() {
        if (viewDelegate != null && viewDelegate.titleBar != null) {
            APTitleBar titleBar = viewDelegate.titleBar;
            // MI 2 及 A820T 兼容处理
            if (titleBar != null && (Build.MODEL.toUpperCase().contains("MI 2") ||
                    Build.MODEL.toUpperCase().contains("A820T"))) {
                Resources res = this.getResources();
                if (res != null) {
                    titleBar.getTitlebarBg().setBackgroundColor(
                            res.getColor(R.color.titlebar_background));
                }
            }
        }
    }

    @NonNull
    private SimplePassListReq buildReq() {
        SimplePassListReq request = new SimplePassListReq();
        // Presentable lists ask for the CURRENT time status and mark the request as coming from a
        // message; other lists send their own type.
        request.timeStatus = getRequestListType();
        request.isFromMsg = isFromMsg;
        request.pageSize = DEFAULT_PASS_LIST_COUNT;
        // Load state 4 means load-more, so the number of rows already shown becomes the offset;
        // otherwise the request starts from row 0 and extParam is dropped. Example: after 12 rows,
        // a load-more sends rowSize 12 with the last extParam, while a pull refresh sends rowSize
        // 0 and null.
        request.rowSize = isPageRequest() ? getRowSize() : 0;
        request.updateFlag = updateFlag;
        request.extParam = request.rowSize == 0 ? null : extParam;
        request.longitude = longitude;
        request.latitude = latitude;
        request.cityAdCode = cityAdCode;
        // A side effect that refreshList reads; it must match the request just built.
        isFirstPage = request.rowSize == 0;
        return request;
    }
    private String getRequestListType() {
        if (isPresentableList()) {
            return "CURRENT";
        } else {
            return type;
        }
    }


    /************************
     回调
     ************************/

    @Override
    public void onRefresh() {
        // Refresh and load-more make the same call; buildReq tells them apart by the delegate's
        // load state.
        startRpc(false, true);
    }

    @Override
    public void onMore() {
        startRpc(false, true);
    }

    /**
     * 系统异常
     *
     * @param code
     * @param info
     */
    public void onGwException(int code, String info) {
        // On a gateway failure, logs the error tagged with the list page, closes the performance
        // records as failed, ends init and sends action 3, which makes the binder finish both
        // spinners.
        Map<String, String> params = new HashMap<String, String>();
        params.put("REASON_MSG", info);
        params.put("REASON_CODE", String.valueOf(code));
        if (isCurrentList()) {
            params.put("PAGE", "CURRENT");
        } else if (isHistoryList()) {
            params.put("PAGE", "PAST");
        } else if (isPresentableList()) {
            params.put("PAGE", "PRESENT");
        }

        MonitorBizLogHelper.bizLogMonitor("BIZ_ALIPASS_LIST_FAILED", O2OBizErrorCodeEnum.ErrorCode.BIZ_ALIPASS_LIST_FAILED.value, params);

        performanceMonitorLogEnd(false);
        isInit = false;
        notifyModelChanged(new Object[]{3});
    }

    public void onBizFailed(final String resultCode, final String memo, SimplePassListRpcModel rpc) {
        // Result code 1513 is not logged as a failure; the binder handles 1513 in its own branch.
        if (!"1513".equals(resultCode)) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("REASON_MSG", memo);
            params.put("REASON_CODE", resultCode);
            if (isCurrentList()) {
                params.put("PAGE", "CURRENT");
            } else if (isHistoryList()) {
                params.put("PAGE", "PAST");
            } else if (isPresentableList()) {
                params.put("PAGE", "PRESENT");
            }

            MonitorBizLogHelper.bizLogMonitor("BIZ_ALIPASS_LIST_FAILED", O2OBizErrorCodeEnum.ErrorCode.BIZ_ALIPASS_LIST_FAILED.value, params);
        }

        // The failed response still goes through refreshList, so the view is updated and init
        // ends.
        SimplePassListResult result = rpc.getResponse();
        refreshList(result, false);
        performanceMonitorLogEnd(false);
    }



    /************************
     帮助方法
     ************************/

    private void performanceMonitorLogStart() {
        // Starts two link records, which performanceMonitorLogEnd closes together.
        mPageAppearLog.onCreatePage();
        MainLinkRecorder.getInstance().initLinkRecord("LINK_O2O_ALIPASS");
        MainLinkRecorder.getInstance().startLinkRecordPhase("LINK_O2O_ALIPASS", "PHASE_QUAN_LIST");

        // 一卡通tab->列表的性能监控
        MainLinkRecorder.getInstance().initLinkRecord("LINK_ALIPASS_TAB");
        MainLinkRecorder.getInstance().startLinkRecordPhase("LINK_ALIPASS_TAB", "PHASE_ALIPASS_TAB");
    }

    /**
     * 一卡通tab->列表的性能监控
     */
    final void performanceMonitorLogEnd(boolean isSuccess) {
        // Only the current list commits, and only once per activity; later calls do nothing,
        // whether they succeed or fail.
        if (!hasMonitor && isCurrentList()) {
            hasMonitor = true;
            MainLinkRecorder.getInstance().endLinkRecordPhase("LINK_O2O_ALIPASS", "PHASE_QUAN_LIST");
            MainLinkRecorder.getInstance().endLinkRecordPhase("LINK_ALIPASS_TAB",  "PHASE_ALIPASS_TAB");
            MainLinkRecorder.getInstance().commitLinkRecord("LINK_ALIPASS_TAB");

            mPageAppearLog.commitLog(TAG, isSuccess);
        }
    }

    private boolean isPageRequest() {
        // Load state 4 is the load-more state, the same value KbListDataBinder checks.
        return viewDelegate != null && viewDelegate.loadState == 4;
    }

    private void prepare() {

        Intent intent = getIntent();
        if(intent != null) {
            // A launch source of AlipayIndex or push, compared without regard to case, sets the
            // src logging value; any other source leaves it unchanged.
            String from = intent.getStringExtra("from");
            if("AlipayIndex".equalsIgnoreCase(from)) {
                DtLogUtils.updateBlackData(this, "src", "60");
            } else if("push".equalsIgnoreCase(from)) {
                DtLogUtils.updateBlackData(this, "src", "61");
            }
        }
        type = getListType();

        // Action 1 makes KbListDataBinder store the type and set up the title bar.
        notifyModelChanged(new Object[]{1, type});

        // Only presentable lists send isFromMsg as true.
        isFromMsg = isPresentableList();

        // dispatchAction has branches for six of these actions.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.eg.android.AlipayGphone.alipass.action.DELETE");
        intentFilter.addAction("com.eg.android.AlipayGphone.alipass.action.PRESENT");
        intentFilter.addAction("com.eg.android.AlipayGphone.alipass.action.READ");
        intentFilter.addAction("com.eg.android.AlipayGphone.alipass.action.NEWPRESENT");
        intentFilter.addAction("com.eg.android.AlipayGphone.alipass.action.EXCLUSIVE_READ");
        intentFilter.addAction("com.eg.android.AlipayGphone.alipass.action.ACTION_SHARE_ING");
        intentFilter.addAction("com.eg.android.AlipayGphone.alipass.action.ACTION_CANCEL_SHARE");
        intentFilter.addAction("NEBULANOTIFY_LORREZO_EXCLUSIVE_REFRESH");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, intentFilter);
    }

    private int getRowSize() {
        // Returns 0 before the delegate exists.
        return viewDelegate == null ? 0 : viewDelegate.rowSize;
    }

    public void dispatchAction(Intent intent, String passId, String ext) {
        // intent.getAction() must not be null. DELETE and NEWPRESENT both remove the pass. READ,
        // ACTION_SHARE_ING and ACTION_CANCEL_SHARE each call the delegate's matching mark method.
        if (intent.getAction().equals("com.eg.android.AlipayGphone.alipass.action.DELETE")) {
            viewDelegate.removePass(passId);
        } else if (intent.getAction().equals("com.eg.android.AlipayGphone.alipass.action.PRESENT")) {
            PassListDelegate delegate = viewDelegate;
            LoggerFactory.getTraceLogger().debug(PassListDelegate.logTag, "Update pass status, passId:" + passId);
            // Marks the first item whose passId matches as presenting and no longer presentable.
            // The list is redrawn even when nothing matched.
            for (Object item : delegate.listItems) {
                if (item instanceof PassListInfoDTO && StringUtils.equals(passId, ((PassListInfoDTO) item).passId)) {
                    LoggerFactory.getTraceLogger().debug(PassListDelegate.logTag, "Update pass status success!!!");
                    ((PassListInfoDTO) item).status = "presenting";
                    ((PassListInfoDTO) item).canPresent = false;
                    break;
                }
            }
            delegate.notifyListChanged();
        } else if (intent.getAction().equals("com.eg.android.AlipayGphone.alipass.action.READ")) {
            viewDelegate.markPassRead(passId);
        } else if (intent.getAction().equals("com.eg.android.AlipayGphone.alipass.action.NEWPRESENT")) {
            viewDelegate.removePass(passId);
        } else if (intent.getAction().equals("com.eg.android.AlipayGphone.alipass.action.ACTION_SHARE_ING")) {
            viewDelegate.markPassUnshared(passId);
        } else if(intent.getAction().equals("com.eg.android.AlipayGphone.alipass.action.ACTION_CANCEL_SHARE")) {
            if (viewDelegate == null) {
                return;
            }
            // An ext of "1" means shared; any other value, including null, means not shared.
            boolean isShared = "1".equals(ext);
            viewDelegate.markPassShared(passId, isShared);
        }
    }

    /**
     * 修改列表是否需要清除未读状态
     */
    public void setNeedClearReadStatus(boolean needClearReadStatus) {
        this.needClearReadStatus = needClearReadStatus;
    }

    public void silentRefresh() {
        if (viewDelegate == null) {
            return;
        }

        // Clearing updateFlag and setting load state 2 before startRpc makes buildReq treat this
        // as a first-page request, so rowSize is 0.
        updateFlag = null;
        viewDelegate.loadState = 2;
        startRpc(true, true);
        // The stale flag is cleared after the request starts. With no delegate, the method returns
        // early and the flag stays set.
        PassCacheManager.getInstance().setListNeedRefresh(false);
    }
    public boolean hasFinishInit() {
        return !isInit;
    }

    public boolean isCurrentList() {
        // Type checks ignore case, so "past" and "PAST" both match.
        return StringUtils.equalsIgnoreCase(type, "CURRENT");
    }
    public boolean isHistoryList() {
        return StringUtils.equalsIgnoreCase(type, "PAST");
    }
    public boolean isPresentableList() {
        return StringUtils.equalsIgnoreCase(type, "PRESENTABLE");
    }

    public PassListDelegate getViewDelegate() {
        return viewDelegate;
    }

    @Override
    public DataBinder getDataBinder() {
        // Each call returns a new binder; the binder has no fields.
        return new KbListDataBinder();
    }

}
