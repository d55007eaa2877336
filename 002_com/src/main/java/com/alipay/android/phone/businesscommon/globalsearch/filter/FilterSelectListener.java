/*
 * Receives an option pick from a filter creator and applies it to the group at the panel's
 * selectedIndex. It updates the title and stores the label and parameters. Depending on the flags,
 * it also hides the form and starts a new search with the current input text.
 */
package com.alipay.android.phone.businesscommon.globalsearch.filter;

import android.text.TextUtils;

import com.alipay.android.phone.mobilesearch.biz.IFilterListener;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;

import java.util.Map;

final class FilterSelectListener implements IFilterListener {

    FilterSelectListener(FilterPanel filterPanel) {
        this.panel = filterPanel;
    }

    private final FilterPanel panel;

    //filter返回选中的参数  name 选中的名称  param 选中的参数  search 是否触发搜索  isDone 是否关闭筛选面板
    @Override
    public final void onFilterSelected(String name, Map param, boolean search, boolean isDone) {

        FilterGroupHolder holder = (FilterGroupHolder) this.panel.groups.get(this.panel.selectedIndex);

        // An empty or null name puts the group's model name back as the title.
        if (TextUtils.isEmpty(name)) {
            holder.titleView.setText(holder.model.name);
        } else {
            holder.titleView.setText(name);
        }

        holder.selectedLabel = name;
        holder.params = param;
        //是否关闭筛选面板
        if (isDone) {
            this.panel.hideForm();
        }

        //是否触发搜索
        if (search) {
            // 发送搜索
            String text = this.panel.pageConfig.getDataSource().getInputText();

            String s_source = "category";
            SearchRequest2 request = new SearchRequest2(text);
            request.requestType = "search_auto";
            request.source = s_source;
            // sceneParam is the hash of the merged filter map, so equal parameter sets give the
            // same value whichever groups they came from.
            request.sceneParam = String.valueOf(this.panel.collectParams().hashCode());

            this.panel.pageConfig.getPage().onSearch(105, this.panel.pageConfig.getSearchKey(), request);
        }
    }
}
