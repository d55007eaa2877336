/*
 * Background task for one contact search. It logs a start event, fills a single list with transfer
 * results and then contacts while sharing the set of transfer biz ids, and dispatches the list
 * under the searcher's keyword. On failure it calls appendResults with a null list.
 */
package com.alipay.android.phone.globalsearch.data;

import com.alipay.android.phone.AsyncTaskBase;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

final class ContactSearchTask extends AsyncTaskBase {
    final SearchRequest2 query;
    final ContactSearch search;

    ContactSearchTask(ContactSearch search, SearchRequest2 query) {
        super();
        this.search = search;
        this.query = query;
    }

    @Override
    protected final void execute() {
        this.search.logEvent(this.search.keyword);
        ArrayList results = new ArrayList();
        HashSet transferIds = new HashSet();
        // Transfers must run first so that the id set is filled before contacts are filtered
        // against it.
        this.search.addTransferResults(this.query, results, transferIds);
        this.search.addContactResults(this.query, results, transferIds);
        this.search.dispatchResults(results, this.search.keyword, this.query);
    }

    @Override
    protected final void onFailure(Exception ex) {
        this.search.appendResults((List) null, this.query, false);
    }
}
