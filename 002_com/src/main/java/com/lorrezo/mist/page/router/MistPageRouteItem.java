/*
 * One route entry: the target key plus the fields read from that target's JSON object.
 */
package com.lorrezo.mist.page.router;

import com.alibaba.fastjson.JSONObject;

public class MistPageRouteItem {
    public String target;
    //js文件名称
    public String jsFileName;
    public String jsFileInfo;

    public String bundleName;



    public JSONObject otherSchemeOptions; //页面模板固有的其他业务信息

    /**
     * Any absent key leaves its field null, because fastjson's getString and getJSONObject return
     * null for missing keys.
     */
    public static MistPageRouteItem fromJsonObjectWithTarget(String target, JSONObject jsonObject){
        MistPageRouteItem routeItem =  new MistPageRouteItem();
        routeItem.target = target;
        routeItem.jsFileName = jsonObject.getString("jsFileName");
        routeItem.jsFileInfo = jsonObject.getString("jsFileInfo");
        routeItem.bundleName = jsonObject.getString("bundleName");
        routeItem.otherSchemeOptions = jsonObject.getJSONObject("otherSchemeOptions");
        return routeItem;
    }

}
