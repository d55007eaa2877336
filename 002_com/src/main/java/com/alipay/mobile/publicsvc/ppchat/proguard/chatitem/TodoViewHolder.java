/*
 * Holds the views of a to-do card plus fields that TradeRecordViewHolder builds on. getView
 * returns itemView, which the renderer sets on each bind, and bindMessage does nothing.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatitem;

import android.view.View;
import android.widget.TextView;

import com.alipay.mobile.chatsdk.api.ChatMessage;
import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatlist2.ChatCardBase;

class TodoViewHolder extends ChatCardBase
{
	public View itemView;
	public APImageView headerView;
    public TextView extraView;
    public TextView titleView;
    public TextView subTitleView;
    public TextView descView;
    public View itemLayout;
    public View dividerLayout = null;
    public TextView dividerView = null;
    public TextView rightView;
    public View footerLayout;

    public View getView()
    {
        return itemView;
    }

	@Override
	public final void bindMessage(ChatMessage message, boolean loading) {
		  
        
	}
    
}
