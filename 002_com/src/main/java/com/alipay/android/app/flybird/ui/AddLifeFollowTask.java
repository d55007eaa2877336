package com.alipay.android.app.flybird.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.uc.webview.export.SslErrorHandler;

/**
 * Asks, on the page's activity, whether to go on loading a page whose certificate failed: going on
 * proceeds through the handler; cancelling (or dismissing the dialog) cancels it.
 */
final class AddLifeFollowTask implements Runnable
{
    final FlybirdWebViewClient client;
    final SslErrorHandler handler;

    AddLifeFollowTask(FlybirdWebViewClient client, SslErrorHandler handler)
    {
        this.client = client;
        this.handler = handler;
    }

    public final void run()
    {
        new AlertDialog.Builder(client.adapter.activity)
                .setMessage("The page's security certificate is not trusted. Go on loading it?")
                .setPositiveButton("Go on", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        handler.proceed();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        handler.cancel();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialog) {
                        handler.cancel();
                    }
                })
                .show();
    }
}
