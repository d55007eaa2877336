/*
 * Holds the single text view of a guide-text row in the new-friends list plus the owning
 * NewFriendsAdapter; construction goes through the private constructor.
 */
package com.alipay.mobile.contactsapp.adapter;

import com.alipay.mobile.commonui.widget.APTextView;

final class NewFriendsLabelHolder {

    final NewFriendsAdapter adapter;

    /**
     * 版本引导文案
     */
    APTextView textView;

    private NewFriendsLabelHolder(NewFriendsAdapter adapter) {

        this.adapter = adapter;
    }

    NewFriendsLabelHolder(NewFriendsAdapter adapter, byte marker) {

        this(adapter);
    }

}
