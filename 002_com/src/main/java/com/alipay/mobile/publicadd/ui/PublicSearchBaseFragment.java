/*
 * Fragment that shows a paged list of public accounts for one category. setupView resets the
 * paging state and reads the arguments, then loads page 1. queryType picks the query: 2 asks for
 * the second-level category given by subType, and 3 asks for recommended accounts by serviceCode.
 * showAccountList then advances pageNum, rowCount and loadedCount, which hasMore and loadMore rely
 * on. Row clicks open a scheme, a message list or a home page and write a log entry. Add clicks
 * follow an account through queryPublic and handleAddResult, which set the row's follow status.
 * The load and follow methods here call the remote service synchronously; a subclass can move them
 * onto other threads.
 */
package com.alipay.mobile.publicadd.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alipay.mobile.common.logagent.AlipayLogAgent;
import com.alipay.mobile.common.logagent.BehaviourIdEnum;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APFlowTipView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.publicadd.adapter.CategoryResultWrapper;
import com.alipay.mobile.publicadd.adapter.PublicAccountInfoMapper;
import com.alipay.mobile.publicadd.adapter.PublicItemCallback;
import com.alipay.mobile.publicadd.adapter.PublicItemListAdapter;
import com.alipay.mobile.publicsvc.ppchat.proguard.jump.JumpUtils;
import com.alipay.mobile.publicsvc.ppchat.proguard.official.OfficialAccountManager;
import com.alipay.mobile.publicsvc.ppchat.proguard.publichelper.LogEntry;
import com.alipay.mobile.publicsvc.ppchat.proguard.publichelper.PublicLogAgent;
import com.alipay.mobile.publicsvc.ppchat.proguard.publichelper.SchemeUtils2;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;
import com.alipay.publiccore.common.service.facade.model.result.PublicResult;
import com.alipay.publicexprod.core.client.request.MoreOfficialListReq;
import com.alipay.publicexprod.core.client.request.OfficialAccountListReq;
import com.alipay.publicexprod.core.client.result.OfficialAccountListResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublicSearchBaseFragment extends PublicBaseFragment implements
		PublicItemCallback {
	protected LinearLayout listContainer;
	protected ListView listView;
	protected APFlowTipView notFoundView;
	protected APFlowTipView netErrorView;
	private PublicItemListAdapter adapter;
	/**
	 * Category code read from the arguments; it is sent as officialType and appended to the
	 * "publicSearchView" source id when a page is opened.
	 */
	String serviceCode = null;
	private final OfficialAccountManager publicService = OfficialAccountManager
			.getInstance();
	/**
	 * 2 selects the second-level query and 3 the recommended query; any other value loads nothing.
	 * Each load method rewrites this, so retry and loadMore repeat the last query kind.
	 */
	int queryType = 3;
	String subType = null;// 仅在二级类目下有效
	/**
	 * Optional; every use checks it for null first.
	 */
	LoadingListener loadListener;

	protected final void setupView() {
		// Without the account manager nothing can load, so the hosting activity is closed.
		if (publicService == null) {
			getActivity().finish();
			return;
		}

		serviceCode = null;
		subType = null;
		queryType = 3;

		// pageNum 1 means no page has arrived yet, so hasMore stays false until the first result
		// is shown.
		pageNum = 1;
		rowCount = 0;
		loadedCount = 0;

		// The old adapter's receiver is unregistered before a new adapter registers its own, so a
		// second setupView does not leave two receivers registered.
		if (adapter != null) {
			adapter.unregisterReceiver2();
			adapter.clear();
			adapter.notifyDataSetChanged();
		}

		// 初始化view
		notFoundView.setVisibility(View.GONE);
		netErrorView.setVisibility(View.GONE);
		listContainer.setVisibility(View.VISIBLE);

		// 获取serviceCode
		Bundle arg = getArguments();
		// The arguments must be set; queryType falls back to 3 when the key is absent.
		this.serviceCode = arg.getString("serviceCode");
		this.subType = arg.getString("subType");
		this.queryType = arg.getInt("queryType", 3);

		// 防止点击穿透
		listContainer.setOnTouchListener(new ListContainerTouchListener(this));
		getView().setOnTouchListener(new RootTouchListener(this));

		// 网络出错后重试
		netErrorView.setTips(getResources().getString(
				StringIds.ui_flow_network_error));
		netErrorView.setAction(
				getResources().getString(StringIds.ui_tryAgin),
				new RetryClickListener(this));
		adapter = new PublicItemListAdapter(getActivity(), listView);
		adapter.registerReceiver2();
		adapter.callback = this;
		listView.setAdapter(adapter);
		// Only on API levels below 14 are scrapped rows reset to the default icon.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			// 4.0以前，列表项回收时先重置为默认图标
			listView.setRecyclerListener(new ScrapIconResetListener(this));
		}

		notFoundView
				.setTips(getResources().getString(
						StringIds.search_no_public_service_tips));

		adapter.getMoreFinish(true);

		if (queryType == 2) {
			loadSecondOfficialAccounts(subType, false);
		} else if (queryType == 3) {
			loadRecommendedAccounts(serviceCode, false);
		} else {
			// With an unknown queryType the container is shown empty and no request is made.
			listContainer.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * pageNum is the next page to request, rowCount is the total the server last reported, and
	 * loadedCount is the number of rows appended so far.
	 */
	private int pageNum = 1;
	private int rowCount = 0;
	private int loadedCount = 0;

	/**
	 * Example with pages of 20 and rowCount 45: after page 1, pageNum is 2 and loadedCount is 20,
	 * so this returns true; after page 3, loadedCount is 45 and it returns false.
	 */
	public final boolean hasMore() {
		return pageNum != 1 && loadedCount < rowCount;
	}

	/**
	 * Continues with the same query kind as the last load; any other queryType does nothing.
	 */
	public final void loadMore() {
		if (queryType == 2) {
			loadSecondOfficialAccounts(subType, true);
		} else if (queryType == 3) {
			loadRecommendedAccounts(serviceCode, true);
		}
	}

	/**
	 * The row shows the added state before the request runs; handleAddResult or the RpcException
	 * path in queryPublic sets it back to "0" on failure.
	 */
	public final void onAddClick(CategoryResultWrapper item, int pos) {
		if (item == null) {
			return;
		}
		adapter.showAddedStatus(item.publicId);
		queryPublic(item);

		// publicSearchView**addPublic${publicId}
		String pageId = "publicSearchView";
		String behaviorId = "addPublic" + item.publicId;
		String publicId = item.publicId;
		LogEntry entryInfo = new LogEntry("UC-SERVICE-27",
				"clicked", "public",
				pageId, "publicSearchView", behaviorId, "");
		entryInfo.publicId = publicId;
		entryInfo.serviceCode = serviceCode;
		entryInfo.subType = subType;
		PublicLogAgent.writeLog(entryInfo);
	}

	/**
	 * Precedence: a non-blank schemeUrl wins, then a followed account ("1") opens its list, and
	 * anything else opens the account's home page. Rapid repeated taps are ignored.
	 */
	public final void onItemClick(CategoryResultWrapper item, int pos) {
		if (item == null) {
			return;
		}
		if (SchemeUtils2.isRapidRepeat()) {
			return;
		}

		if (StringUtils.isNotBlank(item.schemeUrl)) {
			Map<String, String> pps = new HashMap<String, String>();
			pps.put("sourceId", "publicSearchView" + serviceCode);
			pps.put("avater", item.avatar);
			pps.put("isFollow", item.followStatus);
			pps.put("publicName", item.publicName);
			pps.put("backPublicTab", "1");
			SchemeUtils2.openScheme(item.schemeUrl, pps);
			return;
		}

		// The literal is compared first, so a null followStatus falls through to the home page.
		if ("1".equalsIgnoreCase(item.followStatus)) {
			JumpUtils.openTargetList(item.publicId, item.publicName,
					"publicSearchView" + serviceCode, null);
			String publicId = item.publicId;
			// publicContactView**seePublic${publicId}
			String pageId = "publicContactView";
			String behaviorId = "seePublic" + publicId;
			LogEntry entryInfo = new LogEntry("UC-SERVICE-25",
					"clicked", "public",
					pageId, "publicSearchView", behaviorId, "");
			entryInfo.publicId = publicId;
			PublicLogAgent.writeLog(entryInfo);

			AlipayLogAgent.writeLog(
					AlipayApplication.getInstance().getApplicationContext(),
					BehaviourIdEnum.OPENPAGE, "", null, "public", "",
					"publicContactView", "", "category", "", "u", "c",
					new String[] { item.publicId, "", "", "", "" });
			return;
		}

		JumpUtils.openPublicHome(item.publicId, "publicSearchView" + serviceCode, null);
		String publicId = item.publicId;
		// publicDetailsView**seePublic${publicId}
		String pageId = "publicDetailsView";
		String behaviorId = "seePublic" + publicId;
		LogEntry entryInfo = new LogEntry("UC-SERVICE-26",
				"clicked", "public",
				pageId, "publicSearchView", behaviorId, "");
		entryInfo.publicId = publicId;
		PublicLogAgent.writeLog(entryInfo);
	}

	/**
	 * 添加公共账号
	 */
	public void queryPublic(CategoryResultWrapper item) {
		// A null item is ignored. On RpcException the row is set back to "0" before the exception
		// is rethrown, so the caller still sees the failure.
		if (item != null) {
			PublicResult result = null;
			try {
				result = publicService.followAccount(item.publicId, "PUBLIC",
						"publicSearchView");
			} catch (final RpcException e) {
				adapter.updateFollowStatus(item.publicId, "0");
				throw e;
			}

			handleAddResult(result, item);
		}
	}

	public void handleAddResult(final PublicResult result,
			CategoryResultWrapper item) {

		// 200 marks the account followed; 400 also removes the local follow record; 400 and 410
		// show the server message. Any other result, including null, resets the row and shows a
		// busy toast only while the fragment is visible.
		if (result != null && result.resultCode == 200) {
			if (getActivity() != null && adapter != null) {
				adapter.updateFollowStatus(item.publicId, "1");
			}
		} else if (result != null && result.resultCode == 400) {
			publicService.unfollowLocal(PubSvcUtil.getCurrentUserId(),
					item.publicId);
			// After the local follow record is removed, the method returns if the fragment has no
			// activity, and the row is not reset.
			if (getActivity() == null) return;

			showAlert("", result.resultMsg,
					getActivity().getString(StringIds.ui_confirm_ok),
					new ResultCode400DialogListener(this));

			if (getActivity() != null && adapter != null) {
				adapter.updateFollowStatus(item.publicId, "0");
			}

		} else if (result != null && result.resultCode == 410) {
			if (getActivity() == null) return;
			showAlert("", result.resultMsg,
					getActivity().getString(StringIds.ui_confirm_ok),
					new ResultCode410DialogListener(this));

			if (getActivity() != null && adapter != null) {
				adapter.updateFollowStatus(item.publicId, "0");
			}

		} else if (getActivity() != null && isVisible()) {
			if (adapter != null) {

				showToast(getActivity().getString(
						StringIds.ui_system_busy));

				adapter.updateFollowStatus(item.publicId, "0");
			}
		} else if (adapter != null) {
			adapter.updateFollowStatus(item.publicId, "0");
		}
	}

	/**
	 * Does nothing once the activity is gone. A failed or empty result shows the not-found view in
	 * place of the list. When rows arrive, a first load replaces the adapter's data and a
	 * load-more appends to it.
	 */
	protected void showAccountList(OfficialAccountListResult result,
			boolean isLoadMore) {
		if (getActivity() == null) {
			return;
		}

		listContainer.setVisibility(View.VISIBLE);
		netErrorView.setVisibility(View.GONE);

		if (result == null || result.resultCode != 200
				|| result.officialAccounts == null) {
			notFoundView.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
			return;
		}

		// rowCount is overwritten with the total from the newest page; a value of 0 shows
		// not-found even during a load-more.
		this.rowCount = result.rowCount;
		if (this.rowCount > 0) {
			this.pageNum++;
			this.loadedCount += result.officialAccounts.size();

			if (!isLoadMore) {
				adapter.clear();
			}

			List items = PublicAccountInfoMapper
					.toPublicAccountItems(result.officialAccounts);
			adapter.addAllData(items);
			listView.setVisibility(View.VISIBLE);
			notFoundView.setVisibility(View.GONE);
			adapter.getMoreFinish(true);

		} else {
			notFoundView.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}

	}

	/**
	 * Requests page pageNum with 20 rows, passing requestId as officialType, and blocks until the
	 * result is handed to showAccountList. onLoadEnd is in the finally block, so it runs even when
	 * an exception is rethrown.
	 */
	protected void loadRecommendedAccounts(String requestId, boolean isLoadMore) {
		queryType = 3;
		OfficialAccountListResult result = null;

		if (loadListener != null) {
			loadListener.onLoadStart(isLoadMore);
		}

		try {
			OfficialAccountManager ps = publicService;
			int pageNum = this.pageNum;

			MoreOfficialListReq req = new MoreOfficialListReq();
			req.pageNum = pageNum;
			req.pageSize = 20;
			req.officialType = requestId;

			result = ps.searchFacade.queryCategoryRecommendAccount(req);
			showAccountList(result, isLoadMore);

		} catch (RpcException e) {
			// Load-more is marked finished on every error before deciding whether to report it.
			finishLoadMore();

			// 加载更多时出错不提示
			if (!isLoadMore) {
				if (e.getCode() == 7 || e.getCode() == 2 || e.getCode() == 4) {
					showNetError();
				} else {
					throw e;
				}
			}
		} finally {
			if (loadListener != null) {
				loadListener.onLoadEnd(isLoadMore);
			}
		}

	}

	/**
	 * Sends the serviceCode field as officialType and secondType as secondOfficialType. Paging,
	 * listener calls and error handling match loadRecommendedAccounts.
	 */
	protected void loadSecondOfficialAccounts(String secondType,
			boolean isLoadingMore) {
		queryType = 2;
		OfficialAccountListResult result = null;

		if (loadListener != null) {
			loadListener.onLoadStart(isLoadingMore);
		}

		try {
			OfficialAccountManager ps = publicService;
			String serviceCode = this.serviceCode;
			int pageNum = this.pageNum;

			OfficialAccountListReq req = new OfficialAccountListReq();
			req.officialType = serviceCode;
			req.secondOfficialType = secondType;
			req.pageNum = pageNum;
			req.pageSize = 20;

			result = ps.searchFacade.queryOfficialAccount(req);
			showAccountList(result, isLoadingMore);

		} catch (RpcException e) {
			finishLoadMore();
			if (!isLoadingMore) {
				if (e.getCode() == 7 || e.getCode() == 2 || e.getCode() == 4) {
					showNetError();
				} else {
					throw e;
				}
			}
		} finally {
			if (loadListener != null) {
				loadListener.onLoadEnd(isLoadingMore);
			}
		}

	}

	/**
	 * Does nothing if the views are not bound yet.
	 */
	protected void showNetError() {
		if (listContainer == null || netErrorView == null) {
			return;
		}
		listContainer.setVisibility(View.GONE);
		netErrorView.setVisibility(View.VISIBLE);
	}

	protected void finishLoadMore() {
		adapter.getMoreFinish(true);
	}

	@Override
	public void onDestroy() {
		// Unregisters the receiver that setupView registered.
		if (adapter != null) {
			adapter.unregisterReceiver2();
		}
		super.onDestroy();
	}

}
