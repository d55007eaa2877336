package com.alipay.android.phone.wallet.buscode.dao.response;

import java.io.Serializable;

public class QuerySupportedCitiesResponse$SubScene implements Serializable {
    /**
     * One city entry: code, display name and an extInfo that may be null.
     */
    public String                subSceneCode;
    public String                subCodeName;
    public QuerySupportedCitiesResponse$ExtInfo               extInfo;
}
