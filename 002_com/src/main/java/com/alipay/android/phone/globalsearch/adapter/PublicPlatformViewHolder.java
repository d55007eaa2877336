/*
 * Holds the icon, name and description views of one subscription-account row and the renderer that
 * built it; PublicPlatformRenderer assigns the view fields after construction, and bindView reads
 * them.
 */
package com.alipay.android.phone.globalsearch.adapter;

import android.view.View;

import com.alipay.android.phone.globalsearch.result.DividerHolder;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;

public final class PublicPlatformViewHolder extends DividerHolder {

    final PublicPlatformRenderer owner;
	
    APImageView icon;

    APTextView nameView, descView;

    
    public PublicPlatformViewHolder(PublicPlatformRenderer owner, View v) {
        
        super(v);
        this.owner = owner;
    }

}
