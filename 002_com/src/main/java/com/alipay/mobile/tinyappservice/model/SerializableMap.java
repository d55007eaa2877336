/*
 * Carries two raw-typed maps as one Serializable object; serializing it works only if both maps
 * and their entries are serializable.
 */
package com.alipay.mobile.tinyappservice.model;

import java.io.Serializable;
import java.util.Map;

public class SerializableMap implements Serializable {
    /**
     * Null until set; setters store the caller's map reference uncopied, so outside changes show
     * through.
     */
    private Map stringMap;
    private Map booleanMap;

    public Map getBooleanMap() {
        return booleanMap;
    }

    public Map getStringMap() {
        return stringMap;
    }

    public void setBooleanMap(Map booleanMap) {
        this.booleanMap = booleanMap;
    }

    public void setStringMap(Map stringMap) {
        this.stringMap = stringMap;
    }

}
