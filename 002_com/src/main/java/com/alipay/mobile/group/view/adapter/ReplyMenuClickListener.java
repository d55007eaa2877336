package com.alipay.mobile.group.view.adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.ContactsContract;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.personalbase.view.SingleChoiceContextMenu;

/**
 * Handles the choice made in the reply text menu. Ids 23 and 24 match the items showReplyMenu puts
 * in that menu: the number goes into a new contact or into one the user picks. Any other id does
 * nothing.
 */
final class ReplyMenuClickListener implements SingleChoiceContextMenu.ItemChoiceSelectListener {
    final FeedDetailAdapter adapter;
    final String text;

    ReplyMenuClickListener(FeedDetailAdapter adapter, String text) {
        this.adapter = adapter;
        this.text = text;
    }

    @Override
    public void onItemClick(int menuItem) {
        Intent intent;
        switch (menuItem) {
            case 23: // add to contacts, new
                intent = new Intent(ContactsContract.Intents.Insert.ACTION, ContactsContract.Contacts.CONTENT_URI);
                break;
            case 24: // add to contacts, existing
                intent = new Intent(Intent.ACTION_INSERT_OR_EDIT);
                intent.setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE);
                break;
            default:
                return;
        }
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, text);
        try {
            adapter.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogCatUtil.error(FeedDetailAdapter.TAG, e);
        }
    }
}
