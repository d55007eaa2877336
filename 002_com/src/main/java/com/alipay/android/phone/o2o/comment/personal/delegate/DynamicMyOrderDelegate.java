/*
 * Shows one tab of a paged order list, selected by type, in a RecyclerView whose adapter shares
 * dataList, with rows loaded through DynamicMyOrderPresenter. initWidget wires pull-to-refresh and
 * auto load-more, then sends the first request; every request path reads the shared paging state
 * pageNum, requestTime and hasNextPage. A response reaches doDynamicProcessInWork first, then
 * onDataChanged, which either replaces or appends rows or treats the response as a deletion
 * callback. Deletions start from an OrderDelMessage, received only between onStart and onStop,
 * through a confirmation dialog, or from onReceiveBroadcast by order id. setType, and
 * setMyCommentFragment when hosted outside DynamicMyOrderActivity, must be called before
 * initWidget.
 */
package com.alipay.android.phone.o2o.comment.personal.delegate;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.comment.message.CommentOrderMessage;
import com.alipay.android.phone.o2o.comment.message.OrderDelMessage;
import com.alipay.android.phone.o2o.comment.message.OrderDelNumMessage;
import com.alipay.android.phone.o2o.comment.personal.activity.DynamicMyOrderActivity;
import com.alipay.android.phone.o2o.comment.personal.adapter.DynamicMyOrderAdapter;
import com.alipay.android.phone.o2o.comment.personal.fragment.DynamicMyOrderCommentFragment;
import com.alipay.android.phone.o2o.comment.personal.model.DynamicOrderDataModel;
import com.alipay.android.phone.o2o.comment.personal.presenter.DynamicMyOrderPresenter;
import com.alipay.android.phone.o2o.comment.personal.view.IDynamicOrderView;
import com.alipay.android.phone.o2o.comment.ui.R;
import com.alipay.android.phone.o2o.common.view.O2OLoadMoreRecyclerView;
import com.alipay.android.phone.o2o.common.view.scrollable.ScrollableLayout;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.o2o.o2ocommon.util.MonitorLogWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.SpmMonitorWrap;
import com.alipay.android.phone.o2o.o2ocommon.util.route.IRouteCallback;
import com.alipay.android.phone.o2o.o2ocommon.util.route.RouteManager;
import com.alipay.mobile.android.mvp.scene.app.AppDelegate;
import com.alipay.mobile.antui.basic.AUToast;
import com.alipay.mobile.antui.dialog.AUListDialog;
import com.alipay.mobile.commonui.widget.APFlowTipView;
import com.alipay.mobile.commonui.widget.APOverView;
import com.alipay.mobile.commonui.widget.APPullRefreshView;
import com.alipay.mobilecsa.common.service.facade.model.DynamicBlockInstance;
import com.alipay.mobilecsa.common.service.rpc.response.comment.DynamicMyWaitCommentResponse;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的评价，菜品/商家 tab，展示内容
 *
 */
public class DynamicMyOrderDelegate extends AppDelegate implements IDynamicOrderView, IRouteCallback {
	/**
	 * Timestamp of the current listing session, formatted by resetRequestState and sent with every
	 * page request until the next pull refresh.
	 */
	String requestTime = "";
	/**
	 * Next page to request; starts at 1 and only advances in onDataChanged while hasNextPage is
	 * true.
	 */
	int pageNum = 1;
	boolean hasNextPage;
	private APPullRefreshView pullRefreshView;
	O2OLoadMoreRecyclerView recyclerView;
	LinearLayoutManager layoutManager;
	DynamicMyOrderAdapter adapter;
	private APFlowTipView flowTipView;
	DynamicMyOrderPresenter presenter;
	private long totalSize;
	/**
	 * Rows shown by the adapter, which receives this same list in initWidget; delete lookups
	 * expect JSONObject rows with an orderId.
	 */
	List dataList = new ArrayList();
	/**
	 * While this or isRefresh is true, the next data response replaces the rows instead of
	 * appending, and the worker pre-processing in doDynamicProcessInWork runs.
	 */
	private boolean isFirstLoad = true;
	boolean isRefresh = true;

	private int deletePosition = -1;
	/**
	 * Order id to remove, set by onReceiveBroadcast and matched by indexOfDeleteOrder.
	 */
	private String deleteOrderId = "";
	ScrollableLayout scrollableLayout;
	private DynamicMyOrderCommentFragment commentFragment;
	String type;

	public DynamicMyOrderDelegate() {

	}

	/**
	 * Restarts paging at page 1 with a new requestTime in yyyy-MM-dd HH:mm:ss form, taken from the
	 * current clock.
	 */
	final void resetRequestState() {
		this.pageNum = 1;
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		this.requestTime = dateFormat.format(System.currentTimeMillis());
	}

	/**
	 * Looks up the views if they are still null, then shows either the tip view or the list, never
	 * both.
	 */
	private void toggleErrorView(boolean show) {
		if (this.flowTipView == null) {
			this.flowTipView = (APFlowTipView) get(R.id.order_error);
		}
		if (this.pullRefreshView == null) {
			this.pullRefreshView = (APPullRefreshView) get(R.id.pull_refresh_view);
		}
		if (show) {
			this.flowTipView.setVisibility(View.VISIBLE);
			this.pullRefreshView.setVisibility(View.GONE);
		} else {
			this.flowTipView.setVisibility(View.GONE);
			this.pullRefreshView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Once isFirstLoad is false, later responses append unless isRefresh is set.
	 */
	public void afterLoading() {
		if (this.isFirstLoad) {
			this.isFirstLoad = false;
		}
	}

	public void beforeLoading() {
		toggleErrorView(false);
	}

	/** 删除结果反馈 */
	@Override
	public void deleteResult(boolean delResult, int delposit) {
		if (delResult) {
			int linesize = dataList.size();
			if (linesize > 0 && delposit < linesize && delposit >= 0) {
				totalSize--;
				dataList.remove(delposit);
				recyclerView.notifyItemRemoved(delposit);
			}
			if (totalSize <= 0) {
				showError(17);
			}
		} else {
			AUToast.makeToast(getContext(), 0, getContext().getString(R.string.lorrezo_delete_fail), 0).show();
		}
	}

	@Override
	public void doDynamicProcessInWork(DynamicMyWaitCommentResponse result) {
		if (result != null) {
			if (this.dataList == null || this.dataList.isEmpty() || this.isFirstLoad || this.isRefresh) {
				this.adapter.doProcessInWorker(result, this.type);
			}
		}
	}

	public RecyclerView getRecyclerView() {
		return this.recyclerView;
	}

	public int getRootLayoutId() {
		return R.layout.activity_my_order;
	}

	/**
	 * Order matters: the views and adapter must exist and requestTime must be set before the
	 * presenter sends the first 20-item request for page 1.
	 */
	public void initWidget() {
		super.initWidget();
		this.flowTipView = (APFlowTipView) get(R.id.order_error);
		this.pullRefreshView = (APPullRefreshView) get(R.id.pull_refresh_view);
		this.pullRefreshView.setRefreshListener(new APPullRefreshView.RefreshListener() {
			public boolean canRefresh() {
				// Pull is allowed only when the outer scrollable layout permits it, the first row
				// is fully visible, and the adapter has items.
				if (scrollableLayout_canPtr()) {
					return true;
				}
				return false;
			}

			private boolean scrollableLayout_canPtr() {
				return scrollableLayout.canPtr() && layoutManager.findFirstCompletelyVisibleItemPosition() == 0
						&& adapter.getItemCount() > 0;
			}

			public APOverView getOverView() {
				APOverView overView = (APOverView) getContext().getLayoutInflater()
						.inflate(com.alipay.mobile.ui.R.layout.ap_framework_pullrefresh_overview, null);
				overView.getNormalShadowView().setVisibility(View.INVISIBLE);
				overView.getLoadingShadowView().setVisibility(View.INVISIBLE);
				return overView;
			}

			// A pull refresh gets a fresh requestTime and page 1, and sets isRefresh so the
			// response replaces the current rows.
			public void onRefresh() {
				isRefresh = true;
				resetRequestState();
				presenter.requestData(requestTime, 20, pageNum, type);
			}
		});
		this.recyclerView = (O2OLoadMoreRecyclerView) get(R.id.rcv_order);
		this.layoutManager = new LinearLayoutManager(getContext());
		this.recyclerView.setAutoLoadMoreEnable(true);
		this.recyclerView.setFooterEnable(false);
		this.recyclerView.setLayoutManager(this.layoutManager);
		this.adapter = new DynamicMyOrderAdapter(this.dataList);
		this.recyclerView.setAdapter(this.adapter);
		this.recyclerView.setLoadMoreListener(new O2OLoadMoreRecyclerView.LoadMoreListener() {
			public void onLoadMore() {
				// pageNum was already advanced by the previous response, so this asks for the
				// following page.
				if (hasNextPage) {
					presenter.requestData(requestTime, 20, pageNum, type);
				}
			}
		});
		resetRequestState();
		// Outside DynamicMyOrderActivity, the presenter uses the fragment's activity, so
		// commentFragment must already be set.
		if (getContext() instanceof DynamicMyOrderActivity) {
			this.presenter = new DynamicMyOrderPresenter(getContext(), this);
		} else {
			this.presenter = new DynamicMyOrderPresenter(this.commentFragment.getActivity(), this);
		}
		this.presenter.requestData(requestTime, 20, pageNum, this.type);
	}

	/**
	 * Index of the first row whose orderId matches the one set by onReceiveBroadcast, or -1;
	 * rows that are not JSONObject are skipped.
	 */
	private int indexOfDeleteOrder() {
		if (dataList != null) {
			for (int index = 0; index < dataList.size(); index++) {
				Object item = dataList.get(index);
				if (item instanceof JSONObject && deleteOrderId.equals(((JSONObject) item).getString("orderId"))) {
					return index;
				}
			}
		}
		return -1;
	}

	public void onDataChanged(DynamicMyWaitCommentResponse result) {
		DynamicOrderDataModel process;
		O2OLog.getInstance().debug("CommentOrderMessage", "请求了rpc");
		// A null response removes the row of deleteOrderId (emptying the list if it was the last)
		// and posts the count change;
		// showError then shows the empty view only if the list is empty.
		if (result == null) {
			int index = indexOfDeleteOrder();
			// A lone matching row is cleared directly, without deleteResult, so totalSize is not
			// decremented and control falls through to showError. Any other match removes one row
			// and returns.
			if (index >= 0 && dataList.size() == 1) {
				dataList.clear();
				RouteManager.getInstance().post(new OrderDelNumMessage(this.type));
			} else if (index >= 0) {
				deleteResult(true, index);
				RouteManager.getInstance().post(new OrderDelNumMessage(this.type));
				return;
			}
			showError(17);
		} else {
			List list = result.blockList;
			/** 判断是否是删除操作回调回来的response */
			if (adapter.getProcessResult() && list != null && !list.isEmpty()) {
				// totalSize and hasNextPage are taken from the model even when it yields no detail
				// rows.
				process = new DynamicOrderDataModel(list, false);
				totalSize = process.totalSize;
				hasNextPage = process.hasNextPage;
				if (process.myOrderDetail != null && !process.myOrderDetail.isEmpty()) {
					/** 通知【我的评价】tab页上面的数字变化 */
					CommentOrderMessage message = new CommentOrderMessage();
					// The second block's data carries the count strings copied into the message.
					if (list.get(1) != null) {
						JSONObject jb = (JSONObject) ((DynamicBlockInstance) list.get(1)).data;
						message.totalSize = jb.getString("totalSize");
						message.itemCommentSize = jb.getString("itemCommentSize");
						message.shopCommentSize = jb.getString("shopCommentSize");
					}
					RouteManager.getInstance().post(message);
					O2OLog.getInstance().debug("CommentOrderMessage", "发出了通知");

					// A first load or refresh clears the view and the list before adding rows;
					// otherwise the new page is appended.
					if (dataList == null) {
						dataList = new ArrayList();
					} else if (isFirstLoad || isRefresh) {
						isRefresh = false;
						recyclerView.notifyClear();
						dataList.clear();
					}
					this.dataList.addAll(process.myOrderDetail);
				}
			} else {// 表示删除

				/** 按订单号找到对应的项，视为删除成功 */
				int index = indexOfDeleteOrder();
				if (index >= 0) {
					this.deletePosition = index;
					deleteResult(true, index);
					return;
				}
			}

			// Example: page 1 reports more pages, so pageNum becomes 2 and the next load-more
			// requests page 2.
			if (hasNextPage) {
				pageNum++;
			}

			if (this.pullRefreshView != null) {
				pullRefreshView.refreshFinished();
			}

			// The footer stays visible only while more pages remain.
			recyclerView.setFooterEnable(hasNextPage);
			recyclerView.notifyMoreFinish(hasNextPage);
		}
	}

	public void onDestroy() {
		this.presenter.onDestroy();
	}

	public void onReceiveBroadcast(String orderId) {
		if (!TextUtils.isEmpty(orderId)) {
			deleteOrderId = orderId;
			onDataChanged(null);
		}
	}

	/**
	 * Unlike a pull refresh, this restarts at page 1 but keeps the current requestTime.
	 */
	public void onRefresh() {
		isRefresh = true;
		this.pageNum = 1;
		this.presenter.requestData(requestTime, 20, pageNum, type);
	}

	/**
	 * Handles only messages whose commentDetail rpcType equals this tab's type, and ignores a
	 * position of -1 or one equal to the row count.
	 */
	public void onRouteMessage(Object messgae) {
		if (messgae instanceof OrderDelMessage) {
			OrderDelMessage msg = (OrderDelMessage) messgae;
			String rpcType = "";
			if (msg.commentDetail != null) {
				rpcType = msg.commentDetail.getString("rpcType");
			}
			if (!TextUtils.equals(type, rpcType)) {
				return;
			}
			O2OLog.getInstance().debug("OrderDelMessage", rpcType + "收到删除通知");
			final int position = msg.position;
			final String deleteRpcType = msg.commentDetail.getString("rpcType");
			if (-1 == position || position == dataList.size()) {
				return;
			}

			ArrayList list = new ArrayList();
			list.add(getContext().getResources().getString(R.string.kb_delete));
			list.add(getContext().getResources().getString(R.string.kb_cancel));

			//  UC-KB-151222-133
			AUListDialog listDialog = new AUListDialog(getContext(), list);
			listDialog.setOnItemClickListener(new AUListDialog.OnItemClickListener() {
				// Index 0 is delete; index 1, cancel, takes no action here.
				public void onItemClick(int index) {
					switch (index) {
					case 0:
						// isFastClick suppresses repeated taps, so one dialog choice sends at most
						// one delete request.
						if (!CommonUtils.isFastClick()) {
							Object delCommentDetail;
							// The position is checked again at click time, because the list can
							// change while the dialog is open.
							if (position < dataList.size()) {

								delCommentDetail = dataList.get(position);

								if ((delCommentDetail != null) && (delCommentDetail instanceof JSONObject)) {
									JSONObject jsoncontent = (JSONObject) delCommentDetail;
									// The row's position and rpcType are passed along with the
									// order fields so the result can find its row and tab.
									presenter.deleteOrder(jsoncontent.getString("orderId"),
											jsoncontent.getLongValue("orderCreateDate")
											, jsoncontent.getString("orderBizType")
											, position
											, deleteRpcType);
								}
							}
							MonitorLogWrap.behavorClick("UC-KB-151222-133", "commdelete");

							/** 埋点 */
							SpmMonitorWrap.behaviorClick(getContext(), "a13.b44.c103.d175", new String[0]);
						}
						break;
					}
				}
			});
			listDialog.setCancelable(true);
			listDialog.setCanceledOnTouchOutside(true);
			listDialog.show();
			/** 埋点 */
			SpmMonitorWrap.setViewSpmTagForDialog(listDialog, 0, "a13.b44.c103.d175");
		}

	}

	public void onStart() {
		// Subscribing here and unsubscribing in onStop limits delete dialogs to the visible
		// period.
		RouteManager.getInstance().subscribe(OrderDelMessage.class, this);
	}

	public void onStop() {
		RouteManager.getInstance().unSubscribe(OrderDelMessage.class, this);
	}

	public void setMyCommentFragment(DynamicMyOrderCommentFragment fragment, ScrollableLayout layout) {
		commentFragment = fragment;
		scrollableLayout = layout;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Always ends the refresh and disables load-more; the tip view replaces the list only when
	 * dataList is null or empty.
	 */
	public void showError(int errorCode) {
		if (pullRefreshView != null) {
			pullRefreshView.refreshFinished();
		}
		recyclerView.setFooterEnable(false);
		recyclerView.notifyMoreFinish(true);
		if (dataList == null || dataList.isEmpty()) {
			toggleErrorView(true);
			flowTipView.resetFlowTipType(errorCode);
			// Code 18 shows the system error text; any other code is reset to 17 and shows the
			// empty text, SHOP or goods depending on type.
			if (errorCode == 18) {
				flowTipView.setTips(getContext().getString(R.string.system_error_msg));
			} else {
				flowTipView.resetFlowTipType(17);
				if (TextUtils.equals("SHOP", type)) {
					flowTipView.setTips(getContext().getString(R.string.not_comment_shop_empty));
				} else {
					flowTipView.setTips(getContext().getString(R.string.not_comment_goods_empty));
				}
			}
			// Retry re-enables the footer and repeats the request with the current requestTime and
			// pageNum.
			flowTipView.setAction(getContext().getString(R.string.try_once_again), new View.OnClickListener() {
				public void onClick(View view) {
					recyclerView.setFooterEnable(true);
					recyclerView.notifyMoreFinish(true);
					presenter.requestData(requestTime, 20, pageNum, type);
				}
			});
		}
	}
}
