/*
 * Drives the "my comments" list screen, hosted either by DynamicMyCommentActivity or by a
 * DynamicMyCommentFragment that must be attached through setMyCommentFragment before initWidget
 * runs. initWidget wires the title bar, the pull-to-refresh view and a load-more RecyclerView,
 * then builds the presenter that fetches pages of 20 and feeds the results back through the
 * worker-side pre-processing hooks and onDataChanged. The shared comments list is replaced,
 * appended to or patched in place depending on the flags initialLoad, forceRefresh,
 * refreshPending, praiseChanged and the pending commentId. RouteManager messages open a comment's
 * details, mark the list for a full refresh, or hide a deleted row, and lifecycle callbacks
 * subscribe and unsubscribe those listeners in pairs.
 */
package com.alipay.android.phone.o2o.comment.personal.delegate;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.comment.message.CommentDelMessage;
import com.alipay.android.phone.o2o.comment.message.CommentRefreshMessage;
import com.alipay.android.phone.o2o.comment.personal.activity.DynamicMyCommentActivity;
import com.alipay.android.phone.o2o.comment.personal.activity.DynamicMyCommentDetailsActivity;
import com.alipay.android.phone.o2o.comment.personal.adapter.DynamicMyCommentAdapter;
import com.alipay.android.phone.o2o.comment.personal.fragment.DynamicMyCommentFragment;
import com.alipay.android.phone.o2o.comment.personal.model.MessageModel;
import com.alipay.android.phone.o2o.comment.personal.model.msg.CommentDetailMsg;
import com.alipay.android.phone.o2o.comment.personal.model.msg.RouteDetailMsg;
import com.alipay.android.phone.o2o.comment.personal.presenter.DynamicMyCommentPresenter;
import com.alipay.android.phone.o2o.comment.personal.view.ICommentView;
import com.alipay.android.phone.o2o.comment.ui.R;
import com.alipay.android.phone.o2o.common.view.O2OLoadMoreRecyclerView;
import com.alipay.android.phone.o2o.common.view.scrollable.ScrollableLayout;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.route.IRouteCallback;
import com.alipay.android.phone.o2o.o2ocommon.util.route.RouteManager;
import com.alipay.kbcomment.common.service.facade.model.common.DynamicBlockInstance;
import com.alipay.kbcomment.common.service.rpc.response.DynamicResponse;
import com.alipay.mobile.android.mvp.scene.app.AppDelegate;
import com.alipay.mobile.commonui.widget.APFlowTipView;
import com.alipay.mobile.commonui.widget.APOverView;
import com.alipay.mobile.commonui.widget.APPullRefreshView;
import com.alipay.mobile.commonui.widget.APPullRefreshView.RefreshListener;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Acts as the comment list view for the presenter and as a RouteManager receiver; which message
 * types arrive depends on the subscriptions made in initWidget and onStart.
 */
public class DynamicMyCommentDelegate extends AppDelegate implements ICommentView, IRouteCallback {
    private static final String logTag = DynamicMyCommentDelegate.class.getSimpleName();

    DynamicMyCommentPresenter presenter;
    /**
     * Holds the same list instance handed to the adapter, so updates go through clear, addAll and
     * set, and adapter notifications then show the new contents.
     */
    private List comments = new ArrayList();
    DynamicMyCommentAdapter adapter;
    APPullRefreshView pullRefreshView;
    private O2OLoadMoreRecyclerView recyclerView;
    /**
     * 展示加载错误
     */
    private APFlowTipView errorFlowTipView;
    private NestedScrollView errorScrollView;

    LinearLayoutManager layoutManager;
    private String totalCommentSum;
    /**
     * Paging cursor passed to presenter.requestData; the empty string asks for the first page, and
     * every successful onDataChanged overwrites it from the response.
     */
    String lastCommentId = "";
    String pushProtocolUrl = "";
    /**
     * Set in onDataChanged when a page returned at least 20 items; it gates onLoadMore and the
     * list footer.
     */
    boolean hasMore;
    private String source = "";

    // 是否初始化加载
    private boolean initialLoad = true;
    /**
     * While set, the next page that arrives replaces the list instead of appending; onDataChanged
     * clears it after the replace.
     */
    boolean forceRefresh = true;
    /**
     * Starts true, so the first onResume always triggers presenter.refreshRpc; applyCommentChange
     * resets it once a pending commentId has been handled.
     */
    private boolean refreshPending = true;
    /**
     * Id of the comment that a details screen or broadcast reported as changed; applyCommentChange
     * uses it to patch or remove one item, then resets it to the empty string.
     */
    private String commentId = "";
    private boolean praiseChanged = false;
    private JSONObject commentDetail;
    APTitleBar titleBar;
    private DynamicMyCommentFragment myCommentFragment;
    ScrollableLayout scrollableLayout;

    @Override
    public int getRootLayoutId() {
        return R.layout.activity_my_comment;
    }

    @Override
    public void initWidget() {
        // 第一个处理参数
        // 调用父类方法以初始化Mvp框架
        super.initWidget();
        // Reads the optional "source" extra; an exception while reading the extras finishes the
        // host activity, and an empty value leaves source as the empty string.
        Intent intent = getContext().getIntent();
        if (intent != null) {
            try {
                Bundle data = intent.getExtras();
                if (data != null) {
                    if (!TextUtils.isEmpty(data.getString("source")))
                        source = data.getString("source");
                }
            } catch (Exception e) {
                getContext().finish();
            }
        }
        titleBar = (APTitleBar) get(R.id.title_bar);
        titleBar.setTitleText(getContext().getString(R.string.kb_personal_comment));
        titleBar.getGenericButtonLeftLine().setVisibility(View.GONE);
        // The progress bar starts here already, before any request; afterLoading stops it when the
        // first load completes.
        titleBar.startProgressBar();
        // Tags the back button with the same SPM id that the custom back listener below reports on
        // click.
        SpmMonitorWrap
            .setViewSpmTag("a13.b49.c124.d197", titleBar.getImageBackButton());
        // When opened from a comment result flow, back goes through openAppAndFinish instead of
        // the default behaviour; onKeyDown applies the same rule to the hardware back key.
        if ("commentResult".equals(source)) {
            titleBar.setBackButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SpmMonitorWrap
                        .behaviorClick(getContext(), "a13.b49.c124.d197");
                    openAppAndFinish();
                }
            });

        }
        // Inside a fragment the host supplies its own header, so this delegate's title bar is
        // hidden.
        if (myCommentFragment != null) {
            titleBar.setVisibility(View.GONE);
        }
        errorFlowTipView = (APFlowTipView) get(R.id.comment_error);
        errorScrollView = (NestedScrollView) get(R.id.nsv_comment_error);
        pullRefreshView = (APPullRefreshView) get(R.id.pull_refresh_view);
        pullRefreshView.setRefreshListener(new RefreshListener() {
            @Override
            public boolean canRefresh() {
                // Pull-to-refresh is allowed only when the scrollable container permits it, the
                // first item is fully visible at position 0 and the list is not empty; an empty
                // list relies on the error view instead.
                return (scrollableLayout.canPtr() && layoutManager.findFirstCompletelyVisibleItemPosition() == 0
                    && adapter.getItemCount() > 0);
            }

            @Override
            public void onRefresh() {
                pullRefreshView.autoRefresh();
                // A pull resets the cursor and forces a replace, then asks only for message tips;
                // the tips result reaches onMessageChanged, which sees forceRefresh set and
                // requests the first page.
                forceRefresh = true;
                lastCommentId = "";
                presenter.requestMessageTips();
            }

            @Override
            public APOverView getOverView() {
                return (APOverView) getContext().getLayoutInflater()
                    .inflate(com.alipay.mobile.ui.R.layout.ap_framework_pullrefresh_overview, null);
            }
        });
        recyclerView = (O2OLoadMoreRecyclerView) get(R.id.rcv_comment);
        layoutManager = new LinearLayoutManager(getContext());
        // Load-more fires automatically at the end of the list, but the footer stays off until
        // onDataChanged learns from a page size of 20 that more data exists.
        recyclerView.setAutoLoadMoreEnable(true);
        recyclerView.setFooterEnable(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(null);
        // Builds the adapter over the shared comments list; it has to exist before the presenter
        // because the pre-processing hooks call into it.
        adapter = new DynamicMyCommentAdapter(comments);
        recyclerView.setAdapter(adapter);
        recyclerView.setLoadMoreListener(new O2OLoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: a last page of 13 items leaves hasMore false, so reaching the end does
                // nothing; a page of 20 requests the next 20 after lastCommentId.
                if (hasMore) {
                    presenter.requestData(lastCommentId, 20);
                }
            }
        });
        // Picks the presenter's context from the host: the activity itself, or the fragment's
        // activity when embedded, with isInLorrezoFragment recording which case applies.
        if (getContext() instanceof DynamicMyCommentActivity) {
            presenter = new DynamicMyCommentPresenter(getContext(), this);
            presenter.isInLorrezoFragment = false;
        } else {
            presenter = new DynamicMyCommentPresenter(myCommentFragment.getActivity(), this);
            presenter.isInLorrezoFragment = true;
        }

        // Refresh and delete messages stay subscribed for the whole life of the delegate and are
        // released in onDestroy.
        RouteManager.getInstance().subscribe(CommentRefreshMessage.class, this);
        RouteManager.getInstance().subscribe(CommentDelMessage.class, this);
    }

    /**
     * Applies the result of the details screen: the "refresh" extra defaults to false, and any
     * commentId other than the empty string, null included, clears the presenter's cached data.
     */
    public void onActivityResult(Intent intent) {
        if (intent != null) {
            try {
                refreshPending = intent.getBooleanExtra("refresh", false);
                commentId = intent.getStringExtra("commentId");
            } catch (Exception e) {
                refreshPending = false;
                commentId = "";
            }
            if (!"".equals(commentId)) {
                presenter.clearCacheData();
            }
        }
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Runs adapter set-up for a response ahead of doDynamicProcessInWork.
     */
    public void initDynamicProcessInWork(DynamicResponse dynamicData) {
        adapter.initProcessInWorker(dynamicData);
    }

    /**
     * Pre-processes the response on the worker thread only when the page will replace the list
     * (empty list, initial load or forced refresh), so pages appended by load-more skip this step.
     */
    public void doDynamicProcessInWork(DynamicResponse dynamicData) {
        if (null != dynamicData) {
            if (null == comments || comments.isEmpty() || initialLoad || forceRefresh) {
                // 预加载在子线程运行
                adapter.doProcessInWorker(dynamicData);
            }
        }
    }

    /**
     * Called with a response for fetched pages, or with null to reapply pending local changes;
     * comments are parsed only when the adapter reports a successful process result and the first
     * block's data holds a "commentDetails" array.
     */
    public void onDataChanged(DynamicResponse dynamicData) {
        List tempComments = null;
        if (adapter.getProcessResult()) {
            if (null != dynamicData && null != dynamicData.blockList && dynamicData.blockList.size() > 0) {
                Object dataObj = dynamicData.blockList.get(0).data;
                if (dataObj instanceof JSONObject) {
                    JSONArray commentDetails = ((JSONObject)dataObj).getJSONArray("commentDetails");
                    if (commentDetails != null) {
                        tempComments = JSONObject.parseArray(commentDetails.toString(), JSONObject.class);
                    }
                }
            }
        }
        if (null != tempComments && !tempComments.isEmpty()) {
            JSONObject data = (JSONObject)(dynamicData.blockList.get(0)).data;
            // Missing values become the empty string, so an empty totalCommentSum leaves the title
            // without a count and an empty lastCommentId resets paging to the first page.
            totalCommentSum = TextUtils.isEmpty(data.getString("totalCommentSum")) ? "" : data.getString(
                "totalCommentSum");
            lastCommentId = TextUtils.isEmpty(data.getString("lastCommentId")) ? "" : data.getString("lastCommentId");
            pushProtocolUrl = TextUtils.isEmpty(data.getString("pushProtocolUrl")) ? "" : data.getString(
                "pushProtocolUrl");
            // A non-empty pushProtocolUrl adds a settings button to the title bar that opens that
            // URL; otherwise the button is cleared and hidden.
            if (!TextUtils.isEmpty(pushProtocolUrl)) {
                titleBar.setGenericButtonText(getContext().getString(R.string.comment_setting));
                titleBar.setGenericButtonVisiable(true);
                titleBar.getGenericButtonLeftLine().setVisibility(View.GONE);
                titleBar.setGenericButtonListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlipayUtils.executeUrl(pushProtocolUrl);
                    }
                });
            } else {
                titleBar.setGenericButtonText("");
                titleBar.setGenericButtonVisiable(false);
                titleBar.setGenericButtonListener(null);
            }
            if (comments == null) {
                comments = new ArrayList();
            } else {
                // Replace versus append: on an initial load or forced refresh the recycler's
                // load-more state and the list are cleared first; otherwise, as with a load-more
                // page, the new items are appended to the existing ones.
                if (initialLoad || forceRefresh) {
                    forceRefresh = false;
                    recyclerView.notifyClear();
                    comments.clear();
                }
            }
            comments.addAll(tempComments);
            // A non-empty page means the error view may be showing from an earlier failure, so the
            // list is made visible again.
            if (null != errorFlowTipView && null != pullRefreshView) {
                errorScrollView.setVisibility(View.GONE);
                errorFlowTipView.setVisibility(View.GONE);
                pullRefreshView.setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
            try {
                // A full page of 20 signals there may be more; 20 items gives true and 19 gives
                // false.
                hasMore = tempComments.size() >= 20;
            } catch (NumberFormatException nfe) {
                hasMore = false;
            }
        } else {
            // No usable page arrived, or the call came with null, so only pending local edits such
            // as a praise update or a removal are applied.
            applyCommentChange();
        }
        // An empty list after either branch shows the empty-state tip (type 17); otherwise the
        // pull spinner stops, the title shows the total, e.g. "12" formatted into
        // kb_personal_comment_num, and the footer follows hasMore.
        if (comments.isEmpty()) {
            showError(17);
        } else {
            if (pullRefreshView != null) {
                pullRefreshView
                    .refreshFinished();
            }
            String title = getContext().getString(R.string.kb_personal_comment);
            if (!TextUtils.isEmpty(totalCommentSum)) {
                title = String.format(getContext().getString(R.string.kb_personal_comment_num),
                    totalCommentSum);
            }
            titleBar.setTitleText(title);
            recyclerView.setFooterEnable(hasMore);
            recyclerView.notifyMoreFinish(hasMore);
        }
    }

    /**
     * Detail and navigation messages are received only between onStart and onStop.
     */
    public void onStart() {
        RouteManager.getInstance().subscribe(CommentDetailMsg.class, this);
        RouteManager.getInstance().subscribe(RouteDetailMsg.class, this);
    }

    public void onStop() {
        RouteManager.getInstance().unSubscribe(CommentDetailMsg.class, this);
        RouteManager.getInstance().unSubscribe(RouteDetailMsg.class, this);
    }

    /**
     * Releases the subscriptions made in initWidget and tears down the presenter.
     */
    @Override public void onDestroy() {
        // 解绑刷新以及删除事件
        RouteManager.getInstance().unSubscribe(CommentRefreshMessage.class, this);
        RouteManager.getInstance().unSubscribe(CommentDelMessage.class, this);
        presenter.onDestroy();
    }

    public void onKeyDown(int keyCode, KeyEvent event) {
        // 返回按钮处理
        if (keyCode == KeyEvent.KEYCODE_BACK && "commentResult".equals(source)) {
            openAppAndFinish();
        }
    }

    /**
     * Opens a fixed app scheme URL and then finishes the host activity; used only when source is
     * "commentResult".
     */
    final void openAppAndFinish() {
        AlipayUtils.executeUrl("alipays://platformapi/startapp?appId=20000001&actionType=20000238");
        getContext().finish();
    }

    /**
     * Goes through runOnUiThread, so the title bar is touched on the UI thread whichever thread
     * calls this; it does nothing if the title bar is not yet bound.
     */
    private void setProgressVisible(final boolean visibility) {
        getContext().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (titleBar != null) {
                    if (visibility) {
                        titleBar.startProgressBar();
                    } else {
                        titleBar.stopProgressBar();
                    }
                }
            }
        });
    }

    /**
     * Hides any error view before every request; the progress bar is shown only during the initial
     * load.
     */
    public void beforeLoading() {
        // 隐藏加载错误
        toggleErrorView(false);
        if (initialLoad) {
            setProgressVisible(true);
        }
    }

    /**
     * Ending the initial load clears initialLoad, which makes later pages append unless
     * forceRefresh is set.
     */
    public void afterLoading() {
        if (initialLoad) {
            setProgressVisible(false);
            initialLoad = false;
        }
    }

    /**
     * The spinner always stops, but the error view appears only when there is nothing to show; a
     * failed load with comments already listed keeps them on screen.
     */
    public void showError(int errorType) {
        if (null != pullRefreshView) {
            pullRefreshView.refreshFinished();
        }
        if (comments == null || comments.isEmpty()) {
            toggleErrorView(true);
            errorFlowTipView.resetFlowTipType(errorType);
            // 对于系统错误 可点击重试 其它类型错误没有任何按钮
            if (errorType == 18) {
                errorFlowTipView.setTips(getContext().getString(R.string.system_error_msg));
                errorFlowTipView.setAction(getContext().getString(R.string.try_once_again), new View.OnClickListener() {
                    @Override public void onClick(View tryAgain) {
                        // 首次加载出错
                        presenter.requestData( lastCommentId, 20);
                    }
                });
            } else {
                errorFlowTipView.resetFlowTipType(17);
                errorFlowTipView.setTips(getContext().getString(R.string.personal_comment_empty));
                errorFlowTipView.setNoAction();
            }
        }
    }

    /**
     * Handles four message types: opening details, marking a refresh, hiding a deleted row and
     * patching praise data.
     */
    public void onRouteMessage(Object message) {
        if (!(message instanceof CommentDetailMsg)) {
            if (message instanceof RouteDetailMsg) {
                RouteDetailMsg routeMsg = (RouteDetailMsg)message;
                if (null != routeMsg && null != routeMsg.commentDetail) {
                    // Opens the details screen for a result with request code 1, through the
                    // fragment when embedded so the result is delivered to it, and passes the row
                    // position taken from "_position".
                    Intent intent = new Intent(getContext(), DynamicMyCommentDetailsActivity.class);
                    intent.putExtra("commentId", routeMsg.commentDetail.getString("commentId"));
                    intent.putExtra("source", "my_comment_item");
                    intent.putExtra("position", routeMsg.commentDetail.getIntValue("_position"));
                    if (myCommentFragment != null) {
                        AlipayUtils.startActivityForResult(myCommentFragment, intent, 1);
                    } else {
                        AlipayUtils.startActivityForResult(getContext(), intent, 1);
                    }
                }
            }else if (message instanceof CommentRefreshMessage) {
                // Does not request anything itself; the flags make the next onResume force a full
                // reload that replaces the list.
                refreshPending = true;
                initialLoad = true;
                forceRefresh = true;
            }else if (message instanceof CommentDelMessage) {
                CommentDelMessage msg = (CommentDelMessage)message;
                // Collapses the row view at msg.index to zero size and hides it; the list data
                // changes only as far as applyCommentChange's pending state allows.
                View childView = recyclerView.getChildAt(msg.index);
                if (childView != null) {
                    childView.setVisibility(View.GONE);
                    ViewGroup.LayoutParams params = childView.getLayoutParams();
                    ((RecyclerView.LayoutParams)params).height = 0;
                    ((RecyclerView.LayoutParams)params).width = 0;
                    // 删除数据
                    applyCommentChange();
                }
            }
        } else {
            CommentDetailMsg msg = (CommentDetailMsg)message;
            if (null != msg) {
                JSONObject commentDetail = msg.commentDetail;
                int position = msg.position;
                // Guards the index: with 5 comments, positions 0 to 4 are patched and 5 or a
                // negative value is ignored. Only the praise fields change here, and the adapter
                // is not notified in this method.
                if (commentDetail != null && position >= 0 && position < comments.size()) {
                    if (comments.get(position) instanceof JSONObject) {
                        try {
                            JSONObject itemDetail = (JSONObject)comments.get(position);
                            itemDetail.put("praised", commentDetail.getBooleanValue("praised"));
                            itemDetail.put("praiseCount", commentDetail.getString("praiseCount"));
                            comments.set(position, itemDetail);
                        } catch (Exception e) {
                            O2OLog.getInstance().error(logTag, e.toString());
                        }
                    }
                }
            }
        }
    }

    // 推送消息处理结果
    public void onMessageChanged(MessageModel messageTips) {
        // With a populated list outside an initial or forced load, only local changes are
        // reapplied; otherwise the cursor is reset and the first page is requested.
        if (comments != null && !comments.isEmpty() && !initialLoad && !forceRefresh) {
            // 仅刷新当前数据
            onDataChanged(null);
        } else {
            // 初始化/首次项为空/强制刷新 都不增量刷新
            lastCommentId = "";
            presenter.requestData( lastCommentId, 20);
        }

    }

    /**
     * Rebuilds the presenter if it is missing, then forces a reload of the first 20 items while
     * refreshPending is set.
     */
    public void onResume() {  // 处理评论操作后的更新
        if (presenter == null){
            if (getContext() instanceof DynamicMyCommentActivity) {
                presenter = new DynamicMyCommentPresenter((DynamicMyCommentActivity)getContext(), this);
            } else {
                presenter = new DynamicMyCommentPresenter(myCommentFragment.getActivity(), this);
            }
        }
        if (refreshPending) {
            forceRefresh = true;
            presenter.refreshRpc(20);
        }
    }

    // 处理评论操作后的更新 赞/评论内容/赞赏
    public void doAppreciateOrLargessBroadcast(Intent intent) {
        // Takes the changed comment id and its serialized detail; praiseChanged becomes true
        // exactly when a detail was supplied, and onDataChanged(null) then applies the patch
        // through applyCommentChange.
        if (intent != null) {
            try {
                commentId = intent.getStringExtra("commentId");
                this.commentDetail = (JSONObject)intent.getSerializableExtra("commentDetail");
            } catch (Exception e) {
                commentId = "";
                commentDetail = null;
            }
            praiseChanged = (commentDetail != null);
            // Any commentId other than the empty string, null included, drops the presenter's
            // cached data.
            if (!"".equals(commentId)) {
                presenter.clearCacheData();
            }
            onDataChanged(null);
        }

    }

    /**
     * Applies the pending change for commentId. With praise data it copies praised, praiseCount,
     * largess and largessNum into the matching item; with refreshPending it removes that item and
     * lowers the total, e.g. "12" becomes "11". Only the first match is changed.
     */
    private void applyCommentChange() {
        if (!TextUtils.isEmpty(commentId)) {
            if (!comments.isEmpty()) {
                if (praiseChanged) {
                    // 刷新对应的点赞
                    if (commentDetail != null) {
                        for (Object item : comments) {
                            if (item instanceof JSONObject) {
                                JSONObject itemDetail = (JSONObject)item;
                                String itemId = itemDetail.getString("commentId");
                                if (itemDetail != null && itemId != null && commentId.equals(itemId)) {
                                    itemDetail.put("praised", commentDetail.getBooleanValue("praised"));
                                    itemDetail.put("praiseCount", commentDetail.getString("praiseCount"));
                                    // 更新赞赏数据
                                    itemDetail.put("largess", commentDetail.getBooleanValue("largess"));
                                    itemDetail.put("largessNum", commentDetail.getString("largessNum"));
                                    break;
                                }
                            }
                        }
                    }
                    // praiseChanged is cleared whether or not a matching item was found, so the
                    // patch is tried once.
                    praiseChanged = false;
                } else if (refreshPending) {
                    // 定位刷新 删除item 新项
                    CopyOnWriteArrayList snapshot = new CopyOnWriteArrayList(comments);
                    // 删除对应的评论
                    for (Object item : snapshot) {
                        // Removal runs over a CopyOnWriteArrayList copy, so removing during the
                        // loop does not disturb iteration, and the copy then replaces the list
                        // contents.
                        if (item instanceof JSONObject) {
                            JSONObject itemDetail = (JSONObject)item;
                            String itemId = itemDetail.getString("commentId");
                            if (itemDetail != null && itemId != null && commentId.equals(itemId)) {
                                snapshot.remove(itemDetail);
                                // 更新计数
                                try {
                                    if (!TextUtils.isEmpty(totalCommentSum)) {
                                        // A total that does not parse as an integer is logged and
                                        // left unchanged.
                                        totalCommentSum = String.valueOf((Integer.parseInt(totalCommentSum) - 1));
                                    }
                                } catch (NumberFormatException e) {
                                    O2OLog.getInstance().getExceptionMsg(e);
                                }
                                break;
                            }
                        }
                    }
                    comments.clear();
                    comments.addAll(snapshot);
                }
                recyclerView.notifyClear();
            }
            // Reached even when the list was empty, so the pending change is discarded rather than
            // kept for a later page.
            refreshPending = false;
            commentId = "";
        }
        // The recycler's notifyClear runs on every call, including when no commentId was pending.
        recyclerView.notifyClear();
    }

    /**
     * Looks the views up again if they were not yet bound, then swaps between the list and the
     * error area; inside a fragment the scroll container is shown but the tip view itself stays
     * hidden.
     */
    private void toggleErrorView(boolean show) {
        if (errorFlowTipView == null) {
            errorFlowTipView = (APFlowTipView)get(R.id.comment_error);
        }
        if (errorScrollView == null) {
            errorScrollView = (NestedScrollView)get(R.id.nsv_comment_error);
        }
        if (null == pullRefreshView) {
            pullRefreshView = (APPullRefreshView)get(R.id.pull_refresh_view);
        }

        if (show) {
            errorScrollView.setVisibility(View.VISIBLE);
            pullRefreshView.setVisibility(View.GONE);
            if (myCommentFragment != null) {
                errorFlowTipView.setVisibility(View.GONE);
            } else {
                errorFlowTipView.setVisibility(View.VISIBLE);
            }
        } else {
            errorScrollView.setVisibility(View.GONE);
            errorFlowTipView.setVisibility(View.GONE);
            pullRefreshView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Refreshes message tips; the answer comes back through onMessageChanged.
     */
    public void doMessageBroadcast() {
        // 刷新消息TIPS
        presenter.requestMessageTips();
    }

    /**
     * Must run before initWidget when the delegate is embedded, because initWidget reads the
     * fragment to hide the title bar and build the presenter, and canRefresh uses the scrollable
     * layout.
     */
    public void setMyCommentFragment(DynamicMyCommentFragment myCommentFragment,
        ScrollableLayout scrollableLayout) {
        this.myCommentFragment = myCommentFragment;
        this.scrollableLayout = scrollableLayout;
    }
}
