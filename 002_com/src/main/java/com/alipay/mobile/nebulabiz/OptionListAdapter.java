/*
 * List adapter for the options dialog. It holds the option labels as strings and builds each row
 * in code: a 45dp-high RelativeLayout holding a text view with a left margin. The text view's id
 * is resolved by resource name once and reused to find the label in recycled rows. Callers fill
 * the adapter and then call notifyDataSetChanged.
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
    private int itemTextId;
    private Context context;
    private List items;

    public OptionListAdapter(H5LongClickOptionPlugin plugin, Context context) {
        super();
        this.plugin = plugin;
        this.context = context;
        this.items = new ArrayList();
        // The id is looked up by name at runtime in that package's resources and is shared by
        // every row.
        this.itemTextId = NebulaBiz.getResources().getIdentifier("my_longclickdialog_itemtxt", "id", "com.alipay.mobile.nebulabiz");
    }

    public final void clear() {
        this.items.clear();
    }

    public final void add(String str) {
        this.items.add(str);
    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int i) {
        return this.items.get(i);
    }

    public final long getItemId(int i) {
        // The position serves as the id, so ids do not stay with an item after the list is cleared
        // and refilled.
        return (long) i;
    }

    public final View getView(int i, View view, ViewGroup viewGroup) {
        View linearLayout;
        // A row is built only when there is none to recycle; a recycled view must be a row built
        // here, since the label is found by itemTextId.
        if (view == null) {
            linearLayout = new RelativeLayout(this.context);
            // -1 is MATCH_PARENT, so the row is full width and 45dp tall, converted to pixels.
            linearLayout.setLayoutParams(new AbsListView.LayoutParams(-1, H5Utils.dip2px(this.context, 45)));
            linearLayout.setBackgroundDrawable(NebulaBiz.getResources().getDrawable(R.drawable.list_dialog_item_bg));
            TextView textView = new TextView(this.context);
            // -2 is WRAP_CONTENT in both directions.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
            // vertically centred text
            layoutParams.addRule(15, -1);
            layoutParams.setMargins(H5Utils.dip2px(this.context, 24), 0, 0, 0);
            textView.setLayoutParams(layoutParams);
            textView.setTextColor(Color.parseColor("#333333"));
            textView.setTextSize(15.0f);
            textView.setId(this.itemTextId);
            ((RelativeLayout) linearLayout).addView(textView);
        } else {
            linearLayout = view;
        }
        ((TextView) linearLayout.findViewById(this.itemTextId)).setText((String) getItem(i));
        return linearLayout;
    }
}
