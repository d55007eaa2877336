/*
 * When a community row in the share-to-groups list is clicked, builds a link message from the
 * adapter's share arguments (title, url, image url and optional thumbnail bytes) and opens the
 * feed share UI. The ShareItemHolder in the row's tag gives the list position, which the adapter
 * maps back to a Community. The chosen community id goes to GroupShareResultHandler, which
 * publishes once a target is selected.
 */
package com.alipay.mobile.group.view.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.group.DrawableRes;
import com.alipay.mobile.group.GroupStringIds;
import com.alipay.mobile.personalbase.share.inner.LinkObject;
import com.alipay.mobile.personalbase.share.inner.SocialMediaMessage;
import com.alipay.mobilecommunity.common.service.rpc.model.Community;

/**
 * Click listener for share item in share to groups
 */
final class ShareToGroupsClickListener implements OnClickListener {
	final ShareToGroupsAdapter adapter;

	ShareToGroupsClickListener(ShareToGroupsAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v) {
		// Without share arguments there is nothing to share, so the click is ignored.
		if (v == null || adapter.args == null) {
			return;
		}
		ShareItemHolder holder = (ShareItemHolder) v.getTag();
		if (holder == null) {
			return;
		}
		Object tmpItem = adapter.getItem(holder.position);
		// The instanceof test already rejects null; any item that is not a Community ends the
		// click.
		if (tmpItem == null || !(tmpItem instanceof Community)) {
			return;
		}
		
		final Community mCommunity = (Community) tmpItem;
		final String communityId = mCommunity.communityId;
		SocialMediaMessage message = new SocialMediaMessage();
		LinkObject linkObject = new LinkObject();
		linkObject.linkTitle = adapter.args.getString("title");
		linkObject.linkUrl = adapter.args.getString("url");
		linkObject.linkThumbUrl = adapter.args.getString("imgUrl");
		if (adapter.args.containsKey("image")) {
			linkObject.thumbByte = adapter.args.getByteArray("image");
		}
		message.mediaObject = linkObject;
		Bundle mExtra = new Bundle();
		
		// add group name
		if (adapter.communityMap != null) {
			// The display name comes from the adapter's id-to-name map; when no name is found,
			// userName stays unset.
			String name = (String) adapter.communityMap.get(mCommunity.communityId);
			if (name != null) {
				message.userName = name;
			}
		}

		// share UI options
        	try {
    			// Icon decoding has its own try, so a failure only drops the icon and the share UI
    			// still opens.
    			Bitmap shareIcon = BitmapFactory.decodeResource(adapter.mContext
    					.getResources(), DrawableRes.group_visible_scope);
    			mExtra.putParcelable("extra_visible_range_icon", shareIcon);
        	} catch (Throwable t) {
        		LogCatUtil.error("ShareToGroupsAdapter.class", t);
        	}
    		
    		// Disables mentions and the visible-range picker, and supplies the fixed visibility
    		// and hint texts.
    		mExtra.putBoolean("extra_disable_at_person",true);
    		mExtra.putBoolean("extra_disable_visible_range",true);
    		mExtra.putString("visibility_text", adapter.mContext.getString(GroupStringIds.default_feed_visibility));
    		mExtra.putString("extra_hints", adapter.mContext.getString(GroupStringIds.share_to_group_hint));

		adapter.shareService.openFeedShareUi(message, mExtra, new GroupShareResultHandler(this, communityId));

	}
}
