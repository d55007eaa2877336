/*
 * Receives the choice from the remark-name context menu built by ContactLongClickListener. For
 * item id 1 it opens another micro app with the chosen ContactAccount under "key_aliaccount" and
 * "actionType" "setRemarkName"; any other id does nothing. The stored longClickListener is not
 * read.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.os.Bundle;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.view.SingleChoiceContextMenu.ItemChoiceSelectListener;

/**
 * the click action on Remark name
 */
final class RemarkNameSelectListener implements ItemChoiceSelectListener {
    /**
     * the ContactAccount
     */
    final ContactAccount account;
    /**
     * the ContactLongClickListener
     */
    final ContactLongClickListener longClickListener;

    /**
     * RemarkNameSelectListener constructor
     * @param longClickListener
     * @param contactAccount
     */
    RemarkNameSelectListener(ContactLongClickListener longClickListener, ContactAccount contactAccount) {
        this.longClickListener = longClickListener;
        this.account = contactAccount;
    }

    @Override
    public final void onItemClick(int key) {
        // 1 is the mItemId that ContactLongClickListener gives its only menu item, so this branch
        // runs for that item and every other key falls through.
        if (key == 1) {

            Bundle bundle = new Bundle();
            // The account is stored as a Serializable, so what the launched app receives is the
            // account's state at the time of the long press.
            bundle.putSerializable("key_aliaccount", this.account);
            bundle.putString("actionType", "setRemarkName");

            MicroApplicationContext microApplicationContext =
            AlipayApplication.getInstance().getMicroApplicationContext();

            microApplicationContext.startApp(null, "20000283", bundle);
        }

    }
}
