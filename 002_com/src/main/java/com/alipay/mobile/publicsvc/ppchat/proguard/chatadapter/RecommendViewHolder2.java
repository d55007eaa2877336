/*
 * Caches the title and subtitle views of one recommendation row.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatadapter;

import android.widget.TextView;

public final class RecommendViewHolder2
{
    TextView titleView;
    TextView subtitleView;
    
    public RecommendViewHolder2()
    {
        
    }
}
