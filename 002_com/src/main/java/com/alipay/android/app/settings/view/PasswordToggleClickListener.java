/*
 * On a click, sends the no-password page back through its page callback, unless the page reports
 * it is busy, in which case the click is ignored.
 */
package com.alipay.android.app.settings.view;

import android.view.View;

final class PasswordToggleClickListener implements android.view.View.OnClickListener {
    final FlybirdLocalViewNoPwdPasswordPage page;

    PasswordToggleClickListener(FlybirdLocalViewNoPwdPasswordPage flybirdlocalviewnopwdpasswordpage) {
        page = flybirdlocalviewnopwdpasswordpage;
    }

    public void onClick(View v) {
        if (!page.isBusy())
            page.pageCallback.goBack();
    }


}
