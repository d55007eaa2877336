package com.alipay.android.phone.businesscommon.globalsearch.suggest;

import com.alipay.android.phone.businesscommon.globalsearch.base.PageConfig2;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.core.SearchParams;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;

/**
 * 首页搜索的结果页面，按分类展示搜索结果
 */
public final class AppResultPage extends SearchController {

    public AppResultPage(PageConfig2 config, SearchParams params) {
        super(config, params);
    }

    @Override
    public final int getPageId() {
        return 128;
    }

    /**
     * 切换到指定分类后按请求搜索
     * @param clearSortAndFilter 是否清除排序和筛选
     * @param category 分类名
     * @param request 请求
     */
    public final boolean applyModel(boolean clearSortAndFilter, String category, SearchRequest2 request) {
        setKeyword(category);
        return applyModel(clearSortAndFilter, request);
    }

    /**
     * 没有结果时，以该分类的结果模型开始搜索
     */
    static void deliverResult(AppResultPage page, String category, SearchRequest2 request, GlobalSearchModel model) {
        page.startSearch(category, null, request, model);
    }
}
