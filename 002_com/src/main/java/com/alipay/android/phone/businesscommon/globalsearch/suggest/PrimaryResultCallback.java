/*
 * Result listener for SearchController. Each callback first clears the loading flag. A change of
 * model index switches to a group page. Loaded results are queued for delivery to the page, then
 * logged, tracked and shown as a list. An empty result for the query still in the input box goes
 * to the controller's model handling instead of the list.
 */
package com.alipay.android.phone.businesscommon.globalsearch.suggest;

import android.text.TextUtils;

import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.businesscommon.globalsearch.base.BaseSearchFragment;
import com.alipay.android.phone.globalsearch.ResultListener;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.logtask.SearchTrackHelper;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;

import java.util.ArrayList;
import java.util.List;

final class PrimaryResultCallback implements ResultListener {
    final SearchController owner;

    PrimaryResultCallback(SearchController owner) {
        this.owner = owner;
    }

    public final void onModelIndexChanged(SearchRequest2 request, int part) {
        SearchController.stopLoading(this.owner);
        this.owner.showGroupPage(part, request);
    }

    public final void onResultsLoaded(List results, SearchRequest2 request, boolean finish, GlobalSearchModel model) {
        SearchController.stopLoading(this.owner);
        // A null list means nothing to show, so only the loading flag is cleared.
        if (results != null) {
            SearchController.postDeliverResult(this.owner, request);
            SearchTrackHelper.logItemsOpen("", request, results, SearchUtils.searchText);
            this.owner.getSearchHelper().trackResults(request, results, SearchUtils.searchText, ((BaseSearchFragment) this.owner).controller.getName());
            List<Object> resultList = new ArrayList();
            resultList.addAll(results);
            String currentKeyword = ((BaseSearchFragment) this.owner).controller.getDataSource().getInputText();
            // Empty results get special handling only when the request query still equals the
            // current input text. An empty result for an older query falls through and shows an
            // empty list.
            if (results.isEmpty() && TextUtils.equals(request.getQuery(), currentKeyword)) {
                // When checkKeyword rejects the keyword, the empty result is dropped and nothing
                // is shown.
                if (this.owner.checkKeyword(currentKeyword)) {
                    this.owner.handleModelResult(request, model);
                    return;
                }
                return;
            }
            this.owner.showResultList(resultList, request, this.owner.searcher.getResultProvider());
        }
    }
}
