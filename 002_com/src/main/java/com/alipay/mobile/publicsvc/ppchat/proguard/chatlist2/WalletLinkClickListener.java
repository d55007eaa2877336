/*
 * Click listener that opens a fixed web address with a VIEW intent, started through the framework
 * context on behalf of its top running app.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.chatlist2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;

final class WalletLinkClickListener implements View.OnClickListener {

    final RichTextViewFactory panel;

    WalletLinkClickListener(RichTextViewFactory richTextViewFactory) {
        this.panel = richTextViewFactory;
    }

    public final void onClick(View paramView) {
        Uri uri = Uri.parse("https://portal.example/");
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        MicroApplicationContext context = AlipayApplication.getInstance().getMicroApplicationContext();
        // The intent is started for whichever app is on top when the click happens, not for a
        // fixed app.
        context.startActivity(context.findTopRunningApp(), intent);
    }
}
