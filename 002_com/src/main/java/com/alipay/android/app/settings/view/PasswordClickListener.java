/*
 * When the no-password page's password field is tapped, blocks the system input method on its edit
 * text. It then opens the runtime's own keyboard for that field, passing the page's keyboard
 * listener, the page's bg view and the activity's decor view.
 */
package com.alipay.android.app.settings.view;

import android.view.View;

import com.alipay.android.app.birdnest.FlybirdRuntime;
import com.alipay.android.app.msp.R;
import com.alipay.android.app.ui.quickpay.util.UIPropUtil;

final class PasswordClickListener implements android.view.View.OnClickListener {
    final FlybirdLocalViewNoPwdPasswordPage page;

    PasswordClickListener(FlybirdLocalViewNoPwdPasswordPage flybirdlocalviewnopwdpasswordpage) {
        page = flybirdlocalviewnopwdpasswordpage;
    }

    public void onClick(View v) {
        UIPropUtil.disableSystemInput(page.passwordInput.getEditText());
        FlybirdRuntime.getInstance().showKeyboard(page.passwordInput.getEditText(), page.keyboardListener, page.rootView.findViewById(R.id.bg),
                    page.activity.getWindow().getDecorView());
    }


}
