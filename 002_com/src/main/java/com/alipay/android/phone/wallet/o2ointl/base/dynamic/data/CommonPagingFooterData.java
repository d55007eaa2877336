/*
 * Marker list item that holds only its key and is rendered as the paging loading footer.
 */
package com.alipay.android.phone.wallet.o2ointl.base.dynamic.data;

public class CommonPagingFooterData extends IntlDelegateData{

    public CommonPagingFooterData(String uniqueKey) {
        super(uniqueKey);
    }
}
