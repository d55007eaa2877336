/*
 * Opens the chat-history cleaning screen by starting CleanChattingUI through the micro-application
 * context, with the UI's app as the launching app.
 */
package com.alipay.android.phone.businesscommon.clean;

import android.content.Intent;
import android.view.View;

/**
 * 创建打开消息聊天记录的Activity
 */
final class OpenChattingClickListener implements View.OnClickListener {
    final CleanUI ui;

    OpenChattingClickListener(CleanUI cleanUI) {
        ui = cleanUI;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(ui, CleanChattingUI.class);
        ui.mApp.getMicroApplicationContext().startActivity(this.ui.mApp, intent);
    }
}
