/*
 * Draws a home-page section header with a title and an optional clear or refresh button.
 * createItemView inflates the header and caches its child views in a HomeListViewHolder. bindView
 * sets the title and picks which button to show from flags in the model's ext map. The buttons get
 * a ClearClickListener or a RefreshClickListener, which send data actions to the list presenter.
 */
package com.alipay.android.phone.globalsearch.home;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.android.phone.businesscommon.globalsearch.IdIds;
import com.alipay.android.phone.businesscommon.globalsearch.LayoutIds;
import com.alipay.android.phone.globalsearch.result.FixedColorViewFactory;
import com.alipay.android.phone.globalsearch.result.SearchResultAdapter;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;

public final class HomeListAdapter extends FixedColorViewFactory
{
    public HomeListAdapter(Activity activity) {
        super(activity);
    }

    public final View createItemView(View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(super.activity).inflate(LayoutIds.hybird_home_list_tile, parent, false);
            HomeListViewHolder vh = new HomeListViewHolder(this, (byte)0);
            vh.title = (TextView)view.findViewById(IdIds.title);
            vh.clearButton = view.findViewById(IdIds.clear);
            vh.refreshButton = view.findViewById(IdIds.refresh);
            vh.refreshIcon = view.findViewById(IdIds.refresh_icon);
            view.setTag((Object)vh);
            return view;
        }
        return view;
    }

    public final void bindView(View convertView, SearchResultAdapter presenter, Object data, int position) {
        GlobalSearchModel model = (GlobalSearchModel)data;
        model.showTitle = false;
        model.showFooterDivider = false;
        HomeListViewHolder viewHolder = (HomeListViewHolder)convertView.getTag();
        viewHolder.title.setText((CharSequence)model.name);
        // A recycled header may still hold the refresh spin started by RefreshClickListener, so it
        // is cancelled before the new data is shown.
        if (viewHolder.animation != null) {
            viewHolder.animation.cancel();
        }
        // needClear wins when both flags are set; values compare case-insensitively, so "TRUE"
        // counts and "yes" does not.
        if (model.ext.containsKey("needClear") && model.ext.get("needClear").equalsIgnoreCase("true")) {
            viewHolder.clearButton.setVisibility(View.VISIBLE);
            viewHolder.refreshButton.setVisibility(View.GONE);
            // A new listener is attached on every bind, so it refers to the presenter passed in
            // this time.
            viewHolder.clearButton.setOnClickListener(new ClearClickListener(this, presenter));
        }
        else if (model.ext.containsKey("needRefresh") && model.ext.get("needRefresh").equalsIgnoreCase("true")) {
            viewHolder.clearButton.setVisibility(View.GONE);
            viewHolder.refreshButton.setVisibility(View.VISIBLE);
            viewHolder.refreshButton.setOnClickListener(new RefreshClickListener(this, model, presenter, viewHolder));
        }
        else {
            // With neither flag true, both buttons are hidden.
            viewHolder.clearButton.setVisibility(View.GONE);
            viewHolder.refreshButton.setVisibility(View.GONE);
        }
    }

    @Override
    public final void applyPadding(GlobalSearchModel data, View view) {
    }
}
