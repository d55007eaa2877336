/*
 * Holds the category row's name text view, found by id once at creation so that each bind can set
 * it without searching the view tree.
 */
package com.alipay.mobile.alipassapp.ui.list.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.commonui.widget.APTextView;

final class CategoryViewHolder extends RecyclerView.ViewHolder
{

    public APTextView categoryName;
    final CategoryDelegate owner;

    public CategoryViewHolder(CategoryDelegate categorydelegate, View view)
    {
        super(view);
        owner = categorydelegate;
        categoryName = (APTextView)view.findViewById(R.id.tv_category_name);
    }
}
