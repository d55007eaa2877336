/*
 * Turns a block's biz data into a tab bar followed by the list items of the selected tab, loading
 * each tab's pages on demand. processOtherItems reads the template config and calls parseTabs,
 * which fills tabLayoutData and one DynamicTabPage per tab in tabPages. parseListInternal then
 * emits the title, the tab bar, and either the selected tab's items or a blank placeholder; a tab
 * with no data and an Initial state starts fetchPage from there. fetchPage reads the local cache
 * first and then the RPC, and every callback updates the page and calls notifyPagingDataChanged so
 * the list is rebuilt. loadMore requests the selected tab's next page, and tab switches save the
 * old scroll position before rebuilding.
 */
package com.alipay.android.phone.wallet.o2ointl.base.dynamic.block.paging;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.wallet.o2ointl.R;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oError;
import com.alipay.android.phone.wallet.o2ointl.base.data.model.O2oLBSLocation;
import com.alipay.android.phone.wallet.o2ointl.base.data.provider.DataProvider;
import com.alipay.android.phone.wallet.o2ointl.base.data.provider.DataProviderCallback;
import com.alipay.android.phone.wallet.o2ointl.base.data.provider.impl.CommonTabDataProvider;
import com.alipay.android.phone.wallet.o2ointl.base.data.rpc.IntlCommonTabRequest;
import com.alipay.android.phone.wallet.o2ointl.base.data.rpc.IntlCommonTabResponse;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.DynamicUtils.Json;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.block.CommonWithSubTemplatesBlock.TitleLoadMoreField;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.block.IntlTabAndListMixedBlock;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.block.WithSubTemplatesBlock.BlockBindExtras;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.data.CommonTabBottomLineData;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.data.CommonTabContentBlankData;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.data.CommonTabLayoutData;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.data.CommonTabLayoutData.TabBlockSupporter;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.data.CommonTabLoadCompleteFooterData;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.delegate.CommonTabBottomLineDelegate;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.delegate.CommonTabContentBlankDelegate;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.delegate.CommonTabLayoutDelegate;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.delegate.CommonTabLoadCompleteFooterDelegate;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.spm.IntlSpmHandler;
import com.alipay.android.phone.wallet.o2ointl.base.interfaces.PagingBlockSupportInterface;
import com.alipay.android.phone.wallet.o2ointl.base.utils.O2oIntlLbsManager;
import com.alipay.android.phone.wallet.o2ointl.base.widget.CommonTabBlankLayout.BlankReason;
import com.alipay.android.phone.wallet.o2ointl.base.widget.CommonTabLayout.TabInfo;
import com.alipay.android.phone.wallet.o2ointl.base.widget.CommonTabLayout.TabUIStyle;
import com.alipay.mobile.common.logging.LogCatLog;
import com.lorrezo.android.block.IDelegateAppender;
import com.lorrezo.android.mist.api.TemplateModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 【Tab分页】的策略类
 */
public class IntlPagingTabStrategy extends IntlBasePagingStrategy implements TabBlockSupporter {

	/**
	 * Serves both the cache reads and the RPC requests for every tab of this block.
	 */
	private CommonTabDataProvider dataProvider;
	/**
	 * Holds one DynamicTabPage per non-null tab entry, in order, so a position here equals
	 * TabInfo.index and tabLayoutData.selectedTabIndex.
	 */
	private List tabPages = new ArrayList();
	/**
	 * Created in processOtherItems; loadMore, parseTabItems and getTabScrolledPosition dereference
	 * it, so they rely on that having run.
	 */
	private CommonTabLayoutData tabLayoutData;
	/**
	 * Stays null unless the config gives a positive bottomLineHeight, and then no bottom line row
	 * is added.
	 */
	private CommonTabBottomLineData bottomLineData;
	/**
	 * A single shared instance: each addBlankItem call overwrites its reason and message, so a
	 * list holds at most one current blank row.
	 */
	private CommonTabContentBlankData tabContentBlankData;
	private CommonTabLoadCompleteFooterData loadCompleteFooterData;

	/**
	 * Read in preProcessInWorker; it goes into every request and into each tab's cache key.
	 */
	private String tabBizType;
	/**
	 * Falls back to a string resource in processOtherItems when the config leaves it empty.
	 */
	String emptyText;
	String failedText;

	/**
	 * Optional spm C value; when it is empty, bindExtraData adds no spm fields.
	 */
	private String spmC;
	private String spmAB;

	/**
	 * Tells whether the latest fetch came from loadMore; onTabChanged clears it.
	 */
	private boolean loadMoreFetch;

	public IntlPagingTabStrategy(Context context, IntlTabAndListMixedBlock pagingBlock) {
		super(context, pagingBlock);
		dataProvider = new CommonTabDataProvider(mContext);
	}

    /**
     * 解析Tabs
     */
	private List parseTabs(JSONObject bizData) {
		List tabInfoList = new ArrayList();
		// index below counts only non-null entries, so for tabs [null, A, B] A gets index 0 and B
		// gets index 1.
		JSONArray tabs = Json.getJSONArraySafe(bizData, Attrs.tabs);
		if (tabs != null && !tabs.isEmpty()) {
			int index = 0;
			for (int i=0; i<tabs.size(); ++i) {
				JSONObject tabData = tabs.getJSONObject(i);
				if (tabData == null) {
					continue;
				}

				TabInfo tabInfo = new TabInfo();
				tabInfo.index = index;
				tabInfo.name = tabData.getString(Attrs.name);
				tabInfo.tabId = tabData.getString(Attrs.tabId);
				tabInfo.iconUrl = tabData.getString(Attrs.iconUrl);
				tabInfoList.add(tabInfo);

				DynamicTabPage tabPage = new DynamicTabPage(tabInfo);
				JSONArray itemList = tabData.getJSONArray(Attrs.itemList);
				if (itemList != null && !itemList.isEmpty()) {
					// Without paging the preloaded items are final; with paging the page keeps
					// hasMore true so loadMore can fetch more later.
					if (!mPagingBlock.isSupportPaging()) {
						tabPage.mHasMore = false;
						tabPage.mPageState = PageState.Ready;
					}

					// The embedded items count as page 0, so the next request asks for page 1.
					tabPage.mPageIndex = 1;
					tabPage.mIsCacheData = false;
					parsePageItemList(tabPage, itemList);
				} else if (index == 0) {
					// 【第一个】TAB下，没有数据，这时候Tab展示为错误信息
					tabPage.mPageState = PageState.LoadFailed;
					tabPage.mErrorMessage = tabData.getString(Attrs.desc);
					if (TextUtils.isEmpty(tabPage.mErrorMessage)) {
						tabPage.mErrorMessage = mContext.getString(R.string.intl_common_system_error);
					}
				}
				tabPages.add(tabPage);
				++index;
			}
		}
		return tabInfoList;
	}

	/**
	 * 从网络拉取一页的结果
	 * @param tabPage Tab页面
	 * @param tabCacheKey 当前Tab的本地缓存key
	 */
	final void fetchPageFromRpc(final DynamicTabPage tabPage, final String tabCacheKey) {
		// Blocks a second request while one is in flight; CacheLoading does not block, so the
		// cache callbacks can start the RPC.
		if (tabPage.mPageState == PageState.RpcLoading) {
			// 网络请求加载中，不能重新请求，忽略
			return ;
		}

		// Set before the request so parseTabItems shows the loading blank or loading footer until
		// a callback arrives.
		tabPage.mPageState = PageState.RpcLoading;
		final String tabId = tabPage.mTabInfo.tabId;
		final int pageIndex = tabPage.mPageIndex;

		IntlCommonTabRequest request = new IntlCommonTabRequest();
		request.tabBizType = tabBizType;
		request.tabId = tabId;
		request.pageIndex = pageIndex;
		O2oLBSLocation location = O2oIntlLbsManager.getInstance().getValidLbsLocation();
		if (location != null) {
			request.latitude = location.getLatitude();
			request.longitude = location.getLongitude();
		}
		LogCatLog.e("IntlPagingTabStrategy", String.format("<fetchTabFromRpc> tabBizType: %s, tabId: %s, pageIndex: %d", tabBizType, request.tabId, request.pageIndex));

		String cacheKey = null;
		// Only the first-page request (index 0) passes the cache key; later pages pass null.
		if (tabPage.mPageIndex <= 0) {
			cacheKey = tabCacheKey;
		}
		dataProvider.fetchFromRpc(request, cacheKey, new DataProviderCallback<IntlCommonTabResponse>() {
			@Override
			public void onSuccess(IntlCommonTabResponse response) {
				// Each outcome first updates the page and then asks the block to rebuild, which
				// runs parseListInternal again with the new state.
				onTabPageLoaded(tabPage, response, false);
				mPagingBlock.notifyPagingDataChanged();
			}

			@Override
			public void onFailure(O2oError error) {
				onTabPageFailed(tabPage, error);
				mPagingBlock.notifyPagingDataChanged();
			}
		});
	}

	/**
	 * 处理一页的返回结果
	 * @param isCacheData 是否是缓存数据
	 */
	private void onTabPageLoaded(DynamicTabPage tabPage, IntlCommonTabResponse response, boolean isCacheData) {
		// On a failed response the items already shown are kept; only the state and the message
		// change.
		if (!response.success) {
			tabPage.mPageState = PageState.LoadFailed;
			tabPage.mErrorMessage = response.desc;
			if (TextUtils.isEmpty(tabPage.mErrorMessage)) {
				tabPage.mErrorMessage = failedText;
			}
		} else {
			tabPage.mPageState = PageState.Ready;
			tabPage.mHasMore = response.hasMore;
			// mPageIndex is the next page to request. Example: cache hit sets 0, the RPC for page
			// 0 then succeeds while mIsCacheData is true, so the cached items are cleared and the
			// index becomes 1; a later loadMore success makes it 2.
			if (isCacheData) {
				// 【缓存】不增加页码
				tabPage.mPageIndex = 0;
			} else if (tabPage.mIsCacheData) {
				// 【缓存】->【网络】的情况，需要清除缓存数据
				tabPage.mPageIndex = 1;
				tabPage.clear();
			} else {
				tabPage.mPageIndex += 1;
			}

			// 不管是不是缓存数据，都要保留下来
			tabPage.mIsCacheData = isCacheData;

			// 解析数据
			parsePageItemList(tabPage, response.data);

			// An empty cached response stays Ready because the RPC fetch that follows decides the
			// final state; only an empty network result yields Empty.
			if (!isCacheData && tabPage.mTabDataList.isEmpty()) {
				// 【网络】数据为空，展示空页面
				tabPage.mPageState = PageState.Empty;
				tabPage.mErrorMessage = response.desc;
				if (TextUtils.isEmpty(tabPage.mErrorMessage)) {
					tabPage.mErrorMessage = emptyText;
				}
			}
		}
	}

	/**
	 * 处理一页的加载失败
	 */
	private void onTabPageFailed(DynamicTabPage tabPage, O2oError error) {
		// NetworkFailed is kept apart from LoadFailed because parseTabItems retries it once a
		// network is available.
		tabPage.mPageState = PageState.LoadFailed;
		// -2000：网络错误，-1000：接口错误
		if (error.errorType == -2000) {
			tabPage.mPageState = PageState.NetworkFailed;
			tabPage.mErrorMessage = mContext.getString(R.string.common_tab_network_error);
		} else if (error.errorType == -1000) {
			// Any other error type keeps whatever mErrorMessage already held, and the fallback
			// below covers it only when that is empty.
			tabPage.mErrorMessage = error.errorMessage;
		}

		if (TextUtils.isEmpty(tabPage.mErrorMessage)) {
			tabPage.mErrorMessage = mContext.getString(R.string.intl_common_system_error);
		}

		// With items on screen a blank page would not show, so the message goes to a toast; with
		// no items the blank row shows it.
		if (!tabPage.mTabDataList.isEmpty()) {
			// 提示Toast
			showToast(tabPage.mErrorMessage);
		}
	}

	/**
	 * 拉取一页的结果（带局部缓存）
	 */
	private void fetchPage(final DynamicTabPage tabPage, boolean fetchCache, boolean isLoadMore) {
		loadMoreFetch = isLoadMore;
		final String tabId = tabPage.mTabInfo.tabId;
		// The key is unique per biz type and tab, e.g. "food" and "t1" give "intl_tab_food_t1".
		final String cacheKey = String.format("intl_tab_%s_%s", tabBizType, tabId);
		if (fetchCache) {
			// On a cache hit the cached page is shown first and the RPC follows; on a cache miss
			// the RPC starts straight away.
			tabPage.mPageState = PageState.CacheLoading;
			dataProvider.fetchFromCache(cacheKey, new DataProviderCallback<IntlCommonTabResponse>() {
				@Override
				public void onSuccess(IntlCommonTabResponse response) {
					onTabPageLoaded(tabPage, response, true);
					mPagingBlock.notifyPagingDataChanged();
					fetchPageFromRpc(tabPage, cacheKey);
				}

				@Override
				public void onFailure(O2oError error) {
					fetchPageFromRpc(tabPage, cacheKey);
				}
			});
		} else {
			fetchPageFromRpc(tabPage, cacheKey);
		}
	}

	/**
	 * 添加空白补充页
	 */
	private void addBlankItem(List newItemList, BlankReason blankReason, String errorMessage) {
		// Reuses the shared blank instance, so the reason and message set here are the ones
		// rendered.
		tabContentBlankData.blankReason = blankReason;
		tabContentBlankData.errorMessage = errorMessage;
		newItemList.add(tabContentBlankData);
	}

	@Override
	public void bindExtraData(JSONObject data, JSONObject block, int itemIndex, BlockBindExtras extras) {
		super.bindExtraData(data, block, itemIndex, extras);
		TabBlockBindExtras tabExtras = null;
		if (extras instanceof TabBlockBindExtras) {
			tabExtras = (TabBlockBindExtras) extras;
			// Offsets the item index by the items the tab held before this page was parsed, e.g.
			// 10 earlier items and itemIndex 2 give 12, so indexes run on across pages.
			data.put(mPagingBlock.getItemIndexKey(), tabExtras.mCurrentItemCount+itemIndex);
		}

		if (!TextUtils.isEmpty(spmC)) {
			if (tabExtras != null) {
				DynamicTabPage tabPage = tabExtras.mTabPage;
				// Makes the C segment unique per tab, 1-based: spmC "list" on the tab with index 0
				// gives "list_1".
				data.put("_spmIdReplace_c", String.format("%s_%d", spmC, tabPage.mTabInfo.index+1));

				Map spmExtras = new HashMap();
				spmExtras.put("tabid", tabPage.mTabInfo.tabId);
				spmExtras.put("tabname", tabPage.mTabInfo.name);
				data.put("_spmExtras", spmExtras);
			} else {
				// Rows not bound through a tab page, such as the title, get the plain spmC.
				data.put("_spmIdReplace_c", spmC);
			}
		}
	}

	@Override
	public String getPagingBizType() {
		return tabBizType;
	}

	public CommonTabLayoutData getTabLayoutData() {
		return tabLayoutData;
	}

	public int getTabScrolledPosition() {
		// Returns -1 when the selected index is out of range or when no position was saved for
		// that tab.
		int position = -1;
		int selectedIndex = tabLayoutData.selectedTabIndex;
		if (selectedIndex >= 0 && selectedIndex < tabPages.size()) {
			DynamicTabPage tabPage = (DynamicTabPage) tabPages.get(selectedIndex);
			position = tabPage.mPositionInList;
		}
		return position;
	}

	public IntlSpmHandler getTabSpmHandler() {
		return mPagingBlock.getSpmHandler();
	}

	protected boolean isLoadMoreBlock() {
		boolean isLoadMoreBlock = false;
		PagingBlockSupportInterface pagingBlockSupportInterface = mPagingBlock.getPagingBlockSupporter();
		// Without a supporter the block is treated as one that cannot load more, so no loading
		// footer is added.
		if (pagingBlockSupportInterface != null) {
			isLoadMoreBlock = pagingBlockSupportInterface.canPagingLoadMore();
		}

		return isLoadMoreBlock;
	}

    protected TitleLoadMoreField getTitleLoadMoreField() {
		return new TitleLoadMoreField(Attrs.loadMoreText, Attrs.loadMoreJumpUrl);
	}

	public boolean isLoadMoreFetch() {
		return loadMoreFetch;
	}

	@Override
	public void loadMore() {
		int selectedIndex = tabLayoutData.selectedTabIndex;
		if (selectedIndex >= 0 && selectedIndex < tabPages.size()) {
			DynamicTabPage tabPage = (DynamicTabPage) tabPages.get(selectedIndex);
			// Skips the request while this tab is loading or when the last response reported no
			// more data.
			if (tabPage.mPageState != PageState.CacheLoading
					&& tabPage.mPageState != PageState.RpcLoading && tabPage.mHasMore) {
				// Further pages always come from the RPC, because the cache holds only the first
				// page.
				boolean fetchCache = false;
				fetchPage(tabPage, fetchCache, true);
				// Rebuilds at once so the loading footer appears, as the state is now RpcLoading.
				mPagingBlock.notifyPagingDataChanged();
			}
		}
	}

	public void onPreTabChanged(int oldIndex) {
		if (oldIndex >= 0 && oldIndex < tabPages.size()) {
			PagingBlockSupportInterface pagingBlockSupportInterface = mPagingBlock.getPagingBlockSupporter();
			if (pagingBlockSupportInterface != null) {
				DynamicTabPage oldTabPage = (DynamicTabPage) tabPages.get(oldIndex);
				// Saves the old tab's scroll position before the switch so getTabScrolledPosition
				// can restore it later.
				oldTabPage.mPositionInList = pagingBlockSupportInterface.getCurrentPosition();
			}
		}
	}

	public void onTabChanged(TabInfo selectedTab) {
		LogCatLog.e("IntlPagingTabStrategy", String.format("<onTabChanged> tabBizType: %s, name: %s, id: %s, index: %d",
				tabBizType,selectedTab.name, selectedTab.tabId, selectedTab.index));

		// 重新解析数据
		mPagingBlock.notifyPagingDataChanged();
		loadMoreFetch = false;
	}

	@Override
	public boolean parseListInternal(List newItemList) {
		boolean parseSuccess = false;
		LogCatLog.e("IntlPagingTabStrategy", String.format("<parseListInternal> tabBizType: %s", tabBizType));
		// With no tabs nothing is added and false is returned.
		if (!tabPages.isEmpty()) {
			// 添加标题
			mPagingBlock.addTitleData(newItemList);

			// 添加TAB项
			newItemList.add(tabLayoutData);

			// 添加TabData里的数据
			parseTabItems(newItemList);
			parseSuccess = true;
		}
		return parseSuccess;
	}

	/**
	 * 根据当前选中的TAB，解析列表list数据
	 */
	private void parseTabItems(List newItemList) {
		LogCatLog.e("IntlPagingTabStrategy", String.format("<parseTabItems> tabBizType: %s, selectedTabIndex: %d", tabBizType, tabLayoutData.selectedTabIndex));
		int tabIndex = tabLayoutData.selectedTabIndex;
		if (tabIndex >= 0 && tabIndex < tabPages.size()) {
			DynamicTabPage tabPage = (DynamicTabPage) tabPages.get(tabIndex);
			// Rows with data show the items, then the optional bottom line, then a loading footer
			// only while an RPC for the next page runs.
			if (!tabPage.mTabDataList.isEmpty()) {
				// 【有数据】直接添加数据
				newItemList.addAll(tabPage.mTabDataList);

				if (bottomLineData != null) {
					newItemList.add(bottomLineData);
				}

				// 添加加载更多的样式
				if (isLoadMoreBlock() && tabPage.mHasMore) {
					if (tabPage.mPageState == PageState.RpcLoading) {
						mPagingBlock.addLoadingFootData(newItemList);
					}
				}
			} else {
				// 【无数据】时，如果状态是初始状态，需要拉取初始化数据
				boolean fetchCache = true;
				if (tabPage.mPageState == PageState.Initial) {
					fetchPage(tabPage, fetchCache, false);
				} else if (tabPage.mPageState == PageState.NetworkFailed) {
					if (DataProvider.hasNetwork()) {
						fetchCache = false;
						fetchPage(tabPage, fetchCache, false);
					}
				}

				// 显示空白
				if (tabPage.mPageState == PageState.Empty) {
					// Empty and failed states show the stored message in the blank row; a loading
					// state shows the loading blank.
					addBlankItem(newItemList, BlankReason.Empty, tabPage.mErrorMessage);
				} else if (tabPage.mPageState == PageState.NetworkFailed
						|| tabPage.mPageState == PageState.LoadFailed) {
					addBlankItem(newItemList, BlankReason.LoadFailed, tabPage.mErrorMessage);
				} else {
					boolean isLoadMoreBlock = isLoadMoreBlock();
					if (tabPage.mPageState == PageState.CacheLoading || tabPage.mPageState == PageState.RpcLoading) {
						if (tabPage.mTabDataList.isEmpty()) {
							// 【首页】展示加载中的样式
							addBlankItem(newItemList, BlankReason.Loading, tabPage.mErrorMessage);
						} else {
							// 【加载更多】处理
							if(isLoadMoreBlock) {
								if (tabPage.mHasMore) {
									mPagingBlock.addLoadingFootData(newItemList);
								}
							}
						}
					}
				}
			}
		} else {
			// A selected index outside tabPages shows the empty blank with the configured empty
			// text.
			addBlankItem(newItemList, BlankReason.Empty, emptyText);
		}
	}

	/**
	 * 解析一页的列表
	 */
	protected void parsePageItemList(DynamicTabPage tabPage, JSONArray itemList) {
		if (itemList != null && !itemList.isEmpty()) {
			IDelegateAppender appender = mPagingBlock.getAppender();
			// The extras take the tab's item count before parsing, which bindExtraData uses as the
			// index offset.
			BlockBindExtras bindExtras = new TabBlockBindExtras(tabPage);
			List bindDataList = new ArrayList();
			// View types for the parsed items start at the appender's start view type.
			int itemTypeOffset = appender.getStartViewType();
			// Parsed items are appended to the tab's own list and to bindDataList, and both go to
			// the appender.
			int pageItemList = mPagingBlock.parseItemList(bindDataList, tabPage.mTabDataList, itemTypeOffset, model.bizData, itemList, bindExtras);
			appender.doAppend(bindDataList, pageItemList);
		}
	}

	@Override
    public void preProcessInWorker(JSONObject bizData) {
        // Stores the biz type needed by later requests and cache keys.
        tabBizType = bizData.getString(Attrs.tabBizType);
    }

	@Override
	public void processOtherItems() {
		super.processOtherItems();

		// 【后置处理】
		// 解析TAB数据
		String blockId = model.templateModel.getBlockUniqueKey();
		loadCompleteFooterData = new CommonTabLoadCompleteFooterData(blockId);
		JSONObject bizData = model.bizData;

		JSONObject templateConfig = model.templateModel.getTemplateConfig();
		JSONObject tabConfig = templateConfig.getJSONObject(Attrs.Config.tabConfig);
		TabUIStyle tabUIStyle = TabUIStyle.Normal;
		if (tabConfig != null) {
			String tabStyle = tabConfig.getString(Attrs.Config.Tab.style);
			// Only "with_bottom_line" changes the style; any other value keeps Normal.
			if ("with_bottom_line".equals(tabStyle)) {
				tabUIStyle = TabUIStyle.WithBottomLine;
			}

			spmC = tabConfig.getString(Attrs.Config.Tab.spmC);
			spmAB = tabConfig.getString(Attrs.Config.Tab.spmAB);
			if (TextUtils.isEmpty(spmAB)) {
				// With both spm values empty the tab bar spm becomes "a.b.c".
				spmAB = "a.b";
			}
		}
		tabLayoutData = new CommonTabLayoutData(blockId, tabUIStyle,
				spmAB+"."+(TextUtils.isEmpty(spmC) ? "c":spmC), this);
		// Also fills tabPages, so the config above must be read before this runs.
		tabLayoutData.tabInfoList = parseTabs(bizData);

		// 初始化空白页数据
		tabContentBlankData = new CommonTabContentBlankData(blockId);
		JSONObject config = model.templateModel.getTemplateConfig().getJSONObject(Attrs.Config.tabConfig);
		if (config != null) {
			emptyText = config.getString(Attrs.Config.Tab.emptyText);
			failedText = config.getString(Attrs.Config.Tab.failedText);
			int blankHeight = Json.getIntSafe(config, Attrs.Config.Tab.blankHeight);
			// A value of -1 means a screen-sized blank with a grey background whose height comes
			// from the supporter; any other value is treated as dp.
			if (blankHeight == -1) {
				tabContentBlankData.blankContentBkgColor = 0xFFF5F5F9;
				PagingBlockSupportInterface pagingBlockSupportInterface = mPagingBlock.getPagingBlockSupporter();
				int height = 0;
				if (pagingBlockSupportInterface != null) {
					height = pagingBlockSupportInterface.getScreenTabBlankPageHeight();
				}
				tabContentBlankData.blankContentHeight = height;
			} else {
				tabContentBlankData.blankContentBkgColor = -1;
				tabContentBlankData.blankContentHeight = CommonUtils.dp2Px(blankHeight);
			}
		}

		// 配置文件兜底
		if (tabContentBlankData.blankContentHeight <= 0) {
			tabContentBlankData.blankContentHeight = PagingBlockSupportInterface.DEFAULT_TAB_BLANK_HEIGHT;
			tabContentBlankData.blankContentBkgColor = -1;
		}

		// 空文案兜底
		if (TextUtils.isEmpty(emptyText)) {
			emptyText = mContext.getString(R.string.common_tab_empty);
		}

		// 失败文案兜底
		if (TextUtils.isEmpty(failedText)) {
			failedText = mContext.getString(R.string.intl_common_system_error);
		}

		// 底线高度
		int bottomLineHeight = Json.getIntSafe(model.templateModel.getTemplateConfig(), Attrs.Config.bottomLineHeight);
		if (bottomLineHeight > 0) {
			bottomLineData = new CommonTabBottomLineData(blockId);
			bottomLineData.mBottomLineHeight = CommonUtils.dp2Px(bottomLineHeight);
		}
	}

	@Override
	public int requireDelegate(TemplateModel templateModel, List delegateList, int itemOffset) {
		// Adds four delegates after the parent's, each taking the next view type; e.g. a parent
		// result of 5 gives 5, 6, 7 and 8, and 9 is returned.
		int localItemOffset = super.requireDelegate(templateModel, delegateList, itemOffset);
		// TAB布局
		delegateList.add(new CommonTabLayoutDelegate(templateModel, localItemOffset++));
		// 底线
		delegateList.add(new CommonTabBottomLineDelegate(templateModel, localItemOffset++));
		// 空白内容页
		delegateList.add(new CommonTabContentBlankDelegate(templateModel, localItemOffset++));
		// 加载完成态
		delegateList.add(new CommonTabLoadCompleteFooterDelegate(templateModel, localItemOffset++));
		return localItemOffset;
	}

	/**
	 * Paging Block的常量定义
	 */
	public static class Attrs {

		// BizData
		public static final String tabBizType = "tabBizType";
		/**
		 * Keys read from the block's biz data and from each tab entry.
		 */
		public static final String paging = "paging";
		public static final String tabs = "tabs";

		// TabData
		public static final String name = "name";
		public static final String tabId = "tabId";
		public static final String itemList = "itemList";

		// paging data
		public static final String loadMoreText = "loadMoreText";
		public static final String loadMoreJumpUrl = "loadMoreJumpUrl";

		// other
		public static final String desc = "desc";
		public static final String iconUrl = "iconUrl";

		/**
		 * 【PagingBlock】的配置定义
		 */
		public static class Config {

			// Tab配置
			public static final String tabConfig = "tabConfig";

			// 底线高度
			public static final String bottomLineHeight = "bottomLineHeight";

			/**
			 * 【Tab分页】的配置定义
			 */
			public static class Tab {

				// tab样式
				public static final String style = "style";

				// 空白页高度
				public static final String blankHeight = "blankHeight";

				// 空页面文案
				public static final String emptyText = "emptyText";

				// 失败页面文案
				public static final String failedText = "failedText";

				// spm位点
				public static final String spmC = "spmC";
				public static final String spmAB = "spmAB";
			}
		}
	}

	/** Loading state of one tab page: nothing yet, reading the cache, waiting for the RPC, or done. */
	enum PageState {
		Initial,
		CacheLoading,
		RpcLoading,
		Ready,
		Empty,
		/**
		 * Both failures show the error blank, but only NetworkFailed is retried on rebuild when a
		 * network is present.
		 */
		LoadFailed,
		NetworkFailed
	}

	/**
	 *【Tab分页】使用
	 */
	static class DynamicTabPage {
		// Tab的相关信息
		public TabInfo mTabInfo;

		// Tab数据
		public List mTabDataList = new ArrayList();

		// 当前页面加载的状态
		public PageState mPageState = PageState.Initial;

		// 当前页面页码
		public int mPageIndex = 0;

		// 当前页面是否还有更多数据
		public boolean mHasMore = true;

		// 当前Tab错误信息
		public String mErrorMessage;

		// 是否是缓存数据
		public boolean mIsCacheData = false;

		// 记录Tab滚动的位置
		public int mPositionInList = -1;

		/** 构造器 */
		public DynamicTabPage(TabInfo tabInfo) {
			this.mTabInfo = tabInfo;
		}

		/**
		 * Clears only the items; state, page index and flags are left to the caller.
		 */
		public void clear() {
			mTabDataList.clear();
		}
	}

	static class TabBlockBindExtras extends BlockBindExtras {

		// 【Tab】相关参数
		public DynamicTabPage mTabPage;
		public int mCurrentItemCount;

		public TabBlockBindExtras(DynamicTabPage page) {
			mTabPage = page;
			// Snapshot taken before the new page's items are parsed, so it counts only earlier
			// pages.
			mCurrentItemCount = mTabPage.mTabDataList.size();
		}
	}
}
