/*
 * Receives search results for the All category page and decides how to show them. It acts only in
 * scene 4, switches to tab 8 when the input box is empty, and ignores results for a keyword that
 * no longer matches the input. A non-empty result list is logged and posted to the fragment for
 * display. An empty one is followed, when applyNewCategory is set, by a posted search of the All
 * category with the given model.
 */
package com.alipay.android.phone.businesscommon.globalsearch.homesearch;

import android.text.TextUtils;

import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.businesscommon.globalsearch.base.BaseSearchFragment;
import com.alipay.android.phone.globalsearch.ItemCallback;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.log.SearchLogger;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;

import java.util.ArrayList;
import java.util.List;

final class SearchResultListener2 implements ItemCallback {
    final AllSearchFragment fragment;

    SearchResultListener2(AllSearchFragment allSearchFragment) {
        super();
        this.fragment = allSearchFragment;
    }

    @Override
    public final void onItemsLoaded(List<GlobalSearchModel> results, SearchRequest2 request2, boolean applyNewCategory, GlobalSearchModel delayedTask) {
        if(((BaseSearchFragment)this.fragment).searchController.sceneId == 4) {
            String keyword = ((BaseSearchFragment)this.fragment).searchController.getDataSource().getInputText();
            if(TextUtils.isEmpty(keyword)) {
                ((BaseSearchFragment)this.fragment).searchController.getTabController().showTab(8);
                return;
            }

            if(TextUtils.equals(request2.keyword, keyword)) {
                // The results are copied into a new list, so the posted runnable does not hold the
                // caller's list.
                ArrayList<GlobalSearchModel> add = new ArrayList<GlobalSearchModel>();
                if(results != null) {
                    add.addAll(results);
                }

                // The keywords already match at this point, so this branch is taken exactly when
                // the copied list is non-empty.
                if(!add.isEmpty() || !TextUtils.equals(request2.keyword, keyword)) {
                    SearchLogger.logOpenPageWithResults(request2, results, SearchUtils.defaultText);
                    this.fragment.post(new ResultsRunnable(this, add, request2));
                    return;
                }

                if(!TextUtils.isEmpty(keyword) && applyNewCategory) {
                    // Only a non-null delayedTask is added and logged as the page's single result;
                    // DelayedQueryRunnable is posted either way.
                    if(delayedTask != null) {
                        add.add(delayedTask);
                        SearchLogger.logOpenPageWithResults(request2, add, SearchUtils.defaultText);
                    }

                    this.fragment.post(new DelayedQueryRunnable(this, request2, delayedTask));
                }
            }
        }
    }

    @Override
    public final void onItemPosition(SearchRequest2 request, int position) {
    }
}
