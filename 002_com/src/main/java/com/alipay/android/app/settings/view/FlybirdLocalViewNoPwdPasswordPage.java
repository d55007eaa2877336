package com.alipay.android.app.settings.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.android.app.flybird.ui.data.FlybirdWindowFrame;
import com.alipay.android.app.json.JSONObject;
import com.alipay.android.app.msp.R;
import com.alipay.android.app.safepaybase.alikeyboard.AlipayKeyboardActionListener;

/**
 * The pay password page that opening no-password payment asks for: the password box on a
 * background that the keyboard sits under, and a way back. The keyboard's OK sends the password
 * to the server; until its next frame (or a refresh) the page is busy.
 */
public class FlybirdLocalViewNoPwdPasswordPage extends FlybirdLocalViewPage {
    public static final String PAGE_KEY = "setting-nopwd-password";

    PasswordInputView passwordInput;
    private boolean busy;

    final AlipayKeyboardActionListener keyboardListener = new AlipayKeyboardActionListener() {
        public void onDel() {
        }

        public void onInput(String input) {
        }

        public void onOk() {
            submit();
        }
    };

    public FlybirdLocalViewNoPwdPasswordPage(Activity activity, PageCallback pageCallback) {
        super(activity, pageCallback);
    }

    public String getPageKey() {
        return PAGE_KEY;
    }

    View createView() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setId(R.id.bg);
        TextView back = new TextView(activity);
        back.setText("Back");
        back.setOnClickListener(new PasswordToggleClickListener(this));
        root.addView(back);
        passwordInput = new PasswordInputView(activity, false);
        passwordInput.getEditText().setOnClickListener(new PasswordClickListener(this));
        passwordInput.getEditText().setOnFocusChangeListener(new PasswordFocusListener(this));
        root.addView(passwordInput);
        return root;
    }

    public void updateFrame(FlybirdWindowFrame frame) {
        busy = false;
    }

    boolean isBusy() {
        return busy;
    }

    /** Clears the password for another try and ends the wait. */
    public void refreshView() {
        busy = false;
        passwordInput.clear();
        passwordInput.getEditText().requestFocus();
    }

    void submit() {
        String password = passwordInput.getEditContent();
        if (busy || TextUtils.isEmpty(password))
            return;
        busy = true;
        dispatchAction(createAction("/setting/nopwd",
                new JSONObject().put("open", true).put("encryptType", "RSA").put("pwd", password)));
    }
}
