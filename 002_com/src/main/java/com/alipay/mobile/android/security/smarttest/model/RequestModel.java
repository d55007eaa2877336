/*
 * Data holder that pairs a sceneCode with a params string.
 */
package com.alipay.mobile.android.security.smarttest.model;

public class RequestModel {
    public String sceneCode;
    public String params;

    /**
     * Assigns both values as given, with no null checks, and returns a new instance on each call.
     */
    public static RequestModel make(String sceneCode, String params) {
        RequestModel model = new RequestModel();
        model.sceneCode = sceneCode;
        model.params = params;
        return model;
    }
}
