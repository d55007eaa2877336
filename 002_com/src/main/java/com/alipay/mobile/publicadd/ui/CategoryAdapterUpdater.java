/*
 * Runnable that replaces the fragment's adapter2 contents with a category result's officialTypes
 * and then asks the adapter to redraw.
 */
package com.alipay.mobile.publicadd.ui;

import com.alipay.publicexprod.core.client.request.OfficialTypeListResult;

final class CategoryAdapterUpdater implements Runnable {

    final OfficialTypeListResult result;

    final CategoryListFragment2 fragment;

    CategoryAdapterUpdater(CategoryListFragment2 fragment, OfficialTypeListResult result) {
        this.fragment = fragment;
        this.result = result;
    }

    public final void run() {
        // Clearing first leaves only this result's types, never a mix with earlier items.
        fragment.adapter2.clearItems();
        fragment.adapter2.addItems(result.officialTypes);
        fragment.adapter2.notifyDataSetChanged();
    }
}
