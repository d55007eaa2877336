/*
 * Supplies the category ViewPager with one page per cached category text. Each page is the list
 * fragment that SearchCategoryFragment keeps for that category name, so the pager and the search
 * calls share the same fragment instances.
 */
package com.alipay.android.phone.businesscommon.globalsearch.homesearch;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.alipay.android.phone.globalsearch.category.SearchCategoryUtils;

final class CategoryPagerAdapter extends FragmentPagerAdapter {
    final SearchCategoryFragment fragment;

    public CategoryPagerAdapter(SearchCategoryFragment searchCategoryFragment, FragmentManager fm) {
        super(fm);
        this.fragment = searchCategoryFragment;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public final int getCount() {
        // The page count follows the number of cached category texts; SearchCategoryFragment also
        // uses this number as the offscreen limit.
        return SearchCategoryUtils.getCachedTexts().length;
    }

    public final Fragment getItem(int position) {
        // getOrCreateFragment returns the cached instance for the name, so repeated calls for one
        // position give the same fragment.
        return this.fragment.getOrCreateFragment(SearchCategoryUtils.getCategoryAt(position).getName());
    }
}
