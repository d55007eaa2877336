/*
 * Builds one reusable list of sort options for a filter group and reports a tap on an option
 * through the listener given to onShow. Each onShow refills the list from the group, reusing row
 * holders by position, and highlights selectedIndex. SortItemClickListener sets that index and the
 * single-entry params from the tapped row. reset clears only the selection, whereas dispose drops
 * the list view and row views so the next onShow inflates them again.
 */
package com.alipay.android.phone.businesscommon.globalsearch.filter;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.phone.businesscommon.globalsearch.LayoutIds;
import com.alipay.android.phone.businesscommon.globalsearch.ViewIds;
import com.alipay.android.phone.mobilesearch.biz.IFilterCreator;
import com.alipay.android.phone.mobilesearch.biz.IFilterListener;
import com.alipay.android.phone.mobilesearch.model.FilterGroupModel;
import com.alipay.android.phone.mobilesearch.model.FilterItemModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 排序过滤器view创建
 */
public final class SortFilterCreator implements IFilterCreator {
    /**
     * 排序布局
     */
    private LinearLayout sortLayout;
    /**
     * resources
     */
    private WeakReference<Resources> resourcesRef;
    /**
     * 过滤条件group
     */
    FilterGroupModel group;
    /**
     * 选中index
     */
    int selectedIndex;
    /**
     * 选中参数
     */
    Map<String, String> selectedParams;
    /**
     * item views
     */
    private List<SortItemHolder> itemViews;
    /**
     * 点击listener
     */
    private View.OnClickListener itemClickListener = new SortItemClickListener(this);
    /**
     * listener
     */
    IFilterListener listener;

    /**
     * creator
     *
     * @param resources
     */
    public SortFilterCreator(Resources resources) {
        this.resourcesRef = new WeakReference<Resources>(resources);
        this.selectedParams = new HashMap<String, String>();
        this.itemViews = new ArrayList<SortItemHolder>();
        // -1 means no option is selected.
        this.selectedIndex = -1;
    }

    @Override
    public final void dispose() {
        // view
        this.sortLayout = null;
        // release
        if (this.itemViews != null) {
            // Each row's click listener is removed before its view reference is dropped, and the
            // list is emptied so onShow creates fresh holders.
            for (SortItemHolder holder : this.itemViews) {
                if (holder.itemView != null) {
                    holder.itemView.setOnClickListener(null);
                }
                holder.release();
            } // end for
            this.itemViews.clear();
        }
    }

    @Override
    public final void onFilterFrameClose(View rootView, FilterGroupModel group) {

    }

    /**
     * callback
     */
    @Override
    public final View onShow(View rootView, String cityCode, FilterGroupModel group,
                             Map<String, String> params, IFilterListener callback) {
        // 设置callback
        this.listener = callback;

        // The list layout is inflated once from the held resources and reused by later calls until
        // dispose.
        if (this.sortLayout == null) { // new view
            XmlResourceParser parser = this.resourcesRef.get().getLayout(
                LayoutIds.filter_sort_layout);
            LayoutInflater inflater = LayoutInflater.from(rootView.getContext());
            this.sortLayout = (LinearLayout) inflater.inflate(parser, null); // no parent
        }
        // 显示过滤器数据不为空
        if (group != null) {
            // A different group, told apart by signature, drops the old selection; the same group
            // keeps it unless the params below pick another row.
            if (this.group == null || !TextUtils.equals(this.group.signature, group.signature)) {
                selectedIndex = -1;
            }
            // Rows are removed before the loop re-adds them, since a reused row view cannot be
            // added while it still has this parent.
            this.sortLayout.removeAllViews(); // 移除所有子view
            LayoutInflater inflater = LayoutInflater.from(this.sortLayout.getContext());
            int size = group.list.size();
            // 遍历所有item
            for (int i = 0; i < size; i++) {
                FilterItemModel filterItemModel = group.list.get(i); // model

                // With no params, the last row flagged isSelected wins. Otherwise only the first
                // param value is compared with each row code: {sort=b} over codes a, b, c selects
                // 1. If nothing matches, the earlier index is kept.
                if ((params == null || params.size() == 0)) {
                    if (filterItemModel.isSelected) {
                        selectedIndex = i;
                    }
                } else {
                    String code = params.values().iterator().next();
                    if (TextUtils.equals(code, filterItemModel.code)) {
                        selectedIndex = i;
                    }
                }

                SortItemHolder itemHolder = null; // holder
                // Holders are reused by position and the list only grows here, so a shorter group
                // leaves extra holders unused.
                if (this.itemViews.size() > i) {
                    itemHolder = this.itemViews.get(i);
                } else {
                    itemHolder = new SortItemHolder();
                    this.itemViews.add(itemHolder);
                }
                // load item view.
                if (itemHolder.itemView == null) {
                    itemHolder.itemView = LayoutInflater.from(this.sortLayout.getContext())
                        .inflate(LayoutIds.filter_sort_item, this.sortLayout, false);
                    itemHolder.nameView = (TextView) itemHolder.itemView.findViewById(ViewIds.item_sort_name);
                    itemHolder.selectedMark = itemHolder.itemView.findViewById(ViewIds.sort_item_selected);
                }

                itemHolder.nameView.setText(filterItemModel.name);

                // The row index travels in the tag for SortItemClickListener to read back.
                itemHolder.itemView.setTag(i); // 携带本item index
                itemHolder.itemView.setOnClickListener(this.itemClickListener); // 点击listener
                // add item view to form.
                this.sortLayout.addView(itemHolder.itemView);

                // 添加分隔符
                if (i < size - 1) {
                    // Split lines go only between rows, and one closing line follows, so three
                    // rows give six children.
                    this.sortLayout.addView(inflater.inflate(LayoutIds.item_split_line,
                        this.sortLayout, false));
                }

                // Every row is drawn unselected in the loop, and the selected row is highlighted
                // once afterwards, when the final index is known.
                itemHolder.setSelected(false); // 设置未高亮
            } // end for
            this.sortLayout.addView(inflater.inflate(LayoutIds.line_start_end, this.sortLayout,
                false));
            this.group = group;
            if (this.selectedIndex >= 0) {
                SortItemHolder holder = this.itemViews.get(this.selectedIndex);
                holder.setSelected(true);
            }
        } // end if group != null
        return this.sortLayout;
    }

    /**
     * clear select state.
     */
    @Override
    public final void reset() {
        this.selectedIndex = -1;
    }
}
