/*
 * Per-user gesture settings: a user id and a list of modes, looked up by name through getMode.
 */
package com.alipay.mobile.security.gesture.data;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class UserGestureData {

    // 用户登录的userID
    public String userId;
    // 手势模式列表
    public List<GestureAppearModeBaseData> modeList = new ArrayList<>();

    /**
     * Returns the first mode whose non-empty name equals name, or null when none does. A null name
     * never matches.
     */
    public GestureAppearModeBaseData getMode(String name){

        for(GestureAppearModeBaseData mode:modeList){
            if(!TextUtils.isEmpty(mode.modeName)
                    && mode.modeName.equals(name)){
                return mode;
            }
        }
        return null;
    }




}
