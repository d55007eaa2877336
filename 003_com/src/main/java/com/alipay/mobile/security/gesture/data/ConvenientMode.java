/*
 * Convenient gesture mode: a set of config items, each with its own on switch. isHit finds the
 * first item that matches any one input and reports whether that item is switched on.
 * getAllOnNames joins the names of switched-on items for display, and convertToMe copies a
 * base-typed mode into this class.
 */
package com.alipay.mobile.security.gesture.data;

public class ConvenientMode extends GestureAppearModeBaseData {

    public ConvenientMode(){
        this.modeName = CONVENIENT_MODE;
    }

    /**
     * 根据当前状态返回开启的功能名称
     */
    public String getAllOnNames(String split){
        if (configItem == null) {
            return null;
        }
        
        int size = configItem.size();
        StringBuilder result = new StringBuilder();
        for(int i=0;i< size ;i++){
            ConfigItemData item = configItem.get(i);
            if(item.getOn()!=null && item.getOn().intValue() == 1 ){
                result.append(item.getName()).append(split);
            }
        }
        //去掉最后一个
        String resultStr = result.toString();
        // Example: names "A" and "B" switched on with split "," build "A,B,", which is cut at the
        // last split to "A,B". When no item is on, the builder stays empty and "" is returned.
        int last = resultStr.lastIndexOf(split);
        if (-1 != last) {
            resultStr = resultStr.substring(0, last);
        }
        return resultStr;
    }
    /**
     * 是否命中关心的入参
     */
    public boolean isHit(String appid, String url, String view) {

        // The first item, in list order, that matches appid, url or view decides the result, even
        // if it is switched off. Example: item1 with appId "A" and on 0, item2 with url "u" and on
        // 1; isHit("A","u",null) stops at item1 and returns false.
        ConfigItemData excepted = null;
        
        int size = configItem.size();
        for(int i=0;i< size ;i++){
            ConfigItemData item = configItem.get(i);
            log("isHit appid:"+item.getAppId() + " url:" + item.getUrl() + " view:"+item.getView());

            if (isContainAndEqual(appid, item.getAppId())) {
                excepted = item;
                break;
            }

            if (isContainAndEqual(url, item.getUrl())) {
                excepted = item;
                break;
            }

            if (isContainAndEqual(view, item.getView())) {
                excepted = item;
                break;
            }
        }
        
        // 没有命中任何一项，或命中项未开启，返回false
        if(excepted == null
                || excepted.getOn() == null
                || excepted.getOn().intValue() != 1 ){
            return false;
        }else{
            return true;
        }
    }
    
    /**
     * The new list holds the same item objects as base, not copies of them.
     */
    public static final ConvenientMode convertToMe(GestureAppearModeBaseData base) {
        ConvenientMode goal = new ConvenientMode();
        goal.modeName = base.modeName;
        goal.configItem.clear();
        goal.configItem.addAll(base.configItem);
        return goal;
    }

    void log(String msg){
    }

}
