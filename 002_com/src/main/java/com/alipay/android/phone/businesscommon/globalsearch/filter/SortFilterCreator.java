/*
 * Builds the default sort option list for a filter group. onShow fills one reused vertical layout
 * with a row for each item of the group model, separated by split lines. It works out which row is
 * picked, from the passed parameters or from the items' own flags, and marks that row.
 * SortItemClickListener reads a row's index tag and reports the pick through the stored
 * IFilterListener. Row holders are kept in itemViews by index and reused across calls.
 */
package com.alipay.android.phone.businesscommon.globalsearch.filter;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.phone.businesscommon.globalsearch.IdIds;
import com.alipay.android.phone.businesscommon.globalsearch.LayoutIds;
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
 * 默认的排序
 */
public final class SortFilterCreator implements IFilterCreator {

    // 排序项的点击监听
    private View.OnClickListener itemClickListener = new SortItemClickListener(this);

    /**
     * Row holders indexed like the model's item list. The list only grows here, so holders past
     * the current item count stay unused.
     */
    private List itemViews;

    FilterGroupModel group;
    private LinearLayout contentLayout;

    // 选中的index
    int selectedPosition;

    IFilterListener listener;
    Map selectedParams;
    private WeakReference resourcesRef;

    public SortFilterCreator(Resources res) {
        this.resourcesRef = new WeakReference(res);

        this.selectedParams = new HashMap();
        this.itemViews = new ArrayList();
        this.selectedPosition = -1;
    }

    @Override
    public final void dispose() {
        this.contentLayout = null;

        if (this.itemViews != null) {
            for (SortItemHolder holder : (List<SortItemHolder>) this.itemViews) {
                if (holder.itemView != null) {
                    holder.itemView.setOnClickListener(null);
                }
                holder.dispose();
            }
            this.itemViews.clear();
        }
    }

    @Override
    public final void onFilterFrameClose(View rootView, FilterGroupModel model) {
    }

    @Override
    public final View onShow(View rootView, String key, FilterGroupModel model, Map params, IFilterListener listener) {
        this.listener = listener;
        if (this.contentLayout == null) {
            // The layout is inflated once and reused. dispose drops it, so the next onShow
            // inflates it again.
            XmlResourceParser parser = ((Resources) this.resourcesRef.get()).getLayout(LayoutIds.filter_sort_layout);
            LayoutInflater layoutinflater = LayoutInflater.from(rootView.getContext());

            this.contentLayout = (LinearLayout) layoutinflater.inflate(parser, null);
        }

        if (model != null) {
            //分组变化时，重置选中项
            if (this.group == null) {
                this.selectedPosition = -1;
            } else {
                if (!TextUtils.equals(this.group.signature, model.signature)) {
                    this.selectedPosition = -1;
                }
            }

            // Removing all views detaches the reused rows, which addView below needs because a
            // view can have only one parent.
            this.contentLayout.removeAllViews();

            LayoutInflater layoutInflater = LayoutInflater.from(this.contentLayout.getContext());
            FilterItemModel item = null;
            int loop = model.list.size();
            //遍历渲染标签
            for (int i = 0; i < loop; i++) {
                item = (FilterItemModel) model.list.get(i);
                // With no parameters, the last item flagged isSelected becomes the pick. Otherwise
                // the first parameter value is matched against the item codes; for example,
                // {sort=price} over codes [default, price, distance] picks index 1.
                if ((params == null) || (params.size() == 0)) {
                    if (item.isSelected) {
                        this.selectedPosition = i;
                    }
                } else if (TextUtils.equals((String) params.values().iterator().next(), item.code)) {
                    this.selectedPosition = i;
                }
                //复用holder
                SortItemHolder currentHolder = null;
                if (this.itemViews.size() > i) {
                    currentHolder = (SortItemHolder) this.itemViews.get(i);
                } else {
                    currentHolder = new SortItemHolder();
                    this.itemViews.add(currentHolder);
                }
                if (currentHolder.itemView == null) {
                    currentHolder.itemView = LayoutInflater.from(this.contentLayout.getContext())
                            .inflate(LayoutIds.filter_sort_item, this.contentLayout, false);
                    currentHolder.nameView = (TextView) currentHolder.itemView.findViewById(IdIds.item_sort_name);
                    currentHolder.selectedView = currentHolder.itemView.findViewById(IdIds.sort_item_selected);
                }
                currentHolder.nameView.setText(item.name);
                // The tag holds the row's index, which SortItemClickListener uses to find the
                // item.
                currentHolder.itemView.setTag(Integer.valueOf(i));
                currentHolder.itemView.setOnClickListener(this.itemClickListener);

                this.contentLayout.addView(currentHolder.itemView);

                // Split lines go only between rows, so three items give item, line, item, line,
                // item, followed by the closing line added after the loop.
                if (i < loop - 1) {
                    View splitLine = layoutInflater.inflate(LayoutIds.item_split_line, this.contentLayout, false);
                    this.contentLayout.addView(splitLine);
                }
                // Every row starts unmarked, and only the row at selectedPosition is marked after
                // the loop.
                currentHolder.setSelected(false);
            }

            View splitLine = layoutInflater.inflate(LayoutIds.line_start_end, this.contentLayout, false);
            this.contentLayout.addView(splitLine);
            this.group = model;

            //选中某些标签
            if (this.selectedPosition >= 0) {
                SortItemHolder holder = (SortItemHolder) this.itemViews.get(this.selectedPosition);
                holder.setSelected(true);
            }
        }

        // A null model returns the layout with whatever rows it held before.
        return this.contentLayout;
    }

    @Override
    public final void reset() {
        // Only the pick is cleared, so the next onShow with empty parameters falls back to the
        // items' own isSelected flags.
        this.selectedPosition = -1;
    }
}
