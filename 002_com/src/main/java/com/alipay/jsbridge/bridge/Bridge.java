package com.alipay.jsbridge.bridge;

/**
 * What the script side of the bridge calls on Java, bound into the script engine as "Bridge".
 * Values go in and out as BridgeObject JSON; a Java object is named by the id its JSON carries.
 */
public interface Bridge {

    String callStatic_(String clsName, String methodName, String json);

    String call_(String objId, String methodName, String json);

    /** Forgets every object held for the script. */
    void gc_();

    String getApplicationContext_();

    String getField_(String objId, String fieldName);

    String getLauncherApplicationAgent_();

    String getMicroApplicationContext_();

    String getStaticField_(String clsName, String fieldName);

    void log_(String tag, String content);

    String newObject2_(String clsName, String json);

    String newObject_(String clsName);

    void reportContent_(String message);

    void reportFail_(String errCode, String message);

    void reportSuccess_();

    void setField_(String objId, String fieldName, String json);

    void setStaticField_(String clsName, String fieldName, String json);
}
