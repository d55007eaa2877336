/*
 * Feeds a list of search suggestions into rows that each show a suggestion word on the left and
 * its description on the right. The constructor records the screen width and a fixed horizontal
 * margin. getView measures the description with the right view's paint and splits the remaining
 * width between the two text views. addDatas swaps in the list and refreshes the list view, and
 * getCount treats a missing list as empty.
 */
package com.alipay.android.phone.wallet.o2ointl.activity.search.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.wallet.o2ointl.R;
import com.alipay.android.phone.wallet.o2ointl.o2ointlcommon.data.model.O2oSuggestInfo;
import com.alipay.mobile.common.logging.LogCatLog;

import java.util.List;

public class O2oIntlSearchTipsAdapter extends BaseAdapter {

    private String TAG = "SearchTipsAdapter";
    private LayoutInflater mInflater;
    private List<O2oSuggestInfo> suggests;
    private int unusedWidth;
    private int wantWidth;

    public O2oIntlSearchTipsAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        // Twice a 10dp margin plus one pixel, which rows never give to text; if dp2Px(10) returns
        // 30, this is 61.
        this.unusedWidth = CommonUtils.dp2Px(10.0f) * 2 + 1;
        DisplayMetrics outMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(outMetrics);
        // Full screen width in pixels, used as the total row width when the text space is split.
        this.wantWidth = outMetrics.widthPixels;
        // class verification hook, never runs
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Keeps the caller's list by reference and tells the attached view to rebuild its rows.
     */
    public void addDatas(List<O2oSuggestInfo> suggests) {
        this.suggests = suggests;
        notifyDataSetChanged();
    }

    public int getCount() {
        if (this.suggests == null) {
            return 0;
        }
        return this.suggests.size();
    }

    public O2oSuggestInfo getItem(int position) {
        return this.suggests.get(position);
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        O2oIntlSearchTipsAdapterViewHolder holder;
        if (convertView == null) {
            convertView = this.mInflater.inflate(R.layout.item_search_suggest, parent, false);
            // Rows that are neither focusable nor clickable leave item taps to the containing
            // list.
            convertView.setFocusable(false);
            convertView.setClickable(false);
            holder = new O2oIntlSearchTipsAdapterViewHolder();
            holder.leftTextView = (TextView) convertView.findViewById(R.id.left_textview);
            holder.rightTextView = (TextView) convertView.findViewById(R.id.right_textview);
            convertView.setTag(holder);
        } else {
            holder = (O2oIntlSearchTipsAdapterViewHolder) convertView.getTag();
        }
        try {
            int leftWidth;
            int rightWidth = this.suggests.get(position).desc == null ? 0 : (int) holder.rightTextView.getPaint().measureText(this.suggests.get(position).desc);
            // Width of a fixed three-character sample, the least room the left word keeps when the
            // description is long.
            int subtitleStaticWidth = (int) holder.rightTextView.getPaint().measureText("测测测");
            // Example with wantWidth 1080, unusedWidth 61 and a sample width of 90: a 200px
            // description fits, so the word gets 819px; a 1000px description does not fit, so it
            // is capped at 929 and the word keeps 90.
            if (this.unusedWidth + rightWidth + subtitleStaticWidth > this.wantWidth) {
                rightWidth = (this.wantWidth - this.unusedWidth) - subtitleStaticWidth;
                leftWidth = subtitleStaticWidth;
            } else {
                leftWidth = (this.wantWidth - rightWidth) - this.unusedWidth;
            }
            holder.rightTextView.setMaxWidth(rightWidth);
            holder.leftTextView.setMaxWidth(leftWidth);
            holder.leftTextView.setText(this.suggests.get(position).word);
            holder.rightTextView.setText(this.suggests.get(position).desc);
        } catch (Exception e) {
            LogCatLog.e(this.TAG, "Exceptin Happened : " + e);
        }
        return convertView;
    }
}
