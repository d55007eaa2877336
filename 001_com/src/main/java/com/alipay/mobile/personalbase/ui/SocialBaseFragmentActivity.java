/*
 * Gives fragment activities the same helper-based alerts as SocialBaseActivity, but only the
 * dismiss-listener path. There is no cancel-listener overload here. Every alert first dismisses
 * the base progress dialog and the helper's dialog, then posts the new one. dialogHelper exists
 * only after onCreate.
 */
package com.alipay.mobile.personalbase.ui;

import android.content.DialogInterface;
import android.os.Bundle;

import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;

public class SocialBaseFragmentActivity extends BaseFragmentActivity{
    private SocialDialogHelper dialogHelper;

    @Override
    public void alert(String title, String content, String positiveText,
            DialogInterface.OnClickListener positiveListener, String negativeText,
            DialogInterface.OnClickListener negativeListener) {
        // Defaults both cancel flags to true. The call then goes through the eight-argument
        // overload with a null dismiss listener.
        this.alert(title, content, positiveText, positiveListener, negativeText, negativeListener, true, true);
    }
    
    public void alert(String title, String content, String positiveText,
            DialogInterface.OnClickListener positiveListener, String negativeText,
            DialogInterface.OnClickListener negativeListener, DialogInterface.OnDismissListener dismissListener, Boolean cancelOnTouchOutside,
            Boolean cancelable) {
        // Dismissal is posted before the alert runnable, so the earlier dialog goes before
        // helper.dialog is replaced.
        dismissProgressDialog();
        this.dialogHelper.alert(title, content, positiveText, positiveListener, negativeText, negativeListener, dismissListener, cancelOnTouchOutside,
                                      cancelable);
    }

    public void alert(String title, String content, String positiveText,
            DialogInterface.OnClickListener positiveListener, String negativeText,
            DialogInterface.OnClickListener negativeListener, Boolean cancelOnTouchOutside, Boolean cancelable) {
        this.alert(title, content, positiveText, positiveListener, negativeText, negativeListener, null, cancelOnTouchOutside, cancelable);
    }

    @Override
    public void dismissProgressDialog() {
        super.dismissProgressDialog();
        // Also removes any alert currently shown through the helper, not only the base progress
        // dialog.
        this.dialogHelper.dismissProgressDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate. Any alert or dismiss call before this would hit a null
        // helper.
        this.dialogHelper = new SocialDialogHelper(this);
    }
}
