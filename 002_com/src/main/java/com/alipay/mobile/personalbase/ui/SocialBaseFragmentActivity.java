/*
 * Routes alerts for a fragment-based activity the same way as SocialBaseActivity. Alerts go to a
 * SocialDialogHelper built in onCreate, which closes the progress dialog and the helper's current
 * dialog before showing the new one. Only the dismiss-listener path exists here: there is no
 * cancel-listener overload and no single-flag overload.
 */
package com.alipay.mobile.personalbase.ui;

import android.content.DialogInterface.OnClickListener;
import android.content.DialogInterface.OnDismissListener;
import android.os.Bundle;

import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;

public class SocialBaseFragmentActivity extends BaseFragmentActivity {
    private SocialDialogHelper dialogHelper;

    @Override
    public void alert(String title, String message, String okText, OnClickListener okListener, String cancelText, OnClickListener cancelListener) {
        // Both cancel flags default to true, and the dismiss listener defaults to null via the
        // eight-argument overload.
        alert(title, message, okText, okListener, cancelText, cancelListener, true, true);
    }

    public void alert(String title, String message, String okText, OnClickListener okListener, String cancelText, OnClickListener cancelListener,
                      OnDismissListener dismissListener, Boolean cancelableOutside, Boolean cancelable) {
        dismissProgressDialog();
        dialogHelper.alert(title, message, okText, okListener, cancelText, cancelListener, dismissListener, cancelableOutside, cancelable);
    }

    @Override
    public void alert(String title, String message, String okText, OnClickListener okListener, String cancelText, OnClickListener cancelListener,
                      Boolean cancelableOutside, Boolean cancelable) {
        alert(title, message, okText, okListener, cancelText, cancelListener, null, cancelableOutside, cancelable);
    }

    @Override
    public void dismissProgressDialog() {
        super.dismissProgressDialog();
        // dialogHelper is null until onCreate runs, so this method and every alert need onCreate
        // to have run first.
        dialogHelper.dismissProgressDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialogHelper = new SocialDialogHelper(this);
    }
}
