/*
 * Binds a list of LocaleInfo rows to the language_item layout and tracks which row is checked. The
 * adapter keeps the selected flag, the flag the screen opened with, the visible checkmark view and
 * the title bar button. Each bound row gets an ItemClickListener that updates these fields, so the
 * checkmark and the button state stay in step with the user's pick.
 */
package com.alipay.android.phone.businesscommon.language;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.mobile.commonui.widget.APButton;

import java.util.ArrayList;

public class LanguageAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    final ArrayList items;
    /**
     * The checkmark currently shown, so that a click can hide it. It is set during binding and on
     * click.
     */
    ImageView selectedView;
    final APButton button;
    int selectedLanguage;
    final int initialLanguage;

    public LanguageAdapter(Context context, ArrayList items, int currentlanguage, APButton btn) {
        this.inflater = (LayoutInflater)context.getSystemService("layout_inflater");
        this.items = items;
        this.selectedLanguage = currentlanguage;
        this.initialLanguage = currentlanguage;
        this.button = btn;
    }

    public int getCount() {
        return this.items.size();
    }

    public Object getItem(int position) {
        return this.items.get(position);
    }

    public long getItemId(int position) {
        // Every row reports id 0.
        return 0L;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates and caches child views in a ViewHolder tag only for new rows. Recycled rows
        // reuse the holder they already carry.
        if(convertView == null) {
            convertView = this.inflater.inflate(R.layout.language_item, null);
            holder = new ViewHolder();
            convertView.setTag(holder);
            holder.nameView = (TextView)convertView.findViewById(R.id.language_name);
            holder.checkedView = (ImageView)convertView.findViewById(R.id.language_selected);
            holder.background = (RelativeLayout)convertView.findViewById(R.id.language_item_bg);
            holder.betaView = (ImageView)convertView.findViewById(R.id.language_beta);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }

        // Content description is the row's name followed directly by its flag number.
        convertView.setContentDescription(((LocaleInfo) this.items.get(position)).name + ((LocaleInfo) this.items.get(position)).flag);
        holder.nameView.setText(((LocaleInfo) this.items.get(position)).name);

        // The beta badge is reset to visible on every bind because recycled rows may carry the
        // first row's hidden state.
        holder.betaView.setVisibility(View.VISIBLE);
        // The first row gets the top-rounded background with no beta badge, the last row the
        // bottom one, and the rest the middle one. With a single item, position 0 wins, so it gets
        // the top style.
        if(position == 0) {
            holder.background.setBackgroundResource(com.alipay.mobile.ui.R.drawable.table_square_top_selector);
            holder.betaView.setVisibility(View.INVISIBLE);
        } else if (position == items.size() - 1) {
            holder.background.setBackgroundResource(com.alipay.mobile.ui.R.drawable.table_square_bottom_selector);
        } else {
            holder.background.setBackgroundResource(com.alipay.mobile.ui.R.drawable.table_square_middle_selector);
        }


        // Only the row matching selectedLanguage shows the checkmark and becomes selectedView.
        // Other rows are explicitly hidden so recycled views do not keep a stale check.
        if (((LocaleInfo) items.get(position)).flag == selectedLanguage) {
            holder.checkedView.setVisibility(View.VISIBLE);
            selectedView = holder.checkedView;
        } else {
            holder.checkedView.setVisibility(View.INVISIBLE);
        }


        // A fresh listener is attached on each bind so a recycled view always carries its current
        // position and holder.
        holder.background.setOnClickListener(new ItemClickListener(this, position, holder));
        return convertView;
    }


}
