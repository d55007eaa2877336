/*
 * On the positive button of a card-tips notice, opens the schema from the fragment's
 * applyResult.cardTipsGuideInfo, which may be a URL or a scheme.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickPositiveListener;
import com.alipay.mobile.fund.util.FundCommonUtil;

final class CardTipsPositiveListener implements OnClickPositiveListener {
    final FundTransferOutToCardFragment fragment;

    CardTipsPositiveListener(FundTransferOutToCardFragment fragment) {
        this.fragment = fragment;
        // never true; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void onClick() {
        // applyResult and cardTipsGuideInfo must both be non-null by the time this is clicked.
        FundCommonUtil.openUrlOrScheme(fragment.applyResult.cardTipsGuideInfo.schema);
    }
}
