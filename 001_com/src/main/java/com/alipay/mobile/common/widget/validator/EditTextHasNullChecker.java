package com.alipay.mobile.common.widget.validator;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Enables the given buttons only while every checked input holds some text; watches the inputs
 * and checks again after each change.
 */
public class EditTextHasNullChecker implements TextWatcher {
    private final List<EditText> checkViews = new ArrayList<EditText>();
    private final List<View> enabledButtons = new ArrayList<View>();

    public void addNeedCheckView(EditText editText) {
        if (editText != null && !checkViews.contains(editText)) {
            checkViews.add(editText);
            editText.addTextChangedListener(this);
            checkEmpty();
        }
    }

    public void addNeedEnabledButton(View button) {
        if (button != null && !enabledButtons.contains(button)) {
            enabledButtons.add(button);
            checkEmpty();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        checkEmpty();
    }

    /** Sets the buttons enabled when no checked input is empty; returns that state. */
    protected boolean checkEmpty() {
        boolean allFilled = true;
        for (EditText view : checkViews) {
            if (TextUtils.isEmpty(view.getText())) {
                allFilled = false;
                break;
            }
        }
        for (View button : enabledButtons) {
            button.setEnabled(allFilled);
        }
        return allFilled;
    }
}
