/*
 * Background task that restarts the server result group for a query. It resets the server
 * dispatcher, removes its cached key, reads the scene for the next page, fills the group count,
 * and asks the manager to schedule the server search with that scene and total. On failure it
 * falls back to the manager's doSearch for the server category with true.
 */
package com.alipay.android.phone.globalsearch.data;

import com.alipay.android.phone.AsyncTaskBase;
import com.alipay.android.phone.globalsearch.core.scope.SearchCategory;
import com.alipay.android.phone.globalsearch.dispatch.GroupResultProvider;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;

final class ServerSearchTask extends AsyncTaskBase {
    final SearchRequest2 query;
    final SearchManager manager;

    ServerSearchTask(SearchManager manager, SearchRequest2 query) {
        super();
        this.manager = manager;
        this.query = query;
    }

    @Override
    protected final void execute() {
        GroupResultProvider serverSearchGroup = (GroupResultProvider) this.manager.logManager.getPager(
                SearchCategory.Server.getName());
        serverSearchGroup.reset();
        this.manager.logManager.removeKey(SearchCategory.Server.getName());
        String scene = serverSearchGroup.nextPageScene;
        int currTotal = serverSearchGroup.fillGroupCount(scene, this.query);
        this.manager.scheduleSearch(this.query, scene, currTotal);
    }

    @Override
    protected final void onFailure(Exception ex) {
        this.manager.doSearch(SearchCategory.Server.getName(), this.query, true);
    }
}
