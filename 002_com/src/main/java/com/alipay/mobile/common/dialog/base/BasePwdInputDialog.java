package com.alipay.mobile.common.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.alipay.mobile.commonui.widget.APSixNumberPwdInputBox;
import com.alipay.mobile.commonui.widget.APSixNumberPwdInputBox$PWDInputListener;

/**
 * Password dialog: the layout and the id of its input box come from the subclass. Six entered
 * characters close it as confirmed, with the text, through the callback.
 */
public abstract class BasePwdInputDialog extends Dialog {

    public interface CloseDialogCallback {
        void onClose(boolean confirmed, String password);
    }

    protected final CloseDialogCallback callback;

    protected final String title;

    protected final String btnText;

    private APSixNumberPwdInputBox pwdInputBox;

    public BasePwdInputDialog(Context context, CloseDialogCallback callback, String title) {
        this(context, callback, title, null);
    }

    public BasePwdInputDialog(Context context, CloseDialogCallback callback, String title, String btnText) {
        super(context);
        this.callback = callback;
        this.title = title;
        this.btnText = btnText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(title);
        setContentView(getLayoutId());
        View inputView = findViewById(getPwdInputViewId());
        // Only a six-digit box closes the dialog by itself; other inputs close through their
        // subclass.
        if (!(inputView instanceof APSixNumberPwdInputBox)) {
            return;
        }
        pwdInputBox = (APSixNumberPwdInputBox) inputView;
        pwdInputBox.setPWDInputListener(new APSixNumberPwdInputBox$PWDInputListener() {
            @Override
            public void pwdInputed(int boxId, Editable editable) {
                if (editable != null && editable.length() == 6) {
                    dismiss();
                    if (callback != null) {
                        callback.onClose(true, editable.toString());
                    }
                }
            }
        });
    }

    @Override
    public void cancel() {
        super.cancel();
        if (callback != null) {
            callback.onClose(false, null);
        }
    }

    protected abstract int getLayoutId();

    protected abstract int getPwdInputViewId();

    public APSixNumberPwdInputBox getBasePwdInputBox() {
        return pwdInputBox;
    }

    public EditText getEditText() {
        return pwdInputBox == null ? null : pwdInputBox.getEditText();
    }
}
