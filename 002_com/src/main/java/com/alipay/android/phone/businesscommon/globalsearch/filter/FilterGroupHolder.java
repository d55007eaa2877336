/*
 * Holds the views and selection state of one filter group tab: its title and arrow views, the
 * label and parameter map picked for it, and a cached panel height. Clicks on the root view go
 * through clickListener to the shared GroupSelectListener, with this group's position.
 */
package com.alipay.android.phone.businesscommon.globalsearch.filter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.phone.IDisposable;
import com.alipay.android.phone.businesscommon.globalsearch.DrawableIds;
import com.alipay.android.phone.mobilesearch.model.FilterGroupModel;

import java.util.Map;

/**
 * 分组模板
 */
public final class FilterGroupHolder implements IDisposable {
    // 这个字段是分组的根元素，主要用来挂载了点击事件
    public View rootView;
    // 这个里面记录的是展示出来的分组的模板和格式
    public FilterGroupModel model;
    // 分组的的位置，类似index
    public int position;
    // 选中项的名称
    public String selectedLabel;

    /**
     * Parameter map picked for this group. Null or empty means nothing is picked, and
     * FilterPanel.collectParams skips the group.
     */
    public Map params;
    // 分组的标题
    public TextView titleView;
    public ImageView arrowView;
    // 点击分组时的监听
    public GroupSelectListener listener;

    /**
     * Cached open height of the filter panel for this group. Zero or less makes PanelGroupSelector
     * measure the content again.
     */
    int height;

    public FilterGroupHolder() {
    }

    public View.OnClickListener clickListener = new GroupClickListener(this);

    /**
     * 清空该分组的选择
     */
    public final void clear() {
        selectedLabel = null;
        params = null;
        height = 0;
    }

    /**
     * 设置分组的状态选中/未选中
     *
     * @param selected 分组的状态
     */
    public final void setSelected(boolean selected) {
        this.titleView.setSelected(selected);
        if (selected) {
            this.arrowView.setImageResource(DrawableIds.filter_open);
        } else {
            this.arrowView.setImageResource(DrawableIds.filter_close);
        }

    }

    @Override
    public final void dispose() {
        if (this.rootView != null) {
            this.rootView.setOnClickListener(null);
        }
        this.rootView = null;
        this.titleView = null;
        this.model = null;
        this.listener = null;
        this.params = null;

    }
}
