/*
 * Dialog click handler in the chat-room member picker that starts name certification through the
 * NameCertifyService found in the micro-application context.
 */
package com.alipay.mobile.socialcontactsdk.contact.ui;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

import com.alipay.android.phone.namecertify.service.NameCertifyService;

final class CertifyClickListener implements OnClickListener {
    final ChatRoomSelectPeopleActivity parent;
    
    CertifyClickListener(ChatRoomSelectPeopleActivity chatRoomSelectPeopleActivity) {
       this.parent = chatRoomSelectPeopleActivity;
    }
    
    public void onClick(DialogInterface dialog, int which) {
        NameCertifyService certifyService = (NameCertifyService)this.parent.mApp.getMicroApplicationContext().findServiceByInterface(NameCertifyService.class.getName());
        // If the service is not found, the click does nothing. Otherwise doCertify is called with
        // the fixed string shown and null.
        if (certifyService != null) {
            certifyService.doCertify("Socialgroupchat", null);
        }
   }
}
