/*
 * Top-level Serializable holder for one field, referenced as SubScene.extInfo.
 */
package com.alipay.android.phone.wallet.buscode.dao.response;

import java.io.Serializable;

public class QuerySupportedCitiesResponse$ExtInfo implements Serializable {
    // 城市的拼音
    public String          subCodePinYin;
}
