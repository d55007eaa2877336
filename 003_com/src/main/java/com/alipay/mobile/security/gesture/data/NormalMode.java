/*
 * Normal gesture mode: isHit succeeds when some config item matches, on every one of its non-empty
 * fields, the given appid, view and url. Unlike the convenient mode, it has no on switch.
 * convertToMe copies a base-typed mode into this class so isHit can be used on it.
 */
package com.alipay.mobile.security.gesture.data;

import android.text.TextUtils;

public class NormalMode extends GestureAppearModeBaseData {

    public NormalMode(){
        this.modeName = NORMAL_MODE;
    }

    /**
     * 是否命中关心的入参
     */
    public boolean isHit(String appid, String url, String view) {

        // With no input at all nothing can hit, not even an item whose fields are all empty.
        if (TextUtils.isEmpty(appid) && TextUtils.isEmpty(url) && TextUtils.isEmpty(view)) {
            log("NormalMode hit false all in is null");
            return false;
        }

        boolean hitTemp = false;
        // 跟所有列表里的一个都需要完全吻合,为空的是不用处理的
        
        int size = configItem.size();
        for(int i=0;i< size ;i++){
            ConfigItemData item = configItem.get(i);
            // Example: an item with appId "1,2" and empty view and url. isHit("2","x",null) hits
            // because empty config fields match anything; isHit(null,"x",null) does not, because
            // the appId field is filled and needs a match.
            hitTemp = isValueMatch(appid, item.getAppId())
                    && isValueMatch(view, item.getView())
                    && isValueMatch(url, item.getUrl());
            if (hitTemp) {
                log("NormalMode hit yes: cid.id" + item.getAppId()+ " view:"+item.getView()
                        +" url:"+item.getUrl()+"-----------------");
                break;
            }else{
                log("NormalMode hit not: cid.id" + item.getAppId()+ " view:"+item.getView()
                        +" url:"+item.getUrl());
            }
        }

        return hitTemp;
    }
    
    /**
     * An empty config field matches any input, while a filled config field needs a non-empty input
     * that equals one of its comma-separated entries.
     */
    private static boolean isValueMatch(String inValue, String configValue) {
        // 在配置项中没有填写值，就不需要比对
        if (TextUtils.isEmpty(configValue)) {
            return true;
        }
        if (TextUtils.isEmpty(inValue)) {
            return false;
        }
        return isContainAndEqual(inValue, configValue);
    }


    public static final NormalMode convertToMe(GestureAppearModeBaseData base) {
        NormalMode goal = new NormalMode();
        goal.modeName = base.modeName;
        goal.configItem.clear();
        goal.configItem.addAll(base.configItem);
        return goal;

    }

    void log(String msg){
    }
}
