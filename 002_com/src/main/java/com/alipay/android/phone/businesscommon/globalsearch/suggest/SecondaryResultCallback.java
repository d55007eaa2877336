package com.alipay.android.phone.businesscommon.globalsearch.suggest;

import android.text.TextUtils;

import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.businesscommon.globalsearch.base.BaseSearchFragment;
import com.alipay.android.phone.globalsearch.ResultListener;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.core.scope.SearchCategory;
import com.alipay.android.phone.globalsearch.logtask.SearchTrackHelper;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;

import java.util.ArrayList;
import java.util.List;

final class SecondaryResultCallback implements ResultListener {
    final SwitchCameraTask owner;

    SecondaryResultCallback(SwitchCameraTask owner) {
        this.owner = owner;
    }

    public final void onModelIndexChanged(SearchRequest2 request, int part) {
        SwitchCameraTask.stopLoading(this.owner);
        this.owner.showGroupPage(part, request);
    }

    public final void onResultsLoaded(List results, SearchRequest2 request, boolean finish, GlobalSearchModel currentModel) {
        boolean loading = true;
        SwitchCameraTask target = this.owner;
        if (finish) {
            loading = false;
        }
        target.setLoading(loading);
        String currentKeyword = ((BaseSearchFragment) this.owner).controller.getDataSource().getKeyword();
        if (TextUtils.equals(request.getQuery(), currentKeyword)) {
            List<Object> resultList = new ArrayList();
            if (results != null) {
                resultList.addAll(results);
            }
            if (resultList.isEmpty() && TextUtils.equals(request.getQuery(), currentKeyword)) {
                if (!TextUtils.isEmpty(currentKeyword) && finish) {
                    if (currentModel != null) {
                        results.add(currentModel);
                        SearchTrackHelper.logItemsOpen("", request, results, SearchUtils.searchText);
                        this.owner.getSearchHelper().logSearchResult(request, results, SearchUtils.searchText, ((BaseSearchFragment) this.owner).controller.getName());
                    }
                    SwitchCameraTask.deliverResult(this.owner, SearchCategory.All.getName(), request, currentModel);
                }
                return;
            }
            SearchTrackHelper.logItemsOpen("", request, results, SearchUtils.searchText);
            this.owner.getSearchHelper().logSearchResult(request, results, SearchUtils.searchText, ((BaseSearchFragment) this.owner).controller.getName());
            this.owner.showResultList(resultList, request, this.owner.searcher.getResultProvider());
        }
    }
}
