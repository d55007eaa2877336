/*
 * Holds the category row's view and the text view that CategoryDelegate writes the label into. The
 * lookup by id happens once, when the holder is created.
 */
package com.alipay.mobile.alipassapp.ui.list.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.commonui.widget.APTextView;

/**
 * 分类holder
 *
 */
final class CategoryHolder extends RecyclerView.ViewHolder {
    final CategoryDelegate delegate;
    public  APTextView     categoryName;                  // 分类名

    public CategoryHolder(CategoryDelegate delegate,View totalView) {

        super(totalView);
        this.delegate = delegate;
        categoryName = (APTextView) totalView.findViewById(R.id.tv_category_name);
    }

}
