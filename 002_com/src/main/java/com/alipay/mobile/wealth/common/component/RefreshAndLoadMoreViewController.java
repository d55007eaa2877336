/*
 * Drives a pull-to-refresh, paged list backed by an RPC: page 1 is loaded on start, refresh or
 * retry, and the next page is loaded when the adapter reports an auto-scroll to the end. A caller
 * sets an RpcWrapper before the first load. The wrapper's executor runs the request and posts its
 * result to the UI thread. There the adapter is cleared or appended and the load-more footer is
 * toggled, and the list, an empty-tip view or a network-error view is swapped into the pull view.
 * Shared flags such as refreshing, showListData and currentPage tie the callbacks to the view
 * swaps.
 */
package com.alipay.mobile.wealth.common.component;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.alipay.android.phone.wealth.common.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.common.rpc.ext.RpcExcutor;
import com.alipay.mobile.commonui.widget.APDefaultPullRefreshOverView;
import com.alipay.mobile.commonui.widget.APFlowTipView;
import com.alipay.mobile.commonui.widget.APOverView;
import com.alipay.mobile.commonui.widget.APPullRefreshView;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;

import java.util.List;

/**
 * 加载流程封装viewController
 * 用于结合RPC请求进行列表的加载展现操作
 */
public class RefreshAndLoadMoreViewController{
    /**
     * Needed for string lookup, inflation and runOnUiThread; the constructor reads strings from it
     * at once, so it cannot be null.
     */
    final Activity                          activity;
    ActivityResponsable                     activityResponsable;
    /**
     * Holds the shown rows; page 1 results replace its contents and later pages append to them.
     */
    final DefaultAutoScrollMoreListAdapter  moreListAdapter;

    /**
     * Container into which the list or the flow tip is swapped at child position 1.
     */
    final APPullRefreshView                 pullRefreshView;
    private final ListView                  listView;
    /**
     * 列表被移除前的布局参数，重新添加列表时使用
     */
    private FrameLayout.LayoutParams        listViewLayoutParams;
    /**
     * 状态展示flowTip
     */
    APFlowTipView flowTipView;

    /**
     * 刷新状态记录
     */
    boolean refreshing                      = false;
    /**
     * 列表已展现记录
     */
    boolean showListData                    = false;
    /**
     * 是否在加载时自动设定进度条的展现
     */
    boolean autoShowProgressDialog          = true;
    /**
     * Applied to the executor on each executeRpc; the refresh, load-more, start and retry paths
     * change it first when autoShowProgressDialog is on.
     */
    private boolean showProgressDialog      = true;
    /**
     * 当前加载页面数
     */
    int currentPage                         = 0;
    /**
     * When false, a business failure ends loading without a toast.
     */
    boolean toastOnRpcFail                  = true;

    /**
     * 列表为空时的提示信息内容，展示在FlowTipView中
     */
    private String emptyTip;
    /**
     * 网络异常的提示信息内容，展示在FlowTipView中
     */
    private String netErrorTip;
    /**
     * 网络异常的提示按钮文案内容
     */
    private String flowTipButtonTip;
    /**
     * Optional; notified before refresh, load-more and retry requests start.
     */
    ActionCallback actionCallback;

    /**
     * 上一次加载数据时传入的业务数据
     */
    Object[] params;
    /**
     * 业务请求的rpc封装
     */
    RpcWrapper rpcWrapper;
    /** 重用RpcExecutor，避免每次都创建新的 */
    private RpcExcutor rpcExecutor;

    /**
     * Kept as a field so autoRefresh can call onRefresh directly instead of waiting for a pull
     * gesture.
     */
    APPullRefreshView.RefreshListener refreshListener;
    /**
     * 在类中构造RpcExcutor,简化外部调用方的请求创建
     * 若有特殊参数,请override
     */
    public abstract class RpcWrapper{
        /**
         * Written on the worker thread in onRpcFinish before the UI pass runs, so getListData and
         * the page getters can read the latest response.
         */
        protected Object rpcResult;
        /**
         * Set on the worker thread in onRpcException; the UI pass of onRpcFinish reads it to skip
         * its failure toast, then clears it.
         */
        boolean rpcFailed = false;
        /**
         * 业务请求串
         */
        public abstract Object exec(int pageNumber, Object ... params);
        /**
         * 校验业务是否成功
         */
        public abstract boolean isBizSuccess();

        /**
         * 请求结束后在UI线程中最先调用
         * 
         * @param rpcResult 接口结果
         * @param pageIndex 请求页数
         * @param params 请求参数
         */
        public void onFinishStartInUi(Object rpcResult, int pageIndex, Object... params){}
        /**
         * 在同步UI线程中请求结束后根据rpc返回情况进行定制化结果内部处理，这里已经做完基本处理，一般不用去管
         *
         * @param rpcResult 接口结果
         * @param pageIndex 请求页数
         * @param params 请求参数
         */
        public void onFinishInUi(Object rpcResult, int pageIndex, Object... params){}
        /**
         * RPC异常时在UI线程中调用
         *
         * @param ex 异常
         * @param pageIndex 请求页数
         * @param params 请求参数
         */
        public void onFinishExceptionInUi(RpcException ex, int pageIndex, Object... params){}
        /**
         * 处理网络异常，这里已经默认处理了流程的后续操作，具体需要什么定制请在这里操作
         *
         * @param pageIndex 请求页数
         * @param params 请求参数
         */
        public void onFinishNetworkErrorInUi(int pageIndex, Object... params){}

        /**
         * Rows of the latest result; added to the adapter in response order.
         */
        protected abstract List getListData();
        /**
         * Text shown as the toast on a business failure.
         */
        protected abstract String getResultView();

        /**
         * A value of 0 or less means hasMorePage reports no further pages.
         */
        protected abstract int getTotalPage();
        /**
         * A value of 0 or less is treated as page 1, which clears the adapter.
         */
        protected abstract int getCurrentPage();
        
        public Object getRpcResult() {
            return rpcResult;
        }
        public RpcWrapper(){
        }

        /**
         * The executor is cached by the controller and rebuilt only after setRpcWrapper sets a
         * different wrapper.
         */
        public RpcExcutor createRpcExecutor(){
            RpcExcutor exe = new RpcExcutor(RefreshAndLoadMoreViewController.this.activity, 0) {
                public Object excute(final Object... params) {
                    // The first start argument is always the page number; the unchecked cast fails
                    // if it is not an Integer.
                    Integer pageIndex = (Integer) params[0];
                    Object[] bizParams = null;
                    // Business arguments arrive as one nested array in the second position;
                    // anything else leaves them null.
                    if(params.length > 1 && params[1] instanceof Object[]){
                        bizParams = (Object[]) params[1];
                    }
                    return exec(pageIndex, bizParams);
                }

                public void onNetworkError(final RpcException ex, final Object ... params) {
                    if(RefreshAndLoadMoreViewController.this.activity != null){
                        RefreshAndLoadMoreViewController.this.activity.runOnUiThread(new Runnable(){
                            public void run() {
                                // Closes whichever spinner was active, refresh header or load-more
                                // footer, before the error UI is decided.
                                RefreshAndLoadMoreViewController.this.finishLoading();
                                // If rows are already on screen, for example a failed load-more,
                                // the list stays and only the callback runs.
                                if (!RefreshAndLoadMoreViewController.this.showListData) {
                                    RefreshAndLoadMoreViewController.this.showNetworkErrorView();
                                }
                                Object[] bizParams = null;
                                if(params.length > 1 && params[1] instanceof Object[]){
                                    bizParams = (Object[]) params[1];
                                }
                                onFinishNetworkErrorInUi((Integer)params[0], bizParams);
                            }
                        });

                    }
                }

                @Override
                public void onRpcException(final RpcException ex,
                        final Object... params) {
                    // Set on the worker thread before posting, so a later onRpcFinish for the same
                    // call skips the business-failure toast. It is cleared at the end of that UI
                    // pass.
                    rpcFailed = true;
                    // With no activity nothing is posted and the exception callback never runs.
                    if(RefreshAndLoadMoreViewController.this.activity != null){
                        RefreshAndLoadMoreViewController.this.activity.runOnUiThread(new Runnable(){
                            public void run() {
                                Object[] bizParams = null;
                                if(params.length > 1 && params[1] instanceof Object[]){
                                    bizParams = (Object[]) params[1];
                                }
                                onFinishExceptionInUi(ex, (Integer)params[0], bizParams);
                            }
                        });
                    }
                }

                @Override
                public void onRpcFinish(final Object rpcResult, final Object ... params) {
                    RpcWrapper.this.rpcResult = rpcResult;
                    // isBizSuccess is called here on the worker thread against the result just
                    // stored.
                    LoggerFactory.getTraceLogger().warn("RefreshAndLoadMoreVC","isBizSuccess:"+isBizSuccess());
                    // Decided on the worker thread; a null result counts as failure whatever
                    // isBizSuccess says.
                    final boolean success =  (rpcResult != null && isBizSuccess());
                    if(RefreshAndLoadMoreViewController.this.activity != null) {
                        LoggerFactory.getTraceLogger().warn("RefreshAndLoadMoreVC","activity is not null");
                        RefreshAndLoadMoreViewController.this.activity.runOnUiThread(new Runnable() {
                            public void run() {
                                LoggerFactory.getTraceLogger().warn("RefreshAndLoadMoreVC","onFinishStartInUi start...");
                                Object[] bizParams = null;
                                if (params.length > 1 && params[1] instanceof Object[]) {
                                    bizParams = (Object[]) params[1];
                                }
                                // Runs before any adapter change, so an override sees the old list
                                // contents.
                                onFinishStartInUi(RpcWrapper.this.rpcResult, (Integer) params[0], bizParams);
                                if(success) {
                                    RefreshAndLoadMoreViewController controller = RefreshAndLoadMoreViewController.this;
                                    List dataList = null;
                                    boolean from1st = true;
                                    
                                    dataList = controller.rpcWrapper.getListData();
                                    // Pull is enabled on every successful result, on page 1 and on
                                    // later pages alike.
                                    controller.pullRefreshView.setEnablePull(from1st);
                                    
                                    controller.currentPage = controller.rpcWrapper.getCurrentPage();
                                    
                                    // Example: a response reporting page 0 is stored as
                                    // currentPage 1, so the next auto-scroll asks for page 2.
                                    if(controller.currentPage <= 0){
                                        controller.currentPage = 1;
                                    }
                                    
                                    from1st = (controller.currentPage == 1);
                                    
                                    // Page 1 ends any pull refresh and empties the adapter before
                                    // the new rows go in; later pages only close the load-more
                                    // footer.
                                    if(from1st){
                                        if (controller.refreshing) {
                                            controller.pullRefreshView.refreshFinished();
                                            controller.refreshing = false;
                                        }
                                        controller.moreListAdapter.clear();
                                    }else{
                                        controller.moreListAdapter.getMoreFinish();
                                    }
                                    
                                    // Uses the currentPage just stored. Example: total 3 at page 3
                                    // disables load-more, while page 2 keeps it on.
                                    if (!controller.hasMorePage()) {
                                        controller.moreListAdapter.disableLoadMore();
                                    } else {
                                        controller.moreListAdapter.enableLoadMore();
                                    }
                                    
                                    if(dataList != null && !dataList.isEmpty()){
                                        for (Object data : dataList) {
                                            controller.moreListAdapter.addData(data);
                                        }
                                    }
                                    // Called even when no rows were added, so a cleared page 1
                                    // redraws as empty.
                                    controller.moreListAdapter.notifyDataSetChanged();

                                    // Decided from the result just received on page 1, not from
                                    // the adapter contents. Later pages keep the list shown.
                                    if(from1st && controller.rpcWrapper.isListEmpty()){
                                        controller.showEmptyView();
                                    }else{
                                        controller.showListView();
                                    }
                                }else{
                                    RefreshAndLoadMoreViewController controller = RefreshAndLoadMoreViewController.this;
                                    // 业务失败的情况下会处理展示toast等
                                    // 对于异常的情况进行展现状态恢复
                                    controller.finishLoading();
                                    // Skipped when an exception was already reported for this
                                    // call, when toasts are off, or when the activity is not an
                                    // ActivityResponsable.
                                    if(!rpcFailed && controller.toastOnRpcFail && controller.activityResponsable != null){
                                        // Shows an empty message when no result came back at all,
                                        // rather than calling getResultView.
                                        String toastMsg = controller.rpcWrapper.getRpcResult() == null ? "" : controller.rpcWrapper.getResultView();
                                        controller.activityResponsable.toast(toastMsg, Toast.LENGTH_SHORT);
                                    }
                                }
                                // Runs after the adapter and view swap on success, or after the
                                // toast on failure.
                                onFinishInUi(RpcWrapper.this.rpcResult, (Integer) params[0], bizParams);
                                rpcFailed = false; // 重置
                            }
                        });
                    }
                }
            };
            // Network errors are shown through onNetworkError above, which puts up this
            // controller's flow tip.
            exe.setShowNetworkErrorView(false);
            return exe;
        }

        /**
         * True when there is no result, no list, or an empty list; it calls getListData up to
         * twice.
         */
        public boolean isListEmpty() {
            return (this.rpcResult == null || getListData() == null || getListData().isEmpty());
        }
    }

    /**
     * Wires the adapter's auto-scroll hook and the pull listener, then hides the pull view and
     * disables pulling until a first result is shown.
     */
    public RefreshAndLoadMoreViewController (final Activity activity, final APPullRefreshView refreshView, final ListView listView, final DefaultAutoScrollMoreListAdapter adapter){
        this.activity = activity;
        if(activity instanceof ActivityResponsable){
            this.activityResponsable = (ActivityResponsable)activity;
        }
        pullRefreshView = refreshView;
        moreListAdapter = adapter;
        this.listView = listView;
        this.emptyTip = "";
        this.netErrorTip = activity.getString(R.string.default_flow_network_error);
        this.flowTipButtonTip = activity.getString(R.string.retry);

        // Loads the page after currentPage with the last business params. With
        // autoShowProgressDialog on, no progress dialog is shown because the footer already
        // indicates loading.
        moreListAdapter.autoScrollMoreListener = new DefaultAutoScrollMoreListAdapter.AutoScrollMoreListener(){
            @Override
            public void onAutoScrollMore() {
                if (actionCallback != null) {
                    actionCallback.onLoadMore(currentPage + 1);
                }
                if (autoShowProgressDialog) {
                    setShowProgressDialog(false);
                }
                executeRpc(currentPage + 1, params);
            }
        };
        
        // A pull always reloads page 1 with the last params; refreshing is set first so
        // finishLoading and the success path close the header.
        refreshListener = new APPullRefreshView.RefreshListener() {
            @Override
            public boolean canRefresh() {
                return true;
            }

            @Override
            public APOverView getOverView() {
                // Inflates a new overview each time the pull view asks for one.
                LayoutInflater inflater = LayoutInflater.from(activity);
                return (APDefaultPullRefreshOverView) inflater
                        .inflate(com.alipay.mobile.ui.R.layout.ap_framework_pullrefresh_overview, null);
            }

            @Override
            public void onRefresh() {
                refreshing = true;
                if(actionCallback != null){
                    actionCallback.onRefresh();
                }
                if (autoShowProgressDialog) {
                    setShowProgressDialog(false);
                }
                executeRpc(1, params);
            }
        };
        // Stays hidden until showListView, showEmptyView or showNetworkErrorView makes it visible.
        refreshView.setVisibility(View.GONE);
        refreshView.setRefreshListener(refreshListener);
        refreshView.setEnablePull(false);
        
        // Swallows touches while the empty tip is visible, which is the only case with a visible
        // tip and showListData true. This prevents pulling on the empty state, while the
        // network-error tip lets touches through.
        refreshView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (flowTipView != null && flowTipView.getVisibility() == View.VISIBLE) {
                    if (showListData) {
                        // 空列表提示展示时拦截触摸
                        return true;
                    }
                    return false;
                }
                return false;
            }
        });
    }

    /**
     * Pull stays disabled until some list or empty state has been shown. A refresh closes its
     * header; otherwise the load-more footer is closed.
     */
    private void finishLoading() {
        pullRefreshView.setEnablePull(showListData);
        if (refreshing) {
            pullRefreshView.refreshFinished();
            refreshing = false;
        } else {
            moreListAdapter.getMoreFinish();
        }
    }

    /**
     * Every request path ends here. Page numbers start at 1, and a missing wrapper throws instead
     * of starting a request.
     */
    private void executeRpc(int pageNumber, Object ... params){
        if(rpcWrapper == null){
            throw new IllegalArgumentException("RpcWrapper must init to valid rpc");
        }
        // The executor is built from the wrapper set at that moment, and reused until
        // setRpcWrapper sets another wrapper.
        if(rpcExecutor == null){
            rpcExecutor = rpcWrapper.createRpcExecutor();
        }

        // Stores the args so later refresh, load-more and retry calls replay the same business
        // params.
        if(this.params != params){
            this.params = params;
        }
        
        rpcExecutor.setShowProgressDialog(showProgressDialog);

        // Passes the page and the args array as two arguments, matching how excute unpacks them.
        rpcExecutor.start(pageNumber, params);
    }

    /**
     * Changes only a tip that already exists; before createFlowTipView runs, the stored text is
     * applied when a view is shown.
     */
    private void updateFlowTip(String tips) {
        if (flowTipView != null) {
            flowTipView.setTips(tips);
        }
    }

    /**
     * Detaches the list and saves its layout params so showListView can reattach it unchanged. The
     * flow tip is created lazily and inserted at the list's child position.
     */
    private void showFlowTipView() {
        if (listView.getParent() != null) {
            listViewLayoutParams = (FrameLayout.LayoutParams) listView.getLayoutParams();
            pullRefreshView.removeView(listView);
            LoggerFactory.getTraceLogger().info("RefreshAndLoadMore", "toggleToFlowTipView remove listView");
        }
        if (flowTipView == null) {
            flowTipView = createFlowTipView();
        }
        if (flowTipView == null) {
            // Guards overrides of createFlowTipView that return null.
            throw new NullPointerException("createFlowTipView() must return valid APFlowTipView");
        }
        if (flowTipView.getParent() == null) {
            pullRefreshView.addView(flowTipView, 1);
            LoggerFactory.getTraceLogger().info("RefreshAndLoadMore", "toggleToFlowTipView addView flowTipView");
        }
    }

    /**
     * 自动刷新，直接调用接口获取数据
     */
    public void autoRefresh(){
        // Posted to the main looper, so it may be called from any thread. It plays the pull
        // animation and then starts the page-1 request through the same listener a manual pull
        // uses.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
		        if (autoShowProgressDialog) {
		            setShowProgressDialog(false);
		        }
				pullRefreshView.autoRefresh();
				if(refreshListener != null){
				    refreshListener.onRefresh();
				}
			}
		});
		
    }

    /**
     * 创建状态展示用的FlowTipView
     */
    protected APFlowTipView createFlowTipView(){
        // The button gets the stored caption with no click handler; showNetworkErrorView adds the
        // retry handler later. The view starts hidden.
        LayoutInflater inflater = LayoutInflater.from(activity);
        APFlowTipView flowTip = (APFlowTipView) inflater.inflate(R.layout.default_flow_tip_view_box, null);
        flowTip.setAction(this.flowTipButtonTip, null);
        flowTip.setTips("");
        flowTip.setVisibility(View.GONE);
        return flowTip;
    }

    public ActionCallback getActionCallback() {
        return actionCallback;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public APFlowTipView getFlowTipView() {
        return flowTipView;
    }

    public RpcWrapper getRpcWrapper() {
        return rpcWrapper;
    }

    public int getTotalPage() {
        // Returns 0 before any result arrives, which makes hasMorePage false.
        return (rpcWrapper == null || rpcWrapper.getRpcResult()==null) ? 0 : rpcWrapper.getTotalPage();
    }

    /**
     * Example: totalPage 5 with currentPage 4 gives true, and currentPage 5 gives false.
     */
    public boolean hasMorePage(){
        final int totalPage = getTotalPage();
        return (totalPage > 0 && currentPage < totalPage) ;
    }

    public boolean isAutoShowProgressDialog() {
        return autoShowProgressDialog;
    }

    public boolean isShowListData() {
        return showListData;
    }

    public boolean isToastOnRpcFail() {
        return toastOnRpcFail;
    }

    /**
     * Clears paging and display state, but keeps params and the wrapper, so a later startLoad
     * begins again at page 1.
     */
    public void reset(){
        currentPage = 0;
        refreshing = false;
        showListData = false;
        moreListAdapter.clear();
        moreListAdapter.notifyDataSetChanged();
        pullRefreshView.setEnablePull(false);
    }

    public void setActionCallback(ActionCallback actionCallback) {
        this.actionCallback = actionCallback;
    }

    public void setAutoShowProgressDialog(boolean autoShowProgressDialog) {
        this.autoShowProgressDialog = autoShowProgressDialog;
    }

    /**
     * Also stored for the next showEmptyView, which sets the tip text itself.
     */
    public void setEmptyTip(String emptyTip) {
        this.emptyTip = emptyTip;
        updateFlowTip(emptyTip);
    }

    /**
     * The stored caption reaches a later-created tip through createFlowTipView. An existing button
     * is relabelled and made visible.
     */
    public void setFlowTipViewButtonTip(String flowTipButtonTip) {
        this.flowTipButtonTip = flowTipButtonTip;
        if (flowTipView != null && flowTipView.getActionButton() != null) {
            flowTipView.getActionButton().setText(flowTipButtonTip);
            flowTipView.getActionButton().setVisibility(View.VISIBLE);
        }
    }

    public void setNetErrorTip(String netErrorTip) {
        this.netErrorTip = netErrorTip;
        updateFlowTip(netErrorTip);
    }

    /**
     * Dropping the cached executor makes the next executeRpc build one from the new wrapper;
     * setting the same wrapper keeps it.
     */
    public void setRpcWrapper(RpcWrapper rpcWrapper) {
        if (this.rpcWrapper != rpcWrapper) {
            this.rpcExecutor = null;
        }
        this.rpcWrapper = rpcWrapper;
    }

    public void setShowProgressDialog( boolean showProgressDialog ) {
        this.showProgressDialog = showProgressDialog;
    }

    public void setToastOnRpcFail(boolean toastOnRpcFail) {
        this.toastOnRpcFail = toastOnRpcFail;
    }

    /**
     * Marks data as shown, so pulling is re-enabled and touches on the empty tip are swallowed.
     * Its action button is hidden.
     */
    public void showEmptyView(){
        pullRefreshView.setVisibility(View.VISIBLE);
        showFlowTipView();

        // Lays the tip out at its current size before it changes type and text.
        flowTipView.layout(0, 0, flowTipView.getWidth(), flowTipView.getHeight());
        flowTipView.resetFlowTipType(17);
        flowTipView.setTips(emptyTip);
        flowTipView.getActionButton().setVisibility(View.INVISIBLE);
        flowTipView.setVisibility(View.VISIBLE);
        showListData = true;
    }

    /**
     * Puts the list back with the layout params saved when it was removed; the tip is detached,
     * not just hidden.
     */
    public void showListView(){
        pullRefreshView.setVisibility(View.VISIBLE);
        if (flowTipView != null && flowTipView.getParent() != null) {
            pullRefreshView.removeView(flowTipView);
        }
        if(listView.getParent() == null){
            pullRefreshView.addView(listView, 1, listViewLayoutParams);
        }
        showListData = true;
    }

    /**
     * Clears showListData, so pulling stays disabled and touches pass through. The retry button
     * keeps its current caption.
     */
    public void showNetworkErrorView() {
        pullRefreshView.setVisibility(View.VISIBLE);
        showFlowTipView();
        flowTipView.resetFlowTipType(16);
        flowTipView.setTips(this.netErrorTip);
        // Retry reloads page 1 with the last params, with a progress dialog when
        // autoShowProgressDialog is on.
        flowTipView.setAction(flowTipView.getActionButton().getText().toString(), new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                if(actionCallback != null){
                    actionCallback.onRetry();
                }
                if (autoShowProgressDialog) {
                    setShowProgressDialog(true);
                }
                executeRpc(1, params);
            }
        });
        flowTipView.setVisibility(View.VISIBLE);
        showListData = false;
    }

    /**
     * With autoShowProgressDialog on, the dialog appears only while nothing is shown yet. A reload
     * over visible rows runs without it.
     */
    public void startLoad(Object... params){
        if (autoShowProgressDialog) {
            setShowProgressDialog(!showListData);
        }
        executeRpc(1, params);
    }

}
