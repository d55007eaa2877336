package com.alipay.mobile.pubsvc.ui.component;

import android.text.Editable;

public interface ChatInputer$ChatInputerCallback {

    /**
     * Called on every edit, before the buttons are updated.
     */
    void afterTextChanged(Editable s);

    /**
     * msg uses encoded emoji tags and is 300 chars or fewer; longer input arrives in chunks.
     */
    void onSendTextClick(String msg);

    void onSwitchMenuClick();

}
