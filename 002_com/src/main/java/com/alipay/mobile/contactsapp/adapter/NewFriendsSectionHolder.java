/*
 * Holds the title view of a section header in the new-friends list along with its
 * NewFriendsAdapter; construction goes through the private constructor.
 */
package com.alipay.mobile.contactsapp.adapter;

import com.alipay.mobile.commonui.widget.APTextView;

final class NewFriendsSectionHolder {

    final NewFriendsAdapter adapter;

    /**
     * 分类区标题
     */
    APTextView textView;

    private NewFriendsSectionHolder(NewFriendsAdapter adapter) {

        this.adapter = adapter;
    }

    NewFriendsSectionHolder(NewFriendsAdapter adapter, byte marker) {

        this(adapter);
    }

}
