package com.alipay.android.phone.wallet.buscode.dao.request;

import java.io.Serializable;

/**
 * Nested in QueryActivityRequest as extInfo; both fields stay null unless set.
 */
public class QueryActivityRequest$ExtInfo implements Serializable {
    public String            businessChannel;
    public String            cardType;
}
