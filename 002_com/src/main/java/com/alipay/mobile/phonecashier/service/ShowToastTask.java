/*
 * Runnable that shows the stored message as a long Toast on the stored activity; Toast needs a
 * Looper thread, so it should run on the main thread.
 */
package com.alipay.mobile.phonecashier.service;

import android.app.Activity;
import android.widget.Toast;

final class ShowToastTask implements Runnable
{
    final String message;
    final Activity activity;
    final PhoneCashierServiceImpl service;

    ShowToastTask(PhoneCashierServiceImpl pcs, Activity activity1, String s)
    {
        service = pcs;
        activity = activity1;
        message = s;
    }

    public final void run()
    {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
