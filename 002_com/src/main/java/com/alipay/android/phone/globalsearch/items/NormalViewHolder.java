/*
 * View holder for a NormalView row, holding its icon and title views on top of DividerHolder
 * around the row view.
 */
package com.alipay.android.phone.globalsearch.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.android.phone.globalsearch.result.DividerHolder;

final class NormalViewHolder extends DividerHolder {
    
    ImageView icon;
    
    TextView title;
    
    final NormalView owner;
    
    public NormalViewHolder(NormalView normalView, View convertView) {
        super(convertView);
        this.owner = normalView;
    }
    
}
