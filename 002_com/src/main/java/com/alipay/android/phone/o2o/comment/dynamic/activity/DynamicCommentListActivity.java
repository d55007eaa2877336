/*
 * Shows a paged list of comments for a shop or item, fetched through an RpcExecutor in pages of
 * twenty. onCreate reads the intent extras, initData builds the request, model, executor and
 * adapter, and startRpcRequest copies the current tab type and last comment id from the adapter's
 * TabStates into each request before running it. A non-empty first response goes to the adapter's
 * doProcessInWorker, and onSuccess then checks getProcessResult, shows the first page or appends a
 * later one, and sets mHasMore, which drives the footer and auto load-more back into onLoadMore.
 * Failures pass through handleRpcError and buildErrorModel and end as a full-page tip, an inline
 * adapter error or a toast. Route messages, subscribed only while attached, switch tabs, refresh
 * the list or remove rows.
 */
package com.alipay.android.phone.o2o.comment.dynamic.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.alipay.android.phone.o2o.comment.dynamic.adapter.CommentMainAdapter;
import com.alipay.android.phone.o2o.comment.dynamic.adapter.CommentMainAdapter.TabStates;
import com.alipay.android.phone.o2o.comment.dynamic.model.RouteOnSwitch;
import com.alipay.android.phone.o2o.comment.message.CommentDelMessage;
import com.alipay.android.phone.o2o.comment.message.CommentRefreshMessage;
import com.alipay.android.phone.o2o.comment.ui.R;
import com.alipay.android.phone.o2o.common.model.DelegateErrorModel;
import com.alipay.android.phone.o2o.common.view.O2OLoadMoreRecyclerView;
import com.alipay.android.phone.o2o.common.view.O2OLoadMoreRecyclerView.LoadMoreListener;
import com.alipay.android.phone.o2o.o2ocommon.model.BaseRouteMessage;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor.OnRpcRunnerListenerForData;
import com.alipay.android.phone.o2o.o2ocommon.ui.O2oBaseActivity;
import com.alipay.android.phone.o2o.o2ocommon.util.MonitorLogWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.route.IRouteCallback;
import com.alipay.android.phone.o2o.o2ocommon.util.route.RouteManager;
import com.alipay.mobile.commonui.widget.APFlowTipView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobilecsa.common.service.rpc.model.CommentTab;
import com.alipay.mobilecsa.common.service.rpc.request.comment.DynamicCommentListQueryRequest;
import com.alipay.mobilecsa.common.service.rpc.response.comment.DynamicCommentListQueryResponse;
import com.alipay.mobilecsa.model.DynamicCommentListModel;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

/**
 * 动评列表
 */
public class DynamicCommentListActivity extends O2oBaseActivity implements LoadMoreListener,
        OnRpcRunnerListenerForData, IRouteCallback<BaseRouteMessage> {
    /**
     * Sent as the request's page size; a page that brings exactly this many new comments is taken
     * to mean more may follow.
     */
    private static final int PAGE_SIZE = 20;

    O2OLoadMoreRecyclerView recyclerView;
    APFlowTipView flowTipView;
    CommentMainAdapter adapter;
    RpcExecutor rpcExecutor;

    private APTitleBar titleBar;
    private DynamicCommentListModel queryModel; // rpc查询对象
    /**
     * While null, every response is treated as the first page and errors go to the full-page tip;
     * it is set by the first response that passes the tab check and is cleared only in onDestroy.
     */
    private DynamicCommentListQueryResponse firstPageResponse;
    /**
     * Set true for the first page, then taken from addNextPageDelegate for later pages; when
     * false, onSuccess acts as if the page brought no new comments.
     */
    private boolean hasNextPage;
    private OnClickListener backClickListener = new BackClickListener(this);
    /**
     * Comes from the "pageType" extra and defaults to "SHOP"; the value "RECEIPTITEM" puts the
     * adapter into purchase mode.
     */
    private String subjectType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MonitorLogWrap.behavorOpenPage("UC-KB-151222-134", "dcommpage");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dynamic_comment_list);
        titleBar = (APTitleBar) findViewById(R.id.title_bar);
        titleBar.setTitleText(getString(R.string.comment_title));
        SpmMonitorWrap.setViewSpmTag("a13.b50.c127.d201",
                titleBar.getImageBackButton());
        titleBar.setBackButtonListener(backClickListener);
        recyclerView = (O2OLoadMoreRecyclerView) findViewById(R.id.comment_listview);
        // Footer and auto load-more are enabled so that reaching the end of the list calls
        // onLoadMore through the listener set below.
        recyclerView.setFooterEnable(true);
        recyclerView.setAutoLoadMoreEnable(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setLoadMoreListener(this);
        flowTipView = (APFlowTipView) findViewById(R.id.comment_error);
        String shopId;
        // If reading the extras throws, the activity finishes before initData, so the adapter,
        // model and executor stay null.
        try {
            shopId = getIntent().getStringExtra("shopId");
            // Falls back to the "itemId" extra when "shopId" is missing or empty; whichever id is
            // found becomes the request's objectId.
            if (TextUtils.isEmpty(shopId))
                shopId = getIntent().getStringExtra("itemId");
            subjectType = getIntent().getStringExtra("pageType");
            if (TextUtils.isEmpty(subjectType))
                subjectType = "SHOP";
        } catch (Exception e) {
            finish();
            return;
        }

        // With neither id, a full-page error is shown and initData never runs; startRpcRequest and
        // onSwitch need the objects that initData creates.
        if (TextUtils.isEmpty(shopId)) {
            showErrorModel(buildErrorModel(-1000, getString(R.string.error_tip), true));
            return;
        }
        // initData has to run first, because startRpcRequest reads the tab states from the adapter
        // that it creates.
        initData(shopId);
        startRpcRequest();
    }

    /**
     * 初始化一些需要的data
     */
    protected void initData(String shopId) {
        // The object id, subject type and page size stay fixed for the life of the request; only
        // the tab type and last comment id change, through setRequestParams in startRpcRequest.
        DynamicCommentListQueryRequest request = new DynamicCommentListQueryRequest();
        request.objectId = shopId;
        request.commentSubjectType = subjectType;
        request.pageSize = PAGE_SIZE;
        queryModel = new DynamicCommentListModel(request);
        rpcExecutor = new RpcExecutor(queryModel, this);
        rpcExecutor.setListener(this);
        adapter = new CommentMainAdapter(this);
        adapter.setShopId(shopId);
        adapter.setFromPurchase("RECEIPTITEM".equals(subjectType));
        // A fresh TabStates whose default fields supply the tab type and last comment id for the
        // first request.
        adapter.storeTabStates(new TabStates());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDataSuccessAtBg(RpcExecutor rpcExecutor, Object data) {
        // Only a non-empty response that arrives before any first page has been accepted is handed
        // to the adapter for processing; onSuccess reads the outcome with getProcessResult, and
        // later pages are added there through addNextPageDelegate.
        if (data instanceof DynamicCommentListQueryResponse) {
            DynamicCommentListQueryResponse commentResponse = (DynamicCommentListQueryResponse) data;
            boolean hasBlocks = commentResponse != null && commentResponse.blockList != null && commentResponse.blockList.size() != 0;
            if (hasBlocks && firstPageResponse == null) {
                adapter.doProcessInWorker((DynamicCommentListQueryResponse) data);
            }
        }
    }

    @Override
    public void onLoadMore() {
        // Reached from auto load-more, from the error model's retry listener and from onSwitch;
        // each call requests the next page for the current tab state.
        startRpcRequest();
    }

    @Override
    protected void onDestroy() {
        // Detaches this activity from the executor's callbacks before the reference is dropped.
        if (rpcExecutor != null) {
            rpcExecutor.clearListener();
            rpcExecutor = null;
        }

        if (adapter != null) {
            adapter.onDestroy();
        }

        if (queryModel != null) {
            queryModel.setCommentRpcModelListener(null);
        }

        adapter = null;
        queryModel = null;
        firstPageResponse = null;
        backClickListener = null;
        super.onDestroy();
    }

    /**
     * 开始rpc请求
     */
    public void startRpcRequest() {
        // After onSwitch, these values come from the new TabStates, in which only the tab index
        // and type are set.
        queryModel.setRequestParams(adapter.restoreTabStates().currentTabType, adapter.restoreTabStates().mLastCommentId);
        rpcExecutor.run();
    }

    /**
     * 构建error数据结构
     */
    private DelegateErrorModel buildErrorModel(int code, String errorMsg, boolean showErrorPage) {
        DelegateErrorModel model = new DelegateErrorModel();
        model.errorMsg = errorMsg;
        // Default type; the branches below replace it according to the code.
        model.flowTipType = 18;
        model.showErrorPage = showErrorPage;
        // Retry marks mHasMore true, clears the adapter's inline error, turns the footer back on
        // and requests the next page.
        model.reTryListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.restoreTabStates().mHasMore = true;
                adapter.enableError(false, null);
                recyclerView.setFooterEnable(true);
                recyclerView.notifyMoreFinish(adapter.restoreTabStates().mHasMore);
                onLoadMore();
            }
        };
        // -1000 is the code this class uses for generic failures (onFailed and a missing id) and
        // yields type 18 with an action; -100010 marks an empty list and yields type 17 with no
        // action; any other code is classified by RpcExecutor, so a gateway code that
        // isNetworkException accepts yields type 16.
        if (-1000 != code) {
            if (-100010 == code) { // 列表为空
                model.flowTipType = 17;
                model.hasAction = false;
            } else if (RpcExecutor.isNetworkException(code)) { // 网络错误
                model.flowTipType = 16;
                model.hasAction = true;
            } else if (RpcExecutor.isOverflowException(code)) {
                model.flowTipType = 19;
                model.hasAction = true;
            } else { // 系统异常
                model.flowTipType = 18;
                model.hasAction = true;
            }
        } else {
            model.flowTipType = 18;
            model.hasAction = true;
        }
        return model;
    }

    /**
     * rpc错误处理
     */
    private void handleRpcError(int code, String errorMsg) {
        // There are three cases: before any first page, the error goes to showErrorModel, which
        // uses the full page only when the adapter is empty; after a first page with an empty
        // adapter, an inline adapter error replaces loading more; otherwise the list stays, the
        // footer is hidden and a toast is shown.
        if (firstPageResponse == null) {
            showErrorModel(buildErrorModel(code, errorMsg, adapter.isEmpty()));
        } else if (adapter.isEmpty()) {
            // Setting this false stops auto load-more, and the retry listener in the inline error
            // sets it back.
            adapter.restoreTabStates().mHasMore = false;
            adapter.enableError(true, buildErrorModel(-1000, errorMsg, true));
            recyclerView.setFooterEnable(false);
            recyclerView.notifyMoreFinish(adapter.restoreTabStates().mHasMore);
        } else {
            // mHasMore is left as the last success set it.
            recyclerView.setFooterEnable(false);
            recyclerView.notifyMoreFinish(adapter.restoreTabStates().mHasMore);
            toast(errorMsg, Toast.LENGTH_SHORT);
        }
    }

    private void showErrorModel(DelegateErrorModel errorModel) {
        if (recyclerView == null || titleBar == null) {
            return;
        }

        // Without showErrorPage only a toast appears and the list stays visible.
        if (!errorModel.showErrorPage) {
            toast(errorModel.errorMsg, Toast.LENGTH_SHORT);
            return;
        }
        flowTipView.resetFlowTipType(errorModel.flowTipType);
        flowTipView.setTips(errorModel.errorMsg);
        flowTipView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        flowTipView.setNoAction();
    }

    @Override
    public String getPageSpmId() {
        return "a13.b50";
    }

    @Override
    public void onSuccess(RpcExecutor rpcExecutor, Object data, boolean fromCache) {
        // A missing model or missing data is reported with code 7, which goes through
        // buildErrorModel's RpcExecutor checks; the full page is used only if the adapter is
        // empty.
        if (queryModel == null || data == null) {
            showErrorModel(buildErrorModel(7, getString(R.string.network_error_default_tips), adapter.isEmpty()));
            return;
        }
        // If the adapter's processing did not succeed, the response is treated as a failure, and
        // onFailed maps it to the generic -1000 path.
        if (!adapter.getProcessResult()) {
            onFailed(null, "-1", getResources().getString(R.string.network_error_default_tips), false);
            return;
        }
        DynamicCommentListQueryResponse response = (DynamicCommentListQueryResponse) data;
        // Responses for a tab other than the current one are dropped, for example a page that was
        // requested before onSwitch and arrives after it.
        if (!adapter.restoreTabStates().currentTabType.equals(response.commentGrade)) {
            return;
        }
        if(firstPageResponse==null){
            hasNextPage=true;
        }
        if (firstPageResponse == null) {
            firstPageResponse = response;
            // Applies the data that doProcessInWorker prepared from this first response.
            adapter.setAdapterData();
            String commentCount = adapter.getCommentTotalCount();
            int newCommentSize = adapter.getNewCommentSize();
            // With a count of "35" and 20 new comments, the title shows the count; a count of "0"
            // or empty, or no new comments, shows the empty-list page and returns before the
            // footer is updated.
            if (!TextUtils.isEmpty(commentCount) && !"0".equals(commentCount) && newCommentSize > 0) {
                titleBar.setTitleText(getString(R.string.comment_list_title_num, commentCount));
            } else {
                showErrorModel(buildErrorModel(-100010, getString(R.string.empty_comment), true));
                return;
            }
        } else {
            hasNextPage = adapter.addNextPageDelegate(response);
        }
        String lastCommentId;
        int moreDataSize;
        // With no next page, lastCommentId becomes "", which leaves the stored mLastCommentId
        // unchanged, and moreDataSize becomes 0.
        if (hasNextPage) {
            lastCommentId = adapter.getLastCommentId();
            moreDataSize = adapter.getNewCommentSize();
        } else {
            lastCommentId = "";
            moreDataSize = 0;
        }

        if (!TextUtils.isEmpty(lastCommentId)) {
            adapter.restoreTabStates().mLastCommentId = lastCommentId;
        }
        // Zero new comments means no more pages, plus an inline empty error if the adapter holds
        // nothing; otherwise more pages are expected only on a full page, so 20 new comments gives
        // true and 13 gives false.
        if (moreDataSize == 0) {
            if (adapter.isEmpty()) {
                adapter.restoreTabStates().mHasMore = false;
                adapter.enableError(true, buildErrorModel(-100010, getString(R.string.empty_comment), true));
            } else {
                adapter.restoreTabStates().mHasMore = false;
            }
        } else {
            adapter.restoreTabStates().mHasMore = (moreDataSize == PAGE_SIZE);
        }
        // The footer and the load-more state follow mHasMore, so auto load-more stops once it is
        // false.
        recyclerView.setFooterEnable(adapter.restoreTabStates().mHasMore);
        recyclerView.notifyMoreFinish(adapter.restoreTabStates().mHasMore);
    }

    @Override
    public void onFailed(RpcExecutor rpcExecutor, String resultCode, String memo, boolean retry) {
        // resultCode is not used; every failure reported here takes the generic -1000 path.
        handleRpcError(-1000, memo);
    }

    @Override
    public void onGwException(RpcExecutor rpcExecutor, int gwStatusCode, String errorTextMsg) {
        handleRpcError(gwStatusCode, errorTextMsg);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // These subscriptions hold only while the window is attached and are undone in
        // onDetachedFromWindow.
        RouteManager.getInstance().subscribe(CommentRefreshMessage.class, this);
        RouteManager.getInstance().subscribe(RouteOnSwitch.class, this);
        RouteManager.getInstance().subscribe(CommentDelMessage.class, this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        RouteManager.getInstance().unSubscribe(CommentRefreshMessage.class, this);
        RouteManager.getInstance().unSubscribe(RouteOnSwitch.class, this);
        RouteManager.getInstance().unSubscribe(CommentDelMessage.class, this);
    }


    @Override
    public void onRouteMessage(BaseRouteMessage message) {
        O2OLog.getInstance().debug("myCommentDetail", "收到通知"+message.toString());
        if (message instanceof RouteOnSwitch) {
            RouteOnSwitch msg = (RouteOnSwitch) message;
            int position = msg.getTab();
            CommentTab tab = msg.getCommentTab();
            // A tab switch is applied only after initData has created the adapter and its tab
            // states.
            if (adapter != null && adapter.restoreTabStates() != null) {
                onSwitch(position, tab);
            }
        } else if (message instanceof CommentDelMessage) {
            CommentDelMessage msg = (CommentDelMessage) message;
            recyclerView.removeViewAt(msg.index);
        }else if(message instanceof CommentRefreshMessage){
            O2OLog.getInstance().debug("myCommentDetail", "收到更新的通知");
            // The request reuses the stored mLastCommentId and tab type, so it continues from the
            // current paging position instead of starting over.
            if (adapter != null && queryModel != null && rpcExecutor != null) {
                startRpcRequest();
            }
        }
    }

    /**
     * 切换tab
     */
    public void onSwitch(int tabPosition, CommentTab commentTab) {
        // Selecting the tab that is already current does nothing.
        if (adapter.restoreTabStates().currentTab != tabPosition) {
            adapter.enableError(false, null);
            flowTipView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // The new TabStates replaces the old one, so paging for the new tab starts with only
            // the tab index and type set.
            TabStates tabStates = new TabStates();
            tabStates.currentTab = tabPosition;
            tabStates.currentTabType = commentTab.type;
            adapter.storeTabStates(tabStates);
            recyclerView.setFooterEnable(adapter.restoreTabStates().mHasMore);
            // The list is cleared and shown as loading before the new request runs.
            recyclerView.notifyClear();
            adapter.ClearItemDelegates();
            recyclerView.setLoadingMore(true);
            recyclerView.notifyMoreFinish(true);
            // The old executor's listener is cleared and a fresh executor is built over the same
            // queryModel, so the next request for the new tab runs on it.
            if (rpcExecutor != null) {
                rpcExecutor.clearListener();
                rpcExecutor = null;
            }
            rpcExecutor = new RpcExecutor(queryModel, this);
            rpcExecutor.setListener(this);
            onLoadMore();
        }
    }
}
