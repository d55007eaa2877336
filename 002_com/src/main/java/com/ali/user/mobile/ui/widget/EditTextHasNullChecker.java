package com.ali.user.mobile.ui.widget;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a form's buttons enabled only while every watched input has text. Inputs and buttons are
 * added once; each change of an input checks again, and validate checks at once.
 */
public class EditTextHasNullChecker implements TextWatcher {

    private final List<EditText> needCheckViews = new ArrayList<EditText>();
    private final List<Button> needEnabledButtons = new ArrayList<Button>();

    public void addNeedCheckView(EditText editText) {
        if (editText != null && !needCheckViews.contains(editText)) {
            needCheckViews.add(editText);
            editText.addTextChangedListener(this);
        }
    }

    /** A password input is checked like the others; its text is only tested for emptiness. */
    public void addNeedCheckPasswordView(EditText editText) {
        addNeedCheckView(editText);
    }

    public void addNeedEnabledButton(Button button) {
        if (button != null && !needEnabledButtons.contains(button)) {
            needEnabledButtons.add(button);
        }
    }

    public void validate() {
        boolean allFilled = true;
        for (EditText editText : needCheckViews) {
            if (TextUtils.isEmpty(editText.getText())) {
                allFilled = false;
                break;
            }
        }
        for (Button button : needEnabledButtons) {
            button.setEnabled(allFilled);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        validate();
    }
}
