/*
 * Holds a group title row, looking up its title text view and its recent_top view once at
 * construction so later binding can set them directly.
 */
package com.alipay.android.phone.home.market.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alipay.android.phone.openplatform.R;
import com.alipay.mobile.commonui.widget.APTextView;

public class TitleViewHolder extends RecyclerView.ViewHolder {
    public View recentTop;
    public APTextView title;

    public TitleViewHolder(View itemView) {
        super(itemView);
        title = (APTextView) itemView.findViewById(R.id.app_group_title);
        recentTop = itemView.findViewById(R.id.recent_top);
    }

}
