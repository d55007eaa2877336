/*
 * Holds the settings passed to the recognition engine as public mutable fields with defaults. The
 * int flags start at 0, memory sizes are floats, and models go in a map. Each instance gets two
 * empty JSON objects for parameter and engine settings.
 */
package com.alipay.android.phone.falcon.arplatform;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

public class FalconBrainParam {
    public int needReverse = 0;
    public int reccapacity = 300;
    public int neon_switch = 0;
    public int cpuCoreNum = 2;
    public float memory = 1;

    public int isSupportFace = 0;
    public int isSupportGesture = 0;
    public int isSupportXGestureNet = 0;
    public float xnnMemory = 0.8f;
    public int isSupportFu = 0;

    public float surfFreakMemory = 1;
    public boolean isXnnHardWareSupport = false;
    public int isSupportSurfFreak = 0;
    public Map modelMap;

    public boolean fuSwitchOn = false;
    public boolean fuEngineInitSucc = false;

    /**
     * Both JSON objects are created with the instance, so callers can put keys into them straight
     * away.
     */
    public JSONObject paramJsonObj = new JSONObject();
    public JSONObject engineJsonObj = new JSONObject();
}
