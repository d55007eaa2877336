/*
 * Adds card-detail fields to the bizId, sceneCode and client info inherited from BCBaseRequest.
 */
package com.alipay.android.phone.wallet.buscode.dao.request;

public class QueryCardDetailRequest extends BCBaseRequest {
    public String source;
    public String subSceneCode;
    public String cardType;
    public String cardNo;
    public boolean autoDecide;
    public String adcode;
}
