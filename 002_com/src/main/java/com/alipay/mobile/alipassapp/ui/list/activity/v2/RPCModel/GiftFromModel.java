/*
 * Holds a gift sender's avatar, nickname and message, and builds one from a JSON string with
 * fastjson.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.RPCModel;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

public class GiftFromModel implements Serializable {
    // 头像
    public String headImg;
    // 赠送人昵称
    public String nickName;
    // 赠言
    public String blessing;

    public static GiftFromModel fromJsonStr(String jsonStr) {
        GiftFromModel model = null;
        try {
            // Any parse exception is swallowed, so callers must be ready for a null result.
            model = JSON.parseObject(jsonStr, GiftFromModel.class);
        } catch (Exception e) {
        }
        return model;
    }
}
