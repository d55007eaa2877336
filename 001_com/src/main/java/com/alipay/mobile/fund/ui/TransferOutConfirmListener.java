/*
 * Checks the typed transfer-out amount against the activity's maxAmount and, if it is allowed,
 * starts password authentication; a successful authentication is what triggers the transfer.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.wealth.fund.R;
import com.alipay.asset.common.util.PhoneCashierAuthUtil;
import com.alipay.mobile.fund.util.ResourcesUtil;

import java.math.BigDecimal;

final class TransferOutConfirmListener implements View.OnClickListener {
    final FamilyFundTransferOutActivity_ activity;

    TransferOutConfirmListener(FamilyFundTransferOutActivity_ familyFundTransferOutActivity_) {
        this.activity = familyFundTransferOutActivity_;
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void onClick(View view) {
        FamilyFundTransferOutActivity familyFundTransferOutActivity = this.activity;
        // The text is parsed before maxAmount is checked. When maxAmount is null the click does
        // nothing more.
        BigDecimal bigDecimal = new BigDecimal(familyFundTransferOutActivity.amountInput.getInputedText());
        if (familyFundTransferOutActivity.maxAmount == null) {
            return;
        }
        // compareTo returns 1 only when the amount is larger. With maxAmount "100", "150" shows
        // the exceed alert, while "100" or "99.5" go on to authentication.
        if (bigDecimal.compareTo(new BigDecimal(familyFundTransferOutActivity.maxAmount)) == 1) {
            familyFundTransferOutActivity.alert(null, ResourcesUtil.getString(R.string.money_input_check_exceed_permit), ResourcesUtil.getString(R.string.ensure), null, null, null);
            return;
        }
        PhoneCashierAuthUtil.auth(familyFundTransferOutActivity.passwordTokenCreator, new TransferOutAuthCallback(familyFundTransferOutActivity));
    }
}
