/*
 * Page controller for a search scope that switches among fragments kept in the pages map and
 * routes search calls to them by type. attachPage adds all fragments to the container hidden on
 * first use, then hides the current fragment and shows the requested one in a single transaction.
 * onSearchResult rebuilds the filter bar in the header's FilterPanel from the returned groups,
 * reusing holders by position. onSearch and onQuery pick a page by key and hand the request to
 * that page's applyModel. Each of these page and search methods returns early when the
 * FragmentManager is null.
 */
package com.alipay.android.phone.businesscommon.globalsearch.imageloader;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.phone.businesscommon.globalsearch.IdIds;
import com.alipay.android.phone.businesscommon.globalsearch.LayoutIds;
import com.alipay.android.phone.businesscommon.globalsearch.base.BaseSearchFragment;
import com.alipay.android.phone.businesscommon.globalsearch.base.PageConfig2;
import com.alipay.android.phone.businesscommon.globalsearch.base.SearchListFragment;
import com.alipay.android.phone.businesscommon.globalsearch.base.SearchPage;
import com.alipay.android.phone.businesscommon.globalsearch.filter.FilterGroupHolder;
import com.alipay.android.phone.businesscommon.globalsearch.filter.FilterPanel;
import com.alipay.android.phone.businesscommon.globalsearch.suggest.RecommendPage;
import com.alipay.android.phone.businesscommon.globalsearch.suggest.SearchController;
import com.alipay.android.phone.businesscommon.globalsearch.suggest.SuggestSearcher;
import com.alipay.android.phone.globalsearch.core.scope.SearchScopes;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.mobilesearch.model.FilterGroupModel;
import com.alipay.mobile.common.logging.LogCatLog;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * 搜索模块的Fragment管理器
 *
 */
public final class SearchPageController extends SearchPage {
	
    /**
     * 搜索页的Scope，这个页面可能接纳多种Scope的查询
     */
    private String scopeKey;
    
	/**
	 * 当前显示的页面
	 */
	private BaseSearchFragment currentPage;
	/**
	 * Set once the first attachPage has added every fragment; later calls only hide and show
	 * fragments.
	 */
	private boolean pagesAdded;
	
	/**
	 * When true, isReady never switches or refreshes pages.
	 */
	private boolean keepCurrent;
	/**
	 * When true, isActive returns false and onQuery sends queries to the page keyed 32.
	 */
	private boolean disabled;
	
	public SearchPageController(Activity activity, int pageId, String scopeKey,
			boolean keepCurrent, PageConfig2 config,
			FragmentManager fm, BaseSearchFragment currentPage,
			String cacheKey, boolean disabled) {
		super(activity, pageId, config, fm, currentPage, cacheKey);
		this.pagesAdded = false;
		this.disabled = false;
		this.scopeKey = scopeKey;
		this.keepCurrent = keepCurrent;
		this.disabled = disabled;
	}

	/**
	 * 创建页面的内容
	 * @param currentPage
	 */
	@Override
    protected final void attachPage(BaseSearchFragment currentPage) {
        if (fragmentManager == null) {
            return;
        }

        // 如果要改变当前的页面
        if (this.currentPage != currentPage) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The identity check is repeated inside the lock so that the test, the hide/show and
            // the field update happen together.
            synchronized (this) {
            	// 第一次执行的时候,会把所有的页面都Add进来,但是显示的是新传入的页面
                if (!pagesAdded) {
                    // Every fragment is added to the pageId container and hidden, so later
                    // switches only toggle visibility instead of re-adding.
                    Collection values = pages.values();
                    Iterator iterator = values.iterator();
                    while (iterator.hasNext()) {
                        Fragment fragment = (Fragment) iterator.next();
                        transaction.add(pageId, fragment);
                        transaction.hide(fragment);
                    }
                    pagesAdded = true;
                }
                // 如果当前页面就是要改变的页面,则不需要做什么额外的事了
                if (this.currentPage != currentPage) {
                	// 如果当前页面不为空,就把当前页面隐藏
                    if (this.currentPage != null) {
                        transaction.hide(this.currentPage);
                    }
                    // 显示新页面
                    transaction.show(currentPage);
                    this.currentPage = currentPage;
                }
                // 页面刷新,如果当前页面有非预处理的任务
                currentPage.flushTasks();
                LogCatLog.i("search", new StringBuilder("page changed:").append(currentPage.toString()).toString());
            }

            // 提交变更
            transaction.commitAllowingStateLoss();

            // 修改标记
            config.setPageType(currentPage.getPageId());
        }
    }

	/**
	 * 对返回的数据结果进行处理，根据返回的数据对筛选条件进行设置<br>
	 * 从分组信息中可以获取到每组的筛选条件的名称，请求参数，子选项等
	 */
	@Override
	public final void onSearchResult(List filterGroupList,
			SearchRequest2 request) {
        if (fragmentManager == null) {
            return;
        }
        
		FilterPanel filterPanel = config.getHeader();

		if (filterPanel == null) {
			return;
		}
		
		// 数据为空或个数为0时就应该隐藏筛选条件的Panel
        if (filterGroupList == null || filterGroupList.size() == 0) { // empty
        	filterPanel.container.setVisibility(View.GONE); // GONE
        	return;
        }
		
		// fullRefresh is true when the query differs from the one the panel last showed. In that
		// case every holder is cleared and the selectors are reset; otherwise a holder keeps its
		// selected label while its group code is unchanged.
		final boolean fullRefresh = !TextUtils.equals(filterPanel.currentKey, request.getQuery());
        final ViewGroup container = filterPanel.container;
        final List groups = filterPanel.groups;
        // All views are removed and re-added in order, so holders are reused but the bar's child
        // order follows filterGroupList.
        container.removeAllViews();// 先清空
        final LayoutInflater inflater = LayoutInflater.from(container.getContext()); // Tab栏之间的分隔线
        
        // 根据返回的分组信息，对每个筛选条件进行设置
        int count = filterGroupList.size();
        for (int idx = 0; idx < count; ++idx) {
            final FilterGroupModel model = (FilterGroupModel) filterGroupList.get(idx); // 分组信息
            FilterGroupHolder holder;
            // Holders are matched by index: group 2 reuses holder 2 if one exists, else a new
            // holder is appended, so groups.size() never falls below idx + 1 inside the loop.
            if (groups.size() > idx) {
                holder = (FilterGroupHolder) groups.get(idx);
            } else {
                holder = new FilterGroupHolder();
                groups.add(holder);
            }
            if (fullRefresh) {
                holder.clear();
            }
            // 第一次使用时创建分组的视图
            if (holder.rootView == null) {
                // The view and its child lookups are created once per holder and kept across
                // results.
                holder.rootView = LayoutInflater.from(container.getContext())
                        .inflate(LayoutIds.filter_bar_item, container, false);
                holder.titleView = (TextView) holder.rootView.findViewById(IdIds.filter_bar_item_text);
                holder.arrowView = (ImageView) holder.rootView.findViewById(IdIds.filter_bar_state);
                holder.rootView.setOnClickListener(holder.clickListener);
            }
            // A different group code resets the selection and params and shows the group name. The
            // same code shows the saved selection if there is one; for example, code 'price' with
            // saved label 'Low' keeps showing 'Low'.
            if (holder.model == null || !TextUtils.equals(holder.model.code, model.code)) {// 设置筛选的分组内容
                holder.selectedLabel = null; // 已选的条目
                holder.params = null; // 请求参数
                holder.titleView.setText(model.name); // 对应 Tab 的标题
            } else if (!TextUtils.isEmpty(holder.selectedLabel)) { // 选中的內容
                holder.titleView.setText(holder.selectedLabel);
            } else {
                holder.titleView.setText(model.name);
            }
			// Model, position and listener are rebound on every pass, since the holder may now
			// serve a new group or sit at a new index.
			holder.model = model;
			holder.position = idx;
			holder.listener = filterPanel.selectListener;

            // add
            container.addView(holder.rootView);

            // 不是最后一个分组时添加分隔线
            if (idx < count - 1) {
                // Separators go only between groups: 3 groups get 2 separators.
                container.addView(inflater.inflate(LayoutIds.filter_bar_split,
                        container, /*attachToRoot*/false));
            }
        }

        // 分组比之前少时,需要从内存中清除多余的分组
        if (groups.size() > count) {
            // Extra holders are disposed from the end backwards so that remove(idx) never shifts
            // an index still to be visited; 5 old holders and 3 groups removes index 4, then index
            // 3.
            for (int idx = groups.size() - 1; idx >= count; --idx) {
                ((FilterGroupHolder) groups.get(idx)).dispose();
                groups.remove(idx);
            }
        }

        // 设置筛选条件的容器为可见
        container.setVisibility(View.VISIBLE);// VISIBLE
        
        // 对选择器进行初始化设置
        if (fullRefresh) {
            filterPanel.resetCreators();
        }

        // 表示现在显示的是该请求所对应的筛选条件
        filterPanel.currentKey = request.getQuery();
	}
	
	@Override
    public final boolean isReady() {
        if (fragmentManager == null) {
            return false;
        }
        boolean changed = false;
        // These three calls run regardless of keepCurrent or the page type.
        config.getDataSource().hideClearButton(); // 隐藏输入框后面的X
        config.getDataSource().setInputText(null); // 清空输入框中的内容
        config.getDataSource().showMainPage();
        
        // Only page types 2, 16 and 32 count as a change, and they are mapped to pageHolder's page
        // id; any other type leaves the page as is.
        final int prevPageType = config.pageType;
        final int pageType;
        switch (prevPageType) {
		case 2:
        case 16:
        case 32:
            pageType = pageHolder.getPageId();
        	changed = true;
            break;
        default:
            pageType = prevPageType;
            changed = false;
            break;
        }

        // 是否需要刷新,以及是否展示当前页面
        if (!keepCurrent && changed) {
        	// A change refreshes the target page, resets the filter header and shows the page;
        	// with keepCurrent set, the result is false even for types 2, 16 and 32.
        	postRefresh(pageType);
            config.getHeader().reset();
            showPage(pageType);
        } else {
            changed = false;
        }
        return changed;
	}
    
    @Override
    public final boolean onSearch(int searchType, String limit, SearchRequest2 request) {
        if (fragmentManager == null) {
            return false;
        }
        boolean applied = false;
        // Unknown search types leave applied false and change nothing.
        switch (searchType) {
        case 100: // 获取热词
            request.requestType = "recommend";
            postRefresh(64);
            RecommendPage recommendPage = (RecommendPage) pages.get(64);
            applied = recommendPage.applyModel(true, request);
            break;

        case 103: // 为某一Scope加载联想数据
            request.requestType = "suggest";
            config.getHeader().reset();
            postRefresh(80);
            SuggestSearcher suggestSearcher = (SuggestSearcher) pages.get(16);
            applied = suggestSearcher.applyModel(true, request);
            break;

        case 105: 
            postRefresh(96);
            // The query is echoed into the input box, while limit is passed to the controller
            // separately.
            config.getDataSource().setInputText(request.getQuery());
            SearchController searchController = (SearchController) pages.get(32);
            searchController.setKeyword(limit);// 搜索词
            applied = searchController.applyModel(true, request);
            break;
        }
        return applied;
    }

    @Override
	public final boolean onQuery(final SearchRequest2 request) {
        if (fragmentManager == null) {
            return false;
        }
        SearchListFragment page;
        // Suggest mode needs the controller enabled and SearchScopes.isUnlisted(scopeKey) true; in
        // any other case the request is applied to page 32 without resetting the header.
        if (!disabled && isActive()) {
            // 取得Code为16的Page,即联想词页面
            request.requestType = "suggest"; // 联想页签
            config.getHeader().reset();
            page = (SearchListFragment) pages.get(16);
        } else {
        	// 获取Code为32的Page,即搜索结果页面
            page = (SearchListFragment) pages.get(32);
        }
        return page.applyModel(false, request);
    }

    @Override
	public final boolean isActive() {
        // True only for an enabled controller whose scope SearchScopes reports as unlisted.
        return !disabled && SearchScopes.isUnlisted(scopeKey);
    }
	
    @Override
    public final void dispose() {
        // The reference to the shown fragment is dropped after the base class cleanup.
        super.dispose();
        currentPage = null;
    }

}
