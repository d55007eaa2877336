/*
 * Callback interface that receives the ContractInfo of the contract link the user tapped.
 */
package com.alipay.mobile.fund.util;

import com.alipay.android.hackbyte.ClassVerifier;

public interface LicenseAgreementTextViewHelper$OnClickContractItemListener {
    Class verifierClass = initVerifierClass();

    static Class initVerifierClass() {
        Class c;
        if (Boolean.TRUE) {
            c = String.class;
        } else {
            c = ClassVerifier.class;
        }
        return c;
    }

    /**
     * Called by ContractClickableSpan with the contracts entry at its index.
     */
    void onContractClick(LicenseAgreementTextViewHelper.ContractInfo contractinfo);
}
