/*
 * Runs when the user picks one of the search results in a dialog. The page converts the chosen
 * result into a contact account, which is tagged as coming from search and opened in the personal
 * profile page before the dialog closes.
 */
package com.alipay.mobile.contactsapp.Fragment;

import android.content.DialogInterface;
import android.os.Bundle;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobilerelation.core.model.search.SearchResultVOPB;

import java.util.List;

class SearchResultClickListener implements DialogInterface.OnClickListener {
    private final AddFriendSearchPage page;
    final List results;

    SearchResultClickListener(AddFriendSearchPage page, List results) {
        this.page = page;
        this.results = results;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The dialog item index is used as the list index, so each element must be a
        // SearchResultVOPB in dialog order.
        ContactAccount account = page.conversion((SearchResultVOPB) results.get(which));
        SocialSdkContactService contactService = (SocialSdkContactService) AlipayApplication
                .getInstance().getMicroApplicationContext().findServiceByInterface(SocialSdkContactService.class.getName());
        Bundle bundle = new Bundle();
        account.sourceDec = "by_search";
        bundle.putSerializable("key_aliaccount",account);
        contactService.openPersonalProfilePage(bundle);
        dialog.dismiss();
    }
}
