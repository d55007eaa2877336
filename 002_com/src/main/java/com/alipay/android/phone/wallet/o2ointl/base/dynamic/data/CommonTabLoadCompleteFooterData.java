/*
 * Key-only list item that a delegate renders as the fixed load-complete footer.
 */
package com.alipay.android.phone.wallet.o2ointl.base.dynamic.data;

public class CommonTabLoadCompleteFooterData extends IntlDelegateData{

    public CommonTabLoadCompleteFooterData(String uniqueKey) {
        super(uniqueKey);

    }
}
