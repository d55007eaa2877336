/*
 * When the user confirms the certification dialog on the add-friend main page, this looks up the
 * name-certify service from the micro-application context and asks it to start certification for
 * the "Socialgroupchat" scene.
 */
package com.alipay.mobile.contactsapp.Fragment;

import android.content.DialogInterface;

import com.alipay.android.phone.namecertify.service.NameCertifyService;
import com.alipay.mobile.framework.AlipayApplication;

class CertifyDialogClickListener implements DialogInterface.OnClickListener {
    private final AddFriendMainPage page;

    CertifyDialogClickListener(AddFriendMainPage page) {
        this.page = page;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        NameCertifyService nameCertifyService = (NameCertifyService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(NameCertifyService.class.getName());
        // If no service is registered, the click does nothing. The button index is not checked, so
        // any button bound to this listener starts certification.
        if (nameCertifyService != null) {
            nameCertifyService.doCertify("Socialgroupchat", null);
        }
    }
}
