/*
 * Holds a mistItem description parsed from script JSON by fastjson.
 */
package com.lorrezo.mist.page.bridge;

import com.alibaba.fastjson.JSONObject;

public class JSMistItem {
    public long _nativeObject_;
    public long _template_;
    public String _type_;
    public JSONObject _data_;
    public JSONObject _customData_;
}
