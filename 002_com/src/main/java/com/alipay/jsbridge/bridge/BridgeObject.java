package com.alipay.jsbridge.bridge;

import java.io.Serializable;

/**
 * One value crossing the JS bridge as JSON: __clsName names its type (String, Integer, Double,
 * Boolean, Null or a class name) and __obj holds the value as text, or the id of a held object.
 */
public class BridgeObject implements Serializable {
    public String __obj;
    public String __clsName;
}
