/*
 * Positive-button handler that opens the stored URI with an ACTION_VIEW intent, started through
 * the micro-application context. It then dismisses router.dialog and calls closeApplication.
 */
package com.alipay.phone.scancode.route;

import android.content.Intent;
import android.net.Uri;

import com.alipay.mobile.bqcscanservice.Logger;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;

final class OpenUriPositiveListener implements APNoticePopDialog.OnClickPositiveListener {
    final String uri;
    final CodeRouter router;

    OpenUriPositiveListener(CodeRouter router, String uri) {
        this.router = router;
        this.uri = uri;
    }

    public final void onClick() {
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this.uri));
            // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a context that is not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.router.getApplication().getMicroApplicationContext().startActivity(this.router.getApplication(), intent);
        } catch (Exception e) {
            // Any failure to parse the URI or start the activity is only logged, so the dialog is
            // still dismissed and the application still closed.
            Logger.d("CodeRouter", e.getMessage());
        }
        this.router.dialog.dismiss();
        this.router.closeApplication();
    }
}
