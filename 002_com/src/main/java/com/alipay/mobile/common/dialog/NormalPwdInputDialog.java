package com.alipay.mobile.common.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.mobile.common.dialog.base.BasePwdInputDialog;
import com.alipay.mobile.ui.R;

/**
 * Login password dialog: the account (when given), a password field, and confirm and cancel
 * buttons. Confirm closes it with the entered text; cancel closes it unconfirmed.
 */
public class NormalPwdInputDialog extends BasePwdInputDialog {

    private final String account;

    public NormalPwdInputDialog(Context context, CloseDialogCallback callback, String title, String account) {
        super(context, callback, title);
        this.account = account;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView accountView = (TextView) findViewById(R.id.message);
        if (TextUtils.isEmpty(account)) {
            accountView.setVisibility(View.GONE);
        } else {
            accountView.setText(account);
        }
        findViewById(R.id.btn_positive).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (callback != null) {
                    callback.onClose(true, getEditText().getText().toString());
                }
            }
        });
        findViewById(R.id.btn_negative).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_normal_pwd_input;
    }

    @Override
    protected int getPwdInputViewId() {
        return R.id.inputContent;
    }

    @Override
    public EditText getEditText() {
        return (EditText) findViewById(getPwdInputViewId());
    }
}
