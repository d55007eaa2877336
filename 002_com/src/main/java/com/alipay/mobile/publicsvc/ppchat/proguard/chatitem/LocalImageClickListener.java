/*
 * Opens the chat image viewer for an image file on the device when its view is clicked. The
 * constructor captures the row item, the file path, the sender name and the message. onClick
 * builds an explicit intent marked with actionType local and adds the path, the name, and the
 * message time formatted with the item's date format. It then starts the intent through the micro
 * application context, on top of the app that is currently running.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatitem;

import android.content.Intent;
import android.view.View;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.publicsvc.ppchat.proguard.model.ExtendedChatMessage;
import com.alipay.mobile.pubsvc.ui.ChatImageViewerActivity;

final class LocalImageClickListener implements View.OnClickListener {
    final ImageRecordItem item;
    final String localFilePath;
    final String userName;
    final ExtendedChatMessage message;

    LocalImageClickListener(ImageRecordItem imageRecordItem, String localFilePath, String userName, ExtendedChatMessage extendedChatMessage) {
        this.item = imageRecordItem;
        this.localFilePath = localFilePath;
        this.userName = userName;
        this.message = extendedChatMessage;
    }

    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this.item.activity, ChatImageViewerActivity.class);
        intent.putExtra("actionType", "local");
        intent.putExtra("localFilePath", this.localFilePath);
        intent.putExtra("img_user_name", this.userName);
        // The message must be non-null when the click happens, because its time is formatted here
        // with no guard.
        intent.putExtra("img_time", this.item.dateFormat.format(this.message.mct));
        MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
        microApplicationContext.startActivity(microApplicationContext.findTopRunningApp(), intent);
    }
}
