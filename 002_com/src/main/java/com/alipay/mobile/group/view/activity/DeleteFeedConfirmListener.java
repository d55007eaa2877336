/*
 * Clicking this dialog button stores a pending delete request on the activity and then calls
 * GroupUtil.openBlacklist with "detail".
 */
package com.alipay.mobile.group.view.activity;

import android.content.DialogInterface;

import com.alipay.mobile.group.util.GroupUtil;
import com.alipay.mobilecommunity.common.service.rpc.req.DeletFeedReq;

final class DeleteFeedConfirmListener implements DialogInterface.OnClickListener {
	final DeletFeedReq request;
	final FeedMenuClickListener parent;

	DeleteFeedConfirmListener(FeedMenuClickListener parent, DeletFeedReq request)
    {
		this.parent = parent;
		this.request=request;
    }

	public final void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
        // The request is only stored on the activity's deleteFeedReq field here; nothing in this
        // listener submits it.
        parent.activity.deleteFeedReq = request;
        GroupUtil.openBlacklist("detail");
    }
}
