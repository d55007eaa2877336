/*
 * Responds to a tap on a user in the praise list. It opens that user's member profile when
 * profiles are enabled; otherwise it only logs an "inInteractList" click event with the user's
 * ids.
 */
package com.alipay.mobile.group.view.adapter;

import android.view.View;

import com.alipay.mobile.group.util.GroupUtil;
import com.alipay.mobilecommunity.common.service.rpc.model.Praise;

final class PraiseUserClickListener implements View.OnClickListener{
	final Praise praise;
	final FeedDetailAdapter adapter;

	PraiseUserClickListener(FeedDetailAdapter adapter, final Praise praise) {
		this.adapter = adapter;
		this.praise = praise;
	}

	@Override
	public void onClick(final View view) {
		// Stops the click when the adapter has no activity, since both branches below need it.
		if(null == adapter.activity)
            return;
		
        if(GroupUtil.isProfileEnabled()){
            FeedDetailAdapter.openMemberProfile(adapter.activity, 
            		adapter.activity.communityId,
                    this.praise.userName, 
                    this.praise.userAvatar, 
                    this.praise.userId,this.praise.logonId);
        } else{
        	adapter.activity.logClickEvent("inInteractList", this.praise.userId,this.praise.logonId,this.praise.userName);
        }
	}

}
