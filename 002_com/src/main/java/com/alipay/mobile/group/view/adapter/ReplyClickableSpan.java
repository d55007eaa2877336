/*
 * A web span for reply text that first records which reply was clicked, then lets WebClickableSpan
 * handle the click. The reply is read from the clicked view's IdRes.tag_object tag, which must
 * hold a DiskCacheEntry whose payload is a Reply. A missing tag or a different type fails with an
 * exception before the click is handled.
 */
package com.alipay.mobile.group.view.adapter;

import android.content.Context;
import android.view.View;

import com.alipay.mobile.common.clickspan.WebClickableSpan;
import com.alipay.mobile.common.clickspan.WebClickableSpanListener;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.group.IdRes;
import com.alipay.mobile.group.proguard.community.DiskCacheEntry;
import com.alipay.mobilecommunity.common.service.rpc.model.Reply;

final class ReplyClickableSpan extends WebClickableSpan{ 
	final FeedDetailAdapter adapter;

	ReplyClickableSpan(FeedDetailAdapter adapter, final Context context, final String text, final int color,
			final WebClickableSpanListener listener) {
		super(context, text, color, listener);
		this.adapter = adapter;
	}

	@Override
    public void onClick(final View view) {
        // remember the clicked reply for the complaint link
        DiskCacheEntry entry = (DiskCacheEntry) view.getTag(IdRes.tag_object);
        Reply reply = (Reply) entry.payload;
        // These fields are stored before super.onClick runs, so code reached from it sees this
        // reply's ids. ComplaintLinkClickListener reads extraText as the complained content id and
        // extraText2 as the opposite user id. The values stay on the adapter until the next reply
        // span click.
        adapter.extraText = reply.replyId;
        adapter.extraText2 = reply.userId;
        super.onClick(view);
        LogCatLog.d(FeedDetailAdapter.TAG, "highlightUrlSpan");
    }
}
