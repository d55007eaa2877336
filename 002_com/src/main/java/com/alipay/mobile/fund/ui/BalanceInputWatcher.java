/*
 * Watches the leftover-amount input of the auto-transfer balance setting screen: each change
 * updates the activity's amount tip, and a lone 0 is cleared from the field after the edit.
 */
package com.alipay.mobile.fund.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;

final class BalanceInputWatcher
    implements TextWatcher
{
    final FundAutoTransferBalanceSettingActivity activity;

    BalanceInputWatcher(FundAutoTransferBalanceSettingActivity fundautotransferbalancesettingactivity)
    {
        activity = fundautotransferbalancesettingactivity;
        if (Boolean.FALSE)
            ClassVerifier.class.toString();
    }

    public final void afterTextChanged(Editable editable)
    {
        // The field is read through leftAmountInput rather than the editable argument; a failure
        // while clearing it is logged under the activity tag instead of being thrown.
        if (StringUtils.equals("0", activity.leftAmountInput.getInputedText()))
            try
            {
                activity.leftAmountInput.getEtContent().setText(null);
            }
            catch (Exception e)
            {
                LoggerFactory.getTraceLogger().error(FundAutoTransferBalanceSettingActivity.TAG, (new StringBuilder("{[info=initLeftMoneyIB], [msg = ")).append(e.getMessage()).append("]}").toString());
            }
    }

    public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k)
    {
    }

    public final void onTextChanged(CharSequence charsequence, int i, int j, int k)
    {
        String s = charsequence.toString();
        // Empty, blank or 0 text shows a tip of 0; a positive whole number without leading zeros,
        // such as 120, shows itself, while 05 or 1.5 matches neither and leaves the tip unchanged.
        if (StringUtils.equals("0", s) || StringUtils.isBlank(s))
            activity.showLeftAmountTip("0");
        if (s.matches("[1-9][0-9]*"))
            activity.showLeftAmountTip(s);
    }
}
