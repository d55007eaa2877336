/*
 * Runs when the user picks an entry from a dialog that lists contact accounts found by search. The
 * chosen account is tagged as coming from search and opened in its personal profile page, then the
 * dialog closes.
 */
package com.alipay.mobile.contactsapp.Fragment;

import android.content.DialogInterface;
import android.os.Bundle;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;

import java.util.List;

class ContactAccountClickListener implements DialogInterface.OnClickListener {
    private final AddFriendSearchPage page;
    final List accounts;

    ContactAccountClickListener(AddFriendSearchPage page, List accounts) {
        this.page = page;
        this.accounts = accounts;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog item index is used directly as the list index. The list must therefore be in
        // dialog order and hold ContactAccount objects.
        ContactAccount account = (ContactAccount) accounts.get(which);
        account.sourceDec = "by_search";
        SocialSdkContactService contactService = (SocialSdkContactService) AlipayApplication
                .getInstance().getMicroApplicationContext().findServiceByInterface(SocialSdkContactService.class.getName());
        Bundle bundle = new Bundle();
        // The profile page receives the account as a Serializable under the key "key_aliaccount".
        bundle.putSerializable("key_aliaccount", account);
        contactService.openPersonalProfilePage(bundle);
        dialog.dismiss();
    }
}
