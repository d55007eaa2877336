/*
 * Holds a template description that fastjson parses from script JSON.
 */
package com.lorrezo.mist.page.bridge;

import com.alibaba.fastjson.JSONObject;

public class JSMistTemplate {
    public long _nativeObject_;
    public String _type_;
    public String _templateName_;
    public String _templateVersion_;
    public JSONObject _templateContent_;
}
