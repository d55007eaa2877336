/*
 * Handles the outcome of one image load started by ImageRecordItem.bindView. A failure is deferred
 * by 200 ms onto the owning item's main-looper handler, where ImageLoadFailedTask may show the
 * failure picture. Progress reports are ignored. On success, an entry still marked unread can lose
 * its cached bubble bitmap and the file at its content path.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatitem;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APImageDownLoadCallback;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.data.APImageDownloadRsp;
import com.alipay.mobile.pubsvc.app.util.PublicMessageEntry;
import com.alipay.mobile.publicsvc.ppchat.proguard.image.ChatImageHelper;
import com.alipay.mobile.publicsvc.ppchat.proguard.model.ExtendedChatMessage;

final class ImageDownloadCallback implements APImageDownLoadCallback {
	ImageDownloadCallback(ImageRecordItem imageRecordItem, PublicMessageEntry publicMessageEntry, ImageRecordHolder imageRecordHolder,
			ExtendedChatMessage extendedChatMessage) {
		owner = imageRecordItem;
		entry = publicMessageEntry;
		holder = imageRecordHolder;
		message = extendedChatMessage;
	}

	final ImageRecordItem owner;
	final PublicMessageEntry entry;
	final ImageRecordHolder holder;
	final ExtendedChatMessage message;

	@Override
	public final void onError(APImageDownloadRsp apImageDownLoadRsp, Exception e) {
		// Posting to the main-looper handler makes the view changes run on the UI thread,
		// whichever thread calls onError.
		owner.handler.postDelayed(new ImageLoadFailedTask(this), 200L);
	}

	@Override
	public final void onProcess(String s, int i) {
	}

	@Override
	public final void onSucc(APImageDownloadRsp apImageDownRsp) {
		// Acts only when the entry is unread and the image view has a tag. It then clears
		// "KeyDefaultBmp" on the message and deletes the path held in entry.content.
		if (!entry.read && holder.image.getTag() != null) {
			message.putExtra("KeyDefaultBmp", null);
			ChatImageHelper.deletePathIfExists(entry.content);
		}
	}
}
