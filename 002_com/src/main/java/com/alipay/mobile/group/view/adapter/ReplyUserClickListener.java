/*
 * Responds to a tap on a reply's author. It opens that user's member profile when profiles are
 * enabled; otherwise it only logs an "inInteractList" click event with the reply's user ids.
 */
package com.alipay.mobile.group.view.adapter;

import android.view.View;

import com.alipay.mobile.group.util.GroupUtil;
import com.alipay.mobilecommunity.common.service.rpc.model.Reply;

final class ReplyUserClickListener implements View.OnClickListener{
	final Reply reply;
	final FeedDetailAdapter adapter;

	ReplyUserClickListener(FeedDetailAdapter adapter, final Reply reply) {
		this.adapter = adapter;
		this.reply = reply;
	}

	@Override
	public void onClick(final View view) {
		// Stops the click when the adapter has no activity, since both branches below need it.
		if(null == adapter.activity)
            return;
		
        if(GroupUtil.isProfileEnabled()){
            FeedDetailAdapter.openMemberProfile(adapter.activity, 
            		adapter.activity.communityId, 
            		this.reply.userName, 
            		this.reply.userAvatar, 
            		this.reply.userId,
            		this.reply.logonId);
        } else{
        	adapter.activity.logClickEvent("inInteractList", this.reply.userId,this.reply.logonId,this.reply.userName);
        }
	}

}
