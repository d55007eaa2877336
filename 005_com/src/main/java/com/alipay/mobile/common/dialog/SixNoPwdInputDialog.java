/*
 * Six-digit password dialog built on BasePwdInputDialog, supplying its layout and input-view ids
 * and hooking show and dismiss events. On show it enables the OK action only when the secure field
 * already holds exactly six characters, then brings up the secure keyboard. On dismiss it hides
 * the input method.
 */
package com.alipay.mobile.common.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.alipay.mobile.common.dialog.base.BasePwdInputDialog;
import com.alipay.mobile.common.dialog.base.BasePwdInputDialog.CloseDialogCallback;
import com.alipay.mobile.commonui.widget.keyboard.APSafeEditText;
import com.alipay.mobile.ui.R;

public class SixNoPwdInputDialog extends BasePwdInputDialog {

    public SixNoPwdInputDialog(Context context, CloseDialogCallback closeCb,
                               String title) {
        super(context, closeCb, title);
        initListeners();
    }

    public SixNoPwdInputDialog(Context context, CloseDialogCallback closeCb,
                               String title, String subMsg) {
        super(context, closeCb, title, subMsg);
        initListeners();
    }

    /**
     * Dialog keeps a single show listener and a single dismiss listener, so a later
     * setOnShowListener or setOnDismissListener call on this dialog replaces these and drops the
     * keyboard handling.
     */
    private void initListeners(){
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                SixNoPwdInputDialog.this.onShow();
            }
        });

        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                SixNoPwdInputDialog.this.onDimiss();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_six_no_pwd_input;
    }

    @Override
    protected int getPwdInputViewId() {
        return R.id.close_pwd_input;
    }

    protected void onDimiss(){
        getBasePwdInputBox().hideInputMethod();
    }

    protected void onShow(){
        APSafeEditText editText = (APSafeEditText)this.getBasePwdInputBox().getEditText();
        if (editText != null){
            // Example: five characters already entered gives length 5, so OK stays disabled; six
            // enables it.
            editText.setOnShowEnableOk(editText.getSafeText().length() == 6);
            editText.showSafeKeyboard();
        }
    }
}
