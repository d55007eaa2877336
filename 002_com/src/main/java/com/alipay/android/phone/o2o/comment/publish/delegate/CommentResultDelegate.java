/*
 * Drives the page shown after a comment is published. initWidget reads the launch extras, sets up
 * the title bar and list, broadcasts an order-list refresh, then starts a location task. The
 * location callback asks the presenter for the comment-success info and the first page of orders.
 * Each result comes back through onDataChanged, which stores it and calls loadData. loadData fills
 * the adapter at once without ad data and starts an ad fetch; that fetch's callback is posted to a
 * main-looper handler to refill the adapter with ad data, and the handler is cleared on back and
 * on destroy.
 */
package com.alipay.android.phone.o2o.comment.publish.delegate;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.alipay.android.phone.o2o.comment.CommentUtil;
import com.alipay.android.phone.o2o.comment.personal.model.AdvertisementDataModel;
import com.alipay.android.phone.o2o.comment.personal.model.CdpDataModel;
import com.alipay.android.phone.o2o.comment.personal.model.MoreDataModel;
import com.alipay.android.phone.o2o.comment.personal.model.OrderDataModel;
import com.alipay.android.phone.o2o.comment.publish.activity.CommentResultActivity;
import com.alipay.android.phone.o2o.comment.publish.adapter.CommentResultAdapter;
import com.alipay.android.phone.o2o.comment.publish.helper.AdBufferHelper;
import com.alipay.android.phone.o2o.comment.publish.helper.ShareHelper;
import com.alipay.android.phone.o2o.comment.publish.model.TextItem;
import com.alipay.android.phone.o2o.comment.publish.presenter.CommentResultPresenter;
import com.alipay.android.phone.o2o.comment.publish.view.ICommentResultView;
import com.alipay.android.phone.o2o.comment.ui.R;
import com.alipay.android.phone.o2o.common.view.O2OLoadMoreRecyclerView;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.GlobalConfigHelper;
import com.alipay.android.phone.o2o.o2ocommon.util.LBSLocationWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.LBSLocationWrap.LocationTask;
import com.alipay.android.phone.o2o.o2ocommon.util.LBSWrapListenerFullBack;
import com.alipay.android.phone.o2o.o2ocommon.util.MonitorLogWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.mobile.android.mvp.scene.app.AppDelegate;
import com.alipay.mobile.antui.basic.AUTitleBar;
import com.alipay.mobile.common.lbs.LBSLocation;
import com.alipay.mobilecsa.common.service.rpc.response.comment.CommentSuccessResponse;
import com.lorrezo.android.o2oadapter.api.utils.O2OUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentResultDelegate extends AppDelegate implements AdBufferHelper.INotifyAdData, ICommentResultView {
    /**
     * Created in initWidget and fetches ad space info for the codes loadData collects, reporting
     * back through onCallBackAfterAdRpcSuccessInThread.
     */
    AdBufferHelper adBufferHelper;
    /**
     * 跳转过来的来源
     */
    private String fromSource = "FROM_COMMENT_RESULT";
    /**
     * 订单id
     */
    private String orderId;
    /**
     * 活动ID
     */
    private String activityId;
    /**
     * 索引页码
     */
    int pageNo = 1;
    /**
     * 标题title
     */
    private AUTitleBar titleBar;
    /**
     * Automatic load-more and the footer are turned off, and notifyMoreFinish(false) is called
     * after every adapter fill.
     */
    O2OLoadMoreRecyclerView recyclerView;
    /**
     * 评价成功页面的ADAPTER
     */
    CommentResultAdapter adapter;
    /**
     * Read from the launch extras and sent both with the comment-success request and in the ad
     * request attachment.
     */
    String tradeNo;
    /**
     * 来源标示
     */
    String bizSource;
    /**
     * 订单业务类型
     */
    String orderBizType;
    /**
     * 评价id
     */
    String commentId;
    /**
     * 门店id
     */
    private String shopId;

    /**
     * Always the last space code in each ad request, whether or not the response supplied a place
     * code.
     */
    public static final String PINGJIA_AD_CODE = "kb_pingjia_success";
    /**
     * Copied from the response place code inside loadData; while it is empty, the ad callback
     * builds no CdpDataModel.
     */
    String adSpaceCode;
    /**
     * 订单总数
     */
    long totalSize;
    /**
     * 当前时间
     */
    String currentTime;
    /**
     * 刷新引入的HANDLER
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The first non-empty order result is kept by reference; later non-empty results refill that
     * same list in place, and empty results leave the previous orders shown.
     */
    List orderDetails;
    /**
     * Rebuilt on every loadData before the ad fetch starts, so the ad callback always finds one
     * and copies totalSize into it.
     */
    MoreDataModel moreDataModel;
    CommentResultPresenter presenter;

    /**
     * 广告数据缓存
     */
    AdvertisementDataModel advertisementDataModel;
    /**
     * Set to true when the presenter reports a null result, and back to false on any non-null
     * result.
     */
    private boolean notShare;
    private ShareHelper shareHelper;
    /**
     * Created at most once per delegate and handed back to the location wrapper in onDestroy.
     */
    private LBSLocationWrap.LocationTask locationTask;
    private LinearLayoutManager layoutManager;
    private int defaultHeight = CommonUtils.dp2Px(48f);

    /**
     * Paired with beforeLoading to drive the title bar progress indicator around loading.
     */
    @Override
    public void afterLoading() {
        titleBar.stopProgressBar();
    }

    @Override
    public void beforeLoading() {
        titleBar.startProgressBar();
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.comment_result;
    }

    public ShareHelper getShareHelper() {
        return shareHelper;
    }

    /**
     * Sends the same presenter broadcast as the finish button, then drops pending handler posts so
     * a queued ad refill cannot run after the page closes.
     */
    @Override
    public void handleBackEvent() {
        if (presenter != null) {
            presenter.sendBroadcast(bizSource);
        }
        handler.removeCallbacksAndMessages(null);
        getContext().finish();
    }

    /**
     * Order matters: extras must be read before the adapter is built, because the adapter takes
     * fromSource and activityId, and the presenter must exist before the location callback can
     * fire.
     */
    @Override
    public void initWidget() {
        super.initWidget();
        Intent intent = getContext().getIntent();
        if (intent != null) {
            // Any exception while reading extras finishes the activity, but the setup below still
            // runs.
            try {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    // Extras that are missing or empty leave the field at its default: null, or
                    // the default source for fromSource.
                    if (!TextUtils.isEmpty(bundle.getString("bizSource"))) {
                        bizSource = bundle.getString("bizSource");
                    }
                    if (!TextUtils.isEmpty(bundle.getString("from"))) {
                        fromSource = bundle.getString("from");
                        // Only the second-entry value survives; any other non-empty value, for
                        // example "X", is reset to "FROM_COMMENT_RESULT".
                        if (!"FROM_COMMENT_RESULT_SECOND".equals(fromSource)) {
                            fromSource = "FROM_COMMENT_RESULT";
                        }
                    }
                    if (!TextUtils.isEmpty(bundle.getString("orderId"))) {
                        orderId = bundle.getString("orderId");
                    }

                    if (!TextUtils.isEmpty(bundle.getString("tradeNo"))) {
                        tradeNo = bundle.getString("tradeNo");
                    }
                    if (!TextUtils.isEmpty(bundle.getString("orderBizType"))) {
                        orderBizType = bundle.getString("orderBizType");
                    }
                    if (!TextUtils.isEmpty(bundle.getString("commentId"))) {
                        commentId = bundle.getString("commentId");
                    }
                    if (!TextUtils.isEmpty(bundle.getString("shopId"))) {
                        shopId = bundle.getString("shopId");
                    }
                    if (!TextUtils.isEmpty(bundle.getString("activityId"))) {
                        activityId = bundle.getString("activityId");
                    }
                }
            } catch (Exception e) {
                getContext().finish();
            }
        }
        titleBar = get(R.id.title_bar);
        titleBar.setBackButtonGone();
        titleBar.handleScrollChange(0);
        titleBar.setRightButtonText(getContext().getString(R.string.comment_result_finish));
        // The finish button broadcasts through the presenter with bizSource, logs the click with
        // its tracking tags, and closes the page.
        titleBar.getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                presenter.sendBroadcast(bizSource);
                MonitorLogWrap.behavorClick("UC-KB-151222-141", "commover");
                Map<String, String> trackMap = new HashMap<String, String>();
                trackMap.put("title", getContext().getString(R.string.comment_result_finish));
                SpmMonitorWrap.behaviorClick(getContext(), "a13.b46.c112.d185", trackMap);
                getContext().finish();
            }
        });
        SpmMonitorWrap.setViewSpmTag("a13.b46.c112.d185", titleBar.getRightButton());
        adBufferHelper = new AdBufferHelper();
        recyclerView = get(R.id.rcv_comment_result);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setAutoLoadMoreEnable(false);
        recyclerView.setFooterEnable(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(null);
        //监听recycleView滚动,记录纵向滚动距离
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int scrollY;

            @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (scrollY != dy) {
                    scrollY = dy;
                }
            }
        });
        // Depends on fromSource and activityId already having been parsed from the bundle above.
        adapter = new CommentResultAdapter((CommentResultActivity) getContext(), fromSource, activityId);
        recyclerView.setAdapter(adapter);

        // Tells the order list to refresh for this orderId; the orderId is null when the extra was
        // absent.
        Intent intent1 = new Intent();
        intent1.setAction("com.alipay.android.phone.lorrezo.myorder.refresh");  //定义好intent的内容
        intent1.putExtra("orderId", orderId);
        LocalBroadcastManager.getInstance(O2OUtils.getInstance().getApplicationContext())
            .sendBroadcast(intent1);
        presenter = new CommentResultPresenter((CommentResultActivity) getContext(), this);
        pageNo = 1;
        // Captured once here and reused as the query time for the order request made in the
        // location callback.
        currentTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis());
        advertisementDataModel = new AdvertisementDataModel();
        if (locationTask == null) {
            locationTask = new LocationTask();
            locationTask.logSource = "o2oComment";
            locationTask.useAlipayReverse = false;
            // Both requests are sent whatever the error code; without a location, lat and lon stay
            // 0 and the ad model's coordinates are left unset.
            locationTask.callbackNew = new LBSWrapListenerFullBack() {
                public void onLocationResult(int error, LBSLocation lbsLocation) {
                    double lat = 0;
                    double lon = 0;
                    if (lbsLocation != null) {
                        lat = lbsLocation.getLatitude();
                        lon = lbsLocation.getLongitude();
                        advertisementDataModel.mLat = String.valueOf(lat);
                        advertisementDataModel.mLon = String.valueOf(lon);
                    }
                    // 请求评论成功信息
                    presenter.requestQueryCommentSuccessInfoData(tradeNo, orderBizType, commentId, lat, lon);
                    // 拉取订单信息
                    presenter.requestOrderQueryData(currentTime, 3, pageNo);
                }
            };
        }
        LBSLocationWrap.getInstance().startLocationTaskLazy(locationTask);
    }

    public boolean isNotShare() {
        return notShare;
    }

    /**
     * 获取配置开关，默认false，打开分享
     */
    public boolean isShareSwitchOff() {
        String value = GlobalConfigHelper.getConfigValue("o2o_share_public_comment_success");
        boolean isSwitchOff = false;
        if (!TextUtils.isEmpty(value)) {
            try {
                isSwitchOff = Boolean.parseBoolean(value);
            } catch (Exception e) {
                isSwitchOff = false;
            }
        }
        return isSwitchOff;
    }

    @Override
    public void onCallBackAfterAdRpcSuccessInThread(final boolean hasSpaceInfoSet, final TextItem item) {
        handler.post(new Runnable() {
            @Override public void run() {
                if (adBufferHelper != null) {
                    CdpDataModel cdpDataModel = null;
                    if (!TextUtils.isEmpty(adSpaceCode)) {
                        cdpDataModel = new CdpDataModel(adBufferHelper.getSpaceInfo(adSpaceCode), adSpaceCode);
                    }
                    moreDataModel.totalSize = totalSize;
                    if (hasSpaceInfoSet) {
                        adapter.setData(orderDetails, cdpDataModel, moreDataModel, item);
                    } else {
                        adapter.setData(orderDetails, null, moreDataModel, item);
                    }
                    // When an item comes back, a removal of position 2 is reported to the list
                    // before load-more is marked finished.
                    if (item != null) {
                        recyclerView.notifyItemRemoved(2);
                    }
                    recyclerView.notifyMoreFinish(false);
                }
            }
        });

    }

    /**
     * Handles two result types, order data and comment-success data. Each calls loadData, so the
     * list refill and ad request can run once per result.
     */
    @Override
    public void onDataChanged(Object obj) {
        if (obj != null) {
            notShare = false;
            if (obj instanceof OrderDataModel) {
                OrderDataModel model = (OrderDataModel) obj;
                if (model.myOrderDetail != null && !model.myOrderDetail.isEmpty()) {
                    if (orderDetails == null) {
                        orderDetails = model.myOrderDetail;
                    } else {
                        orderDetails.clear();
                        orderDetails.addAll(model.myOrderDetail);
                    }
                }
                // Taken even when the order list is empty, so the more entry can still show the
                // total.
                totalSize = model.totalSize;
                loadData();
            } else if (obj instanceof CommentSuccessResponse) {
                CommentSuccessResponse model = (CommentSuccessResponse) obj;
                if (model != null) {
                    // In smile-rating mode, the star value is cleared before the share helper is
                    // built from this response.
                    if (CommentUtil.isSmileRating() && model.merchantShopInfo != null) {
                        model.merchantShopInfo.star = null;
                    }
                    shareHelper = new ShareHelper(model, getContext());
                    if (advertisementDataModel != null) {
                        // The returned place code becomes the first ad space code on the next
                        // loadData.
                        advertisementDataModel.mAdSpaceCode = model.placeCode;
                    }
                    loadData();
                }
            }
        } else {
            notShare = true;
        }
    }

    /**
     * Stops the presenter and pending posts before releasing the location task and the helpers.
     */
    @Override
    public void onDestroy() {
        presenter.onDestroy();
        handler.removeCallbacksAndMessages(null);
        LBSLocationWrap.getInstance().destroyLocationTask(locationTask);
        if (shareHelper != null) {
            shareHelper.onDestroy();
        }
        if (adBufferHelper != null) {
            adBufferHelper.onDestroy();
        }
        layoutManager = null;
    }

    /**
     * Builds the ad request from the current state. With a place code "P" the codes are ["P",
     * "kb_pingjia_success"]; without one, only "kb_pingjia_success". The list is filled right away
     * without ads, then refilled in the ad callback.
     */
    private void loadData() {
        HashMap<String, String> attachment = new HashMap<String, String>();
        List<String> spaceCodeList = new ArrayList<String>();

        attachment.put("tradeNo", tradeNo);
        attachment.put("commentId", commentId);
        attachment.put("shopId", shopId);
        // These stay null when no location arrived, because the location callback only sets them
        // for a non-null location.
        attachment.put("longitude", advertisementDataModel.mLon);
        attachment.put("latitude", advertisementDataModel.mLat);
        if (!TextUtils.isEmpty(advertisementDataModel.mAdSpaceCode)) {
            spaceCodeList.add(advertisementDataModel.mAdSpaceCode);
            adSpaceCode = advertisementDataModel.mAdSpaceCode;
        }
        spaceCodeList.add(PINGJIA_AD_CODE);
        moreDataModel = new MoreDataModel();
        // A fixed link to the list of orders waiting for a comment.
        moreDataModel.moreUrl = "alipays://platformapi/startapp?appId=20000238&target=myOrderList&type=toBeCommented&appClearTop=false";
        moreDataModel.shopId = shopId;
        // Passes null ad data and a null item so the orders show before the ad reply arrives.
        adapter.setData(orderDetails, null, moreDataModel, null);
        adBufferHelper.startInitAdCode(spaceCodeList, attachment, this);
        recyclerView.notifyMoreFinish(false);
    }

}
