/*
 * Renders a "more" row whose only content is a link title. createItemView inflates a layout given
 * by this class and returns recycled views unchanged. bindView passes the model to bindModel,
 * which finds the name TextView and sets the model's moreLinkName on it through setMoreLinkText.
 * Subclasses such as MovieMoreView can replace the layout, but binding is final.
 */
package com.alipay.android.phone.globalsearch.items;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.android.phone.businesscommon.globalsearch.IdIds;
import com.alipay.android.phone.businesscommon.globalsearch.LayoutIds;
import com.alipay.android.phone.globalsearch.result.SearchResultAdapter;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.android.phone.globalsearch.item.MoreItem;
import com.alipay.android.phone.globalsearch.model.SearchItemModel;

/**
 * 正常的
 * 
 * 
 */
public class NormalMoreView extends MoreItem {
    
    public NormalMoreView(final Activity activity) {
        super(activity);
    }
    
    @Override
    public View createItemView(View convertView, ViewGroup parent) {
        View view = convertView;
        
        // A view is inflated only when none is recycled; this method does no per-model setup,
        // which is left to bindModel.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(
                LayoutIds.hybird_scroll_normal_more, parent, false);
        }
        
        return view;
    }
    
    @Override
    public final void bindView(View view, SearchResultAdapter callback, Object model, int position) {
        // The adapter and position are not used; binding depends on the model alone.
        bindModel(view, (GlobalSearchModel) model);
    }
    
    @Override
    public final void bindModel(View contentView, GlobalSearchModel model) {
        TextView titleTextView = (TextView) contentView.findViewById(IdIds.name);
        // The model must be a SearchItemModel, since only that type carries moreLinkName; any
        // other GlobalSearchModel fails this cast.
        SearchItemModel m = (SearchItemModel) model;
        
        // moreLinkName is parsed as HTML. When it is null or empty, the title is cleared.
        setMoreLinkText(titleTextView, m.moreLinkName);
    }
}
