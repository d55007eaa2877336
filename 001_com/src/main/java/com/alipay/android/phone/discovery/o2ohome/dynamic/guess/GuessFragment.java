/*
 * Shows one label's recommended shops in a RecyclerView with pull-to-refresh, and loads the next
 * page when the list is scrolled to its end. The host must call setAdapter or setMainResponse
 * before the view is created. setAdapter supplies an adapter that is already filled.
 * setMainResponse builds an adapter and fills it on a worker thread, then sets and notifies
 * mInited. loadData waits on mInited before it hides the loading view and, if needRequest is set,
 * asks GuessLabelPresenter to switch label. The presenter reports back through onMerchantSuccess,
 * onMerchantFailed and notifyMerchantDataChanged, and location results trigger refreshLabel.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.guess;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.ShopAreaData;
import com.alipay.android.phone.discovery.o2ohome.dynamic.headline.PARAM;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.invoke.LocationCallback;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.presenter.LocationCityMgr;
import com.alipay.android.phone.discovery.o2ohome.utils.TinyAssistant;
import com.alipay.android.phone.o2o.common.view.RefreshViewForRecyclerView;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.mobile.android.mvp.scene.app.presenter.O2oBaseFragment;
import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.widget.SimpleToast;
import com.alipay.mobile.commonui.widget.APOverView;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobilecsa.common.service.rpc.response.dynamic.DynamicDetailReponse;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * @Descrip: 猜你喜欢fragment
 */
public class GuessFragment extends O2oBaseFragment {
    /**
     * TAG
     */
    String TAG;

    /**
     * 主控件
     */
    private View mContentView;

    /**
     * Adapter
     */
    GuessAdapter mAdapter;

    /**
     * 首次进入时的Loading
     */
    View mLoading;

    /**
     * 主RecyclerView
     */
    RecyclerView mMainRecyclerView;

    /**
     * 下拉刷新
     */
    RefreshViewForRecyclerView mPullRefreshView;

    /**
     * listview线性布局管理器
     */
    LinearLayoutManager mLinearLayoutManager;

    /**
     * 不是页面首次启动，需要首次请求后台
     */
    boolean needRequest = false;

    /**
     * param
     */
    PARAM mParam;

    /**
     * 定位
     */
    LocationCityMgr mLocationCityMgr;

    /**
     * 分页
     */
    GuessLabelPresenter mLabelPresenter;

    /**
     * Read from the "labelId" fragment argument in onCreate and handed to the presenter, which
     * sends it with each request and matches route messages against it.
     */
    private String mLabelId;

    /**
     * 是否启动状态
     */
    AtomicBoolean mInited = new AtomicBoolean(false);

    /**
     * 主线程
     */
    Handler mHandler = new Handler(Looper.getMainLooper());

    public GuessFragment() {
    }

    /**
     * 初始化Adapter
     */
    private void initAdapter() {
        mMainRecyclerView.setItemAnimator(null);
        // Load-more trigger. It fires only when the list is not scrolling up (dy >= 0), the last
        // visible row is the adapter's final row and the presenter already caches data.
        // changeLoadMoreItem is called only when all of these hold, because of short-circuiting.
        // With 20 rows, a last visible position of 19 gives 19 + 1 == 20 and requests the next
        // page.
        mMainRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastVisibleItemPostion = mLinearLayoutManager.findLastVisibleItemPosition();
                if (dy >= 0 && lastVisibleItemPostion >= 0
                    && (lastVisibleItemPostion + 1 == mAdapter.getItemCount())
                    && mLabelPresenter.getMemoryCount() > 0 && mAdapter.changeLoadMoreItem()) {
                    mLabelPresenter.startRpcRequest(true);
                }
            }
        });
    }

    private void initLocationMgr() {
        // Created in onCreate, before any view exists, which is why mPullRefreshView is
        // null-checked in the failure branch.
        mLocationCityMgr = new LocationCityMgr(getActivity(), new LocationCallback() {
            @Override
            public void onLocationResult(int resultCode, LBSLocation location) {
                // A usable home RPC parameter for the new location restarts the label from its
                // first page. Otherwise the user gets a toast and the refresh spinner is stopped.
                if (mLocationCityMgr.getHomeRpcParam(location) != null) {
                    mLabelPresenter.refreshLabel();
                } else {
                    String errorMsg = TinyAssistant.getLocationFailText(getContext());
                    SimpleToast.makeToast(getContext(), 0, errorMsg, 0).show();
                    if (mPullRefreshView != null) {
                        mPullRefreshView.refreshFinished();
                    }
                }
            }
        });
    }

    /**
     * 初始化View
     */
    private void initView(View parentView) {
        mLoading = parentView.findViewById(R.id.framework_loading);
        mMainRecyclerView = (RecyclerView) parentView.findViewById(R.id.main_recycler_view);
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mMainRecyclerView.setLayoutManager(mLinearLayoutManager);
        mPullRefreshView = (RefreshViewForRecyclerView) parentView.findViewById(R.id.pull_refresh_view);
        mPullRefreshView.setRefreshListener(mLinearLayoutManager, new RefreshViewForRecyclerView.RefreshListener() {
            @Override
            public boolean canRefresh() {
                // 没数据时不允许下拉
                return (mLinearLayoutManager.findFirstVisibleItemPosition() == 0
                    && mAdapter.getItemCount() > 0);
            }

            @Override
            public void onRefresh() {
                // Uses a cached location when there is one. Otherwise it starts a silent location
                // task, whose result arrives in the callback set up in initLocationMgr.
                mPullRefreshView.autoRefresh();
                // 重新定位刷新
                if (mLocationCityMgr.getLastLocation() != null) {
                    mLabelPresenter.refreshLabel();
                } else {
                    mLocationCityMgr.startLocationTaskWithSilent();
                }
            }

            @Override
            public APOverView getOverView() {
                // Header view shown while pulling, tinted with the page background colour.
                APOverView overView = (APOverView) LayoutInflater.from(getContext()).inflate(com.alipay.mobile.ui.R.layout.ap_framework_pullrefresh_overview, null);
                overView.setBackgroundColor(getResources().getColor(R.color.kb_main_background));
                return overView;
            }
        });
    }

    private void loadData() {
        // First entry: the loading view is shown until initialisation has finished.
        if (!mInited.get()) {
            mLoading.setVisibility(View.VISIBLE);
            //阻塞线程，等待init数据填充完成后，切换到主线程刷新界面
            TaskScheduleService taskScheduleService = (TaskScheduleService) AlipayUtils.findServiceByInterface(TaskScheduleService.class);
            taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.NORMAL).execute(new Runnable() {
                @Override
                public void run() {
                    // The flag is re-checked while holding the monitor, so a notifyAll from
                    // setMainResponse that happened earlier cannot be missed. If init already
                    // finished, the wait is skipped. After an interrupt the UI update is still
                    // posted.
                    synchronized (mInited) {
                        if (!mInited.get()) {
                            try {
                                mInited.wait();
                            } catch (InterruptedException e) {
                                LogCatLog.e(TAG, "init fragment Interrupted.");
                            }
                        }
                        // Views may only be touched on the main thread, so hiding the loader and
                        // starting the first request are posted to mHandler.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                mLoading.setVisibility(View.GONE);
                                if (needRequest) {
                                    needRequest = false;
                                    mLabelPresenter.switchLabel();
                                }
                            }
                        });
                    }
                }
            });
        } else {
            // 非首次进入页面，执行刷新
            mLoading.setVisibility(View.GONE);
            // Already initialised: no wait is needed. The first request runs only for data that
            // came from setMainResponse.
            if (needRequest) {
                needRequest = false;
                mLabelPresenter.switchLabel();
            }
        }

    }

    public GuessAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Refreshes every row. The layout request is posted so it runs after the current frame rather
     * than during the notify.
     */
    public void notifyMerchantDataChanged() {
        mAdapter.notifyDataSetChanged();
        mMainRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mMainRecyclerView.requestLayout();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fragment arguments must be present here, because getArguments is dereferenced directly.
        mLabelId = getArguments().getString("labelId");
        LogCatLog.d(TAG, "onCreate");
        initLocationMgr();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogCatLog.d(TAG, "onCreateView " + mContentView);
        // The built view is cached, so a second onCreateView returns it without creating a new
        // presenter or starting loadData again.
        if (mContentView == null) {
            mContentView = inflater.inflate(R.layout.kb_guess_fragment, container, false);
            // Without PARAM the hosting activity is finished and the view is returned unwired.
            // Only when there is no activity does it fall back to an empty PARAM and continue.
            if (mParam == null) {
                if (getActivity() != null) {
                    getActivity().finish();
                    return mContentView;
                } else {
                    mParam = new PARAM();
                    LogCatLog.e(TAG, "no Param ERROR.");
                }
            }
            initView(mContentView);
            initAdapter();
            // Created after the views and the scroll listener exist. mAdapter must already have
            // been set by setAdapter or setMainResponse.
            mLabelPresenter = new GuessLabelPresenter(this, mParam, mLabelId);
            mLabelPresenter.setCityId(mParam.adCode);
            mMainRecyclerView.setAdapter(mAdapter);
            loadData();
        }
        return mContentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter cancels its running RPC and detaches its listeners, so no late result
        // reaches the destroyed fragment.
        mLocationCityMgr.destroy();
        if (mLabelPresenter != null) {
            mLabelPresenter.onDestroy();
        }
    }

    public void onMerchantFailed(String label, int gwCode, String errorText) {
        if (mPullRefreshView != null) {
            mPullRefreshView.refreshFinished();
        }
        mAdapter.showMerchantFailed(label, gwCode, errorText);
    }

    /**
     * A first-page result replaces the adapter's content; later pages are appended.
     */
    public void onMerchantSuccess(ShopAreaData recommendRsp, boolean isFirstPage) {
        if (mPullRefreshView != null) {
            mPullRefreshView.refreshFinished();
        }
        if (isFirstPage) {
            mAdapter.clear();
        }
        mAdapter.appendMerchantItemWrap(recommendRsp);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter listens for route messages only between onResume and onStop.
        if (mLabelPresenter != null) {
            mLabelPresenter.onResume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mLabelPresenter != null) {
            mLabelPresenter.onStop();
        }
    }

    /**
     * The adapter arrives already filled, so init is marked done at once and no first request is
     * made. loadData then skips its wait.
     */
    public void setAdapter(GuessAdapter adapter, PARAM param) {
        this.mParam = param;
        this.mAdapter = adapter;
        // 表名这个fragment第一次加载，不需要先执行rpc
        needRequest = false;
        mInited.compareAndSet(false, true);
    }

    /**
     * Works only after onCreateView, because mLabelPresenter is created there. It seeds the
     * presenter cache without validating the response.
     */
    public void setInitData(ShopAreaData item) {
        mAdapter.setAdapterData();
        mLabelPresenter.appendLabelData(item);
    }

    /**
     * needRequest makes loadData issue the first label request once the worker has processed the
     * response. The worker holds the mInited monitor, sets the flag and wakes the thread waiting
     * in loadData.
     */
    public void setMainResponse(final DynamicDetailReponse response, PARAM param, Activity context) {
        this.mParam = param;
        mAdapter = new GuessAdapter(context);
        needRequest = true;
        TaskScheduleService taskScheduleService = (TaskScheduleService) AlipayUtils.findServiceByInterface(TaskScheduleService.class);
        taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.NORMAL).execute(new Runnable() {
            @Override
            public void run() {
                synchronized (mInited) {
                    mAdapter.doProcessInWorker(response, mParam.adCode, mParam.longitude, mParam.latitude);
                    mInited.compareAndSet(false, true);
                    mInited.notifyAll();
                }
            }
        });
    }

    public void setTAG(String tag) {
        this.TAG = tag;
    }
}
