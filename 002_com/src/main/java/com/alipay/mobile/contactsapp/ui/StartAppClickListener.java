/*
 * Dialog button handler that starts app id "20000038" from the contacts micro-app with no extras.
 * It reaches the activity through the ChargeFundPostExecuteCallback it was built with.
 */
package com.alipay.mobile.contactsapp.ui;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class StartAppClickListener implements OnClickListener {
    final ChargeFundPostExecuteCallback callback;

    StartAppClickListener(ChargeFundPostExecuteCallback chargeFundPostExecuteCallback) {
        this.callback = chargeFundPostExecuteCallback;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        this.callback.activity.mApp.getMicroApplicationContext().startApp(this.callback.activity.mApp.getAppId(), "20000038", null);
    }
}
