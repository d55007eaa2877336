/*
 * Shows a pull-to-refresh, endlessly loading merchant list for one label, backed by a
 * GuessLabelPresenter that runs the merchant RPC and calls back onMerchantSuccess or
 * onMerchantFailed. The host must call setMainResponse or setAdapter before the view is built, so
 * that mParam and adapter exist. setMainResponse fills the adapter on a worker and then signals
 * dataReady. onCreateView meanwhile shows a loading view and waits on that flag in another worker,
 * then hides the view and, if a label switch is pending, starts the first request. Scrolling to
 * the end, and route messages that remove a shop, both ask the adapter for a load-more row before
 * requesting the next page.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.guess;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.PageTabsLoadingData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.ShopAreaData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.headline.PARAM;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.LBSLocationWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.LBSWrapListener;
import com.alipay.android.phone.o2o.o2ocommon.util.route.IRouteCallback;
import com.alipay.android.phone.o2o.o2ocommon.util.route.RouteManager;
import com.alipay.mobile.android.mvp.scene.app.presenter.O2oBaseFragment;
import com.alipay.mobile.antui.basic.AUPullLoadingView;
import com.alipay.mobile.antui.basic.AUPullRefreshView;
import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobilecsa.common.service.rpc.response.dynamic.DynamicDetailReponse;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class GuessFragment extends O2oBaseFragment implements IRouteCallback{
    View loadingView;
    private View rootView;
    /** 私有变量 */
    private String labelId;
    /** 配置参数 */
    PARAM mParam;
    /** 标签 pb */
    GuessLabelPresenter labelPresenter;
    /** 下拉刷新 */
    LinearLayoutManager layoutManager;
    AUPullRefreshView pullRefreshView;
    RecyclerView recyclerView;
    /** ADAPTER */
    GuessAdapter adapter;
    LBSLocationWrap.LocationTask locationTask;
    /**
     * Set once the adapter's data is ready; the object is also the monitor that setMainResponse's
     * worker notifies and onCreateView's worker waits on.
     */
    AtomicBoolean dataReady = new AtomicBoolean(false);
    /**
     * True only after setMainResponse, so the first merchant page is requested once the data is
     * ready; setAdapter clears it, so no request starts on that path.
     */
    boolean pendingLabelSwitch = false;
    Handler mainHandler = new Handler(Looper.getMainLooper());
    String tag;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        RouteManager.getInstance().subscribe(RouteMsgMayLikeRemoveItem.class, this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set before creation; labelId picks the label whose merchants are
        // requested and whose removal messages are accepted.
        labelId = getArguments().getString("labelId");
        O2OLog.getInstance().debug(tag, "onCreate");
    }

    @Override
    public View onCreateView(@android.support.annotation.NonNull LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup container,
                             @android.support.annotation.Nullable Bundle savedInstanceState) {
        O2OLog.getInstance().debug(tag,"onCreateView "+rootView);
        // The view is inflated once and kept, so the setup below runs only on the first call and
        // later calls return the same root.
        if(rootView == null) {
            rootView = inflater.inflate(R.layout.kb_guess_fragment, container,false);
            // Without a PARAM the hosting activity is closed; if the fragment has no activity, a
            // default PARAM lets setup continue.
            if (mParam == null) {
                if (getActivity() != null) {
                    getActivity().finish();
                    return rootView;
                } else {
                    mParam = new PARAM();
                    O2OLog.getInstance().error(tag, "no Param ERROR.");
                }
            }
            View rootView = this.rootView;
            loadingView = rootView.findViewById(R.id.framework_loading);
            recyclerView = (RecyclerView) rootView.findViewById(R.id.main_recycler_view);
            layoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);

            pullRefreshView = (AUPullRefreshView) rootView.findViewById(R.id.pull_refresh_view);
            pullRefreshView.setRefreshListener(new AUPullRefreshView.RefreshListener() {
                @Override
                public boolean canRefresh() {
                    // Pulling is allowed only when the top item is fully visible, the list is
                    // non-empty, and the first item is not the page-tabs loading placeholder.
                    return layoutManager.findFirstCompletelyVisibleItemPosition() == 0 &&
                        adapter.getItemCount() > 0 && !(adapter.getItem(0) instanceof PageTabsLoadingData);
                }

                @Override
                public AUPullLoadingView getOverView() {
                    AUPullLoadingView pullLoadingView = (AUPullLoadingView) LayoutInflater.from(getContext()).inflate(com.alipay.mobile.antui.R.layout.au_framework_pullrefresh_overview, null);
                    pullLoadingView.setBackgroundColor(getResources().getColor(R.color.kb_main_background));
                    return pullLoadingView;
                }

                @Override
                public void onRefresh() {
                    pullRefreshView.autoRefresh();
                    // The location task is created once and reused. After each location attempt,
                    // successful or not, refreshLabel drops cached shops and reloads from the
                    // first page.
                    if(locationTask == null) {
                        locationTask = new LBSLocationWrap.LocationTask();
                        locationTask.useAlipayReverse = false;
                        locationTask.logSource = "o2oHomePage";
                        locationTask.callback = new LBSWrapListener() {
                            @Override
                            public void onLocationResult(boolean success, LBSLocation lbsLocation) {
                                if (labelPresenter != null) {
                                    labelPresenter.refreshLabel();
                                }
                            }
                        };
                    }
                    LBSLocationWrap.getInstance().startLocationTaskLazy(locationTask);
                }
            });

            recyclerView.setItemAnimator(null);

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView view, int dx, int dy) {
                    super.onScrolled(view, dx, dy);
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    // Fires when scrolling down or not moving vertically and the last position is
                    // visible; with 20 items, last visible index 19 gives 19 + 1 == 20. A next
                    // page is requested only if changeLoadMoreItem returns true.
                    if (dy >= 0 && lastVisibleItem >=0 && lastVisibleItem + 1 == adapter.getItemCount()) {
                        if (adapter.changeLoadMoreItem(recyclerView)) {
                            labelPresenter.startRpcRequest(true);
                        }
                    }
                }
            });
            // The presenter is built after mParam is known to be non-null; its city id comes from
            // adCode, and requests return early while that is empty.
            labelPresenter = new GuessLabelPresenter(this, mParam, labelId);
            labelPresenter.setCityId(mParam.adCode);

            // A zero change duration makes row updates replace content without a crossfade.
            DefaultItemAnimator animator = new DefaultItemAnimator();
            animator.setChangeDuration(0);
            recyclerView.setItemAnimator(animator);
            recyclerView.setAdapter(adapter);
            // The flag is checked again inside the synchronized block, so a notify sent before
            // wait() is not missed; on interrupt the error is logged and the post still happens.
            // UI work is posted back to the main thread.
            if (!dataReady.get()) {
                // 数据没有准备好，展示loading
                loadingView.setVisibility(View.VISIBLE);
                TaskScheduleService taskScheduleService = AlipayUtils.findServiceByInterface(TaskScheduleService.class);
                taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.NORMAL).execute(new Runnable() {
                    @Override
                    public void run() {
                        synchronized (dataReady) {
                            if (!dataReady.get()) {
                                try {
                                    dataReady.wait();
                                } catch (InterruptedException e) {
                                    O2OLog.getInstance().error(tag, "init fragment Interrupted.");
                                }
                            }
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    loadingView.setVisibility(View.GONE);
                                    if (pendingLabelSwitch) {
                                        pendingLabelSwitch = false;
                                        labelPresenter.switchLabel();
                                    }
                                }
                            });
                        }
                    }
                });

            }else{
                // Data is already ready, so the same UI steps run directly on the main thread.
                loadingView.setVisibility(View.GONE);
                if (pendingLabelSwitch) {
                    pendingLabelSwitch = false;
                    labelPresenter.switchLabel();
                }
            }
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LBSLocationWrap.getInstance().destroyLocationTask(locationTask);
        if(labelPresenter != null){
            labelPresenter.onDestroy();
        }
        if(adapter != null){
            adapter.clear();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        RouteManager.getInstance().unSubscribe(RouteMsgMayLikeRemoveItem.class, this);
    }

    /**
     * Ends the refresh spinner and lets the adapter show the error; the presenter passes its
     * labelId as bizCode.
     */
    public void onMerchantFailed(String bizCode, int errorCode, String describe){
        if (pullRefreshView != null) {
            pullRefreshView.refreshFinished();
        }
        adapter.showMerchantFailed(bizCode, errorCode, describe);
    }

    public void onMerchantSuccess(ShopAreaData shopAreaData, boolean isMemoryEmpty) {
        if (pullRefreshView != null) {
            pullRefreshView.refreshFinished();
        }
        // A true isMemoryEmpty means nothing was cached before this response, so old rows are
        // dropped before the first page is appended.
        if (isMemoryEmpty) {
            adapter.clear();
        }
        adapter.appendMerchantItemWrap(shopAreaData);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(labelPresenter != null){
            labelPresenter.onResume();
        }
    }

    @Override
    public void onRouteMessage(Object param) {
        if (param instanceof RouteMsgMayLikeRemoveItem) {
            RouteMsgMayLikeRemoveItem message = (RouteMsgMayLikeRemoveItem) param;
            // Only the fragment whose Context matches the message's Context reacts, and only when
            // the message's label equals this labelId.
            if (message.context.get() == getContext()) {
                ShopAreaData shopAreaData = labelPresenter.getShopAreaData();
                if (shopAreaData != null && shopAreaData.labelShops !=null && TextUtils.equals(labelId, message._label)) {
                    List<JSONObject> shopDetails = shopAreaData.labelShops.shopDetails;
                    // _index is 1-based (the presenter assigns ++memoryCount), so message index 3
                    // maps to position 2. The remaining shops are then renumbered from 1, e.g.
                    // removing 2 from [1,2,3] leaves [1,2], so later removals still line up.
                    int index = message._index - 1;
                    if (index >= 0 && shopDetails.size() > index) {
                        adapter.removeItem(index);
                        shopDetails.remove(index);
                        int _index = 0;
                        for (JSONObject shopObject : shopDetails) {
                            shopObject.put("_index", ++_index);
                        }
                    }
                    // A removal can bring the list end into view, so the same load-more check as
                    // scrolling runs here.
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    if (lastVisibleItem >=0 && lastVisibleItem + 1 == adapter.getItemCount()) {
                        if (adapter.changeLoadMoreItem(recyclerView)) {
                            labelPresenter.startRpcRequest(true);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if(labelPresenter != null){
            labelPresenter.onStop();
        }
    }

    /**
     * The host gives an already built adapter, so dataReady is set at once and onCreateView skips
     * the wait.
     */
    public void setAdapter(GuessAdapter adapter, PARAM param) {
        mParam = param;
        this.adapter = adapter;
        pendingLabelSwitch = false;
        dataReady.compareAndSet(false, true);
    }

    /**
     * Needs onCreateView to have run, since labelPresenter is created there; seeds the presenter's
     * cache so later page requests send its hasShowNumber.
     */
    public void setInitData(ShopAreaData shopAreaData) {
        adapter.setAdapterData();
        labelPresenter.appendLabelData(shopAreaData);
    }

    /**
     * The adapter is created on the calling thread. The response is processed on a worker while
     * holding the dataReady monitor, then the flag is set and every waiter is woken.
     */
    public void setMainResponse(final DynamicDetailReponse response, PARAM param, final Activity activity) {
        mParam = param;
        adapter = new GuessAdapter(activity);
        pendingLabelSwitch = true;
        TaskScheduleService taskScheduleService = AlipayUtils.findServiceByInterface(TaskScheduleService.class);
        taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.NORMAL).execute(new Runnable() {
            @Override
            public void run() {
                synchronized (dataReady) {
                    adapter.doProcessInWorker(response, mParam.adCode, mParam.longitude, mParam.latitude);
                    dataReady.compareAndSet(false, true);
                    dataReady.notifyAll();
                }
            }
        });
    }

    public void setTAG(String tag){
        this.tag = tag;
    }

    public GuessAdapter getAdapter(){
        return adapter;
    }
    /**
     * Rebinds every row, then posts a requestLayout to the RecyclerView's queue so it runs after
     * the current frame's work.
     */
    public void notifyMerchantDataChanged(){
        adapter.notifyDataSetChanged();
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                recyclerView.requestLayout();
            }
        });
    }
}
