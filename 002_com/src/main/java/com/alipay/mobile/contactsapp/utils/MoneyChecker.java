/*
 * Watches an EditText for amount input, keeping the last accepted text in validText. Any edit that
 * breaks the amount rules is reverted to that text, with the cursor returned to where the edit
 * started. The constructor also caps input at 10 characters.
 */
package com.alipay.mobile.contactsapp.utils;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public class MoneyChecker implements TextWatcher {
    private EditText editText;
    private int lastCursor = 0;
    /**
     * Largest amount accepted. A value above it reverts the edit.
     */
    private float maxAmount = 1000000.0f;
    private int maxLength = 10;
    public String validText = "";

    public MoneyChecker(EditText editText) {
        this.editText = editText;
        this.validText = this.editText.getText().toString().trim();
        this.lastCursor = this.validText.length();
        this.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(this.maxLength)});
    }

    private void restoreLastValidText() {
        if (this.editText != null) {
            // The listener is removed during setText so that the restore does not trigger
            // afterTextChanged again.
            this.editText.removeTextChangedListener(this);
            this.editText.setText(this.validText);
            this.editText.setSelection(this.lastCursor);
            this.editText.addTextChangedListener(this);
        }
    }

    public final double getAmount() {
        try {
            // An empty validText cannot be parsed, so it falls into the catch and gives 0.0.
            return Double.valueOf(this.validText).doubleValue();
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("MoneyChecker", e);
            return 0.0d;
        }
    }

    public void afterTextChanged(Editable editable) {
        String text = editable.toString();
        if (!TextUtils.isEmpty(text)) {
            // A leading dot such as ".5" is rejected.
            if (text.startsWith(".")) {
                restoreLastValidText();
                return;
            } else if (text.startsWith("0") && text.length() > 1 && !text.startsWith(".", 1)) {
                restoreLastValidText();
                return;
            } else if (text.contains(".") && text.indexOf(".") < text.length() - 3) {
                restoreLastValidText();
                return;
            } else if (text.indexOf(".") != text.lastIndexOf(".")) {
                restoreLastValidText();
                return;
            } else {
                try {
                    if (Float.valueOf(text).floatValue() > this.maxAmount) {
                        restoreLastValidText();
                        return;
                    }
                } catch (NumberFormatException e) {
                    // Text the parser rejects is neither reverted nor stored, so validText keeps
                    // its earlier value.
                    return;
                }
            }
        }
        this.validText = editable.toString().trim();
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Records where the change began, which restoreLastValidText uses as the cursor position.
        this.lastCursor = start;
    }
}
