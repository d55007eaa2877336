/*
 * Handles a tap on one related-search button by starting a new search for the button's word on the
 * current page, and logs the click when the page accepts it. Each instance captures the page
 * configuration, word, model and button index at bind time. Because of this, a recycled button
 * needs a new listener for each bind.
 */
package com.alipay.android.phone.globalsearch.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.phone.businesscommon.globalsearch.base.PageConfig2;
import com.alipay.android.phone.businesscommon.globalsearch.base.SearchPage;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.logtask.GlobalSearchLogger;
import com.alipay.android.phone.globalsearch.logtask.SearchTrackHelper;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.globalsearch.util.SearchUtils;

final class RelatedSearchClickListener implements OnClickListener {
    
    final RelatedSearchViewHolder  owner;
    final PageConfig2 session;
    final String                      word;
    final GlobalSearchModel                 model;
    /**
     * Zero-based index of the button among the related words. It is used only in tracking.
     */
    final int                         position;

    RelatedSearchClickListener(RelatedSearchViewHolder owner,
            PageConfig2 session, String word, GlobalSearchModel model, int relatePosition) {
        
        this.owner    = owner;
        this.session   = session;
        this.word      = word;
        this.model     = model;
        this.position  = relatePosition;
    }

    @Override
    public final void onClick(View v) {
        
        // Without a page configuration, the click does nothing.
        if (session != null) {
            // cleanup html
        	String cleanQueryWord = SearchUtils.stripHtml(word);
        	SearchRequest2 req = new SearchRequest2(cleanQueryWord);
        	req.requestType = "related_search";
        	req.source = "related_search";
        	PageConfig2 searchSession = session;
            String param_word = word;
            GlobalSearchModel param_model = model;
            int param_pos = position;
            
            int limit = searchSession.getDisplayLimit();
            String queryWord = searchSession.getSearchKey();
            req.loading = true;
            // The current limit and search key go in alongside the new request. The boolean result
            // gates every log below, so nothing is recorded when the page declines.
            boolean catchReq = searchSession.getPage().onSearch(limit, queryWord, req);
            
            if (catchReq) {
            	SearchPage.logEvent(queryWord, param_word);
                
				// The word is logged twice, both as the clicked item and as its display text,
				// together with the model's group id and the button index.
				SearchTrackHelper.logExpose("UC-SS-150324-02", "searchClick", req.getQuery(),
                        "resultClick", param_word, param_model.groupIdForLog, param_pos, param_word);
                // The listener comes from the new request, and tracking is skipped when the
                // request returns none.
                GlobalSearchLogger logger = req.getListener();
				if (logger != null) {
                    logger.trackClick("searchClick", req.getQuery(),
                            "resultClick", param_word, param_model.groupIdForLog, param_pos, param_word, searchSession.getName());
                }
            }
        }
    }

}
