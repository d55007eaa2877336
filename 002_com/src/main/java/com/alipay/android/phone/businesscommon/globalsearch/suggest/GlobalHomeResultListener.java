package com.alipay.android.phone.businesscommon.globalsearch.suggest;

import com.alipay.android.phone.globalsearch.ResultListener;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类首页的查询回调
 */
final class GlobalHomeResultListener implements ResultListener {
    final GlobalHomePage owner;

    GlobalHomeResultListener(GlobalHomePage page) {
        this.owner = page;
    }

    @Override
    public final void onModelIndexChanged(SearchRequest2 request, int index) {
        owner.setLoading(false);
        owner.showGroupPage(index, request);
    }

    @Override
    public final void onResultsLoaded(List results, SearchRequest2 request, boolean finish, GlobalSearchModel model) {
        owner.setLoading(!finish);
        if (owner.module == null) {
            return;
        }
        List resultList = new ArrayList();
        if (results != null) {
            resultList.addAll(results);
        }
        owner.showResultList(resultList, request, owner.module.getResultProvider());
    }
}
