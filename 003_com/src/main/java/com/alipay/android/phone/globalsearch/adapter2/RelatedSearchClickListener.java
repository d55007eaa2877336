/*
 * Starts a related search when its button is clicked. It keeps the host config, the phrase to
 * search, the model and the row position. onClick builds a SearchRequest2 for the phrase, tagged
 * related_search, and asks the host's tab controller to query it. Logging runs only when queryTab
 * returns true, and nothing happens when there is no host.
 */
package com.alipay.android.phone.globalsearch.adapter2;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.businesscommon.globalsearch.base.SearchConfig;
import com.alipay.android.phone.businesscommon.globalsearch.base.SearchTabController;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.log.SearchLogger;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;

final class RelatedSearchClickListener 
	implements OnClickListener {
	final SearchConfig searchContext;
	final String keyword;
	final GlobalSearchModel model;
	final int position;
	final MultiButtonHolder holder;

	RelatedSearchClickListener(MultiButtonHolder buttonHolder, SearchConfig context, String keyword, GlobalSearchModel model, int position) {
		this.holder = buttonHolder;
        this.searchContext = context;
        this.keyword = keyword;
        this.model = model;
        this.position = position;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onClick(View view) {
        if (searchContext != null) {
            SearchRequest2 request = new SearchRequest2(keyword);
            request.category = "related_search";
            request.buttonText = "related_search";
            int mode = searchContext.getMode();
            // This local shadows the field: it is the host's current keyword, while this.keyword
            // is the phrase being searched, so logEvent receives the current keyword and then the
            // new one.
            String keyword = searchContext.getKeyword();
            request.finished = true;
            if (searchContext.getTabController().queryTab(mode, keyword, request)) {
                SearchTabController.logEvent(keyword, this.keyword);
                SearchLogger.logClickItem("searchClick", request.keyword, "resultClick", this.keyword, model.groupIdForLog, position, this.keyword);
            }
        }
    }
}
