/*
 * Dialog button handler that, for any button it is attached to, looks up NameCertifyService from
 * the activity's micro application context and starts certification with the scene key
 * "Socialgroupchat".
 */
package com.alipay.mobile.socialcontactsdk.contact.select.util;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.alipay.android.phone.namecertify.service.NameCertifyService;
import com.alipay.mobile.socialcontactsdk.contact.select.page.ContactSelectActivity;

final class NameCertifyClickListener implements OnClickListener {
    final ContactSelectActivity activity;

    NameCertifyClickListener(ContactSelectActivity contactSelectActivity) {
        this.activity = contactSelectActivity;
    }

    public final void onClick(DialogInterface dialog, int i) {
        NameCertifyService nameCertifyService = (NameCertifyService) this.activity.getActivityApplication().getMicroApplicationContext().findServiceByInterface(NameCertifyService.class.getName());
        // If no such service is registered the lookup yields null and the click does nothing.
        if (nameCertifyService != null) {
            nameCertifyService.doCertify("Socialgroupchat", null);
        }
    }
}
