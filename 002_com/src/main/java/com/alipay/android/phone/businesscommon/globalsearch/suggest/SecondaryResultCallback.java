/*
 * Result listener for AppResultPage. It sets loading from the finish flag and ignores any result
 * whose query no longer matches the input text. Otherwise it shows the results as a list. For an
 * empty, finished result with a non-empty keyword, it instead hands the model to the page under
 * the All category. The list path always logs and tracks its items; the model path does so only
 * when a model exists.
 */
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
    final AppResultPage owner;

    SecondaryResultCallback(AppResultPage owner) {
        this.owner = owner;
    }

    public final void onModelIndexChanged(SearchRequest2 request, int part) {
        AppResultPage.stopLoading(this.owner);
        this.owner.showGroupPage(part, request);
    }

    public final void onResultsLoaded(List results, SearchRequest2 request, boolean finish, GlobalSearchModel currentModel) {
        // Loading stays true for partial batches and is cleared only when finish is true.
        boolean loading = true;
        AppResultPage target = this.owner;
        if (finish) {
            loading = false;
        }
        target.setLoading(loading);
        String currentKeyword = ((BaseSearchFragment) this.owner).controller.getDataSource().getInputText();
        // Results for an older query are dropped entirely; the loading flag has already been
        // updated above.
        if (TextUtils.equals(request.getQuery(), currentKeyword)) {
            List resultList = new ArrayList();
            if (results != null) {
                resultList.addAll(results);
            }
            // Empty results that are not final, or that come with an empty keyword, end here
            // without showing anything.
            if (resultList.isEmpty() && TextUtils.equals(request.getQuery(), currentKeyword)) {
                if (!TextUtils.isEmpty(currentKeyword) && finish) {
                    if (currentModel != null) {
                        // The model is added as the only item, so logging and tracking see one
                        // entry. deliverResult below is called even when the model is null.
                        resultList.add(currentModel);
                        SearchTrackHelper.logItemsOpen("", request, resultList, SearchUtils.searchText);
                        this.owner.getSearchHelper().trackResults(request, resultList, SearchUtils.searchText, ((BaseSearchFragment) this.owner).controller.getName());
                    }
                    AppResultPage.deliverResult(this.owner, SearchCategory.All.getName(), request, currentModel);
                }
                return;
            }
            SearchTrackHelper.logItemsOpen("", request, results, SearchUtils.searchText);
            this.owner.getSearchHelper().trackResults(request, results, SearchUtils.searchText, ((BaseSearchFragment) this.owner).controller.getName());
            this.owner.showResultList(resultList, request, this.owner.searcher.getResultProvider());
        }
    }
}
