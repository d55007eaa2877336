/*
 * Grid adapter for CommonShareDialog that reads the dialog's displayList directly, so swapping
 * that list through refresh changes what the grid shows once the data change is notified. Each
 * cell is a vertical LinearLayout built in code, holding an icon and a label that are found again
 * by fixed view ids when the cell is recycled.
 */
package com.alipay.mobile.common.share.widget;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.mobile.commonui.widget.item.PopMenuItem;

import java.util.ArrayList;

final class CommonShareDialog$MyAdapter extends BaseAdapter {
    final CommonShareDialog dialog;

    public CommonShareDialog$MyAdapter(CommonShareDialog commonShareDialog) {
        this.dialog = commonShareDialog;
    }

    @Override
    public final int getCount() {
        // The count follows displayList, so that list must be set before the adapter is attached,
        // as init does.
        return this.dialog.displayList.size();
    }

    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // Views are created only when there is none to recycle; recycled cells keep their
            // layout and only get new content below.
            view = new LinearLayout(this.dialog.getContext());
            ((LinearLayout) view).setOrientation(LinearLayout.VERTICAL);
            ((LinearLayout) view).setGravity(Gravity.CENTER_HORIZONTAL);
            ((LinearLayout) view).setClickable(false);
            ImageView iconView = new ImageView(this.dialog.getContext());
            ((LinearLayout) view).addView(iconView);
            // A 46 dp square with 8 dp padding; at density 3.0, for example, this gives a 138 px
            // box around a 90 px icon area.
            iconView.setLayoutParams(new LinearLayout.LayoutParams((int) (46.0f * this.dialog.density), (int) (46.0f * this.dialog.density)));
            iconView.setBackgroundDrawable(this.dialog.getContext().getResources().getDrawable(ResUtils.getResId(this.dialog.getContext(), "drawable", "share_item_selector")));
            iconView.setPadding((int) (8.0f * this.dialog.density), (int) (8.0f * this.dialog.density), (int) (8.0f * this.dialog.density), (int) (8.0f * this.dialog.density));
            // Ids 256 and 512 are the keys findViewById uses below to reach the icon and the label
            // in a recycled cell.
            iconView.setId(256);
            TextView nameView = new TextView(this.dialog.getContext());
            ((LinearLayout) view).addView(nameView);
            // -2 is WRAP_CONTENT on both sides.
            LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(-2, -2);
            nameParams.topMargin = (int) (9.0f * this.dialog.density);
            nameView.setLayoutParams(nameParams);
            nameView.setTextColor(Color.parseColor("#666666"));
            nameView.setTextSize(11.0f);
            nameView.setGravity(Gravity.CENTER_HORIZONTAL);
            nameView.setId(512);
        }
        ImageView icon = (ImageView) view.findViewById(256);
        TextView name = (TextView) view.findViewById(512);
        PopMenuItem popMenuItem = (PopMenuItem) this.dialog.displayList.get(position);
        icon.setImageResource(popMenuItem.getResId());
        // A resource id of 0 means the item has no icon resource, so its drawable is used instead.
        if (popMenuItem.getResId() == 0) {
            icon.setImageDrawable(popMenuItem.getDrawable());
        }
        name.setText(popMenuItem.getName());
        return view;
    }

    /**
     * Only replaces the dialog's list; notifyDataSetChanged must follow for the grid to update.
     */
    public final void refresh(ArrayList list) {
        this.dialog.displayList = list;
    }
}
