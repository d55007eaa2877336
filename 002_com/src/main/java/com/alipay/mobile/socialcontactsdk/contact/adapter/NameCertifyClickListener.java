/*
 * Dialog button handler that looks up the name-certification service through the activity's
 * micro-application context. If the service is found, it starts certification with the string
 * "Socialgroupchat" and null.
 */
package com.alipay.mobile.socialcontactsdk.contact.adapter;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.alipay.android.phone.namecertify.service.NameCertifyService;

final class NameCertifyClickListener implements OnClickListener {
    final CreateGroupCombinedFragment fragment;

    NameCertifyClickListener(CreateGroupCombinedFragment createGroupCombinedFragment) {
        this.fragment = createGroupCombinedFragment;
    }

    /**
     * The which argument is ignored, so any button wired here triggers the lookup.
     */
    public final void onClick(DialogInterface dialog, int which) {
        NameCertifyService nameCertifyService = (NameCertifyService) this.fragment.activity.getActivityApplication().getMicroApplicationContext().findServiceByInterface(NameCertifyService.class.getName());
        // When the service is not found, nothing happens and no error is raised.
        if (nameCertifyService != null) {
            nameCertifyService.doCertify("Socialgroupchat", null);
        }
    }
}
