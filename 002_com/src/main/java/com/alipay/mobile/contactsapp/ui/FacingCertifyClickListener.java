/*
 * Dialog listener for FacingCreateChatRoom that asks NameCertifyService to certify with the source
 * "Socialgroupchat" and a null second argument. A missing service makes the click a no-op.
 */
package com.alipay.mobile.contactsapp.ui;

import android.content.DialogInterface;

import com.alipay.android.phone.namecertify.service.NameCertifyService;

final class FacingCertifyClickListener  implements DialogInterface.OnClickListener{
	final FacingCreateChatRoom room;
	FacingCertifyClickListener(FacingCreateChatRoom room){
		this.room=room;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		NameCertifyService certifyService = (NameCertifyService) room.mApp.getMicroApplicationContext().findServiceByInterface(NameCertifyService.class.getName());
		if (certifyService != null) {
			certifyService.doCertify("Socialgroupchat", null);
		}
		
	}
}
