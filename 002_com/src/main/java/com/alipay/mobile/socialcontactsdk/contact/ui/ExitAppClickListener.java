/*
 * Dialog click handler that asks the micro-application context to finish the picker's app, passing
 * its app id and the fixed id shown, then finishes the picker activity itself.
 */
package com.alipay.mobile.socialcontactsdk.contact.ui;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class ExitAppClickListener implements OnClickListener {
    final ChatRoomSelectPeopleActivity parent;
    
    ExitAppClickListener(ChatRoomSelectPeopleActivity chatRoomSelectPeopleActivity) {
       this.parent = chatRoomSelectPeopleActivity;
    }
    
    public void onClick(DialogInterface dialog, int which) {
        this.parent.mApp.getMicroApplicationContext().finishApp(this.parent.mApp.getAppId(), "20000166", null);
        this.parent.finish();
   }
}
