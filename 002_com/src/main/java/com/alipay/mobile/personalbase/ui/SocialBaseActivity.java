/*
 * Routes the activity's alert calls to a SocialDialogHelper created in onCreate, so every alert
 * runs through the helper's UI-thread tasks. The overloads fill in defaults and funnel into two
 * entry points: one takes an OnDismissListener and one takes an OnCancelListener. Each entry point
 * first calls dismissProgressDialog, which closes the base class's progress dialog and posts a
 * task closing the helper's current dialog. It then posts the task that shows the new dialog.
 */
package com.alipay.mobile.personalbase.ui;

import android.content.DialogInterface;
import android.os.Bundle;

import com.alipay.mobile.framework.app.ui.BaseActivity;

public class SocialBaseActivity extends BaseActivity {
    private SocialDialogHelper dialogHelper;

    @Override
    public void alert(String title, String message, String okText, DialogInterface.OnClickListener okListener, String cancelText,
                      DialogInterface.OnClickListener cancelListener) {
        // Defaults both cancel flags to true. Through the eight-argument overload, the dismiss
        // listener becomes null.
        alert(title, message, okText, okListener, cancelText, cancelListener, true, true);
    }

    public void alert(String title, String message, String okText, DialogInterface.OnClickListener okListener, String cancelText,
                      DialogInterface.OnClickListener cancelListener, DialogInterface.OnDismissListener dismissListener, Boolean cancelableOutside,
                      Boolean cancelable) {
        // Posting the dismiss task before the show task keeps them in order on the UI thread, so
        // the previous helper dialog is closed before the field is overwritten.
        dismissProgressDialog();
        dialogHelper.alert(title, message, okText, okListener, cancelText, cancelListener, dismissListener, cancelableOutside, cancelable);
    }

    @Override
    public void alert(String title, String message, String okText, DialogInterface.OnClickListener okListener, String cancelText,
                      DialogInterface.OnClickListener cancelListener, Boolean cancelableOutside) {
        // Only the outside-touch flag is taken from the caller; back-key cancelling defaults to
        // true.
        alert(title, message, okText, okListener, cancelText, cancelListener, cancelableOutside, true);
    }

    public void alert(String title, String message, String okText, DialogInterface.OnClickListener okListener, String cancelText,
                      DialogInterface.OnClickListener cancelListener, Boolean cancelableOutside, Boolean cancelable) {
        alert(title, message, okText, okListener, cancelText, cancelListener, null, cancelableOutside, cancelable);
    }

    public void alert(String title, String message, String okText, DialogInterface.OnClickListener okListener, String cancelText,
                      DialogInterface.OnClickListener cancelListener, Boolean onCancelableOutside, Boolean onCancelable,
                      DialogInterface.OnCancelListener onCancelListener) {
        dismissProgressDialog();
        // Shows through ShowCancelableDialogTask, so the listener fires on cancel rather than on
        // every dismiss.
        dialogHelper.alert(title, message, okText, okListener, cancelText, cancelListener, onCancelableOutside, onCancelable, onCancelListener);
    }

    @Override
    public void dismissProgressDialog() {
        super.dismissProgressDialog();
        // Relies on onCreate having set dialogHelper. Calling this or any alert earlier throws
        // NullPointerException.
        dialogHelper.dismissProgressDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialogHelper = new SocialDialogHelper(this);
    }
}
