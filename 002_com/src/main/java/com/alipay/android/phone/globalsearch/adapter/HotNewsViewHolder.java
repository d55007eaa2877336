/*
 * Holds the rank and title views of one hot-news row and the renderer that created it;
 * HotNewsRenderer fills the view fields right after construction.
 */
package com.alipay.android.phone.globalsearch.adapter;

import android.view.View;
import android.widget.TextView;

import com.alipay.android.phone.globalsearch.result.DividerHolder;

final class HotNewsViewHolder extends DividerHolder {
    
	final HotNewsRenderer owner;
	
    TextView titleView, rankView;

    
    public HotNewsViewHolder(HotNewsRenderer owner, View v) {
        
        super(v);
        this.owner = owner;
    }

}
