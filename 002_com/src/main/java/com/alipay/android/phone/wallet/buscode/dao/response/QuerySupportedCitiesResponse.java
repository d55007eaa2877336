/*
 * Adds a raw subScenes List; SubScene, declared here, groups a subSceneCode, a name and an
 * ExtInfo.
 */
package com.alipay.android.phone.wallet.buscode.dao.response;

import java.util.List;
import java.io.Serializable;

public class QuerySupportedCitiesResponse extends BCBaseResponse {
    public List                subScenes;

    public static class SubScene implements Serializable {
        public String                subSceneCode;
        public String                subCodeName;
        public QuerySupportedCitiesResponse$ExtInfo               extInfo;
    }
}
