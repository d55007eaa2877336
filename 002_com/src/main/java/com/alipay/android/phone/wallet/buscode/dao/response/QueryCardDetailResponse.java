/*
 * Adds one VirtualCardInfo to the shared response info; it stays null until set.
 */
package com.alipay.android.phone.wallet.buscode.dao.response;

import com.alipay.android.phone.wallet.buscode.dao.VirtualCardInfo;

public class QueryCardDetailResponse extends BCBaseResponse {
    public VirtualCardInfo       virtualCardInfo;
}
