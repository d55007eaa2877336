/*
 * Opens the chat image viewer for an image held on the network when its view is clicked. The
 * constructor captures the row item, the sender name, the message and the entry that names the
 * image. onClick marks the intent with actionType network and adds the sender name, the optional
 * time and the image url. It then starts the viewer on top of the app that is currently running.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatitem;

import android.content.Intent;
import android.view.View;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.publicsvc.ppchat.proguard.model.ExtendedChatMessage;
import com.alipay.mobile.pubsvc.app.util.PublicMessageEntry;
import com.alipay.mobile.pubsvc.ui.ChatImageViewerActivity;

final class NetworkImageClickListener implements View.OnClickListener {
    final ImageRecordItem item;
    final String userName;
    final ExtendedChatMessage message;
    final PublicMessageEntry entry;

    NetworkImageClickListener(ImageRecordItem imageRecordItem, String userName, ExtendedChatMessage extendedChatMessage, PublicMessageEntry publicMessageEntry) {
        this.item = imageRecordItem;
        this.userName = userName;
        this.message = extendedChatMessage;
        this.entry = publicMessageEntry;
    }

    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this.item.activity, ChatImageViewerActivity.class);
        intent.putExtra("actionType", "network");
        intent.putExtra("img_user_name", this.userName);
        // The time extra is skipped when there is no message or no message time, so the viewer
        // opens without a time rather than failing.
        if (this.message != null && this.message.mct != null) {
            intent.putExtra("img_time", this.item.dateFormat.format(this.message.mct));
        }
        // The entry's name is the image address, passed through ImageRecordItem.toHttps before it
        // is handed over. The entry must be non-null when the view is clicked.
        intent.putExtra("imgurl", ImageRecordItem.toHttps(this.entry.name));
        MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
        microApplicationContext.startActivity(microApplicationContext.findTopRunningApp(), intent);
    }
}
