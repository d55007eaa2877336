/*
 * Receives the decoded picture for one image message, masks it into the chat bubble shape, shows
 * it and sets the tap action. ImageRecordItem.bindView creates one for each load and captures the
 * request path, bubble resource, row holder and message. A callback for any other path leaves the
 * row untouched.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatitem;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.alipay.android.phone.mobilecommon.multimedia.graphics.APDisplayer;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.pubsvc.app.util.PublicMessageEntry;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatutil.ActionCallback;
import com.alipay.mobile.publicsvc.ppchat.proguard.model.ExtendedChatMessage;

final class ImageDisplayer implements APDisplayer {
	/**
	 * The path stored here is the same string used as the load request's path, which is what lets
	 * display match the callback to its own request.
	 */
	ImageDisplayer(ImageRecordItem imageRecordItem, String dataString, int defaultImage, ImageRecordHolder imageRecordHolder, ExtendedChatMessage message1) {
		owner = imageRecordItem;
		url = dataString;
		placeholderRes = defaultImage;
		holder = imageRecordHolder;
		message = message1;
	}

	final ImageRecordItem owner;
	final String url;
	final int placeholderRes;
	final ImageRecordHolder holder;
	final ExtendedChatMessage message;

	/**
	 * 展示
	 * @param drawable 将加载到的图片转换成Drawable的展示、
	 * @param dataString 原始图片链接
	 */
	@Override
	public final void display(View view, Drawable drawable, String dataString) {
		// 只处理本次请求的图片
		if (TextUtils.equals(dataString, this.url)) {
			// The drawable must be a BitmapDrawable; any other Drawable type makes this cast throw
			// a ClassCastException.
			Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
			Bitmap finalBuffer = owner.applyNinePatch(bitmap, placeholderRes);
			holder.image.setImageBitmap(finalBuffer);
			holder.progressBar.setVisibility(View.GONE);

			String dataString1 = message.toId;
			String dataString2 = null;
			if (holder.source != null) {
				ActionCallback actionCallback = holder.source.getConfig();
				if (actionCallback != null) {
					dataString2 = actionCallback.publicName;
				}
			}

			PublicMessageEntry entry = (PublicMessageEntry) message.baseMsgEntry;
			// Unread entries, and read entries with empty content, get the network click handler.
			// Only a read entry with non-empty content gets the local handler built from that
			// content.
			if (!entry.read || StringUtils.isEmpty(entry.content)) {
				holder.background.setOnClickListener(new NetworkImageClickListener(owner, dataString2, message, entry));
			} else {
				String content = entry.content;
				holder.background.setOnClickListener(new LocalImageClickListener(owner, content, dataString2, message));
			}
			// Caches the masked bitmap on the message so that a later bindView of the same message
			// can show it at once, before its new load completes.
			message.putExtra("KeyDefaultBmp", finalBuffer);
		}
	}
}
