/*
 * Reacts to the user swiping the category pager. When the newly selected page belongs to a
 * category other than the fragment's currentCategory, it highlights the matching tab and runs a
 * fresh search in that category, using the text currently in the search box. Scroll-state and
 * scroll-offset callbacks are ignored.
 */
package com.alipay.android.phone.businesscommon.globalsearch.homesearch;

import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import com.alipay.android.phone.businesscommon.globalsearch.base.BaseSearchFragment;
import com.alipay.android.phone.globalsearch.category.SearchCategory;
import com.alipay.android.phone.globalsearch.category.SearchCategoryUtils;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;

final class CategoryPageListener implements ViewPager.OnPageChangeListener {
    final SearchCategoryFragment fragment;

    CategoryPageListener(SearchCategoryFragment searchCategoryFragment) {
        this.fragment = searchCategoryFragment;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        SearchCategory category = SearchCategoryUtils.getCategoryAt(position);
        // Returning when the category is already current matters after runPendingTasks: it sets
        // currentCategory before calling setCurrentItem, so the callback that follows does not
        // start a second search.
        if (TextUtils.equals(category.getName(), this.fragment.currentCategory)) {
            return;
        }
        this.fragment.tabHelper.selectTab(category.getName());
        SearchRequest2 request = new SearchRequest2(((BaseSearchFragment)this.fragment).searchController.getDataSource().getInputText());
        // The request carries fixed category and buttonText markers, and search is called with
        // newQuery set to true.
        request.category = "search_auto";
        request.buttonText = "category";
        this.fragment.search(true, category.getName(), request);
    }
}
