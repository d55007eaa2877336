package com.ali.user.mobile.login.ui;

import android.content.DialogInterface;

import com.ali.user.mobile.base.BackgroundLoginActivity;
import com.ali.user.mobile.security.ui.R;

/**
 * A step of the login flow (SMS check, password supplement) that ends in a background login.
 */
public abstract class BaseLoginActivity extends BackgroundLoginActivity {

    /**
     * Shows the message with one confirm button; confirming ends this page with resultCode as its
     * result, so the page that opened it learns how the step ended.
     */
    protected void alertResult(String message, final int resultCode) {
        alert(null, message, getString(R.string.comfirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setResult(resultCode);
                finish();
            }
        }, null, null);
    }
}
