/*
 * Shows one label's shop list in a RecyclerView with pull-to-refresh and scroll-triggered
 * load-more, with a HeadLinePresenter fetching data and calling back onMerchantSuccess or
 * onMerchantFailed. setMainResponse must run before onCreateView: it creates the adapter and
 * stores the param, the preloaded ShopAreaData and whether this tab is selected. onCreateView
 * builds the views once, then on a worker thread pre-builds a display node for each shop of the
 * selected tab. Back on the main thread it either shows that preloaded data or asks the presenter
 * to switch to this fragment's label.
 */
package com.alipay.android.phone.discovery.o2ohome.dynamic.headline;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.discovery.o2ohome.R;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.HomeBlockDealer;
import com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem.delegateData.ShopAreaData;
import com.alipay.android.phone.discovery.o2ohome.lorrezo.node.LabelTitleBar.LabelItem;
import com.alipay.android.phone.o2o.o2ocommon.util.AlipayUtils;
import com.alipay.mobile.android.mvp.scene.app.presenter.O2oBaseFragment;
import com.alipay.mobile.antui.basic.AUPullLoadingView;
import com.alipay.mobile.antui.basic.AUPullRefreshView;
import com.alipay.mobile.antui.basic.AUPullRefreshView.RefreshListener;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.lorrezo.android.mist.api.Env;
import com.lorrezo.android.mist.api.TemplateModel;
import com.lorrezo.android.mist.flex.MistItem;
import com.lorrezo.android.o2oadapter.api.log.O2OLog;

public class HeadLineFragment extends O2oBaseFragment {
	/**
	 * sub Tag
	 */
	String tag;
	
	/**
	 * RecyclerView
	 */
	RecyclerView recyclerView;
	
	/**
	 * LayoutManager
	 */
	LinearLayoutManager layoutManager;
	
	/**
	 * Adapter
	 */
	HeadLineAdapter adapter;
	
	/**
	 * presenter
	 */
	HeadLinePresenter presenter;
	
	/**
	 * root view
	 */
	private View rootView;
	
	/**
	 * param
	 */
	PARAM mParam;
	
	/**
	 * pulldown refresh view
	 */
	AUPullRefreshView pullRefreshView;
	
	/**
	 * init load data
	 */
	ShopAreaData shopData;
	
	/**
	 * loading view
	 */
	View loadingView;
	
	/**
	 * currently selected isSelected
	 */
	boolean isSelected = false;
	
	/**
	 * handler bound to the main looper
	 */
	Handler handler = new Handler(Looper.getMainLooper());
	
	/**
	 * Read from the arguments in onCreate and handed to the presenter so it loads this fragment's
	 * own label.
	 */
	private String labelId;
	public HeadLineFragment() {
	}
	
	/**
	 * 获取Adapter
	 */
	public HeadLineAdapter getAdapter() {
		return adapter;
	}
	
	/**
	 * The requestLayout is posted to the view's message queue, so it runs after this call returns
	 * rather than inside the adapter notification.
	 */
	public void notifyMerchantDataChanged() {
		adapter.notifyDataSetChanged();
		recyclerView.post(new Runnable() {
			@Override
			public void run() {
				recyclerView.requestLayout();
			}
		});
	}
	
	@Override
	public void onCreate(Bundle onSavedInstanceState) {
		super.onCreate(onSavedInstanceState);
		// getArguments() is null unless a bundle was set, so the fragment must be created with a
		// "labelId" argument, as HeadLinePagerAdapter.getItem does.
		labelId = getArguments().getString("labelId");
		O2OLog.getInstance().debug(tag, "onCreate");
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		O2OLog.getInstance().debug(tag, "onCreateView " + rootView);
		// The inflated view is cached, so all setup below runs only once per fragment instance
		// even when the view is requested again.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.kb_guess_fragment, container, false);
			// With no param from setMainResponse and an attached activity, the activity is
			// finished and the bare view is returned without any list setup.
			if (mParam == null) {
				if (getActivity() != null) {
					getActivity().finish();
					return rootView;
				}
				mParam = new PARAM();
				O2OLog.getInstance().error(tag, "no Param ERROR.");
			}
			loadingView = rootView.findViewById(R.id.framework_loading);
			
			//引入recycler view
			recyclerView = (RecyclerView) rootView.findViewById(R.id.main_recycler_view);
			layoutManager = new LinearLayoutManager(getContext());
			recyclerView.setLayoutManager(layoutManager);
			
			//下拉刷新
			pullRefreshView = (AUPullRefreshView) rootView.findViewById(R.id.pull_refresh_view);
			pullRefreshView.setRefreshListener(new RefreshListener() {
				@Override
                public boolean canRefresh() {
	                // Pull-to-refresh is allowed only when item 0 is fully visible and the list is
	                // non-empty; an empty list never refreshes.
	                boolean isStart = layoutManager.findFirstCompletelyVisibleItemPosition() == 0 && adapter.getItemCount() > 0;
                    return isStart;
                }
                
				@Override
                public AUPullLoadingView getOverView() {
					// The pull overview is inflated from the antui layout and tinted with the page
					// background color.
					View loadingView = LayoutInflater.from(getContext()).inflate(com.alipay.mobile.antui.R.layout.au_framework_pullrefresh_overview, null);
					loadingView.setBackgroundColor(getResources().getColor(R.color.kb_main_background));
	                return (AUPullLoadingView) loadingView;
                }
				
	            @Override
	            public void onRefresh() {
	            	pullRefreshView.autoRefresh();
	            	// Both onMerchantSuccess and onMerchantFailed call refreshFinished, which ends
	            	// the pull animation.
	            	presenter.refreshLabel();
	            }
			});
			recyclerView.setItemAnimator(new DefaultItemAnimator());
			recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
				@Override
				public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
					super.onScrolled(recyclerView, dx, dy);
					
					int lastItemPosition = layoutManager.findLastVisibleItemPosition();
					// Load-more fires when scrolling down or not moving, the last visible item is
					// the adapter's last item and the presenter reports a positive memory count;
					// e.g. 20 items with last visible index 19 gives 19 + 1 == 20.
					if (dy >= 0 && lastItemPosition >= 0 && lastItemPosition + 1 == adapter.getItemCount() &&
							presenter.getMemoryCount() > 0) {
						// The RPC starts only when changeLoadMoreItem returns true.
						if (adapter.changeLoadMoreItem(HeadLineFragment.this.recyclerView)) {
							presenter.startRpcRequest(true);
						}
					}
				}
			});
			
			//presenter
			presenter = new HeadLinePresenter(this, mParam, labelId);
	        
			//init
	        recyclerView.setAdapter(adapter);
	        
	        //init loading
	        loadingView.setVisibility(View.VISIBLE);
	        
	        // Node building runs on the URGENT executor so it stays off the main thread.
	        TaskScheduleService scheduler = AlipayUtils.findServiceByInterface(TaskScheduleService.class);
	        scheduler.acquireExecutor(TaskScheduleService.ScheduleType.URGENT).execute(new Runnable() {
		        
		        @Override
				public void run() {
					// The task may run after the fragment is detached, so it stops when there is
					// no activity to build views with.
					if (!isAdded() || getActivity() == null) {
						O2OLog.getInstance().error(tag, "fragment not attached.");
						return;
					}
					final FragmentActivity activity = getActivity();
					
					// The do/while(false) lets break skip node building for a tab that is not
					// selected.
					do {
						if (!isSelected) {
							break;
						}
						
						/* 处理默认的Tab：预先构建各店铺的展示节点 */
				        if (shopData.blockTemplates != null && shopData.labelShops != null &&
								shopData.labelShops.shopDetails != null) {
							// The shared block config is tagged with this page's biz code before
							// the sub-templates are processed.
							Env env = HomeBlockDealer.getBlockConfig();
							env.bizCode = "O2O_HeadlinePage";
							HomeBlockDealer.dealSubTemplateInWorker(shopData, env);
							
							MistItem mistItem = null;
							LabelItem mItem = mParam.getLabelById(shopData.labelShops.labelId);
							
							for (int i = 0, size = shopData.labelShops.shopDetails.size(); i < size; i ++) {
								JSONObject shopDetail = shopData.labelShops.shopDetails.get(i);
								String sub = shopDetail.getString("templateId");
								TemplateModel model = shopData._processedTemplates.get(sub);
								// Shops with no processed template or a non-crossplatform one are
								// skipped and get no nodeInfo entry.
								if (model == null || !model.isCrossplatform()) {
									continue;
								}
								// Extra keys are written into each shop's JSON for the template to
								// read: position, label index and name, client flags, trace id and
								// monitor data.
								shopDetail.put("_index", i);
								shopDetail.put("_isTravel_", false);
								
								if (mItem != null) {
									shopDetail.put("_labelIndex_", mItem._index);
									shopDetail.put("_labelName_", mItem.name);
								}
				    			shopDetail.put("_isLorrezoClient_", TextUtils.equals(LoggerFactory.getLogContext().getProductId(), "LORREZO_APP_ANDROID"));
				    			shopDetail.put("_isHeadline_", activity instanceof HeadlineActivity);
				    			shopDetail.put("_traceId_", shopData.traceId);
				    			shopDetail.put("_dtLogMonitor", shopData.labelShops.dtLogMonitor);
				    			
								mistItem = new MistItem(activity, env, model.getImplement(), shopDetail);
								mistItem.buildDisplayNode();
								// Nodes are keyed by the shop's index i, so skipped shops leave
								// gaps in nodeInfo.
								shopData.labelShops.nodeInfo.put(i, mistItem);
							}
				        }
					} while (false);
			        
					// View and adapter changes must happen on the main thread, so the result is
					// handed back through the main-looper handler.
					handler.post(new Runnable() {
						@Override
						public void run() {
							loadingView.setVisibility(View.GONE);
							// The selected tab shows the preloaded response; any other tab asks
							// the presenter to load its label.
							if (isSelected) {
								//init data
								presenter.appendLabelData(shopData);
								onMerchantSuccess(shopData, true);
								notifyMerchantDataChanged();
							} else {
								presenter.switchLabel();
							}
						}
					});
				}
	        });
		}
		
		return rootView;
	}
	
	/**
	 * fragment destroy
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Both may still be null if the view was never created or onCreateView returned early.
		if (presenter != null) {
			presenter.onDestroy();
		}
		if (adapter != null) {
			adapter.clear();
		}
	}
	
	/**
	 * 加载失败
	 */
	public void onMerchantFailed(final String localMsg, final int errCode, final String userMsg) {
		if (pullRefreshView != null) {
			pullRefreshView.refreshFinished();
		}
		adapter.showMerchantFailed(localMsg, errCode, userMsg);
	}
	
	/**
	 * 加载成功
	 */
	public void onMerchantSuccess(final ShopAreaData shopData, boolean isRefresh) {
		if (pullRefreshView != null) {
			pullRefreshView.refreshFinished();
		}
		
		// A refresh clears the old items first; a load-more (false) appends to them.
		if (isRefresh) {
			adapter.clear();
		}
		
		adapter.appendMerchantItemWrap(shopData);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if (presenter != null) {
			presenter.onResume();
		}
	}
	
	@Override
	public void onStop() {
		super.onStop();
		if (presenter != null) {
			presenter.onStop();
		}
	}
	
	/**
	 * scroll to top
	 */
	public void scrollToTop() {
		// Offset 0 puts item 0 flush with the list's top edge.
		layoutManager.scrollToPositionWithOffset(0, 0);
	}
	
	/**
	 * set response meta data
	 * @param shopData
	 */
	public void setMainResponse(final ShopAreaData shopData, PARAM mParam, boolean isSelected) {
		// mParam is dereferenced here, so it must not be null; each call replaces the adapter with
		// a new one seeded with the area code and coordinates.
		this.mParam = mParam;
		adapter = new HeadLineAdapter();
		adapter.init(shopData, this.mParam.adCode, this.mParam.longitude, this.mParam.latitude);
		
		this.isSelected = isSelected;
		this.shopData = shopData;
	}

	/**
	 * set tag
	 * @param tag
	 */
	public void setTAG(String tag) {
		this.tag = tag;
	}

	/**
	 * pull refresh
	 */
	public void startRefresh() {
		// Does nothing before onCreateView has found the pull view.
		if (pullRefreshView != null) {
			pullRefreshView.autoRefresh();
		}
	}
	
}
