/*
 * Shows ListItemData entries as title and subtitle rows, reusing recycled rows through
 * RecommendViewHolder2 tags; entries can only be appended, through addItems, which also redraws
 * the list.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatadapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.LayoutIds;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.ViewIds;

import java.util.ArrayList;
import java.util.List;

public final class RecommendListAdapter extends BaseAdapter
{
    private Activity activity;
    private List items = new ArrayList();
    
    
    public RecommendListAdapter(Activity context) {
        activity = context;
    }
    
    
    /**
     * Appends the given references after the existing ones; a null list makes ArrayList.addAll
     * throw NullPointerException.
     */
    public final void addItems(List items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }
    
    
    public final int getCount()
    {
        return items.size();
    }
    
    
    public final Object getItem(int position)
    {
        // Throws IndexOutOfBoundsException for a position outside the list.
        return items.get(position);
    }
    
    
    public final long getItemId(int position)
    {
        return position;
    }
    
    
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        RecommendViewHolder2 holder;
        if (convertView == null)
        {
            // Rows use the empty-list item layout; a holder is created only together with a new
            // row.
            convertView = LayoutInflater.from(activity).inflate(LayoutIds.pplist_empty_list_item, parent, false);
            holder = new RecommendViewHolder2();
            holder.titleView = ((TextView)convertView.findViewById(ViewIds.table_main_text));
            holder.subtitleView = ((TextView)convertView.findViewById(ViewIds.table_sub_text));
            convertView.setTag(holder);
        }
        else
        {
            holder = (RecommendViewHolder2)convertView.getTag();
        }
        
        Object dataObj = getItem(position);
        // Entries that are not ListItemData leave a recycled row showing its previous text.
        if (dataObj != null && dataObj instanceof ListItemData)
        {
            ListItemData data = (ListItemData)dataObj;
            if (!StringUtils.isEmpty(data.title))
            {
                holder.titleView.setText(data.title);
                holder.titleView.setVisibility(View.VISIBLE);
            }
            else
            {
                // An empty title keeps its space with INVISIBLE, while an empty subtitle below
                // collapses with GONE.
                holder.titleView.setVisibility(View.INVISIBLE);
            }
            
            if (!StringUtils.isEmpty(data.subtitle))
            {
                holder.subtitleView.setText(data.subtitle);
                holder.subtitleView.setVisibility(View.VISIBLE);
            }
            else
            {
                holder.subtitleView.setVisibility(View.GONE);
            }
        }
        return convertView;
    }
}
