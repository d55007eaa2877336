/*
 * Holds one kick-list row's avatar, name and kick-out views, so KickPeopleAdapter can rebind
 * recycled rows without new lookups.
 */
package com.alipay.mobile.contactsapp.ui;

import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APTextView;

final class KickPeopleViewHolder {
    public APImageView headImage;
    public APTextView kickOut;
    public APTextView name;
    final KickPeopleAdapter adapter;

    KickPeopleViewHolder(KickPeopleAdapter kickpeopleadapter) {
        adapter = kickpeopleadapter;
    }
}
