/*
 * Caches the child views of one follow-list row, stored as the row's tag so FollowListAdapter2
 * finds them without repeated findViewById calls.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.mobile.mpass.badge.ui.BadgeView;

public final class FollowViewHolder
{
    ImageView icon;
    TextView name;
    TextView unreadHint;
    TextView latestMsg;
    ImageView noDisturbIcon;
    TextView time;
    View itemLayout;
    public BadgeView badgeView;
    
    public FollowViewHolder()
    {
        
    }
}
