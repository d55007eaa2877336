/*
 * Receives a creator's selection and applies it to the group at FilterBar.currentIndex. The header
 * shows the display text, or the group name if that text is empty, and the params map is stored as
 * given. The form may then close and a category search may start.
 */
package com.alipay.android.phone.businesscommon.globalsearch.filter;

import android.text.TextUtils;

import com.alipay.android.phone.globalsearch.model.SearchRequest2;
import com.alipay.android.phone.mobilesearch.biz.IFilterListener;

import java.util.Map;

/**
 * 过滤器选择条件完成callback
 */
final class FilterSelectionListener implements IFilterListener {
    final FilterBar filterBar;

    FilterSelectionListener(FilterBar filterBar) {
        this.filterBar = filterBar;
    }

    @Override
    public final void onFilterSelected(String displayText, Map<String, String> params, boolean fire,
                                       boolean hideForm) {
        // currentIndex must still point at the group whose form produced this callback.
        FilterItemHolder item = this.filterBar.items.get(this.filterBar.currentIndex);
        if (TextUtils.isEmpty(displayText)) {
            item.titleView.setText(item.model.name);
        } else {
            item.titleView.setText(displayText);
        }
        item.selectedValue = displayText;
        item.params = params;
        if (hideForm) {
            this.filterBar.hideForm();
        }
        if (fire) {
            SearchRequest2 request = new SearchRequest2(filterBar.baseContext.getDataSource()
                .getInputText());
            request.category = "search_auto";
            request.buttonText = "category";
            // The scene is the hash code of the merged params, so equal selections give equal
            // scene strings.
            request.scene = String.valueOf(filterBar.collectParams().hashCode());
            this.filterBar.baseContext.getTabController().queryTab(
                105,
                filterBar.baseContext.getKeyword(), request);
        }
    }
}
