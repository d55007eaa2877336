/*
 * Watches the left-amount field on the auto-transfer setting screen, copying whole-number input
 * into the activity's tip and clearing a lone "0" from the field.
 */
package com.alipay.mobile.fund.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;

final class AutoTransferAmountWatcher implements TextWatcher {
    final FundAutoTransferBalanceSettingActivity activity;

    AutoTransferAmountWatcher(FundAutoTransferBalanceSettingActivity fundAutoTransferBalanceSettingActivity) {
        this.activity = fundAutoTransferBalanceSettingActivity;
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Reads the field through leftAmountInput rather than the editable argument. When the field
     * holds just "0" it is emptied; setText fires onTextChanged again with "", which shows tip "0"
     * again.
     */
    public void afterTextChanged(Editable editable) {
        if (StringUtils.equals("0", this.activity.leftAmountInput.getInputedText())) {
            try {
                this.activity.leftAmountInput.getEtContent().setText(null);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error(FundAutoTransferBalanceSettingActivity.TAG, "{[info=initLeftMoneyIB], [msg = " + e.getMessage() + "]}");
            }
        }
    }

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    /**
     * Example: "0" or "" shows tip "0", and "250" matches the pattern and shows "250". "05" and
     * "12.5" pass neither check, so the tip keeps its previous value.
     */
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        String text = charSequence.toString();
        if (StringUtils.equals("0", text) || StringUtils.isBlank(text)) {
            this.activity.showLeftAmountTip("0");
        }
        if (text.matches("[1-9][0-9]*")) {
            this.activity.showLeftAmountTip(text);
        }
    }
}
