/*
 * List adapter for the long-press option dialog. It holds the option strings and renders each as a
 * single text row; callers clear and refill the strings and then call notifyDataSetChanged. Rows
 * are built in code, not inflated. A recycled row is reused by finding its text view through an id
 * that is looked up by name in the module's resources.
 */
package com.alipay.mobile.nebulabiz;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

import java.util.ArrayList;
import java.util.List;

final class OptionListAdapter extends BaseAdapter {
    final H5LongClickOptionPlugin plugin;
    private Context context;
    private List<String> items;
    private int itemTextId;

    public OptionListAdapter(H5LongClickOptionPlugin paramH5LongClickOptionPlugin, Context paramContext) {
        this.plugin = paramH5LongClickOptionPlugin;
        this.context = paramContext;
        this.items = new ArrayList();
        // The id is resolved once per adapter and serves both to tag new text views and to find
        // them again in recycled rows.
        this.itemTextId = NebulaBiz.getResources().getIdentifier("my_longclickdialog_itemtxt", "id", "com.alipay.mobile.nebulabiz");
    }

    public final void clearItems() {
        this.items.clear();
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Object getItem(int paramInt) {
        return this.items.get(paramInt);
    }

    @Override
    public final long getItemId(int paramInt) {
        return paramInt;
    }

    public final void addItem(String paramString) {
        this.items.add(paramString);
    }

    @Override
    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        View itemView = paramView;
        // Only a fresh row builds the layout; a recycled row keeps its text view and just gets new
        // text.
        if (paramView == null) {
            itemView = new RelativeLayout(this.context);
            // The row is full width, with a height of 45 converted through dip2px.
            itemView.setLayoutParams(new AbsListView.LayoutParams(-1, H5Utils.dip2px(this.context, 45)));
            itemView.setBackgroundDrawable(NebulaBiz.getResources().getDrawable(R.drawable.list_dialog_item_bg));
            TextView textView = new TextView(this.context);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
            // Rule 15 with -1 is CENTER_VERTICAL set to true, so the text is centered vertically
            // after a left margin of 24 through dip2px.
            params.addRule(15, -1);
            params.setMargins(H5Utils.dip2px(this.context, 24), 0, 0, 0);
            textView.setLayoutParams(params);
            textView.setPadding(0, H5Utils.dip2px(this.context, 13), 0, H5Utils.dip2px(this.context, 13));
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setTextSize(15.0f);
            textView.setId(this.itemTextId);
            ((RelativeLayout) itemView).addView(textView);
        }
        ((TextView) itemView.findViewById(this.itemTextId)).setText((String) getItem(paramInt));
        return itemView;
    }
}
