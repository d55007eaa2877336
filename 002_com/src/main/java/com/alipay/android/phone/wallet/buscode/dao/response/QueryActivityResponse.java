package com.alipay.android.phone.wallet.buscode.dao.response;

import java.io.Serializable;

/**
 * Has its own success flag and does not extend BCBaseResponse, so there is no baseRPCResponseInfo.
 */
public class QueryActivityResponse implements Serializable {
    public boolean                                success;
    public QueryActivityResponse$ActivityInfos    activityInfos;
}
