/*
 * Binds list rows whose element is a KbCategory. isForViewType selects them, onCreateViewHolder
 * inflates the category row into a CategoryViewHolder, and onBindViewHolder writes the category
 * name into that holder's text view.
 */
package com.alipay.mobile.alipassapp.ui.list.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.ui.list.model.KbCategory;
import com.alipay.mobile.android.mvp.scene.recyclerview.AdapterDelegate;

import java.util.List;

public final class CategoryDelegate extends AdapterDelegate<List>
{
    private LayoutInflater inflater;

    public CategoryDelegate(Activity activity)
    {
        // Passes 2 to the base constructor. The other delegates here pass 1, 3 and 4, so each has
        // its own number.
        super(2);
        this.inflater = activity.getLayoutInflater();
    }

    public final boolean isForViewType(List list, int position)
    {
        return list.get(position) instanceof KbCategory;
    }

    public final void onBindViewHolder(List list, int position, RecyclerView.ViewHolder viewholder)
    {
        CategoryViewHolder categoryviewholder = (CategoryViewHolder)viewholder;
        KbCategory category = (KbCategory)list.get(position);
        // A null element leaves the text of a recycled holder unchanged.
        if (category != null)
        {
            categoryviewholder.categoryName.setText(category.getCategoryName());
        }
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewgroup)
    {
        return new CategoryViewHolder(this, inflater.inflate(R.layout.kb_list_category_item, viewgroup, false));
    }
}
