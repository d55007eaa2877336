package com.alipay.mobile.fortunealertsdk.dmanager.util.json.path;

/**
 * One segment of a JsonPath, evaluated against a JSON node.
 */
public abstract class PathToken {
    public String key;

    public abstract Object evaluate(final Object node);

    /**
     * Subclasses override this to derive their lookup state from the key.
     */
    public void setKey(String key) {
        this.key = key;
    }
}
