package com.alipay.android.phone.businesscommon.globalsearch.suggest;

import com.alipay.android.phone.globalsearch.ResultListener;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页历史记录及热词的查询回调
 */
final class HomeResultListener implements ResultListener {
    final HomeSearcher owner;

    HomeResultListener(HomeSearcher searcher) {
        this.owner = searcher;
    }

    @Override
    public final void onModelIndexChanged(SearchRequest2 request, int index) {
        owner.setLoading(false);
        owner.showGroupPage(index, request);
    }

    @Override
    public final void onResultsLoaded(List results, SearchRequest2 request, boolean finish, GlobalSearchModel model) {
        // The loading footer stays until the source reports the last part.
        owner.setLoading(!finish);
        List resultList = new ArrayList();
        if (results != null) {
            resultList.addAll(results);
        }
        // 热词放在热词组首位，并记录曝光
        owner.mergeHotWords(resultList);
        owner.showResultList(resultList, request, owner.module.getResultProvider());
    }
}
