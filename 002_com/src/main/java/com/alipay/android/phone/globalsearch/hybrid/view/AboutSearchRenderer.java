/*
 * Renders the single "about search" row of the search results. createItemView inflates its layout
 * once and caches the title and icon views in an AboutViewHolder tag. Each later bind reads that
 * tag back, so createItemView must have run on a view before bindView or bindModel gets it.
 * Binding goes through bindModel, which sets a fixed icon and takes the title text from the
 * model's more-link name.
 */
package com.alipay.android.phone.globalsearch.hybrid.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.phone.businesscommon.globalsearch.IdIds;
import com.alipay.android.phone.businesscommon.globalsearch.LayoutIds;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.result.SearchResultAdapter;
import com.alipay.android.phone.globalsearch.item.MoreItem;
import com.alipay.android.phone.globalsearch.model.SearchItemModel;
import com.alipay.mobile.ui.R;

/**
 * 「关于搜索」
 */
public final class AboutSearchRenderer extends MoreItem{

    public AboutSearchRenderer(Activity activity) {
        super(activity);
    }
    
    @Override
    public View createItemView(View view, ViewGroup viewGroup) {
        // Only a fresh view is inflated; a recycled view already carries its holder tag and is
        // returned unchanged.
        if(view == null){            
            AboutViewHolder holder = new AboutViewHolder(this);
            view = LayoutInflater.from(activity).inflate(LayoutIds.hybird_about_search, viewGroup, false);
            holder.titleView = (TextView) view.findViewById(IdIds.title);
            holder.iconView = (ImageView) view.findViewById(IdIds.about_icon);
            view.setTag(holder);
        }
        return view;
    }

    @Override
    public void bindView(View view, SearchResultAdapter adapter, Object model, int position) {
        bindModel(view, (GlobalSearchModel) model);
    }
    
    @Override
    public void bindModel(View view, GlobalSearchModel model) {
        // The footer divider is turned off on the model itself for this row.
        model.showFooterDivider = false;
        SearchItemModel smodel = (SearchItemModel) model;
        AboutViewHolder holder = (AboutViewHolder) view.getTag();
        holder.iconView.setImageResource(R.drawable.titlebar_search_icon);
        // An empty link name clears the title; non-empty text is parsed as HTML markup.
        setMoreLinkText(holder.titleView, smodel.moreLinkName);
    }
}
