/*
 * Holds the row widgets of one account entry: a round head image, name and account texts, and an
 * active marker. PhoneBookAccountListAdapter.getView fills it right after it inflates the row
 * layout.
 */
package com.alipay.mobile.socialcontactsdk.contact.adapter;

import com.alipay.mobile.commonui.widget.APImageView;
import com.alipay.mobile.commonui.widget.APRoundAngleImageView;
import com.alipay.mobile.commonui.widget.APTextView;

public class PhoneBookAccountListAdapter$BindingViewHolder {
        public APRoundAngleImageView headIcon;

        public APTextView userName;
        public APTextView userAccount;
        public APImageView activeFlag;
        final PhoneBookAccountListAdapter adapter;

        public PhoneBookAccountListAdapter$BindingViewHolder(PhoneBookAccountListAdapter phoneBookAccountListAdapter) {
            super();
            adapter = phoneBookAccountListAdapter;
        }
}
