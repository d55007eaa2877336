/*
 * Drives a pull-to-refresh container holding a ListView from a paged RPC. startLoad, pull refresh
 * and retry request page 1, while the adapter's auto-scroll trigger requests currentPage + 1 as
 * long as hasMorePage holds. Each request goes through an RpcExcutor built by the RpcWrapper
 * subclass, which posts the outcome to the UI thread as handleRpcSuccess, handleRpcFail or
 * handleNetworkError. The shared flags refreshing and showingListData decide which loading
 * indicator to end, and whether slot 1 of the pull view holds the list or the empty/network-error
 * tip view. setRpcWrapper must be called before any load.
 */
package com.alipay.mobile.wealth.common.component;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.common.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.ext.RpcExcutor;
import com.alipay.mobile.commonui.widget.APDefaultPullRefreshOverView;
import com.alipay.mobile.commonui.widget.APFlowTipView;
import com.alipay.mobile.commonui.widget.APOverView;
import com.alipay.mobile.commonui.widget.APPullRefreshView;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;

import java.util.List;
import com.alipay.mobile.common.rpc.RpcException;

public class RefreshAndLoadMoreViewController {
	/**
	 * RpcWrapper also uses this activity to build the executor and to post its callbacks.
	 */
	final Activity activity;
	final DefaultAutoScrollMoreListAdapter adapter;
	/**
	 * Set only when the activity implements ActivityResponsable; while it is null, failure toasts
	 * are skipped.
	 */
	ActivityResponsable activityResponsable;
	RefreshAndLoadMoreViewController$ActionCallback actionCallback;
	/**
	 * Set by the pull-refresh listener and cleared once that refresh ends; it decides between
	 * refreshFinished and the adapter's getMoreFinish.
	 */
	boolean refreshing = false;

	/**
	 * True once the list or the empty tip is on screen, and false after a network error or reset.
	 * It controls pull enabling, whether errors replace content, the progress dialog in startLoad,
	 * and touch consuming.
	 */
	boolean showingListData = false;

	/**
	 * When true, the controller picks the dialog per action: off for refresh and load more, on for
	 * retry, and on in startLoad only before content is shown.
	 */
	boolean autoShowProgressDialog = true;

	private boolean showProgressDialog = true;

	/**
	 * Saved when the list is detached so showListView can re-add it unchanged; the cast throws if
	 * the list's params are not FrameLayout.LayoutParams.
	 */
	private FrameLayout.LayoutParams listLayoutParams;
	private final ListView listView;
	/**
	 * Built lazily from rpcWrapper and dropped when a different wrapper is set.
	 */
	private RpcExcutor<?> rpcExecutor;

	/**
	 * Stays 0 until the first success; after any success it is at least 1.
	 */
	int currentPage = 0;

	APPullRefreshView.RefreshListener refreshListener;

	final APPullRefreshView pullRefreshView;

	APFlowTipView flowTipView;

	private String emptyTip;

	private String netErrorTip;

	private String flowTipButtonTip;

	RefreshAndLoadMoreViewController.RpcWrapper<?> rpcWrapper;

	/**
	 * The last arguments given to executeRpc, reused by refresh, load more and retry.
	 */
	Object[] requestArgs;

	boolean toastOnRpcFail = true;

	public RefreshAndLoadMoreViewController(Activity activity,
			APPullRefreshView pullRefreshView, ListView listView,
			DefaultAutoScrollMoreListAdapter adapter) {
		this.activity = activity;
		if ((activity instanceof ActivityResponsable))
			this.activityResponsable = ((ActivityResponsable) activity);
		this.pullRefreshView = pullRefreshView;
		this.adapter = adapter;
		this.listView = listView;
		this.emptyTip = "";
		this.netErrorTip = activity
				.getString(R.string.default_flow_network_error);
		this.flowTipButtonTip = activity.getString(R.string.retry);
		// With currentPage 2 and totalPage 3, this reports onLoadMore(3) and then requests page 3.
		// With no further page, it only closes the footer.
		this.adapter.autoScrollMoreListener = new DefaultAutoScrollMoreListAdapter.AutoScrollMoreListener() {
			public void onAutoScrollMore() {
				if (RefreshAndLoadMoreViewController.this.hasMorePage()) {
					if (RefreshAndLoadMoreViewController.this.actionCallback != null)
						RefreshAndLoadMoreViewController.this.actionCallback
								.onLoadMore(RefreshAndLoadMoreViewController.this.currentPage + 1);
					RefreshAndLoadMoreViewController.this.loadMore();
				}else{
					RefreshAndLoadMoreViewController.this.finishLoading();
				}
			}
		};
		this.refreshListener = new APPullRefreshView.RefreshListener() {

			public boolean canRefresh() {
				return true;
			}

			public APOverView getOverView() {
				return (APDefaultPullRefreshOverView) LayoutInflater.from(
						RefreshAndLoadMoreViewController.this.activity).inflate(
						com.alipay.mobile.ui.R.layout.ap_framework_pullrefresh_overview, null);
			}

			// refreshing is set before the request, so the result handlers know to end the pull
			// animation.
			public void onRefresh() {
				RefreshAndLoadMoreViewController.this.refreshing = true;
				if (RefreshAndLoadMoreViewController.this.actionCallback != null)
					RefreshAndLoadMoreViewController.this.actionCallback
							.onRefresh();

				if (RefreshAndLoadMoreViewController.this.autoShowProgressDialog)
					RefreshAndLoadMoreViewController.this
							.setShowProgressDialog(false);
				RefreshAndLoadMoreViewController.this.executeRpc(1,
						RefreshAndLoadMoreViewController.this.requestArgs);
			}
		};
		// The container stays hidden and unpullable until a first result or error shows something.
		this.pullRefreshView.setVisibility(View.GONE);
		this.pullRefreshView
				.setRefreshListener(RefreshAndLoadMoreViewController.this.refreshListener);
		this.pullRefreshView.setEnablePull(false);
		// Swallow touches while the empty tip is shown
		this.pullRefreshView.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View view, MotionEvent event) {
				// The network error view sets showingListData to false, so while it is up this
				// returns false and the pull view handles touches normally.
				return (RefreshAndLoadMoreViewController.this.flowTipView != null)
						&& (RefreshAndLoadMoreViewController.this.flowTipView
								.getVisibility() == View.VISIBLE)
						&& (RefreshAndLoadMoreViewController.this.showingListData);
			}
		});
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	private void finishLoading() {
		// Pull is allowed only while content (list or empty tip) is shown.
		this.pullRefreshView.setEnablePull(this.showingListData);
		if (this.refreshing) {
			this.pullRefreshView.refreshFinished();
			this.refreshing = false;
		} else {
			this.adapter.getMoreFinish();
		}
	}

	/**
	 * The executor receives {page, args}. For example, executeRpc(2, [a]) starts with {2, [a]} and
	 * reaches exec(2, a). Null args become a null array in exec.
	 */
	private void executeRpc(int page, Object[] args) {
		if (this.rpcWrapper == null)
			throw new IllegalArgumentException(
					"RpcWrapper must init to valid rpc");
		// Created once and reused until setRpcWrapper sets another wrapper.
		if (this.rpcExecutor == null)
			this.rpcExecutor = this.rpcWrapper.createRpcExecutor();
		// Recording the args lets refresh, load more and retry repeat the same query.
		if (this.requestArgs != args)
			this.requestArgs = args;
		this.rpcExecutor.setShowProgressDialog(this.showProgressDialog);
		this.rpcExecutor.start(new Object[] { Integer.valueOf(page),
				args });
	}

	private void showTips(String tips) {
		if (this.flowTipView != null)
			this.flowTipView.setTips(tips);
	}

	void loadMore() {
		if (this.autoShowProgressDialog)
			setShowProgressDialog(false);
		executeRpc(this.currentPage + 1, this.requestArgs);
	}

	// Fills the adapter with the page just loaded
	void handleRpcSuccess() {
		List<?> listData = this.rpcWrapper.getListData();
		this.pullRefreshView.setEnablePull(true);
		// A non-positive page from the wrapper is treated as 1. So a response reporting page 0
		// clears the adapter and replaces the list instead of appending to it.
		this.currentPage = this.rpcWrapper.getCurrentPage();
		if (this.currentPage <= 0)
			this.currentPage = 1;
		if (this.currentPage == 1) {
			// Page 1 ends a pending pull refresh and drops old rows; later pages only close the
			// footer and append.
			if (this.refreshing) {
				this.pullRefreshView.refreshFinished();
				this.refreshing = false;
			}
			this.adapter.clear();
		} else {
			this.adapter.getMoreFinish();
		}
		// With totalPage 3, the footer stays enabled after pages 1 and 2 and is disabled after
		// page 3.
		if (!hasMorePage())
			this.adapter.disableLoadMore();
		else
			this.adapter.enableLoadMore();
		if (listData != null && !listData.isEmpty()) {
			for (Object item : listData)
				this.adapter.addData(item);
		}
		this.adapter.notifyDataSetChanged();
		// An empty page 1 switches to the empty tip. Later pages keep the list shown.
		if (this.currentPage == 1 && this.rpcWrapper.isListEmpty()) {
			showEmptyView();
			return;
		}
		showListView();
	}

	void handleRpcFail() {
		finishLoading();
		// The message is empty when the wrapper holds no result, and otherwise comes from
		// getResultView.
		if (this.toastOnRpcFail && this.activityResponsable != null) {
			String message;
			if (this.rpcWrapper.getRpcResult() == null)
				message = "";
			else
				message = this.rpcWrapper.getResultView();
			this.activityResponsable.toast(message, 0);
		}
	}

	void handleNetworkError() {
		finishLoading();
		// After a failed load more, the rows already shown stay; the error view appears only when
		// nothing is shown.
		if (!this.showingListData)
			showNetworkErrorView();
	}

	private void toggleToFlowTipView() {
		// The list and the tip view are swapped at the same child index 1.
		if (this.listView.getParent() != null) {
			this.listLayoutParams = ((FrameLayout.LayoutParams) this.listView
					.getLayoutParams());
			this.pullRefreshView.removeView(this.listView);
			LoggerFactory.getTraceLogger().info("RefreshAndLoadMore",
					"toggleToFlowTipView remove listView");
		}
		if (this.flowTipView == null)
			this.flowTipView = createFlowTipView();
		// Throws when an override of createFlowTipView returns null.
		if (this.flowTipView == null)
			throw new NullPointerException(
					"createFlowTipView() must return valid APFlowTipView");
		if (this.flowTipView.getParent() == null) {
			this.pullRefreshView.addView(this.flowTipView, 1);
			LoggerFactory.getTraceLogger().info("RefreshAndLoadMore",
					"toggleToFlowTipView addView flowTipView");
		}
	}

	public void autoRefresh() {
		// Posting to the main looper lets callers use this from any thread; it then runs the same
		// path as a manual pull.
		new Handler(Looper.getMainLooper())
				.post(new Runnable() {
					public void run() {
						RefreshAndLoadMoreViewController.this.refreshListener.onRefresh();
					}
				});
	}

	/**
	 * Overridable. The view starts hidden with empty tips, and its button carries flowTipButtonTip
	 * with no click listener yet.
	 */
	protected APFlowTipView createFlowTipView() {
		APFlowTipView tipView = (APFlowTipView) LayoutInflater.from(
				this.activity).inflate(R.layout.default_flow_tip_view_box,
				null);
		tipView.setAction(this.flowTipButtonTip, null);
		tipView.setTips("");
		tipView.setVisibility(View.GONE);
		return tipView;
	}

	public RefreshAndLoadMoreViewController$ActionCallback getActionCallback() {
		return this.actionCallback;
	}

	public int getCurrentPage() {
		return this.currentPage;
	}

	public APFlowTipView getFlowTipView() {
		return this.flowTipView;
	}

	public RefreshAndLoadMoreViewController.RpcWrapper<?> getRpcWrapper() {
		return this.rpcWrapper;
	}

	public int getTotalPage() {
		// Returns 0 until the wrapper holds a result, which makes hasMorePage false.
		if ((this.rpcWrapper != null) && (this.rpcWrapper.getRpcResult() != null))
			return this.rpcWrapper.getTotalPage();
		return 0;
	}

	/**
	 * True only when a total is known and not yet reached: currentPage 2 with totalPage 5 gives
	 * true, while totalPage 0 gives false.
	 */
	public boolean hasMorePage() {
		int totalPage = getTotalPage();
		boolean result = false;
		if (totalPage > 0) {
			if (this.currentPage < totalPage)
				result = true;
		}
		return result;
	}

	public boolean isAutoShowProgressDialog() {
		return this.autoShowProgressDialog;
	}

	public boolean isShowListData() {
		return this.showingListData;
	}

	public boolean isToastOnRpcFail() {
		return this.toastOnRpcFail;
	}

	/**
	 * Views, the wrapper, the executor and requestArgs are left as they are; only paging state and
	 * rows are cleared.
	 */
	public void reset() {
		this.currentPage = 0;
		this.refreshing = false;
		this.showingListData = false;
		this.adapter.clear();
		this.adapter.notifyDataSetChanged();
		this.pullRefreshView.setEnablePull(false);
	}

	public void setActionCallback(RefreshAndLoadMoreViewController$ActionCallback actionCallback) {
		this.actionCallback = actionCallback;
	}

	public void setAutoShowProgressDialog(boolean autoShowProgressDialog) {
		this.autoShowProgressDialog = autoShowProgressDialog;
	}

	public void setEmptyTip(String emptyTip) {
		this.emptyTip = emptyTip;
		// Also replaces whatever text the tip view shows now, in either state.
		showTips(emptyTip);
	}

	public void setFlowTipViewButtonTip(String buttonTip) {
		this.flowTipButtonTip = buttonTip;
		// Also makes the button visible, even where showEmptyView hid it.
		if (this.flowTipView != null) {
			Button actionButton = this.flowTipView.getActionButton();
			if (actionButton != null) {
				actionButton.setText(buttonTip);
				actionButton.setVisibility(View.VISIBLE);
			}
		}
	}

	public void setNetErrorTip(String netErrorTip) {
		this.netErrorTip = netErrorTip;
		showTips(netErrorTip);
	}

	public void setRpcWrapper(RefreshAndLoadMoreViewController.RpcWrapper<?> rpcWrapper) {
		// Keeping the same wrapper keeps its executor; a different one forces executeRpc to build
		// a new executor.
		if (this.rpcWrapper != rpcWrapper)
			this.rpcExecutor = null;
		this.rpcWrapper = rpcWrapper;
	}

	public void setShowProgressDialog(boolean showProgressDialog) {
		this.showProgressDialog = showProgressDialog;
	}

	public void setToastOnRpcFail(boolean toastOnRpcFail) {
		this.toastOnRpcFail = toastOnRpcFail;
	}

	public void showEmptyView() {
		this.pullRefreshView.setVisibility(View.VISIBLE);
		toggleToFlowTipView();
		this.flowTipView.layout(0, 0, this.flowTipView.getWidth(),
				this.flowTipView.getHeight());
		this.flowTipView.resetFlowTipType(17);
		this.flowTipView.setTips(this.emptyTip);
		this.flowTipView.getActionButton().setVisibility(View.INVISIBLE);
		this.flowTipView.setVisibility(View.VISIBLE);
		// Counts as content, so pull stays enabled and later network errors do not replace the
		// empty tip.
		this.showingListData = true;
	}

	public void showListView() {
		this.pullRefreshView.setVisibility(View.VISIBLE);
		if (this.flowTipView != null) {
			if (this.flowTipView.getParent() != null)
				this.pullRefreshView.removeView(this.flowTipView);
		}
		// The list is re-added only if toggleToFlowTipView removed it, so listLayoutParams is set
		// by then.
		if (this.listView.getParent() == null)
			this.pullRefreshView.addView(this.listView, 1,
					this.listLayoutParams);
		this.showingListData = true;
	}

	public void showNetworkErrorView() {
		this.pullRefreshView.setVisibility(View.VISIBLE);
		toggleToFlowTipView();
		this.flowTipView.resetFlowTipType(16);
		this.flowTipView.setTips(this.netErrorTip);
		// The button keeps its current text. A click re-requests page 1 with the last args,
		// showing the dialog when autoShowProgressDialog is set.
		this.flowTipView.setAction(this.flowTipView.getActionButton().getText()
				.toString(), new View.OnClickListener() {
			public void onClick(View view) {
				if (actionCallback != null)
					actionCallback.onRetry();
				if (autoShowProgressDialog)
					RefreshAndLoadMoreViewController.this
							.setShowProgressDialog(true);
				executeRpc(1, requestArgs);
			}
		});
		this.flowTipView.setVisibility(View.VISIBLE);
		// This keeps pull disabled at the next finish and lets the next startLoad show the dialog.
		this.showingListData = false;
	}

	/**
	 * The given args become requestArgs for later refresh, load-more and retry calls.
	 */
	public void startLoad(Object... args) {
		if (this.autoShowProgressDialog) {
			boolean show;
			if (!this.showingListData)
				show = true;
			else
				show = false;
			setShowProgressDialog(show);
		}
		executeRpc(1, args);
	}

    /**
     * A subclass runs the call in exec and reads paging and list data from rpcResult. Each
     * executor callback skips all work when the controller's activity is null and otherwise
     * continues on the UI thread.
     */
    public static abstract class RpcWrapper<T> {
    	boolean rpcFailed;
    	final RefreshAndLoadMoreViewController controller;
    	protected T rpcResult;

    	public RpcWrapper(
    			RefreshAndLoadMoreViewController controller) {
    		rpcFailed = false;
    		this.controller = controller;
    		if (Boolean.FALSE) {
    			ClassVerifier.class.toString();
    		}
    	}

    	// The executor receives { page, args }; returns args
    	Object[] extractRequestArgs(Object[] params) {
    		// Stays null when the second element is missing or is not an array.
    		Object[] args = null;
    		if (params.length > 1 && (params[1] instanceof Object[]))
    			args = (Object[]) params[1];
    		return args;
    	}

    	public RpcExcutor<T> createRpcExecutor() {
    		RpcExcutor rpcexcutor = new RpcExcutor(controller.activity, null) {

    			@Override
    			public Object excute(Object... params) {
    				// params is the {page, args} array from executeRpc, so the page is always an
    				// Integer.
    				Integer page = (Integer) params[0];
    				Object[] args = null;
    				if (params.length > 1 && (params[1] instanceof Object[]))
    					args = (Object[]) params[1];
    				return exec(page, args);
    			}

    			public void onNetworkError(final RpcException exception,
    					final Object... requestParams) {
    				if (controller.activity == null) {
    					return;
    				} else {
    					controller.activity.runOnUiThread(new Runnable() {

    						public void run() {
    							int page = (Integer) requestParams[0];
    							onFinishNetworkErrorInUi(page,
    									extractRequestArgs(requestParams));
    							controller.handleNetworkError();
    						}
    					});
    					return;
    				}
    			}

    			public void onRpcException(final RpcException exception,
    					final Object... requestParams) {
    				rpcFailed = true;
    				if (controller.activity == null)
    					return;
    				else {
    					controller.activity.runOnUiThread(new Runnable() {

    						public void run() {
    							int page = (Integer) requestParams[0];
    							onFinishExceptionInUi(exception, page,
    									extractRequestArgs(requestParams));
    							controller.handleRpcFail();
    						}
    					});
    					return;
    				}
    			}

    			public void onRpcFinish(final Object result,
    					final Object... requestParams) {
    				// The result is stored before isBizSuccess runs, so subclasses can read it
    				// there; failed responses are kept as well.
    				rpcResult = (T) result;
    				LoggerFactory.getTraceLogger().warn("RefreshAndLoadMoreVC",
    						(new StringBuilder()).append("isBizSuccess:")
    								.append(isBizSuccess()).toString());
    				// The response counts as a success only when the result is non-null and
    				// isBizSuccess is true.
    				final boolean bizSuccess = result != null && isBizSuccess();
    				if (controller.activity == null) {
    					return;
    				} else {
    					LoggerFactory.getTraceLogger().warn("RefreshAndLoadMoreVC",
    							"activity is not null");
    					controller.activity.runOnUiThread(new Runnable() {

    						public void run() {
    							int page = (Integer) requestParams[0];
    							Object[] args = extractRequestArgs(requestParams);
    							// onFinishStartInUi always runs first. On success, the controller
    							// updates the list before onFinishInUi, so that hook sees the new
    							// paging state.
    							onFinishStartInUi(rpcResult, page, args);
    							if (bizSuccess) {
    								controller.handleRpcSuccess();
    								onFinishInUi(rpcResult, page, args);
    							} else {
    								controller.handleRpcFail();
    							}
    						}
    					});
    					return;
    				}
    			}

    		};
    		// The executor's own network error view is turned off; handleNetworkError shows the
    		// controller's tip view instead.
    		rpcexcutor.setShowNetworkErrorView(false);
    		return rpcexcutor;
    	}

    	public abstract T exec(int page, Object... args);

    	protected abstract int getCurrentPage();

    	protected abstract List<?> getListData();

    	protected abstract String getResultView();

    	public T getRpcResult() {
    		return rpcResult;
    	}

    	protected abstract int getTotalPage();

    	public abstract boolean isBizSuccess();

    	/**
    	 * True when there is no result, or when the list data is null or empty.
    	 */
    	public boolean isListEmpty() {
    		return rpcResult == null || getListData() == null
    				|| getListData().isEmpty();
    	}

    	public void onFinishExceptionInUi(RpcException exception, int page,
    			Object... args) {
    	}

    	public void onFinishInUi(T result, int page, Object... args) {
    	}

    	public void onFinishNetworkErrorInUi(int page, Object... args) {
    	}

    	public void onFinishStartInUi(T result, int page, Object... args) {
    	}
    }
}
