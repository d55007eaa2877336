/*
 * List adapter that renders each NotificationItem as a single-title row with its name, icon and
 * position style. It forwards row button clicks to an optional OnShortcutClickListener by
 * position. The item list is kept by reference, so changes to it show after notifyDataSetChanged,
 * and entries are cast to NotificationItem when bound.
 */
package com.alipay.android.phone.businesscommon.widget.notification;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alipay.android.phone.businesscommon.language.R;
import com.alipay.mobile.antui.tablelist.AUSingleTitleListItem;

import java.util.List;

public class NotificationAdapter extends BaseAdapter {

    private Context context;

    private List items;
    /**
     * The owning activity sets this after construction; while it is null, row clicks are ignored
     * because NotificationItemClickListener checks it first.
     */
    NotificationAdapter.OnShortcutClickListener shortcutListener;

    public NotificationAdapter(Context context, List items) {
        this.items = items;
        this.context = context;

    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id stays tied to a row only while the list order
        // is unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NotificationItemViewHolder holder;
        // Rows are recycled: a view is inflated only when none is supplied, and the holder kept in
        // its tag saves a repeated findViewById.
        if (convertView == null) {
            holder = new NotificationItemViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.notification_item, parent, false);
            holder.itemView = (AUSingleTitleListItem) convertView.findViewById(R.id.button_item);
            convertView.setTag(holder);
        } else {
            holder = (NotificationItemViewHolder) convertView.getTag();
        }

        NotificationItem item = (NotificationItem) items.get(position);
        holder.itemView.setLeftText(item.name);

        holder.itemView.setLeftImage(item.resId);
        holder.itemView.setItemPositionStyle(21);
        // The item's own style is applied last, so it is the style the row ends up with.
        holder.itemView.setItemPositionStyle(item.listItemType);
        // A new listener is attached on each bind, so a recycled row reports its current position
        // rather than the one it was first created for.
        holder.itemView.setButtonClickListener(new NotificationItemClickListener(this, position));
        return convertView;
    }


    /**
     * Callback that receives the adapter position of the clicked row button.
     */
    public interface OnShortcutClickListener {
        void onShortcutClick(int position);
    }

}
