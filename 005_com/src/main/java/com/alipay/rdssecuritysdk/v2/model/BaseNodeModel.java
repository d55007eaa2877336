package com.alipay.rdssecuritysdk.v2.model;

/**
 * One node of the collected device and action data; a parent node puts what buildJsonNode returns
 * (a JSONObject or, for a list, a JSONArray) under its own key.
 */
public abstract class BaseNodeModel {

    public abstract Object buildJsonNode();
}
