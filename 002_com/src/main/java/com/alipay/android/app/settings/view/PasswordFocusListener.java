/*
 * When the no-password page's password field gains focus, blocks the system input method on its
 * edit text and opens the runtime's keyboard instead. Losing focus does nothing here.
 */
package com.alipay.android.app.settings.view;

import android.view.View;
import android.view.View.OnFocusChangeListener;

import com.alipay.android.app.birdnest.FlybirdRuntime;
import com.alipay.android.app.msp.R;
import com.alipay.android.app.ui.quickpay.util.UIPropUtil;

final class PasswordFocusListener implements OnFocusChangeListener {
    final FlybirdLocalViewNoPwdPasswordPage page;

    PasswordFocusListener(FlybirdLocalViewNoPwdPasswordPage flybirdLocalViewNoPwdPasswordPage) {
        page = flybirdLocalViewNoPwdPasswordPage;
    }

    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            UIPropUtil.disableSystemInput(page.passwordInput.getEditText());
            // This call is the same as the tap listener's, so focusing and tapping set up the
            // keyboard the same way.
            FlybirdRuntime.getInstance().showKeyboard(page.passwordInput.getEditText(), page.keyboardListener, page.rootView.findViewById(R.id.bg),
                    page.activity.getWindow().getDecorView());
        }
    }


}
