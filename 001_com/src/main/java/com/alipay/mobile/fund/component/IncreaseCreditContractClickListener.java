/*
 * Click handler for contract links: a tapped contract's url goes to
 * FundCommonUtil.openUrlOrScheme.
 */
package com.alipay.mobile.fund.component;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.fund.util.FundCommonUtil;
import com.alipay.mobile.fund.util.LicenseAgreementTextViewHelper;
import com.alipay.mobile.fund.util.LicenseAgreementTextViewHelper$OnClickContractItemListener;

public final class IncreaseCreditContractClickListener
    implements LicenseAgreementTextViewHelper$OnClickContractItemListener
{

    final IncreaseCreditDialog dialog;

    public IncreaseCreditContractClickListener(IncreaseCreditDialog dialog)
    {
        this.dialog = dialog;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onContractClick(LicenseAgreementTextViewHelper.ContractInfo contractinfo)
    {
        // A null contract is ignored and nothing opens.
        if(contractinfo != null)
        {
            FundCommonUtil.openUrlOrScheme(contractinfo.url);
        }
    }
}
