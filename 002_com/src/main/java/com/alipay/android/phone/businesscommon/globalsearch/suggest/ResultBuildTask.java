/*
 * Builds the list that SuggestSearcher shows and logs its exposure. Suggestion results come first;
 * if there are any contacts or groups, a header follows them, then friend results, then group
 * results. It then adds a "more" row whose text depends on whether anything was found, plus a
 * padding row, and hands the list to showResults.
 */
package com.alipay.android.phone.businesscommon.globalsearch.suggest;

import com.alipay.android.phone.ThreadHandler;
import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.businesscommon.globalsearch.StringIds;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.core.scope.SearchCategory;
import com.alipay.android.phone.globalsearch.logtask.ExposeGroupTask;
import com.alipay.android.phone.globalsearch.logtask.GlobalSearchLogger;
import com.alipay.android.phone.globalsearch.logtask.SearchTrackHelper;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;

import java.util.ArrayList;
import java.util.List;

final class ResultBuildTask implements Runnable {
    final SuggestSearcher owner;
    final SearchRequest2        request;

    ResultBuildTask(SuggestSearcher searcher, SearchRequest2 request) {
        this.owner = searcher;
        this.request = request;
    }

    public final void run() {
        List resultModels = new ArrayList();
        if (owner.localResults.size() > 0) {
            resultModels.addAll(owner.localResults);
        }

        // The divider loop runs only when there are contacts or groups, and it covers the
        // suggestions ahead of the header too. With 2 suggestions, the header and 1 friend, count
        // is 4, so indices 0 to 2 get a divider and index 3 does not.
        if ((owner.friendResults.size() > 0) || (owner.groupResults.size() > 0)) {
            resultModels.add(owner.headerModel);
            resultModels.addAll(owner.friendResults);
            resultModels.addAll(owner.groupResults);
            int count = resultModels.size();
            for (int i = 0; i < count; i++) {
                GlobalSearchModel model = (GlobalSearchModel) resultModels.get(i);
                model.showFooterDivider = i < (count - 1);
            }
        }

        // For the All category, requestType is changed before the request is logged and passed to
        // the expose task.
        if (SearchCategory.All.getName().equals(owner.keyword2)) {
            request.requestType = "sug&contact";
        }

        SearchTrackHelper.logItemsOpen("", request, resultModels, SearchUtils.searchText);
        GlobalSearchLogger helper = owner.getSearchHelper();
        String caller = owner.controller.getName();
        ThreadHandler.getInstance().addMonitorTask(
                new ExposeGroupTask(helper, resultModels, request, SearchUtils.searchText, caller));
        String query = request.getQuery();
        // Queries longer than 8 characters are cut for display: "abcdefghij" becomes
        // "abcdefgh...". The shortened text is also stored as the more row's actionParam.
        if (query.length() > 8) {
            query = query.substring(0, 8) + "...";
        }

        // A non-empty list gets the header row again, followed by the more-results text; an empty
        // list gets only the empty-result text.
        if (!resultModels.isEmpty()) {
            resultModels.add(owner.headerModel);
            owner.moreModel.name = owner.getString(StringIds.suggest_more_result, query);
        } else {
            owner.moreModel.name = owner.getString(StringIds.suggest_empty_result, query);
        }

        owner.moreModel.actionParam = query;
        resultModels.add(owner.moreModel);
        resultModels.add(owner.paddingModel);
        owner.showResults(resultModels, request);
    }
}
