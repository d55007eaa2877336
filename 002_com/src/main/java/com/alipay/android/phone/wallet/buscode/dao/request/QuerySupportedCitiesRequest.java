/*
 * Adds scenecode and subSceneCategory; scenecode is a separate field from the inherited sceneCode.
 */
package com.alipay.android.phone.wallet.buscode.dao.request;

public class QuerySupportedCitiesRequest extends BCBaseRequest {
    public String scenecode;
    public String subSceneCategory;
}
