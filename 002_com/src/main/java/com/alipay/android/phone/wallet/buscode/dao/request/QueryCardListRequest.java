/*
 * Card-list request: the BCBaseRequest fields plus source, subSceneCode and listType.
 */
package com.alipay.android.phone.wallet.buscode.dao.request;

public class QueryCardListRequest extends BCBaseRequest {
    public String source;
    public String subSceneCode;
    public String listType;
}
