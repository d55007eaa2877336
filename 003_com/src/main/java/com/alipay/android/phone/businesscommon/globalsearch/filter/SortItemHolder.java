/*
 * Holds one sort row's views. setSelected shows or hides the selected mark and sets the name
 * view's selected state, and release drops only the row view reference.
 */
package com.alipay.android.phone.businesscommon.globalsearch.filter;

import android.view.View;
import android.widget.TextView;

import com.alipay.android.phone.Releasable;

/**
 * view holder
 */
public final class SortItemHolder implements Releasable {
    /**
     * 外层itemLayout
     */
    View itemView;
    /**
     * 选中视图
     */
    View selectedMark;
    /**
     * 排序名称
     */
    TextView nameView;

    /**
     * 清除view引用
     */
    @Override
    public final void release() {
        // 重置view
        this.itemView = null;
    }

    /**
     * 设置item选中
     */
    public final void setSelected(boolean selected) {
        if (selected) {
            selectedMark.setVisibility(View.VISIBLE);
        } else {
            selectedMark.setVisibility(View.GONE);
        }
        nameView.setSelected(selected);
    } // end setSelected
}
