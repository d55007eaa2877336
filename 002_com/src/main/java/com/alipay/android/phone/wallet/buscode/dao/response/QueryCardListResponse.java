/*
 * Adds the raw list virtualCardInfoList, whose elements need casting when read.
 */
package com.alipay.android.phone.wallet.buscode.dao.response;

import java.util.List;

public class QueryCardListResponse extends BCBaseResponse {
    public List                  virtualCardInfoList;
}
