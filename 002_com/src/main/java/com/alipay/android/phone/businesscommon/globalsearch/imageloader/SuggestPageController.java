/*
 * Page controller for the suggest flow that switches among fragments in the pages map. On the
 * first attach every fragment is added hidden; after that, each switch hides the current fragment
 * and shows the target in one transaction. Requests for page types 4 and 32 are redirected to the
 * fragment keyed 128. onSearch routes search types 100, 103, 104 and 105 to the recommend, suggest
 * or app result pages. onQuery chooses between page 128 and page 16 by
 * SearchConfig.isTransferEnabled().
 */
package com.alipay.android.phone.businesscommon.globalsearch.imageloader;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.alipay.android.phone.businesscommon.globalsearch.base.BaseSearchFragment;
import com.alipay.android.phone.businesscommon.globalsearch.base.PageConfig2;
import com.alipay.android.phone.businesscommon.globalsearch.base.SearchListFragment;
import com.alipay.android.phone.businesscommon.globalsearch.base.SearchPage;
import com.alipay.android.phone.businesscommon.globalsearch.suggest.AppResultPage;
import com.alipay.android.phone.businesscommon.globalsearch.suggest.RecommendPage;
import com.alipay.android.phone.businesscommon.globalsearch.suggest.SuggestSearcher;
import com.alipay.android.phone.globalsearch.core.SearchConfig;
import com.alipay.android.phone.globalsearch.core.scope.SearchCategory;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.mobile.common.logging.LogCatLog;

import java.util.Collection;
import java.util.Iterator;

/**
 * 热词、联想以及结果页面的管理器
 */
public final class SuggestPageController extends SearchPage
{

	/**
	 * 当前显示的页面
	 */
    private BaseSearchFragment currentPage;
    /**
     * Set after the first transaction that adds every fragment.
     */
    private boolean pagesAdded;
    
    public SuggestPageController(Activity activity, int pageId,
    		PageConfig2 config, FragmentManager fragmentManager, BaseSearchFragment currentPage) {
        super(activity, pageId, config, fragmentManager, currentPage, null);
        pagesAdded = false;
    }

    /**
     * 添加Fragment到容器中
     * @param fragment 新的页面
     */
    @Override
    protected final void attachPage(BaseSearchFragment fragment) {
    	// 如果Fragment管理器为空,不做处理
        if (fragmentManager == null) {
            return;
        }

        // 记录传入页面的类型
        final int pageType = fragment.getPageId();
        // The original type stays in pageType and is stored in config at the end, so a request for
        // type 32 shows fragment 128 yet records 32.
        switch (pageType) {
        case 4:
        case 32:
        	// 使用Code为128的页面来展示
            fragment = (BaseSearchFragment) pages.get(128);
            break;
        }
        
        // 如果当前页面已经是要转换的页面,则不需要做什么了
        if (currentPage == fragment) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        synchronized (this) {
        	// 如果页面未添加,就把所有的页面都添加进来
            if (!pagesAdded) {
                Collection values = pages.values();
                Iterator iterator = values.iterator();
                while (iterator.hasNext()) {
                    Fragment fragment1 = (Fragment) iterator.next();
                    // Adding all fragments once lets later switches only toggle visibility.
                    transaction.add(pageId, fragment1);
                    transaction.hide(fragment1);
                }
                pagesAdded = true;
            }
            if (currentPage != fragment) {
            	// 如果现在的页面不为空,就把当前页面隐藏
                if (currentPage != null) {
                    transaction.hide(currentPage);
                }
                transaction.show(fragment);
                currentPage = fragment;
            }
            // 页面刷新,如果当前页面有非预处理的任务
            fragment.flushTasks();
            LogCatLog.i("search", new StringBuilder("page changed:").append(fragment.getPageId()).toString());
        }

        transaction.commitAllowingStateLoss();

        // 修改当前展示的页面类型
        config.setPageType(pageType);
    }

    @Override
    public final boolean isReady()
    {
        // changed stays false when there is no FragmentManager, and nothing else runs.
        boolean changed = false;
        if (fragmentManager != null)
        {
        	// 隐藏输入框内的清空按钮
            config.getDataSource().hideClearButton();
            // 清除输入框内的值
            config.getDataSource().setInputText(null);
            // 显示主页面
            config.getDataSource().showMainPage();
            // Types 2, 4, 16, 32 and 128 refresh the current page and report a change; any other
            // type resets every fragment except page id 8 and reports no change.
            switch (config.pageType) {
            case 2:
            case 4:
            case 16:
            case 32:
            case 128:
                changed = true;
                refreshCurrent();
                break;

            default:
            	// 取出所有的Fragment，去掉原来的历史数据
            	if (fragmentManager != null)
                {
                    Collection values = pages.values();
                    Iterator iterator = values.iterator();
                    while (iterator.hasNext())
                    {
                        BaseSearchFragment fragment = (BaseSearchFragment)iterator.next();
                        if (fragment.getPageId() != 8)//避免页面被重置了
                        {
                            fragment.onReset();
                        }
                    }
                }
                changed = false;
                break;
            }
        }
        return changed;
    }

    @Override
    public final boolean onSearch(int action, String keyword, SearchRequest2 model) {
        if (fragmentManager == null) {
            return false;
        }
        // Unknown actions return false without touching any page.
        boolean applied = false;
        switch (action) {
        case 100:
        	// 热词页面的设置
            model.requestType = "recommend";
            // 页面刷新
            postRefresh(64);
            // 取得热词页面
            RecommendPage recommendPage = (RecommendPage) pages.get(64);
            applied = recommendPage.applyModel(true, model);
            break;

        case 104:
        case 105:
            // While the model is still loading the refresh goes to key 8, otherwise to key 128; in
            // both cases the request is then applied to the page keyed 128.
            if (model.loading) {
                postRefresh(8);
            } else {
                postRefresh(128);
            }
            // The query is shown in the input box, while keyword is passed to applyModel
            // separately.
            config.getDataSource().setInputText(model.getQuery());
            // 带有数据返回的Page，使用Code为128的页面
            AppResultPage appResultPage = (AppResultPage) pages.get(128);
            applied = appResultPage.applyModel(true, keyword, model);
            break;

        case 103:
            model.requestType = "suggest";
            postRefresh(16);
            SuggestSearcher suggestSearcher = (SuggestSearcher) pages.get(16);
            applied = suggestSearcher.applyModel(true, model);
            break;
        }
        return applied;
    }

    @Override
    public final boolean onQuery(SearchRequest2 request) {
        if (fragmentManager == null) {
            return false;
        }
        // Without transfer, queries go straight to page 128 under the All category with no refresh
        // call; with transfer, page 16 receives a suggest request after postRefresh(24).
        if (!SearchConfig.isTransferEnabled()) {
            return ((AppResultPage) pages.get(128))
                    .applyModel(false, SearchCategory.All.getName(), request);
        } else {
            request.requestType = "suggest"; // 联想页签
            postRefresh(24);
            return ((SearchListFragment) pages.get(16)).applyModel(false, request);
        }
    }

    @Override
    public final boolean isActive() {
        // Active exactly when transfer is enabled, the same switch that onQuery uses.
        return SearchConfig.isTransferEnabled();
    }

    @Override
    public final void dispose() {
        // The reference to the shown fragment is cleared after the base class cleanup.
        super.dispose();
        currentPage = null;
    }
}
