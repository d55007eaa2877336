/*
 * Shows one label's shop list in a RecyclerView backed by HeadLineAdapter, while a
 * HeadLinePresenter fetches pages and calls back onMerchantSuccess or onMerchantFailed.
 * setMainResponse must come before the view is created, since it builds the adapter and supplies
 * the parameters. On creation the first page either comes from the main response, with templates
 * processed on a background executor and applied on the main thread, or is left to the presenter's
 * switchLabel. Scrolling to the end asks for more pages, and pull-to-refresh reuses the last
 * location or locates first.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.headline;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.HomeBlockDealer;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.ShopAreaData;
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

public class HeadLineFragment extends O2oBaseFragment {

    HeadLinePresenter mLabelPresenter;
    LocationCityMgr mLocationCityMgr;
    /**
     * Handler on the main looper, used to bring background work back to the UI thread before views
     * or the adapter are touched.
     */
    Handler mHandler = new Handler(Looper.getMainLooper());
    private View mContentView;
    private String mLabelId;
    PARAM   mParam;
    ShopAreaData mainResponse;
    /**
     * True when the main response already holds this tab's first page, so loadData shows it
     * instead of asking the presenter.
     */
    boolean initTab = false;
    HeadLineAdapter mAdapter;
    RefreshViewForRecyclerView mPullRefreshView;
    LinearLayoutManager mLinearLayoutManager;
    View mLoading;
    RecyclerView mMainRecyclerView;

    private String TAG;

    private void initAdapter(){
        // With no item animator, in-place changes such as the failure row swap are redrawn without
        // animation.
        mMainRecyclerView.setItemAnimator(null);
        mMainRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //商户列表滑动加载更多
                int lastVisibleItemPosition = mLinearLayoutManager.findLastVisibleItemPosition();
                // Fires when not scrolling up and the last item is visible; for example, with 10
                // items, last visible position 9 gives 9 + 1 == 10.
                if (dy >= 0 && lastVisibleItemPosition >= 0 && lastVisibleItemPosition + 1 == mAdapter.getItemCount()) {

                    // No request is made while the presenter's getMemoryCount is not positive.
                    if (mLabelPresenter.getMemoryCount() <= 0) {
                        return;
                    }

                    // changeLoadMoreItem is true only when page data is last, so a shown load-more
                    // row, loading placeholder, failure row or footer stops repeated requests
                    // while scrolling.
                    if (mAdapter.changeLoadMoreItem()) {
                        mLabelPresenter.startRpcRequest(true);
                    }
                }
            }
        });
    }

    private void initLocationMgr() {
        LocationCallback locationCallback = new LocationCallback(){
            @Override
            public void onLocationResult(int i, LBSLocation lbsLocation) {
                // A null parameter means the location gave no usable request, so the user sees a
                // toast and the refresh spinner is stopped here, because no request will finish
                // it.
                Object param = mLocationCityMgr.getHomeRpcParam(lbsLocation);

                if (param != null) {
                    mLabelPresenter.refreshLabel();
                } else {
                    String errorToast = TinyAssistant.getLocationFailText(getContext());
                    SimpleToast.makeToast(getContext(), 0, errorToast, Toast.LENGTH_SHORT).show();
                    if (mPullRefreshView != null) {
                        mPullRefreshView.refreshFinished();
                    }
                }
            }
        };
        // Created in onCreate so that onDestroy and pull-to-refresh can rely on it.
        mLocationCityMgr = new LocationCityMgr(getActivity(), locationCallback);
    }

    private  void initView(View parent) {
        mLoading = parent.findViewById(R.id.framework_loading);
        mMainRecyclerView = (RecyclerView) parent.findViewById(R.id.main_recycler_view);

        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mMainRecyclerView.setLayoutManager(mLinearLayoutManager);

        mPullRefreshView = (RefreshViewForRecyclerView) parent.findViewById(R.id.pull_refresh_view);

        mPullRefreshView.setRefreshListener(mLinearLayoutManager, new RefreshViewForRecyclerView.RefreshListener() {
            @Override
            public boolean canRefresh() {
                // Pull-to-refresh starts only with the first item on screen and a non-empty list.
                return mLinearLayoutManager.findFirstVisibleItemPosition() == 0  && mAdapter.getItemCount() > 0;
            }

            @Override
            public APOverView getOverView() {
                APOverView overView = (APOverView) LayoutInflater.from(getContext()).inflate(com.alipay.mobile.ui.R.layout.ap_framework_pullrefresh_overview, null);
                overView.setBackgroundColor(getResources().getColor(R.color.kb_main_background));
                return overView;
            }

            @Override
            public void onRefresh() {
                mPullRefreshView.autoRefresh();
                //发起定位,这里会有个定位回调onLocationResult
                LBSLocation lastLocation = mLocationCityMgr.getLastLocation();
                // A cached location lets the label refresh at once; otherwise a silent location
                // task runs and onLocationResult continues the flow.
                if (lastLocation != null) {
                    mLabelPresenter.refreshLabel();
                } else {
                    mLocationCityMgr.startLocationTaskWithSilent();
                }

            }
        });
    }

    private void loadData() {
        // The loading view stays up until the posted main-thread task hides it.
        mLoading.setVisibility(View.VISIBLE);
        TaskScheduleService taskScheduleService = (TaskScheduleService) AlipayUtils.findServiceByInterface(TaskScheduleService.class);
        taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.URGENT).execute(new Runnable() {
            @Override
            public void run() {
                // Sub-templates are processed off the main thread only for a preloaded first page
                // whose templates, label shops and shop details are all present.
                if (initTab) {
                    if (mainResponse.blockTemplates != null && mainResponse.labelShops != null
                            && mainResponse.labelShops.shopDetails != null) {
                        HomeBlockDealer.dealSubTemplateInWorker(mainResponse);
                    }
                }

                // The adapter and views are only changed on the main thread.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mLoading.setVisibility(View.GONE);
                        if (initTab){
                            mLabelPresenter.appendLabelData(mainResponse);
                            // isFirstPage true clears any earlier items before the page is
                            // appended, and the data-set notice follows because appending does not
                            // notify.
                            onMerchantSuccess(mainResponse, true);
                            notifyMerchantDataChanged();
                        } else {
                            // Without a preloaded page, filling the list is left to the
                            // presenter's switchLabel.
                            mLabelPresenter.switchLabel();
                        }

                    }
                });
            }
        });
    }

    public HeadLineAdapter getAdapter(){
        return mAdapter;
    }

    /**
     * Full refresh, then a layout request posted to the RecyclerView's queue so it runs after the
     * current pass.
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
        // Requires arguments to be set; labelId is passed on to the presenter.
        mLabelId = getArguments().getString("labelId");
        LogCatLog.d(TAG, "onCreate");
        initLocationMgr();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogCatLog.d(TAG, "onCreateView " + mContentView);
        // The view is built once and reused on later calls, so setup and loadData run only for the
        // first view.
        if (mContentView == null) {
            mContentView = inflater.inflate(R.layout.kb_guess_fragment, container, false);
            // Without parameters the hosting activity is finished and the view is returned without
            // setup; only when there is no activity is a default PARAM used.
            if (mParam == null) {
                if (getActivity() != null) {
                    getActivity().finish();
                    return mContentView;
                } else {
                    mParam = new PARAM();
                    LogCatLog.e(TAG, "no Param ERROR.");
                }
            }

            // Order matters: initView creates the layout manager and refresh view that the scroll
            // listener uses, and the presenter must exist before the task posted by loadData calls
            // it.
            initView(mContentView);
            initAdapter();
            mLabelPresenter = new HeadLinePresenter(this, mParam, mLabelId);
            mMainRecyclerView.setAdapter(mAdapter);
            loadData();
        }

        return mContentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // mLocationCityMgr is always set in onCreate, but the presenter may not exist if no view
        // was created.
        mLocationCityMgr.destroy();
        if (mLabelPresenter != null) {
            mLabelPresenter.onDestroy();
        }
    }

    /**
     * Ends any refresh and lets the adapter turn its last item into a failure row.
     */
    public void onMerchantFailed(String labelId, int errorCode, String msg) {
        if (mPullRefreshView != null) {
            mPullRefreshView.refreshFinished();
        }
        mAdapter.showMerchantFailed(labelId, errorCode, msg);
    }

    /**
     * Used for the first page and for later pages; it stops the refresh spinner and appends the
     * page, leaving view notices to the caller.
     */
    public void onMerchantSuccess(ShopAreaData result, boolean isFirstPage) {
        if (mPullRefreshView != null) {
            mPullRefreshView.refreshFinished();
        }

        if (isFirstPage) {
            //清理掉之前的所有item
            mAdapter.clear();
        }

        mAdapter.appendMerchantItemWrap(result);
    }

    @Override
    public void onResume() {
        super.onResume();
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

    public void scrollToTop() {
        // Needs the view to exist, since the layout manager is made in initView.
        mLinearLayoutManager.scrollToPositionWithOffset(0, 0);
    }

    public void setMainResponse(ShopAreaData mainResponse, PARAM mParam, boolean initTab) {
        this.mParam = mParam;
        // Makes a new adapter on each call, filled with the parameters' adCode as city id and
        // their coordinates; mParam must be non-null here.
        this.mAdapter = new HeadLineAdapter();
        this.mAdapter.init(mainResponse, this.mParam.adCode, this.mParam.longitude, this.mParam.latitude);
        this.initTab = initTab;
        this.mainResponse = mainResponse;

    }

    public void setTAG(String TAG) {
        this.TAG = TAG;
    }

    /**
     * Does nothing before the view exists.
     */
    public void startRefresh() {
        if (mPullRefreshView != null) {
            mPullRefreshView.autoRefresh();
        }
    }
}
