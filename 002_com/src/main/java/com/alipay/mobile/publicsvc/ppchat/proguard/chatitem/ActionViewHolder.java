/*
 * Holds the views of an action chat card. getView returns the stored itemView and bindMessage is
 * empty, so whatever fills actionLayout and actionView must do it outside this holder.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatitem;

import android.view.View;
import android.widget.TextView;

import com.alipay.mobile.chatsdk.api.ChatMessage;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatlist2.ChatCardBase;

class ActionViewHolder extends ChatCardBase
{
	public View itemView;
	public View actionLayout = null;
    public TextView actionView = null;

    public final View getView()
    {
        return itemView;
    }
	@Override
	public void bindMessage(ChatMessage message, boolean loading) {
		
	}

}
