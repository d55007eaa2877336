/*
 * Receives suggestion callbacks for SuggestSearcher. onCountChanged asks for a rebuild when a
 * controller and data source exist. onSuggestionsLoaded stores a response only if it is for the
 * current input and arrives within 2000 ms of requestTime; it then sets resultReceived, so the
 * pending RefreshTask leaves these results in place.
 */
package com.alipay.android.phone.businesscommon.globalsearch.suggest;

import android.text.TextUtils;

import com.alipay.android.phone.globalsearch.SuggestionListener;

import java.util.List;

final class SuggestCallback implements SuggestionListener {
    final SuggestSearcher owner;

    SuggestCallback(SuggestSearcher searcher) {
        this.owner = searcher;
    }

    @Override
    public final void onCountChanged(int count) {
        if ((owner.controller != null) && (owner.controller.getDataSource() != null)) {
            owner.postResultBuild(owner.getModel());
        }
    }

    /**
     * @see com.alipay.android.phone.globalsearch.SuggestionListener#onSuggestionsLoaded(java.util.List, java.lang.String)
     */
    @Override
    public final void onSuggestionsLoaded(List suggestions, String from) {
        // Responses for an earlier input are ignored.
        if (TextUtils.equals(owner.controller.getDataSource().getInputText(), from)) {
            long elapseTime = System.currentTimeMillis() - owner.requestTime;
            // If a request is sent at time t and the response arrives at t+2500, it is dropped,
            // and RefreshTask has already rebuilt the list without suggestions at t+2000.
            if (elapseTime <= 2000L) {
                owner.resultReceived = true;
                synchronized (owner.lock) {
                    owner.localResults.clear();
                    // A null list still clears the old suggestions and causes a rebuild.
                    if (suggestions != null) {
                        owner.localResults.addAll(suggestions);
                    }

                    owner.postResultBuild(owner.getModel());
                }
            }
        }
    }
}
