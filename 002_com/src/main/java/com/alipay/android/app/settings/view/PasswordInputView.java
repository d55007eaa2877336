package com.alipay.android.app.settings.view;

import android.content.Context;
import android.text.InputType;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * The settings pages' pay password box: a hidden-text input, digits only for a simple (six digit)
 * password.
 */
public class PasswordInputView extends FrameLayout {
    private final EditText editText;

    public PasswordInputView(Context context, boolean simplePassword) {
        super(context);
        editText = new EditText(context);
        editText.setInputType(simplePassword
                ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD
                : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public EditText getEditText() {
        return editText;
    }

    public String getEditContent() {
        return editText.getText().toString();
    }

    public void clear() {
        editText.setText("");
    }
}
