package com.alipay.android.phone.businesscommon.globalsearch.suggest;

import com.alipay.android.phone.businesscommon.globalsearch.base.PageConfig2;
import com.alipay.android.phone.businesscommon.globalsearch.base.SearchListFragment;
import com.alipay.android.phone.globalsearch.ResultListener;
import com.alipay.android.phone.globalsearch.core.SearchParams;
import com.alipay.android.phone.globalsearch.data.BaseSearch;
import com.alipay.android.phone.globalsearch.data.HistorySearchSource;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.mobile.common.logging.LogCatLog;

/**
 * 分类搜索的首页，展示该分类的历史记录及前置分组
 */
public class GlobalHomePage extends SearchListFragment {
    /**
     * 本地查询源
     */
    BaseSearch module;

    /**
     * 首页类型，作为请求类型发出
     */
    private String homeType;

    private ResultListener listener = new GlobalHomeResultListener(this);

    public GlobalHomePage(PageConfig2 config, SearchParams params) {
        super(config, params);
        this.homeType = params.homeType;
        this.module = new HistorySearchSource(params, listener);
    }

    @Override
    public final int getPageId() {
        return 64;
    }

    @Override
    protected final void onModelReady(SearchRequest2 request) {
        if (!isListShowing()) {
            setLoading(true);
        }
        request.requestType = homeType;
        request.source = "home_front_" + module.keyword;
        module.searchWith(request);
    }

    @Override
    public final boolean checkKeyword(String keyword) {
        return true;
    }

    @Override
    protected final void clearResults() {
    }

    @Override
    protected final boolean canLoadMore() {
        return module.isLocalOnly();
    }

    @Override
    protected final void onLoadMore() {
        LogCatLog.i("searcher", "start request more !");
        if (module == null || controller == null || controller.getDataSource() == null) {
            return;
        }
        getModel().failed = isSortEnabled();
        getModel().query = controller.getDataSource().getInputText();
        module.onPrepare(getModel());
        setLoading(true);
    }

    @Override
    protected final String scheduleDrain() {
        return module.keyword;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (module != null) {
            module.dispose();
        }
        module = null;
    }
}
