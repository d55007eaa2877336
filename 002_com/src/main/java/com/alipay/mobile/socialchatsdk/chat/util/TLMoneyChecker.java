/*
 * Keeps an EditText holding a valid money amount. After each edit, afterTextChanged checks the
 * text. If the text breaks a rule, restoreText puts back the last accepted text and the cursor
 * position recorded in onTextChanged; otherwise the text becomes the accepted amount. The
 * constructor sets a length filter but does not register the watcher, so the caller must add it to
 * the field.
 */
package com.alipay.mobile.socialchatsdk.chat.util;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.alipay.mobile.common.logging.api.LoggerFactory;

public class TLMoneyChecker implements TextWatcher {

    private EditText editText;

    private String amountText = "";

    private int cursorPos = 0;
    private float maxAmount = 1000000f;
    private int maxLength = 10;

    public TLMoneyChecker(EditText editText) {
        this.editText = editText;
        amountText = this.editText.getText().toString().trim();
        cursorPos = amountText.length();
        applyLengthFilter();
    }

    private void applyLengthFilter() {
        // setFilters replaces any filters already on the field.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Records where the change started, so a rejected edit puts the cursor back at that spot.
        cursorPos = i;
    }

    private void restoreText() {
       if (editText != null) {
           // The listener is detached while the text is set, so the restore does not trigger
           // afterTextChanged again.
           editText.removeTextChangedListener(this);
           editText.setText(amountText);
           editText.setSelection(cursorPos);
           editText.addTextChangedListener(this);
       }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = editable.toString();
        if (!TextUtils.isEmpty(text)) {
            if (text.startsWith(".")) {
                restoreText();
                return;
            }
            // Rejects a leading zero that is not followed by a dot: "05" fails, while "0" and
            // "0.5" pass.
            if (text.startsWith("0") && text.length() > 1 &&
                    !text.startsWith(".",1)) {
                restoreText();
                return;
            }
            if (text.contains(".")) {
                // Allows at most two decimals: in "1.234" the dot at index 1 is below 5 - 3 = 2,
                // so it is rejected, while "1.23" passes.
                if (text.indexOf(".") < text.length() - 3) {
                    restoreText();
                    return;
                }
            }
            if (text.indexOf(".") != text.lastIndexOf(".")) {
                restoreText();
                return;
            }
            try {
                Double amount = Double.valueOf(text);
                if (amount > maxAmount) {
                    restoreText();
                    return;
                }
            } catch (NumberFormatException nfe) {
                // Unparseable text stays on screen but is not recorded as the accepted amount.
                return;
            }
        }
        // An empty field is accepted as well; getAmount then returns 0.
        amountText = editable.toString();
    }

    public double getAmount() {
        double amount = 0;
        try {
            amount = Double.valueOf(amountText);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().warn("RewardActivity", e);
        }
        return amount;
    }

    public String getAmountStr() {
        return amountText;
    }

    /**
     * 设置金额上限，并按上限更新输入长度限制
     */
    public void setMaxMount(float maxAmount) {
        this.maxAmount = maxAmount;
        // The limit follows the float's text form plus one: 500f gives "500.0", so six characters,
        // which fits "500.00". The default 1000000f gives 10.
        maxLength = String.valueOf(this.maxAmount).length() + 1;
        applyLengthFilter();
    }
}
